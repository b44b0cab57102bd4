/*
 * Declares the NotificationModel item variable for the item_notification layout and the factory
 * methods that produce its binding. inflate builds a new view tree from
 * R.layout.item_notification, and bind wraps an existing one. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated component-taking versions. The
 * concrete subclass implements setItem so that a new value schedules a rebind.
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
import com.norlebex.app.R;
import com.norlebex.domain.model.NotificationModel;

/**
 * One notification: its title and text, and its date.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can write it; getItem returns it unchanged, including null.
   */
  @Bindable
  protected NotificationModel mItem;

  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NotificationModel item);

  @Nullable
  public NotificationModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself, for example as a list row.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.item_notification selecting this binding type for the view.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
