/*
 * Abstract base for the fragment_chats binding that holds the empty-state frame, the chat
 * RecyclerView and the isEmpty LiveData. FragmentChatsBindingImpl supplies setIsEmpty and the
 * rebind logic. Every static inflate and bind method passes R.layout.fragment_chats to
 * ViewDataBinding, and the overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.midatix.zappchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.midatix.zappchat.R;

/**
 * Binding for fragment_chats: the chat list and the empty-state frame, one of them shown
 * by the isEmpty LiveData.
 */
public abstract class FragmentChatsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flChatsEmpty;

  @NonNull
  public final RecyclerView rvChats;

  @Bindable
  protected LiveData<Boolean> mIsEmpty;

  protected FragmentChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flChatsEmpty, RecyclerView rvChats) {
    // _localFieldCount is the number of observable fields the subclass registers; the
    // implementation passes 1, for isEmpty.
    super(_bindingComponent, _root, _localFieldCount);
    this.flChatsEmpty = flChatsEmpty;
    this.rvChats = rvChats;
  }

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  @Nullable
  public LiveData<Boolean> getIsEmpty() {
    // Returns the LiveData object itself, not its current value, and null until setIsEmpty has
    // been called.
    return mIsEmpty;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatsBinding>inflateInternal(inflater, R.layout.fragment_chats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root view that has no parent yet.
    return ViewDataBinding.<FragmentChatsBinding>inflateInternal(inflater, R.layout.fragment_chats, null, false, component);
  }

  public static FragmentChatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_chats layout for the cast to this type to hold.
    return (FragmentChatsBinding)bind(component, view, R.layout.fragment_chats);
  }
}
