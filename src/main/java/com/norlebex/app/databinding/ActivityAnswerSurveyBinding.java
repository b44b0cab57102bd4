/*
 * Binds the survey-answering layout: a frame for the current question, previous and next text
 * views and a title, driven by five bindable inputs. The survey and the first-question and
 * last-question flags are MutableLiveData, while the required-survey flag is a plain Boolean. Only
 * the LiveData inputs can therefore change without another setter call. Instances come from
 * inflate on R.layout.activity_answer_survey or from bind on a view already inflated from it, with
 * the shorter overloads forwarding DataBindingUtil.getDefaultComponent(). The getters return the
 * protected fields, each null until its abstract setter has run.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.norlebex.app.R;
import com.norlebex.app.ui.profile.widgets.surveys.answer.AnswerSurveyActivity;
import com.norlebex.domain.model.SurveyDetailModel;

public abstract class ActivityAnswerSurveyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flQuestion;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MutableLiveData<SurveyDetailModel> mSurvey;

  /**
   * A boxed Boolean, so it has three states: true, false, and null before setRequiredSurvey is
   * called.
   */
  @Bindable
  protected Boolean mRequiredSurvey;

  /**
   * Held apart from mIsFirstQuestion, so both flags can be true at the same time, and each holder
   * must be updated on its own.
   */
  @Bindable
  protected MutableLiveData<Boolean> mIsLastQuestion;

  @Bindable
  protected MutableLiveData<Boolean> mIsFirstQuestion;

  @Bindable
  protected AnswerSurveyActivity.ClickHandler mHandler;

  protected ActivityAnswerSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flQuestion, TextView tvNext, TextView tvPrevious, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flQuestion = flQuestion;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvTitle = tvTitle;
  }

  public abstract void setSurvey(@Nullable MutableLiveData<SurveyDetailModel> survey);

  @Nullable
  public MutableLiveData<SurveyDetailModel> getSurvey() {
    return mSurvey;
  }

  /**
   * Takes a value, not a holder, so a later change needs another call to this setter.
   */
  public abstract void setRequiredSurvey(@Nullable Boolean requiredSurvey);

  @Nullable
  public Boolean getRequiredSurvey() {
    return mRequiredSurvey;
  }

  public abstract void setIsLastQuestion(@Nullable MutableLiveData<Boolean> isLastQuestion);

  @Nullable
  public MutableLiveData<Boolean> getIsLastQuestion() {
    return mIsLastQuestion;
  }

  public abstract void setIsFirstQuestion(@Nullable MutableLiveData<Boolean> isFirstQuestion);

  @Nullable
  public MutableLiveData<Boolean> getIsFirstQuestion() {
    return mIsFirstQuestion;
  }

  public abstract void setHandler(@Nullable AnswerSurveyActivity.ClickHandler handler);

  @Nullable
  public AnswerSurveyActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAnswerSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_answer_survey and returns its binding. When attachToRoot
    // is true, the new views are also added to root.
    return ViewDataBinding.<ActivityAnswerSurveyBinding>inflateInternal(inflater, R.layout.activity_answer_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerSurveyBinding>inflateInternal(inflater, R.layout.activity_answer_survey, null, false, component);
  }

  public static ActivityAnswerSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_answer_survey for the cast to
    // this type to hold.
    return (ActivityAnswerSurveyBinding)bind(component, view, R.layout.activity_answer_survey);
  }
}
