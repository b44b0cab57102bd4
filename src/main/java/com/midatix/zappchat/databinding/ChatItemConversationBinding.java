/*
 * Declares the typed binding for the chat_item_conversation layout. It holds the five views found
 * in that layout and four bindable values: a chat, the current user, a configuration and a click
 * callback. Their setters are left to a subclass, which does the assignment and rebinding, and the
 * getters only return the stored fields. The static inflate and bind methods are the entry points:
 * each overload without a component forwards to the one that takes
 * DataBindingUtil.getDefaultComponent(), and all of them end in the ViewDataBinding calls keyed by
 * R.layout.chat_item_conversation.
 */
package com.midatix.zappchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappchat.R;
import com.midatix.zappchat.ZappChatConfiguration;
import com.midatix.zappchat.app.ui.chats.CCAdapterCallback;
import com.midatix.zappchat.domain.model.ChatModel;
import com.midatix.zappchat.domain.model.ChatUserModel;

public abstract class ChatItemConversationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSurname;

  /**
   * Bindable fields are written only by subclass setters, so each getter below returns null until
   * its matching setter has run.
   */
  @Bindable
  protected ChatModel mChat;

  @Bindable
  protected ChatUserModel mMe;

  @Bindable
  protected ZappChatConfiguration mConfig;

  @Bindable
  protected CCAdapterCallback mCallback;

  /**
   * The views arrive already located by the subclass; this constructor only stores them, and
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ChatItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUser, LinearLayout llContent, TextView tvDate, TextView tvName,
      TextView tvSurname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.llContent = llContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSurname = tvSurname;
  }

  public abstract void setChat(@Nullable ChatModel chat);

  @Nullable
  public ChatModel getChat() {
    return mChat;
  }

  public abstract void setMe(@Nullable ChatUserModel me);

  @Nullable
  public ChatUserModel getMe() {
    return mMe;
  }

  public abstract void setConfig(@Nullable ZappChatConfiguration config);

  @Nullable
  public ZappChatConfiguration getConfig() {
    return mConfig;
  }

  public abstract void setCallback(@Nullable CCAdapterCallback callback);

  @Nullable
  public CCAdapterCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ChatItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.chat_item_conversation under root and returns its binding;
    // with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ChatItemConversationBinding>inflateInternal(inflater, R.layout.chat_item_conversation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the view is inflated detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ChatItemConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemConversationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for an existing view by layout id. DataBinderMapperImpl builds one only
    // when the view's tag is "layout/chat_item_conversation_0" and throws otherwise, so the cast
    // receives this type.
    return (ChatItemConversationBinding)bind(bindingComponent, view, R.layout.chat_item_conversation);
  }
}
