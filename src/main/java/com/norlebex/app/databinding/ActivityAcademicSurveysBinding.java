/*
 * Binds the academic surveys layout: a survey RecyclerView and two text views. Its bindable inputs
 * are a course model held in MutableLiveData and a click handler from AcademicSurveysActivity. The
 * static inflate overloads create the views from R.layout.activity_academic_surveys, while bind
 * wraps a view tree already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The caller supplies the course and the handler through
 * the abstract setters, and the getters return the mAcademic and mHandler fields, which stay null
 * until set.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norlebex.app.R;
import com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysActivity;
import com.norlebex.domain.model.AcademicCourseModel;

public abstract class ActivityAcademicSurveysBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSurveys;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as MutableLiveData, so code holding the same instance can post a new course, and the
   * layout follows it while a lifecycle owner is attached.
   */
  @Bindable
  protected MutableLiveData<AcademicCourseModel> mAcademic;

  /**
   * The handler type is nested in AcademicSurveysActivity, which ties this binding to that
   * screen's click callbacks.
   */
  @Bindable
  protected AcademicSurveysActivity.ClickHandler mHandler;

  protected ActivityAcademicSurveysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSurveys, TextView tvStart, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSurveys = rvSurveys;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  public abstract void setAcademic(@Nullable MutableLiveData<AcademicCourseModel> academic);

  @Nullable
  public MutableLiveData<AcademicCourseModel> getAcademic() {
    return mAcademic;
  }

  public abstract void setHandler(@Nullable AcademicSurveysActivity.ClickHandler handler);

  @Nullable
  public AcademicSurveysActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAcademicSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAcademicSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // inflated views are also added to root.
    return ViewDataBinding.<ActivityAcademicSurveysBinding>inflateInternal(inflater, R.layout.activity_academic_surveys, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAcademicSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAcademicSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAcademicSurveysBinding>inflateInternal(inflater, R.layout.activity_academic_surveys, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from R.layout.activity_academic_surveys, because
   * bind looks up the binding for that layout id.
   */
  public static ActivityAcademicSurveysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAcademicSurveysBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAcademicSurveysBinding)bind(component, view, R.layout.activity_academic_surveys);
  }
}
