/*
 * Declares the data behind the rating-question row layout and the static factories that create or
 * attach that layout. The row holds three values: a question model, a MutableLiveData string with
 * the answer, and a survey model. The getters read the protected fields directly. The setters are
 * abstract, so storing a value and scheduling a redraw happen in the concrete subclass. Each
 * factory without a component argument passes DataBindingUtil's default component. Every path ends
 * in ViewDataBinding with item_survey_question_rate, so bind only suits a view inflated from that
 * layout.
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
 * A rating question: its title and five rates.
 */
public abstract class ItemSurveyQuestionRateBinding extends ViewDataBinding {
  @Bindable
  protected com.norlebex.domain.model.SurveyQuestionModel mItem;

  /**
   * The answer is a MutableLiveData rather than a plain String, so the row can both observe it and
   * write a tapped rate into it. Null is accepted and leaves the row with no answer value to
   * compare against.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.String> mAnswer;

  @Bindable
  protected com.norlebex.domain.model.SurveyDetailModel mSurvey;

  /**
   * The local field count says how many observable values the subclass may watch; it is passed
   * through unchanged.
   */
  protected ItemSurveyQuestionRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static ItemSurveyQuestionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyQuestionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself, which is what list adapters expect.
    return ViewDataBinding.<ItemSurveyQuestionRateBinding>inflateInternal(inflater, R.layout.item_survey_question_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSurveyQuestionRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyQuestionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout parameters from a container.
    return ViewDataBinding.<ItemSurveyQuestionRateBinding>inflateInternal(inflater, R.layout.item_survey_question_rate, null, false, component);
  }

  public static ItemSurveyQuestionRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurveyQuestionRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSurveyQuestionRateBinding)bind(component, view, R.layout.item_survey_question_rate);
  }
}
