/*
 * Declares typed handles for the conversation screen: a fragment container, an included progress
 * toolbar binding, a send button image and a message field. It also holds five bindable values:
 * the chat model, the current user's id, the message being written, a chat configuration and a
 * click handler. Each getter only returns the last value stored through its abstract setter, or
 * null before one is set. Instances come from the inflate methods or from bind on an existing
 * view.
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

public abstract class ActivityConversationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flConversationFragment;

  /**
   * A binding of another layout, so its views are reached through it rather than directly.
   */
  @NonNull
  public final com.midatix.zappbase.databinding.ProgressbarToolbarBinding incProgress;

  @NonNull
  public final android.widget.ImageView ivSendBtn;

  @NonNull
  public final android.widget.EditText etMessage;

  /**
   * Held as a LiveData holder, whose value can change after the holder itself is set.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<com.midatix.zappchat.domain.model.ChatModel> mChat;

  /**
   * A plain string, so a change reaches the screen only through a new call to setMeUserId.
   */
  @Bindable
  protected java.lang.String mMeUserId;

  /**
   * An ObservableField, which reports changes through the data binding observable callbacks and,
   * unlike LiveData, does not depend on a lifecycle owner.
   */
  @Bindable
  protected androidx.databinding.ObservableField<java.lang.String> mMessage;

  @Bindable
  protected com.midatix.zappchat.ZappChatConfiguration mConfig;

  @Bindable
  protected com.norlebex.app.ui.chat.conversation.ConversationActivity.ClickHandler mClickHandler;

  /**
   * Arguments are stored in the order given, so a caller must pass the views in this parameter
   * order.
   */
  protected ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flConversationFragment, com.midatix.zappbase.databinding.ProgressbarToolbarBinding incProgress, android.widget.ImageView ivSendBtn, android.widget.EditText etMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flConversationFragment = flConversationFragment;
    this.incProgress = incProgress;
    this.ivSendBtn = ivSendBtn;
    this.etMessage = etMessage;
  }

  /**
   * Abstract: storing the value and updating the views is left to the concrete subclass.
   */
  public abstract void setChat(@Nullable androidx.lifecycle.MutableLiveData<com.midatix.zappchat.domain.model.ChatModel> chat);

  @Nullable
  public androidx.lifecycle.MutableLiveData<com.midatix.zappchat.domain.model.ChatModel> getChat() {
    return mChat;
  }

  public abstract void setMeUserId(@Nullable java.lang.String meUserId);

  @Nullable
  public java.lang.String getMeUserId() {
    return mMeUserId;
  }

  /**
   * Replaces the whole field object; later edits inside the same field do not pass through this
   * setter.
   */
  public abstract void setMessage(@Nullable androidx.databinding.ObservableField<java.lang.String> message);

  @Nullable
  public androidx.databinding.ObservableField<java.lang.String> getMessage() {
    return mMessage;
  }

  public abstract void setConfig(@Nullable com.midatix.zappchat.ZappChatConfiguration config);

  @Nullable
  public com.midatix.zappchat.ZappChatConfiguration getConfig() {
    return mConfig;
  }

  public abstract void setClickHandler(@Nullable com.norlebex.app.ui.chat.conversation.ConversationActivity.ClickHandler clickHandler);

  @Nullable
  public com.norlebex.app.ui.chat.conversation.ConversationActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent container.
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, null, false, component);
  }

  public static ActivityConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (ActivityConversationBinding)bind(component, view, R.layout.activity_conversation);
  }
}
