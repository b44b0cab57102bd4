/*
 * Declares the views and bindable variables of the chat group creation layout, along with static
 * factories that inflate or bind it. A concrete subclass supplies the setters, which store into
 * the protected fields that the getters here return.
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

public abstract class ActivityCreateChatGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etTitle;

  @NonNull
  public final android.widget.RadioButton rbGroup;

  @NonNull
  public final android.widget.RadioButton rbBoard;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  /**
   * The chat is held in a MutableLiveData so that title and type edits in the bound views can
   * write into the model it contains.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<com.midatix.zappchat.domain.model.ChatModel> mChat;

  /**
   * Read-only LiveData: the layout shows admin state but never writes it back.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mIsAdmin;

  /**
   * Plain Boolean that is not observed, so a change is seen only through its setter.
   */
  @Bindable
  protected java.lang.Boolean mIsEdit;

  /**
   * Member count as LiveData. A null LiveData or a null value leaves the count text empty.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Integer> mMembersCount;

  @Bindable
  protected com.norlebex.app.ui.chat.create.CreateChatGroupActivity.ClickHandler mClickHandler;

  /**
   * _localFieldCount is the number of observed variable slots the subclass registers. The view
   * references are final and fixed for the binding's life.
   */
  protected ActivityCreateChatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etTitle, android.widget.RadioButton rbGroup, android.widget.RadioButton rbBoard, androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.rbGroup = rbGroup;
    this.rbBoard = rbBoard;
    this.recyclerview = recyclerview;
  }

  public abstract void setChat(@Nullable androidx.lifecycle.MutableLiveData<com.midatix.zappchat.domain.model.ChatModel> chat);

  @Nullable
  public androidx.lifecycle.MutableLiveData<com.midatix.zappchat.domain.model.ChatModel> getChat() {
    return mChat;
  }

  public abstract void setIsAdmin(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> isAdmin);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getIsAdmin() {
    return mIsAdmin;
  }

  public abstract void setIsEdit(@Nullable java.lang.Boolean isEdit);

  @Nullable
  public java.lang.Boolean getIsEdit() {
    return mIsEdit;
  }

  public abstract void setMembersCount(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> membersCount);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Integer> getMembersCount() {
    return mMembersCount;
  }

  public abstract void setClickHandler(@Nullable com.norlebex.app.ui.chat.create.CreateChatGroupActivity.ClickHandler clickHandler);

  @Nullable
  public com.norlebex.app.ui.chat.create.CreateChatGroupActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_create_chat_group through inflateInternal with the given component
   * and returns it typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateChatGroupBinding>inflateInternal(inflater, R.layout.activity_create_chat_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateChatGroupBinding>inflateInternal(inflater, R.layout.activity_create_chat_group, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityCreateChatGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the view having come from activity_create_chat_group, whose id is passed
   * along with it.
   */
  @Deprecated
  public static ActivityCreateChatGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateChatGroupBinding)bind(component, view, R.layout.activity_create_chat_group);
  }
}
