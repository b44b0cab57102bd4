/*
 * Base binding for the frame_progressbar layout. It exposes the root FrameLayout and declares no
 * bindable variables. Its static inflate and bind overloads apply the default binding component
 * and end in ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.midatix.zappbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappbase.R;

public abstract class FrameProgressbarBinding extends ViewDataBinding {
  /**
   * The root of the layout and its only directly bound view.
   */
  @NonNull
  public final FrameLayout frmProgress;

  /**
   * The subclass passes zero observable slots.
   */
  protected FrameProgressbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frmProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frmProgress = frmProgress;
  }

  @NonNull
  public static FrameProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root or root only supplies layout params.
    return ViewDataBinding.<FrameProgressbarBinding>inflateInternal(inflater, R.layout.frame_progressbar, root, attachToRoot, component);
  }

  @NonNull
  public static FrameProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no parent layout params until it is added.
    return ViewDataBinding.<FrameProgressbarBinding>inflateInternal(inflater, R.layout.frame_progressbar, null, false, component);
  }

  public static FrameProgressbarBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameProgressbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from frame_progressbar.
    return (FrameProgressbarBinding)bind(component, view, R.layout.frame_progressbar);
  }
}
