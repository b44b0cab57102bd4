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

public abstract class ItemChatGroupChooseUserBinding extends ViewDataBinding {
  @Bindable
  protected com.norlebex.domain.model.UserListModel mItem;

  @Bindable
  protected com.norlebex.app.ui.chat.create.CreateChatGroupChooseUserAdapter.ClickHandler mClickHandler;

  @Bindable
  protected androidx.lifecycle.LiveData<java.util.List<java.lang.String>> mSelected;

  protected ItemChatGroupChooseUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.norlebex.domain.model.UserListModel item);

  @Nullable
  public com.norlebex.domain.model.UserListModel getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable com.norlebex.app.ui.chat.create.CreateChatGroupChooseUserAdapter.ClickHandler clickHandler);

  @Nullable
  public com.norlebex.app.ui.chat.create.CreateChatGroupChooseUserAdapter.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setSelected(@Nullable androidx.lifecycle.LiveData<java.util.List<java.lang.String>> selected);

  @Nullable
  public androidx.lifecycle.LiveData<java.util.List<java.lang.String>> getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemChatGroupChooseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGroupChooseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatGroupChooseUserBinding>inflateInternal(inflater, R.layout.item_chat_group_choose_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatGroupChooseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGroupChooseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatGroupChooseUserBinding>inflateInternal(inflater, R.layout.item_chat_group_choose_user, null, false, component);
  }

  public static ItemChatGroupChooseUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatGroupChooseUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatGroupChooseUserBinding)bind(component, view, R.layout.item_chat_group_choose_user);
  }
}
