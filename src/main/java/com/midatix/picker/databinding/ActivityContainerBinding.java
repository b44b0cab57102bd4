package com.midatix.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.picker.R;

/**
 * Data binding class for the activity_container layout.
 */
public abstract class ActivityContainerBinding extends ViewDataBinding {
  /**
   * Set once from the constructor and never reassigned; it is the FrameLayout declared in
   * activity_container.
   */
  public final FrameLayout flMain;

  protected ActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
  }

  /**
   * Inflates the View Binding class with the root View.
   *
   * @param inflater - the LayoutInflater used to inflate the binding class.
   * @param root - the root ViewGroup for the binding class to be attached to.
   * @param attachToRoot - whether or not the inflated View Binding class
   *     will be attached to the root ViewGroup.
   * @return The inflated View Binding class.
   */
  public static ActivityContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This gives the same result as calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the View Binding to the root View.
   *
   * @param inflater - the LayoutInflater for inflating the views
   * @param root - the root ViewGroup to inflate into
   * @param attachToRoot - whether to attach to the root ViewGroup
   * @param component - the DataBindingComponent to associate with this view binding
   * @return The inflated View Binding class.
   */
  @Deprecated
  public static ActivityContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because inflateInternal builds the binding for R.layout.activity_container,
    // and that binding is a subclass of this type.
    return (ActivityContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_container, root, attachToRoot, component);
  }

  /**
   * Inflates the View Binding class with the root View.
   *
   * @param inflater - the LayoutInflater used to inflate the binding class.
   * @return The inflated View Binding class.
   */
  public static ActivityContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the View Binding class with the root View.
   *
   * @param inflater - the LayoutInflater used to inflate the binding class.
   * @param component - the DataBindingComponent to associate with this view binding
   * @return The inflated View Binding class.
   */
  @Deprecated
  public static ActivityContainerBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false inflates the view detached, so the caller must add the
    // returned root to a parent.
    return (ActivityContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_container, null, false, component);
  }

  /**
   * Bind the ViewBinding to the supplied root View.
   *
   * @param view - the root View to bind to ViewBinding.
   * @return The inflated View Binding class.
   */
  public static ActivityContainerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind the ViewBinding to the supplied root View.
   *
   * @param view - the root View to bind to ViewBinding.
   * @param component - the DataBindingComponent to associate with this view binding
   * @return The inflated View Binding class.
   */
  @Deprecated
  public static ActivityContainerBinding bind(View view, Object component) {
    // The view must be the root of an inflated activity_container layout, or the cast has no
    // matching binding to return.
    return (ActivityContainerBinding)bind(component, view, R.layout.activity_container);
  }
}
