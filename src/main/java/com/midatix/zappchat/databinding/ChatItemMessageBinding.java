/*
 * Exposes typed references to the views of the chat_item_message layout, which has avatar, date
 * and message text views for both a left and a right side, plus five nullable values: text,
 * message, chat, current user and event callback. Getters return the protected fields while
 * setters are abstract, leaving a subclass to store values and update the views. Every static
 * inflate and bind factory ends in ViewDataBinding with R.layout.chat_item_message, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.midatix.zappchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappchat.R;
import com.midatix.zappchat.domain.model.ChatModel;
import com.midatix.zappchat.domain.model.ChatUserModel;
import com.midatix.zappchat.domain.model.ContentEventActions;
import com.midatix.zappchat.domain.model.MessageModel;

public abstract class ChatItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glSeparatorLeft;

  @NonNull
  public final Guideline glSeparatorRight;

  @NonNull
  public final ImageView ivUserLeft;

  @NonNull
  public final ImageView ivUserRight;

  @NonNull
  public final ConstraintLayout rowLeft;

  @NonNull
  public final ConstraintLayout rowRigth;

  @NonNull
  public final TextView tvDateLeft;

  @NonNull
  public final TextView tvDateRigth;

  @NonNull
  public final TextView tvLeftMessage;

  @NonNull
  public final TextView tvRigthMessage;

  @Bindable
  protected String mText;

  @Bindable
  protected MessageModel mMessage;

  @Bindable
  protected ChatModel mChat;

  @Bindable
  protected ChatUserModel mMe;

  @Bindable
  protected ContentEventActions mCallback;

  /**
   * Stores views already located by a subclass in final public fields, so callers reach them
   * directly and must use the spellings rowRigth, tvDateRigth and tvRigthMessage exactly as
   * declared. The parameter order must match the order in which the subclass passes the views.
   */
  protected ChatItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glSeparatorLeft, Guideline glSeparatorRight, ImageView ivUserLeft,
      ImageView ivUserRight, ConstraintLayout rowLeft, ConstraintLayout rowRigth,
      TextView tvDateLeft, TextView tvDateRigth, TextView tvLeftMessage,
      TextView tvRigthMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glSeparatorLeft = glSeparatorLeft;
    this.glSeparatorRight = glSeparatorRight;
    this.ivUserLeft = ivUserLeft;
    this.ivUserRight = ivUserRight;
    this.rowLeft = rowLeft;
    this.rowRigth = rowRigth;
    this.tvDateLeft = tvDateLeft;
    this.tvDateRigth = tvDateRigth;
    this.tvLeftMessage = tvLeftMessage;
    this.tvRigthMessage = tvRigthMessage;
  }

  /**
   * Abstract so that a subclass controls how a new value reaches the views. getText only reads
   * mText, which stays null until set; message, chat, me and callback follow the same pattern.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setMessage(@Nullable MessageModel message);

  @Nullable
  public MessageModel getMessage() {
    return mMessage;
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

  public abstract void setCallback(@Nullable ContentEventActions callback);

  @Nullable
  public ContentEventActions getCallback() {
    return mCallback;
  }

  /**
   * Fills in DataBindingUtil's default component. With attachToRoot false, the returned root view
   * is not added to root.
   */
  @NonNull
  public static ChatItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component is handed to inflateInternal in place of the default, and the layout id
   * is always R.layout.chat_item_message.
   */
  @NonNull
  @Deprecated
  public static ChatItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatItemMessageBinding>inflateInternal(inflater, R.layout.chat_item_message, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ChatItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemMessageBinding>inflateInternal(inflater, R.layout.chat_item_message, null, false, component);
  }

  /**
   * Wraps an already inflated view. Because the layout id is fixed, the view must be the root of
   * chat_item_message for the cast in the two-argument overload to hold.
   */
  public static ChatItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatItemMessageBinding)bind(component, view, R.layout.chat_item_message);
  }
}
