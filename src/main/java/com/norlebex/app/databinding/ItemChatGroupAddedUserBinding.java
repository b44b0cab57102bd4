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

public abstract class ItemChatGroupAddedUserBinding extends ViewDataBinding {
  @Bindable
  protected com.midatix.zappchat.domain.model.ChatUserModel mItem;

  @Bindable
  protected java.lang.Boolean mIsAdmin;

  @Bindable
  protected com.midatix.zappbase.app.ui.listener.BaseClickHandler mClickHandler;

  protected ItemChatGroupAddedUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.midatix.zappchat.domain.model.ChatUserModel item);

  @Nullable
  public com.midatix.zappchat.domain.model.ChatUserModel getItem() {
    return mItem;
  }

  public abstract void setIsAdmin(@Nullable java.lang.Boolean isAdmin);

  @Nullable
  public java.lang.Boolean getIsAdmin() {
    return mIsAdmin;
  }

  public abstract void setClickHandler(@Nullable com.midatix.zappbase.app.ui.listener.BaseClickHandler clickHandler);

  @Nullable
  public com.midatix.zappbase.app.ui.listener.BaseClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemChatGroupAddedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGroupAddedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatGroupAddedUserBinding>inflateInternal(inflater, R.layout.item_chat_group_added_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatGroupAddedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGroupAddedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatGroupAddedUserBinding>inflateInternal(inflater, R.layout.item_chat_group_added_user, null, false, component);
  }

  public static ItemChatGroupAddedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatGroupAddedUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatGroupAddedUserBinding)bind(component, view, R.layout.item_chat_group_added_user);
  }
}
