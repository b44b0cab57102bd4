/*
 * Typed holder for the views of layout R.layout.progressbar, whose only named view is the
 * ProgressBar held in progressView. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload wraps a view already inflated from it. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so the object handed back is a subclass such as ProgressbarBindingImpl.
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

public abstract class ProgressbarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressView;

  /**
   * Hands the component, root and local field count to ViewDataBinding before storing the
   * ProgressBar, which is final and set only here.
   */
  protected ProgressbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
  }

  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressbarBinding>inflateInternal(inflater, R.layout.progressbar, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the returned root to a parent itself.
    return ViewDataBinding.<ProgressbarBinding>inflateInternal(inflater, R.layout.progressbar, null, false, component);
  }

  public static ProgressbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressbarBinding)bind(component, view, R.layout.progressbar);
  }
}
