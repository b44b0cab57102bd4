/*
 * Declares the typed binding for activity_chats. It exposes the search EditText and the content
 * FrameLayout, and holds the search text as a String LiveData. Static inflate and bind methods
 * create the binding or attach it to an existing tree. setSearch is left to the concrete subclass,
 * and getSearch returns the last LiveData set, possibly null.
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

public abstract class ActivityChatsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  /**
   * Found by its id rather than by a binding expression; no property of it is bound.
   */
  @NonNull
  public final android.widget.FrameLayout flOnlyFrameContent;

  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.String> mSearch;

  protected ActivityChatsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, android.widget.FrameLayout flOnlyFrameContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flOnlyFrameContent = flOnlyFrameContent;
  }

  public abstract void setSearch(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> search);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.String> getSearch() {
    return mSearch;
  }

  @NonNull
  public static ActivityChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the component installed through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatsBinding>inflateInternal(inflater, R.layout.activity_chats, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a binding whose root is not attached to any parent.
    return ViewDataBinding.<ActivityChatsBinding>inflateInternal(inflater, R.layout.activity_chats, null, false, component);
  }

  public static ActivityChatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from activity_chats.
    return (ActivityChatsBinding)bind(component, view, R.layout.activity_chats);
  }
}
