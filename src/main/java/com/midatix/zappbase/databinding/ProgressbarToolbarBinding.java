/*
 * Abstract binding for layout R.layout.progressbar_toolbar, exposing its one named view, a
 * ProgressBar, as progressbarToolbar. The shorter overloads (inflate with a parent, inflate
 * without one, bind) fill in DataBindingUtil.getDefaultComponent() and call the overloads that
 * take a component. Those reach ViewDataBinding.inflateInternal or bind with the layout id and
 * cast the result to this type, so callers get back a concrete subclass like
 * ProgressbarToolbarBindingImpl.
 */
package com.midatix.zappbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappbase.R;

public abstract class ProgressbarToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressbarToolbar;

  protected ProgressbarToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressbarToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbarToolbar = progressbarToolbar;
  }

  @NonNull
  public static ProgressbarToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressbarToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout params of the returned view.
    return ViewDataBinding.<ProgressbarToolbarBinding>inflateInternal(inflater, R.layout.progressbar_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressbarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressbarToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressbarToolbarBinding>inflateInternal(inflater, R.layout.progressbar_toolbar, null, false, component);
  }

  public static ProgressbarToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressbarToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from R.layout.progressbar_toolbar.
    return (ProgressbarToolbarBinding)bind(component, view, R.layout.progressbar_toolbar);
  }
}
