/*
 * Typed binding for the item_survey_academic layout. Besides the row's own course and its handler,
 * it keeps three LiveData fields: the picked course, and the lists of chosen magistral and
 * seminary entries. The static factories forward DataBindingUtil.getDefaultComponent() when no
 * component is given and pass R.layout.item_survey_academic to ViewDataBinding. The abstract
 * setters let the concrete subclass register each LiveData for observation and mark dirty bits.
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
 * A course row: its title and its magistral and seminary professor choices.
 */
public abstract class ItemSurveyAcademicBinding extends ViewDataBinding {
  /**
   * The course this row stands for; its title fills the row.
   */
  @Bindable
  protected com.norlebex.domain.model.AcademicCourseModel mItem;

  /**
   * Receives the row click and both line clicks, each with this row's item.
   */
  @Bindable
  protected com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveyHandler mHandler;

  /**
   * Holds the picked course; a row whose item has an equal id shows as picked.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<com.norlebex.domain.model.AcademicCourseModel> mAcademic;

  /**
   * Its list is joined into the magistral line, and only while this row is picked.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<java.util.List<com.norlebex.domain.model.ChooserListable>> mMagistralSelected;

  /**
   * Read the same way as mMagistralSelected, but for the seminary line.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<java.util.List<com.norlebex.domain.model.ChooserListable>> mSeminarySelected;

  /**
   * _localFieldCount sizes the slots for watched observables; the subclass passes 3, one per
   * LiveData field.
   */
  protected ItemSurveyAcademicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.norlebex.domain.model.AcademicCourseModel item);

  @Nullable
  public com.norlebex.domain.model.AcademicCourseModel getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveyHandler handler);

  @Nullable
  public com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveyHandler getHandler() {
    return mHandler;
  }

  /**
   * The subclass registers the new LiveData for observation inside this setter.
   */
  public abstract void setAcademic(@Nullable androidx.lifecycle.LiveData<com.norlebex.domain.model.AcademicCourseModel> academic);

  @Nullable
  public androidx.lifecycle.LiveData<com.norlebex.domain.model.AcademicCourseModel> getAcademic() {
    // Returns the LiveData itself, not its current value.
    return mAcademic;
  }

  public abstract void setMagistralSelected(@Nullable androidx.lifecycle.LiveData<java.util.List<com.norlebex.domain.model.ChooserListable>> magistralSelected);

  @Nullable
  public androidx.lifecycle.LiveData<java.util.List<com.norlebex.domain.model.ChooserListable>> getMagistralSelected() {
    return mMagistralSelected;
  }

  public abstract void setSeminarySelected(@Nullable androidx.lifecycle.LiveData<java.util.List<com.norlebex.domain.model.ChooserListable>> seminarySelected);

  @Nullable
  public androidx.lifecycle.LiveData<java.util.List<com.norlebex.domain.model.ChooserListable>> getSeminarySelected() {
    return mSeminarySelected;
  }

  @NonNull
  public static ItemSurveyAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSurveyAcademicBinding>inflateInternal(inflater, R.layout.item_survey_academic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSurveyAcademicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyAcademicBinding>inflateInternal(inflater, R.layout.item_survey_academic, null, false, component);
  }

  public static ItemSurveyAcademicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurveyAcademicBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.item_survey_academic, so view must be the root of that layout.
    return (ItemSurveyAcademicBinding)bind(component, view, R.layout.item_survey_academic);
  }
}
