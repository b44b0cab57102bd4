/*
 * Gives typed access to the FrameLayout of the only_frame layout, flOnlyFrameContent, and builds
 * the binding either by inflating the layout or by attaching to a view already inflated from it.
 * The non-deprecated inflate and bind overloads fetch DataBindingUtil's default component and
 * forward it to the overloads that take a component, which hand R.layout.only_frame to
 * ViewDataBinding; the object returned is cast to this type.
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

/**
 * Binding for only_frame. Its only view is the FrameLayout flOnlyFrameContent, a container for a
 * fragment, and it declares no bindable variables.
 */
public abstract class OnlyFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flOnlyFrameContent;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding will watch.
   */
  protected OnlyFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flOnlyFrameContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOnlyFrameContent = flOnlyFrameContent;
  }

  @NonNull
  public static OnlyFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlyFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnlyFrameBinding>inflateInternal(inflater, R.layout.only_frame, root, attachToRoot, component);
  }

  @NonNull
  public static OnlyFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlyFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root gets no layout parameters from a container.
    return ViewDataBinding.<OnlyFrameBinding>inflateInternal(inflater, R.layout.only_frame, null, false, component);
  }

  public static OnlyFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnlyFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from only_frame.
    return (OnlyFrameBinding)bind(component, view, R.layout.only_frame);
  }
}
