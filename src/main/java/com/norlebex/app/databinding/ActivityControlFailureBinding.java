/*
 * Typed entry point to the control failure layout, which exposes no views and no bindable
 * variables; it only creates a binding through inflate or attaches one through bind.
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

public abstract class ActivityControlFailureBinding extends ViewDataBinding {
  /**
   * Passes the local field count through unchanged; no view references are kept at this level.
   */
  protected ActivityControlFailureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityControlFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root receives the tree only when attachToRoot is true; otherwise it just provides layout
    // parameters.
    return ViewDataBinding.<ActivityControlFailureBinding>inflateInternal(inflater, R.layout.activity_control_failure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityControlFailureBinding>inflateInternal(inflater, R.layout.activity_control_failure, null, false, component);
  }

  public static ActivityControlFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout.
    return (ActivityControlFailureBinding)bind(component, view, R.layout.activity_control_failure);
  }
}
