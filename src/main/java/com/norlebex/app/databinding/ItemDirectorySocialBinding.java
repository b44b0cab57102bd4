/*
 * Gives typed access to the directory user card: four public view fields for the avatar, name,
 * subtitle and add button, plus the bound user, a nullable canAdd flag and a click handler. The
 * concrete subclass supplies the setters and passes the view references through the constructor.
 * The static inflate and bind methods all resolve to R.layout.item_directory_social.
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
import com.norlebex.app.ui.social.directory.DirectoriesItemClickHandler;
import com.norlebex.domain.model.UserListModel;

/**
 * Typed access to the item_directory_social layout: a user card with avatar, name, subtitle and the friendship button.
 */
public abstract class ItemDirectorySocialBinding extends ViewDataBinding {
  /**
   * Filled from the user's avatar during a rebind, but only when the item is not null.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Text, tint and visibility are set on each rebind; the button is visible only when canAdd is
   * Boolean.TRUE.
   */
  @NonNull
  public final MaterialButton btnAdd;

  /**
   * User shown on the card and passed to the handler on each tap.
   */
  @Bindable
  protected UserListModel mItem;

  /**
   * Boxed so it can be null; null hides the add button just as false does.
   */
  @Bindable
  protected java.lang.Boolean mCanAdd;

  /**
   * Receives taps on the card and on the add button; while it is null, those taps do nothing.
   */
  @Bindable
  protected DirectoriesItemClickHandler mHandler;

  /**
   * The subclass passes the views from mapBindings slots 1 to 4, in the same order as the ids it
   * registers.
   */
  protected ItemDirectorySocialBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivAvatar, TextView tvName, TextView tvSubtitle, MaterialButton btnAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.btnAdd = btnAdd;
  }

  public abstract void setItem(@Nullable UserListModel item);

  @Nullable
  public UserListModel getItem() {
    return mItem;
  }

  public abstract void setCanAdd(@Nullable java.lang.Boolean canAdd);

  @Nullable
  public java.lang.Boolean getCanAdd() {
    return mCanAdd;
  }

  public abstract void setHandler(@Nullable DirectoriesItemClickHandler handler);

  @Nullable
  public DirectoriesItemClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemDirectorySocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectorySocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDirectorySocialBinding>inflateInternal(inflater, R.layout.item_directory_social, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDirectorySocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectorySocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<ItemDirectorySocialBinding>inflateInternal(inflater, R.layout.item_directory_social, null, false, component);
  }

  public static ItemDirectorySocialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDirectorySocialBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_directory_social.
    return (ItemDirectorySocialBinding)bind(component, view, R.layout.item_directory_social);
  }
}
