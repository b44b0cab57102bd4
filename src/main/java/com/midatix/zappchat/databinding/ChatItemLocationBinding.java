/*
 * Exposes typed references to the views of the chat_item_location layout, plus six nullable values
 * that feed them: preview URL, chat, current user, event callback, message and location message.
 * Each value has a getter here that returns its protected field and an abstract setter, so a
 * concrete subclass decides how storing a value schedules a view update. Every static inflate and
 * bind factory ends in ViewDataBinding with the fixed R.layout.chat_item_location id, using
 * DataBindingUtil's default component unless one is passed. The paired left and right views let
 * one row show a location on either side of the chat.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.midatix.zappchat.R;
import com.midatix.zappchat.domain.model.ChatModel;
import com.midatix.zappchat.domain.model.ChatUserModel;
import com.midatix.zappchat.domain.model.ContentEventActions;
import com.midatix.zappchat.domain.model.MessageModel;
import com.midatix.zappchat.domain.model.messages.LocationMessage;

public abstract class ChatItemLocationBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glSeparatorLeft;

  @NonNull
  public final Guideline glSeparatorRight;

  @NonNull
  public final RoundedImageView ivLeft;

  @NonNull
  public final RoundedImageView ivRight;

  @NonNull
  public final ImageView ivUserLeft;

  @NonNull
  public final ConstraintLayout rowLeft;

  @NonNull
  public final ConstraintLayout rowRight;

  @NonNull
  public final TextView tvDateLeft;

  @NonNull
  public final TextView tvDateRight;

  @Bindable
  protected String mPreviewUrl;

  @Bindable
  protected ChatModel mChat;

  @Bindable
  protected ChatUserModel mMe;

  @Bindable
  protected ContentEventActions mCallback;

  @Bindable
  protected MessageModel mMessage;

  @Bindable
  protected LocationMessage mContentMessage;

  /**
   * Receives views already located by a subclass and keeps them in final fields, so each reference
   * stays fixed for the life of the binding; _localFieldCount goes straight to ViewDataBinding,
   * which uses it to size its tracking of observable fields.
   */
  protected ChatItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glSeparatorLeft, Guideline glSeparatorRight, RoundedImageView ivLeft,
      RoundedImageView ivRight, ImageView ivUserLeft, ConstraintLayout rowLeft,
      ConstraintLayout rowRight, TextView tvDateLeft, TextView tvDateRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glSeparatorLeft = glSeparatorLeft;
    this.glSeparatorRight = glSeparatorRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivUserLeft = ivUserLeft;
    this.rowLeft = rowLeft;
    this.rowRight = rowRight;
    this.tvDateLeft = tvDateLeft;
    this.tvDateRight = tvDateRight;
  }

  /**
   * Abstract so that a subclass can record the change and request a rebind; the matching getter
   * only reads mPreviewUrl, which stays null until a setter runs, and the same pattern repeats for
   * the other five values.
   */
  public abstract void setPreviewUrl(@Nullable String previewUrl);

  @Nullable
  public String getPreviewUrl() {
    return mPreviewUrl;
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

  public abstract void setMessage(@Nullable MessageModel message);

  @Nullable
  public MessageModel getMessage() {
    return mMessage;
  }

  public abstract void setContentMessage(@Nullable LocationMessage contentMessage);

  @Nullable
  public LocationMessage getContentMessage() {
    return mContentMessage;
  }

  /**
   * Convenience overload that fills in DataBindingUtil's default component; with attachToRoot
   * false the returned root view is not added to root, so the caller stays in charge of attaching
   * it.
   */
  @NonNull
  public static ChatItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component is handed to inflateInternal in place of the default, and the layout id
   * is always R.layout.chat_item_location.
   */
  @NonNull
  @Deprecated
  public static ChatItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatItemLocationBinding>inflateInternal(inflater, R.layout.chat_item_location, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ChatItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemLocationBinding>inflateInternal(inflater, R.layout.chat_item_location, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; because the layout id is fixed to chat_item_location,
   * the view must be the root of that layout for the cast in the two-argument overload to hold.
   */
  public static ChatItemLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatItemLocationBinding)bind(component, view, R.layout.chat_item_location);
  }
}
