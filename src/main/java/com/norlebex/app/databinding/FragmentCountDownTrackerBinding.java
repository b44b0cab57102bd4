/*
 * Declares the binding for the fragment_count_down_tracker layout. It holds the countdown text
 * view and the add-seconds button, and keeps the bound view model and the countdown LiveData. Its
 * static inflate and bind methods all resolve to that layout through the data binding library,
 * which returns the concrete subclass that implements the two abstract setters.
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
 * The views are public final fields set once in the constructor. The variables are protected so
 * the subclass setters can store them.
 */
public abstract class FragmentCountDownTrackerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCountDown;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnAddSeconds;

  @Bindable
  protected com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel mViewModel;

  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Long> mCountDown;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for LiveData
   * registration.
   */
  protected FragmentCountDownTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCountDown, com.google.android.material.button.MaterialButton btnAddSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountDown = tvCountDown;
    this.btnAddSeconds = btnAddSeconds;
  }

  public abstract void setViewModel(@Nullable com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel viewModel);

  @Nullable
  public com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCountDown(@Nullable androidx.lifecycle.LiveData<java.lang.Long> countDown);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Long> getCountDown() {
    return mCountDown;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentCountDownTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountDownTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. The cast is unchecked, so the layout must
    // map to this binding type.
    return ViewDataBinding.<FragmentCountDownTrackerBinding>inflateInternal(inflater, R.layout.fragment_count_down_tracker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountDownTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountDownTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the root is inflated without layout params from a
    // parent.
    return ViewDataBinding.<FragmentCountDownTrackerBinding>inflateInternal(inflater, R.layout.fragment_count_down_tracker, null, false, component);
  }

  /**
   * The view passed in should be the root inflated from fragment_count_down_tracker.
   */
  public static FragmentCountDownTrackerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountDownTrackerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCountDownTrackerBinding)bind(component, view, R.layout.fragment_count_down_tracker);
  }
}
