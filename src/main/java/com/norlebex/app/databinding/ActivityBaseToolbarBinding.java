/*
 * Binds the shared base toolbar layout: a ConstraintLayout toolbar with a title and left, right
 * and secondary right icons, alongside a RelativeLayout and a FrameLayout container. Its bindable
 * inputs are a MutableLiveData<ToolbarModel> and a click handler from BaseToolbarActivity. The
 * layout resource used is R.layout.app_activity_base_toolbar, not a name derived from the class
 * name. Instances come from inflate or from bind on a view inflated from that layout, and the
 * overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.norlebex.app.R;
import com.norlebex.app.ui.base.BaseToolbarActivity;
import com.norlebex.domain.model.ToolbarModel;

public abstract class ActivityBaseToolbarBinding extends ViewDataBinding {
  /**
   * lContainer and lContent are separate views, and nothing in this class adds children to either
   * one.
   */
  @NonNull
  public final FrameLayout lContainer;

  @NonNull
  public final RelativeLayout lContent;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView secondaryRightIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Held as MutableLiveData, so a new ToolbarModel posted to the same holder can update the
   * toolbar while a lifecycle owner is set.
   */
  @Bindable
  protected MutableLiveData<ToolbarModel> mToolbarModel;

  @Bindable
  protected BaseToolbarActivity.ClickHandler mHandler;

  /**
   * Seven views are passed in and stored as final fields, so they stay fixed for the life of the
   * binding.
   */
  protected ActivityBaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lContainer, RelativeLayout lContent, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, AppCompatImageView secondaryRightIcon, TextView title,
      ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lContainer = lContainer;
    this.lContent = lContent;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.secondaryRightIcon = secondaryRightIcon;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(@Nullable MutableLiveData<ToolbarModel> toolbarModel);

  @Nullable
  public MutableLiveData<ToolbarModel> getToolbarModel() {
    return mToolbarModel;
  }

  public abstract void setHandler(@Nullable BaseToolbarActivity.ClickHandler handler);

  @Nullable
  public BaseToolbarActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates app_activity_base_toolbar, the layout id that every inflate and bind overload here
    // shares.
    return ViewDataBinding.<ActivityBaseToolbarBinding>inflateInternal(inflater, R.layout.app_activity_base_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseToolbarBinding>inflateInternal(inflater, R.layout.app_activity_base_toolbar, null, false, component);
  }

  public static ActivityBaseToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from app_activity_base_toolbar, because that
    // layout id selects the binding returned.
    return (ActivityBaseToolbarBinding)bind(component, view, R.layout.app_activity_base_toolbar);
  }
}
