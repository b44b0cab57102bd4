/*
 * Abstract binding for activity_success_control with no id'd views and no variables, only static
 * factories that inflate a new view tree or bind an existing one. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_success_control to produce the
 * concrete binding.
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

public abstract class ActivitySuccessControlBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding; ActivitySuccessControlBindingImpl gives 0,
   * as the layout has no observable fields.
   */
  protected ActivitySuccessControlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySuccessControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessControlBinding>inflateInternal(inflater, R.layout.activity_success_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuccessControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach return a detached tree for the caller to place, for example as
    // the activity content.
    return ViewDataBinding.<ActivitySuccessControlBinding>inflateInternal(inflater, R.layout.activity_success_control, null, false, component);
  }

  public static ActivitySuccessControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuccessControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySuccessControlBinding)bind(component, view, R.layout.activity_success_control);
  }
}
