/*
 * Typed binding for the activity_base_toolbar layout that exposes its content frame and an
 * appcompat Toolbar, with no bindable variables. The inflate and bind overloads either inflate the
 * layout or wrap an existing view, and the concrete instance is resolved by the data binding
 * runtime from R.layout.activity_base_toolbar. The forms without a component delegate to the
 * deprecated forms, passing the default component.
 */
package com.midatix.zappbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappbase.R;

public abstract class ActivityBaseToolbarBinding extends ViewDataBinding {
  /**
   * Content frame for the activity below the toolbar, non-null per its annotation.
   */
  @NonNull
  public final FrameLayout flContainerBaseToolbar;

  /**
   * Toolbar view from the layout, ready to be set as the activity's support action bar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Generated implementations pass in the views found in the inflated tree and the count of
   * observed fields.
   */
  protected ActivityBaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainerBaseToolbar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainerBaseToolbar = flContainerBaseToolbar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and wraps the layout in one step; root and attachToRoot work as in LayoutInflater.
    return ViewDataBinding.<ActivityBaseToolbarBinding>inflateInternal(inflater, R.layout.activity_base_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the root view itself.
    return ViewDataBinding.<ActivityBaseToolbarBinding>inflateInternal(inflater, R.layout.activity_base_toolbar, null, false, component);
  }

  public static ActivityBaseToolbarBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views from activity_base_toolbar.
    return (ActivityBaseToolbarBinding)bind(component, view, R.layout.activity_base_toolbar);
  }
}
