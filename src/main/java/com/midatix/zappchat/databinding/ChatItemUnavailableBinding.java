/*
 * Typed access to chat_item_unavailable: two public TextViews and the bindable message and me,
 * with abstract setters for a concrete subclass. Every inflate and bind overload reaches
 * ViewDataBinding with this layout's id, and the shorter forms use DataBindingUtil's default
 * component. The getters return only what was last stored; updating the views is left to the
 * subclass on its next binding pass.
 */
package com.midatix.zappchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappchat.R;
import com.midatix.zappchat.domain.model.ChatUserModel;
import com.midatix.zappchat.domain.model.MessageModel;

/**
 * Binding for chat_item_unavailable: the fixed "content unavailable" text, on the left for other
 * users' messages and on the right for the current user's.
 */
public abstract class ChatItemUnavailableBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeftMessage;

  @NonNull
  public final TextView tvRightMessage;

  /**
   * Null until setMessage runs in a subclass; getMessage returns it as stored.
   */
  @Bindable
  protected MessageModel mMessage;

  @Bindable
  protected ChatUserModel mMe;

  /**
   * Receives the views already found by the subclass; _localFieldCount is passed straight up to
   * ViewDataBinding.
   */
  protected ChatItemUnavailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeftMessage, TextView tvRightMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeftMessage = tvLeftMessage;
    this.tvRightMessage = tvRightMessage;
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

  @NonNull
  public static ChatItemUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged; the generic call returns the result as this
    // type.
    return ViewDataBinding.<ChatItemUnavailableBinding>inflateInternal(inflater, R.layout.chat_item_unavailable, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless form: nothing is attached and no parent layout parameters are applied.
    return ViewDataBinding.<ChatItemUnavailableBinding>inflateInternal(inflater, R.layout.chat_item_unavailable, null, false, component);
  }

  public static ChatItemUnavailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemUnavailableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from chat_item_unavailable.
    return (ChatItemUnavailableBinding)bind(component, view, R.layout.chat_item_unavailable);
  }
}
