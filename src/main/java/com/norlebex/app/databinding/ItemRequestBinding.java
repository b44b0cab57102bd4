/*
 * Exposes the views of the item_request layout and its three variables: the UserListModel shown, a
 * Boolean that decides whether the buttons are displayed, and the RequestsClickHandler that
 * receives taps. The subclass finds the avatar, name, subtitle and the two buttons and hands them
 * to this constructor, which keeps them in public final fields so callers can reach them directly.
 * inflate creates a new view tree from R.layout.item_request, and bind wraps an existing one; the
 * overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlebex.app.R;
import com.norlebex.app.ui.profile.detail.RequestsClickHandler;
import com.norlebex.domain.model.UserListModel;

/**
 * Typed access to the item_request layout: a user card with accept and cancel buttons.
 */
public abstract class ItemRequestBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the subclass loads the user's avatar into it.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Its visibility follows mShowButtons; the binding does not change the visibility of btnCancel.
   */
  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnCancel;

  @Bindable
  protected UserListModel mItem;

  /**
   * Boxed, so it may be null; the subclass treats null like false.
   */
  @Bindable
  protected java.lang.Boolean mShowButtons;

  @Bindable
  protected RequestsClickHandler mHandler;

  /**
   * The view arguments arrive in the order of the subclass's bindings array, indexes 1 to 5.
   */
  protected ItemRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivAvatar, TextView tvName, TextView tvSubtitle, MaterialButton btnAccept, MaterialButton btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
  }

  public abstract void setItem(@Nullable UserListModel item);

  @Nullable
  public UserListModel getItem() {
    return mItem;
  }

  public abstract void setShowButtons(@Nullable java.lang.Boolean showButtons);

  @Nullable
  public java.lang.Boolean getShowButtons() {
    return mShowButtons;
  }

  public abstract void setHandler(@Nullable RequestsClickHandler handler);

  @Nullable
  public RequestsClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRequestBinding>inflateInternal(inflater, R.layout.item_request, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, for rows that a list adapter attaches itself.
    return ViewDataBinding.<ItemRequestBinding>inflateInternal(inflater, R.layout.item_request, null, false, component);
  }

  public static ItemRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRequestBinding)bind(component, view, R.layout.item_request);
  }
}
