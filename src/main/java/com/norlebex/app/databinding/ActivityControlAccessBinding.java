/*
 * Declares typed handles for the door access screen: two constraint containers, an open button
 * image, a Lottie animation view and a door list, plus one bindable click handler. A concrete
 * subclass resolves the views from the inflated layout and wires the handler into click listeners.
 * Callers create an instance through inflate or bind, then set the handler.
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

public abstract class ActivityControlAccessBinding extends ViewDataBinding {
  /**
   * Non-null once constructed; the subclass passes in each view it finds in the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAccessScreen;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clEmptyLayout;

  @NonNull
  public final android.widget.ImageView ivOpen;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieAnimationOpen;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDoors;

  /**
   * Null until setHandler runs; the getter returns it as stored.
   */
  @Bindable
  protected com.norlebex.app.ui.controlaccess.ControlAccessActivity.Handler mHandler;

  /**
   * The argument order here must match the order in which the subclass casts its binding slots.
   */
  protected ActivityControlAccessBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clAccessScreen, androidx.constraintlayout.widget.ConstraintLayout clEmptyLayout, android.widget.ImageView ivOpen, com.airbnb.lottie.LottieAnimationView lottieAnimationOpen, androidx.recyclerview.widget.RecyclerView rvDoors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccessScreen = clAccessScreen;
    this.clEmptyLayout = clEmptyLayout;
    this.ivOpen = ivOpen;
    this.lottieAnimationOpen = lottieAnimationOpen;
    this.rvDoors = rvDoors;
  }

  /**
   * The implementation turns the handler into click listeners on the next binding pass, not
   * immediately.
   */
  public abstract void setHandler(@Nullable com.norlebex.app.ui.controlaccess.ControlAccessActivity.Handler handler);

  @Nullable
  public com.norlebex.app.ui.controlaccess.ControlAccessActivity.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityControlAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when the application registered none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree under root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityControlAccessBinding>inflateInternal(inflater, R.layout.activity_control_access, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<ActivityControlAccessBinding>inflateInternal(inflater, R.layout.activity_control_access, null, false, component);
  }

  public static ActivityControlAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlAccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout.
    return (ActivityControlAccessBinding)bind(component, view, R.layout.activity_control_access);
  }
}
