/*
 * Gives typed access to the views of the activity_requests layout: the binding of an included
 * layout, held as rvRequests, and the TabLayout tlTabs. It also holds two bindable variables, an
 * isEmpty LiveData and a text string. An instance comes from an inflate overload or from bind on a
 * view that is already inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward, and the component overloads pass
 * R.layout.activity_requests to ViewDataBinding. Variables are written through abstract setters
 * that a concrete subclass supplies and read back through the getters.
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
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding;
import com.norlebex.app.R;

public abstract class ActivityRequestsBinding extends ViewDataBinding {
  @NonNull
  public final OnlyRecyclerWithEmptyTextBinding rvRequests;

  @NonNull
  public final TabLayout tlTabs;

  /**
   * Null until a value is set; getIsEmpty returns whatever reference is stored, without reading
   * the LiveData's current value.
   */
  @Bindable
  protected LiveData<Boolean> mIsEmpty;

  @Bindable
  protected String mText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the two view references are fixed here and
   * never reassigned.
   */
  protected ActivityRequestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OnlyRecyclerWithEmptyTextBinding rvRequests, TabLayout tlTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRequests = rvRequests;
    this.tlTabs = tlTabs;
  }

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  @Nullable
  public LiveData<Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestsBinding>inflateInternal(inflater, R.layout.activity_requests, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestsBinding>inflateInternal(inflater, R.layout.activity_requests, null, false, component);
  }

  public static ActivityRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRequestsBinding)bind(component, view, R.layout.activity_requests);
  }
}
