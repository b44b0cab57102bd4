/*
 * Abstract base for the fragment_conversation binding that holds the empty-state frame, the
 * message RecyclerView rvCo and the isEmpty LiveData. It leaves setIsEmpty to a subclass that does
 * the rebinding. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_conversation, and those without a component use DataBindingUtil's default one.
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
 * Binding for fragment_conversation: the message list and the empty-state frame, one of them shown
 * by the isEmpty LiveData.
 */
public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMessagesEmpty;

  @NonNull
  public final RecyclerView rvCo;

  @Bindable
  protected LiveData<Boolean> mIsEmpty;

  protected FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMessagesEmpty, RecyclerView rvCo) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessagesEmpty = flMessagesEmpty;
    this.rvCo = rvCo;
  }

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  @Nullable
  public LiveData<Boolean> getIsEmpty() {
    // Returns the LiveData object, not its value, and it stays null until a subclass stores one.
    return mIsEmpty;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root is not attached to any
    // view group.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }

  public static FragmentConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the inherited bind, so the view has to be the root of a
    // fragment_conversation layout.
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }
}
