/*
 * Declares the bindable row for one option of a choice question, with factories that inflate
 * R.layout.item_survey_question_choice or attach to a view already inflated from it. Five values
 * feed the row: the option model, a LiveData holding the picked answer, the option's position, the
 * survey and the answeredByMe flag. A subclass writes each through its abstract setter and the
 * getters return the stored value, null until set.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.R;

/**
 * An option of a choice question: its letter, title and, once answered, its share of answers.
 */
public abstract class ItemSurveyQuestionChoiceBinding extends ViewDataBinding {
  /**
   * The option itself; its letter, title and percent text fill the row.
   */
  @Bindable
  protected com.norlebex.domain.model.SurveyAnswerModel mItem;

  /**
   * Held as the LiveData object rather than its value; the subclass observes it, so a new value
   * redraws the row without calling setAnswer again.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.String> mAnswer;

  /**
   * Boxed so it can be null; the letter is only looked up while both this and the item are set.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.norlebex.domain.model.SurveyDetailModel mSurvey;

  /**
   * Boxed Boolean: only TRUE shows the percent text, while null and FALSE both hide it.
   */
  @Bindable
  protected java.lang.Boolean mAnsweredByMe;

  protected ItemSurveyQuestionChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.norlebex.domain.model.SurveyAnswerModel item);

  @Nullable
  public com.norlebex.domain.model.SurveyAnswerModel getItem() {
    return mItem;
  }

  public abstract void setAnswer(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> answer);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.String> getAnswer() {
    return mAnswer;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setSurvey(@Nullable com.norlebex.domain.model.SurveyDetailModel survey);

  @Nullable
  public com.norlebex.domain.model.SurveyDetailModel getSurvey() {
    return mSurvey;
  }

  public abstract void setAnsweredByMe(@Nullable java.lang.Boolean answeredByMe);

  @Nullable
  public java.lang.Boolean getAnsweredByMe() {
    return mAnsweredByMe;
  }

  @NonNull
  public static ItemSurveyQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the row is added to
    // root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyQuestionChoiceBinding>inflateInternal(inflater, R.layout.item_survey_question_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSurveyQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyQuestionChoiceBinding>inflateInternal(inflater, R.layout.item_survey_question_choice, null, false, component);
  }

  public static ItemSurveyQuestionChoiceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_survey_question_choice; the cast holds only for a
    // view of that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurveyQuestionChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSurveyQuestionChoiceBinding)bind(component, view, R.layout.item_survey_question_choice);
  }
}
