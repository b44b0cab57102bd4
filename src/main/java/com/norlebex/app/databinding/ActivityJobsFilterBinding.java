/*
 * Holds the bound variables of the job filter layout. They are LiveData for the chosen area tag,
 * the chosen specialty tag and the contract type, a MutableLiveData for the location text, and a
 * click handler. A subclass supplies the setters, and the getters return the last values set.
 * inflate and bind pass the activity_jobs_filter layout id to the data binding library and cast
 * the result to this type. No view is exposed as a field, so screen code reaches the views only
 * through the root.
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
 * Views of activity_jobs_filter: contract type, area and specialty choosers, location and the search button.
 */
public abstract class ActivityJobsFilterBinding extends ViewDataBinding {
  /**
   * When this holds no value, the area chooser shows its placeholder label instead of a tag title.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<com.norlebex.domain.model.TagModel> mTagAreaSelected;

  @Bindable
  protected androidx.lifecycle.LiveData<com.norlebex.domain.model.TagModel> mTagSpecialtySelected;

  @Bindable
  protected androidx.lifecycle.LiveData<com.norlebex.domain.model.JobContractTypeModel> mContractTypeSelected;

  /**
   * Location is the only MutableLiveData here, because the layout writes typed text back into it
   * while the three selections are only read.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.String> mLocation;

  /**
   * The handler receives the taps on the three choosers and on the search button.
   */
  @Bindable
  protected com.norlebex.app.ui.jobsbank.filter.JobsFiltersActivity.ClickHandler mHandler;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes; the three selections
   * and location use four of them.
   */
  protected ActivityJobsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTagAreaSelected(@Nullable androidx.lifecycle.LiveData<com.norlebex.domain.model.TagModel> tagAreaSelected);

  @Nullable
  public androidx.lifecycle.LiveData<com.norlebex.domain.model.TagModel> getTagAreaSelected() {
    return mTagAreaSelected;
  }

  public abstract void setTagSpecialtySelected(@Nullable androidx.lifecycle.LiveData<com.norlebex.domain.model.TagModel> tagSpecialtySelected);

  @Nullable
  public androidx.lifecycle.LiveData<com.norlebex.domain.model.TagModel> getTagSpecialtySelected() {
    return mTagSpecialtySelected;
  }

  public abstract void setContractTypeSelected(@Nullable androidx.lifecycle.LiveData<com.norlebex.domain.model.JobContractTypeModel> contractTypeSelected);

  @Nullable
  public androidx.lifecycle.LiveData<com.norlebex.domain.model.JobContractTypeModel> getContractTypeSelected() {
    return mContractTypeSelected;
  }

  public abstract void setLocation(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> location);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.String> getLocation() {
    return mLocation;
  }

  public abstract void setHandler(@Nullable com.norlebex.app.ui.jobsbank.filter.JobsFiltersActivity.ClickHandler handler);

  @Nullable
  public com.norlebex.app.ui.jobsbank.filter.JobsFiltersActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * The view is attached to root only when attachToRoot is true; otherwise root is used only to
   * resolve layout params.
   */
  @NonNull
  public static ActivityJobsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument reaches the library unchanged, and the public overloads pass
    // DataBindingUtil's default component into it.
    return ViewDataBinding.<ActivityJobsFilterBinding>inflateInternal(inflater, R.layout.activity_jobs_filter, root, attachToRoot, component);
  }

  /**
   * With no parent, layout params declared on the layout's root element are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityJobsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJobsFilterBinding>inflateInternal(inflater, R.layout.activity_jobs_filter, null, false, component);
  }

  /**
   * This expects a view inflated from activity_jobs_filter, and the two-argument form casts the
   * library's result to this type.
   */
  public static ActivityJobsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJobsFilterBinding)bind(component, view, R.layout.activity_jobs_filter);
  }
}
