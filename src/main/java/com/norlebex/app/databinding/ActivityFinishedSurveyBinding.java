/*
 * Defines the typed binding for the activity_finished_survey layout. It exposes the questions
 * LinearLayout and a survey variable, and leaves setSurvey to a subclass that writes the survey
 * into the views. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those call inflateInternal with this layout's id, and
 * bind does the same for a view that has already been inflated.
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
 * Views of activity_finished_survey: the title and the answered questions.
 */
public abstract class ActivityFinishedSurveyBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and final after that; no expression in this binding fills it.
   */
  @NonNull
  public final android.widget.LinearLayout llQuestions;

  /**
   * Backing field of the survey variable; getSurvey reads it directly, while setSurvey in the
   * subclass writes it and schedules a rebind.
   */
  @Bindable
  protected com.norlebex.domain.model.SurveyDetailModel mSurvey;

  protected ActivityFinishedSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQuestions = llQuestions;
  }

  public abstract void setSurvey(@Nullable com.norlebex.domain.model.SurveyDetailModel survey);

  @Nullable
  public com.norlebex.domain.model.SurveyDetailModel getSurvey() {
    return mSurvey;
  }

  @NonNull
  public static ActivityFinishedSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinishedSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityFinishedSurveyBinding>inflateInternal(inflater, R.layout.activity_finished_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinishedSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinishedSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until something attaches it.
    return ViewDataBinding.<ActivityFinishedSurveyBinding>inflateInternal(inflater, R.layout.activity_finished_survey, null, false, component);
  }

  public static ActivityFinishedSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinishedSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding type.
    return (ActivityFinishedSurveyBinding)bind(component, view, R.layout.activity_finished_survey);
  }
}
