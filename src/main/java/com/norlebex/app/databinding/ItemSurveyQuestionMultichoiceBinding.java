/*
 * Declares the bindable block for one choice question, holding the question model, a LiveData with
 * the chosen answer and the survey it belongs to, plus factories that inflate
 * R.layout.item_survey_question_multichoice or attach to a view already inflated from it. The
 * fields are written by a subclass through the abstract setters and read back unchanged by the
 * getters, each null until set. The subclass needs all three before it fills the option list.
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
 * A choice question: its title and the list of options.
 */
public abstract class ItemSurveyQuestionMultichoiceBinding extends ViewDataBinding {
  /**
   * The question; its title heads the block and it is handed on to build the options list.
   */
  @Bindable
  protected com.norlebex.domain.model.SurveyQuestionModel mItem;

  /**
   * Kept as the LiveData object, not its current value: the subclass observes it and passes the
   * object itself on to createOptionList.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.String> mAnswer;

  /**
   * Needed together with the item and answer; while it is null the option list is not built.
   */
  @Bindable
  protected com.norlebex.domain.model.SurveyDetailModel mSurvey;

  protected ItemSurveyQuestionMultichoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.norlebex.domain.model.SurveyQuestionModel item);

  @Nullable
  public com.norlebex.domain.model.SurveyQuestionModel getItem() {
    return mItem;
  }

  public abstract void setAnswer(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> answer);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.String> getAnswer() {
    return mAnswer;
  }

  public abstract void setSurvey(@Nullable com.norlebex.domain.model.SurveyDetailModel survey);

  @Nullable
  public com.norlebex.domain.model.SurveyDetailModel getSurvey() {
    return mSurvey;
  }

  @NonNull
  public static ItemSurveyQuestionMultichoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the block is added to
    // root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyQuestionMultichoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyQuestionMultichoiceBinding>inflateInternal(inflater, R.layout.item_survey_question_multichoice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSurveyQuestionMultichoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the block gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyQuestionMultichoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyQuestionMultichoiceBinding>inflateInternal(inflater, R.layout.item_survey_question_multichoice, null, false, component);
  }

  public static ItemSurveyQuestionMultichoiceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_survey_question_multichoice; the cast holds only for
    // a view of that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurveyQuestionMultichoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSurveyQuestionMultichoiceBinding)bind(component, view, R.layout.item_survey_question_multichoice);
  }
}
