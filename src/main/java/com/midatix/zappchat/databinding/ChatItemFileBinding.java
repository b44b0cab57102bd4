/*
 * Declares the typed binding for the chat_item_file layout. It holds twelve views arranged as left
 * and right pairs (guidelines, images, user images, row containers, date texts and message texts)
 * plus six bindable values. The bindable fields are assigned only through abstract setters that a
 * subclass implements, and the getters return them unchanged. Views are created or looked up
 * through the static inflate and bind methods, which all resolve to ViewDataBinding calls keyed by
 * R.layout.chat_item_file; the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ChatItemFileBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glSeparatorLeft;

  @NonNull
  public final Guideline glSeparatorRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUserLeft;

  @NonNull
  public final ImageView ivUserRight;

  @NonNull
  public final ConstraintLayout rowLeft;

  @NonNull
  public final ConstraintLayout rowRight;

  @NonNull
  public final TextView tvDateLeft;

  @NonNull
  public final TextView tvDateRight;

  @NonNull
  public final TextView tvLeftMessage;

  @NonNull
  public final TextView tvRightMessage;

  /**
   * description and url are plain strings bound alongside message, me, chat and callback, and each
   * getter returns null until its subclass setter has run.
   */
  @Bindable
  protected String mDescription;

  @Bindable
  protected String mUrl;

  @Bindable
  protected MessageModel mMessage;

  @Bindable
  protected ChatUserModel mMe;

  @Bindable
  protected ChatModel mChat;

  @Bindable
  protected ContentEventActions mCallback;

  /**
   * Each view arrives already located by the subclass, and the constructor only stores it, so
   * every left and right view must be passed in the parameter position declared for it.
   */
  protected ChatItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glSeparatorLeft, Guideline glSeparatorRight, ImageView ivLeft, ImageView ivRight,
      ImageView ivUserLeft, ImageView ivUserRight, ConstraintLayout rowLeft,
      ConstraintLayout rowRight, TextView tvDateLeft, TextView tvDateRight, TextView tvLeftMessage,
      TextView tvRightMessage) {
    // _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.glSeparatorLeft = glSeparatorLeft;
    this.glSeparatorRight = glSeparatorRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivUserLeft = ivUserLeft;
    this.ivUserRight = ivUserRight;
    this.rowLeft = rowLeft;
    this.rowRight = rowRight;
    this.tvDateLeft = tvDateLeft;
    this.tvDateRight = tvDateRight;
    this.tvLeftMessage = tvLeftMessage;
    this.tvRightMessage = tvRightMessage;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setMessage(@Nullable MessageModel message);

  @Nullable
  public MessageModel getMessage() {
    return mMessage;
  }

  public abstract void setMe(@Nullable ChatUserModel me);

  @Nullable
  public ChatUserModel getMe() {
    return mMe;
  }

  public abstract void setChat(@Nullable ChatModel chat);

  @Nullable
  public ChatModel getChat() {
    return mChat;
  }

  public abstract void setCallback(@Nullable ContentEventActions callback);

  @Nullable
  public ContentEventActions getCallback() {
    return mCallback;
  }

  @NonNull
  public static ChatItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the overload taking a component
    // is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.chat_item_file under root and returns its binding; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ChatItemFileBinding>inflateInternal(inflater, R.layout.chat_item_file, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the view is inflated detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ChatItemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for an existing view by layout id. DataBinderMapperImpl builds one only
    // when the view's tag equals "layout/chat_item_file_0" and throws otherwise, so the cast
    // receives the expected type.
    return (ChatItemFileBinding)bind(bindingComponent, view, R.layout.chat_item_file);
  }
}
