/*
 * Typed binding for the activity_base_custom_toolbar layout, exposing its toolbar views and two
 * bindable variables. One variable holds the toolbar model as LiveData and the other holds the
 * click handler. Subclasses implement the setters; the getters return the protected fields those
 * setters fill. The static inflate and bind methods create instances keyed by
 * R.layout.activity_base_custom_toolbar, using the default component when none is given.
 */
package com.midatix.zappbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.midatix.zappbase.R;
import com.midatix.zappbase.app.ui.context.ZappBaseCustomToolbarActivity.ClickHandler;
import com.midatix.zappbase.app.ui.context.ZappBaseCustomToolbarActivity.ToolbarModel;

public abstract class ActivityBaseCustomToolbarBinding extends ViewDataBinding {
  /**
   * Frame in the layout for the activity's content below the toolbar.
   */
  @NonNull
  public final FrameLayout flContainerBaseToolbar;

  /**
   * Right-side container, exposed here but not bound to any model value in this class.
   */
  @NonNull
  public final LinearLayout flRightContainer;

  /**
   * Back icon view; its icon, visibility and click are driven by the subclass.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivButton;

  /**
   * Logo view, shown in place of the title.
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * Toolbar row whose visibility follows the model.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Wrapped in LiveData so that changes to the model's value can trigger rebinding when a
   * lifecycle owner is set.
   */
  @Bindable
  protected MutableLiveData<ToolbarModel> mToolbarModel;

  /**
   * Receives back clicks and is read when a click happens, not when bindings execute.
   */
  @Bindable
  protected ClickHandler mClickHandler;

  /**
   * Only the generated implementation calls this; it hands in the views it found in the inflated
   * tree.
   */
  protected ActivityBaseCustomToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainerBaseToolbar, LinearLayout flRightContainer,
      ImageView ivBack, ImageView ivButton, ImageView ivLogo, ConstraintLayout toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainerBaseToolbar = flContainerBaseToolbar;
    this.flRightContainer = flRightContainer;
    this.ivBack = ivBack;
    this.ivButton = ivButton;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations register the LiveData for observation and schedule a rebind.
   */
  public abstract void setToolbarModel(@Nullable MutableLiveData<ToolbarModel> toolbarModel);

  @Nullable
  public MutableLiveData<ToolbarModel> getToolbarModel() {
    // Returns what the last setToolbarModel call stored, or null before any call.
    return mToolbarModel;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityBaseCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the concrete binding through the data binding runtime for this layout id.
    return ViewDataBinding.<ActivityBaseCustomToolbarBinding>inflateInternal(inflater, R.layout.activity_base_custom_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the result is not attached to any parent.
    return ViewDataBinding.<ActivityBaseCustomToolbarBinding>inflateInternal(inflater, R.layout.activity_base_custom_toolbar, null, false, component);
  }

  public static ActivityBaseCustomToolbarBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseCustomToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_base_custom_toolbar for this cast to succeed.
    return (ActivityBaseCustomToolbarBinding)bind(component, view, R.layout.activity_base_custom_toolbar);
  }
}
