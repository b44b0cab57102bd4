/*
 * Declares the two RecyclerView fields and the two bound variables of the job detail layout, and
 * leaves the setters abstract for the implementing class, which registers the LiveData and
 * schedules rebinds. Callers create or attach a binding through the static inflate and bind
 * methods. Each non-deprecated overload passes DataBindingUtil's default component to a deprecated
 * one, and that one asks ViewDataBinding for the activity_job_detail layout.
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
 * Views of activity_job_detail: the offer, its area and specialty chips, its links and the inscription button.
 */
public abstract class ActivityJobDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAreas;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSpecialty;

  /**
   * Observed LiveData holding the job; it is read through getJob and replaced through setJob.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.JobModel> mJob;

  /**
   * Receives the screen's clicks. The implementing class reads this field at click time rather
   * than at bind time.
   */
  @Bindable
  protected com.norlebex.app.ui.jobsbank.detail.JobDetailActivity.ClickHandler mHandler;

  protected ActivityJobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvAreas,
      androidx.recyclerview.widget.RecyclerView rvSpecialty) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAreas = rvAreas;
    this.rvSpecialty = rvSpecialty;
  }

  public abstract void setJob(@Nullable androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.JobModel> job);

  @Nullable
  public androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.JobModel> getJob() {
    return mJob;
  }

  public abstract void setHandler(@Nullable com.norlebex.app.ui.jobsbank.detail.JobDetailActivity.ClickHandler handler);

  @Nullable
  public com.norlebex.app.ui.jobsbank.detail.JobDetailActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJobDetailBinding>inflateInternal(inflater, R.layout.activity_job_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached to anything.
    return ViewDataBinding.<ActivityJobDetailBinding>inflateInternal(inflater, R.layout.activity_job_detail, null, false, component);
  }

  public static ActivityJobDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from activity_job_detail for this cast to succeed.
    return (ActivityJobDetailBinding)bind(component, view, R.layout.activity_job_detail);
  }
}
