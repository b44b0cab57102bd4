/*
 * Declares the binding for item_chat. It holds three views reachable from code: a SwipeMenuLayout
 * sml and the ImageViews ivMuteChat and ivDeleteChat. It also holds six bindable variables: a
 * ChatModel, a ChatUserModel, two Integer values named normalfont and unreadfont, a
 * ZappChatConfiguration and a CCAdapterCallback. Each variable has an abstract setter and a getter
 * that returns the field as last set. The static inflate and bind overloads build or attach a
 * binding for item_chat and cast it to this type.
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

public abstract class ItemChatBinding extends ViewDataBinding {
  /**
   * A final reference set once in the constructor, so the caller reaches the swipe layout without
   * looking it up by id.
   */
  @NonNull
  public final com.norlebex.app.ui.chat.SwipeMenuLayout sml;

  /**
   * Like ivDeleteChat, this is a plain view reference; nothing in this class attaches a listener
   * to it.
   */
  @NonNull
  public final android.widget.ImageView ivMuteChat;

  @NonNull
  public final android.widget.ImageView ivDeleteChat;

  @Bindable
  protected com.midatix.zappchat.domain.model.ChatModel mChat;

  @Bindable
  protected com.midatix.zappchat.domain.model.ChatUserModel mMe;

  /**
   * A boxed Integer, so null is a possible value and any code that unboxes it must handle that
   * case.
   */
  @Bindable
  protected java.lang.Integer mNormalfont;

  @Bindable
  protected java.lang.Integer mUnreadfont;

  @Bindable
  protected com.midatix.zappchat.ZappChatConfiguration mConfig;

  /**
   * Like every variable here, it is null until its setter runs.
   */
  @Bindable
  protected com.midatix.zappchat.app.ui.chats.CCAdapterCallback mCallback;

  /**
   * Views arrive in the order sml, ivMuteChat, ivDeleteChat, and are assigned to the matching
   * fields in that order.
   */
  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount, com.norlebex.app.ui.chat.SwipeMenuLayout sml, android.widget.ImageView ivMuteChat, android.widget.ImageView ivDeleteChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sml = sml;
    this.ivMuteChat = ivMuteChat;
    this.ivDeleteChat = ivDeleteChat;
  }

  public abstract void setChat(@Nullable com.midatix.zappchat.domain.model.ChatModel chat);

  @Nullable
  public com.midatix.zappchat.domain.model.ChatModel getChat() {
    return mChat;
  }

  public abstract void setMe(@Nullable com.midatix.zappchat.domain.model.ChatUserModel me);

  @Nullable
  public com.midatix.zappchat.domain.model.ChatUserModel getMe() {
    return mMe;
  }

  public abstract void setNormalfont(@Nullable java.lang.Integer normalfont);

  @Nullable
  public java.lang.Integer getNormalfont() {
    return mNormalfont;
  }

  public abstract void setUnreadfont(@Nullable java.lang.Integer unreadfont);

  @Nullable
  public java.lang.Integer getUnreadfont() {
    return mUnreadfont;
  }

  public abstract void setConfig(@Nullable com.midatix.zappchat.ZappChatConfiguration config);

  @Nullable
  public com.midatix.zappchat.ZappChatConfiguration getConfig() {
    return mConfig;
  }

  public abstract void setCallback(@Nullable com.midatix.zappchat.app.ui.chats.CCAdapterCallback callback);

  @Nullable
  public com.midatix.zappchat.app.ui.chats.CCAdapterCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false the chat row is returned unattached.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits only a view inflated from item_chat.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
