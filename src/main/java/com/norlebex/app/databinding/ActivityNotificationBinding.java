/*
 * Gives typed handles to the views of the activity_notification layout and holds the two values it
 * shows: a text and a LiveData flag for the empty state. Callers get an instance from one of the
 * inflate or bind factories, which all resolve to activity_notification, and then pass values in
 * through the abstract setters that a subclass implements. The getters only read back the last
 * value set, so they return null until the matching setter has run.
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
import androidx.lifecycle.LiveData;
import com.google.android.material.tabs.TabLayout;
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding;
import com.norlebex.app.R;

/**
 * Typed access to activity_notification: the alerts / activities tabs and the included list
 * with its empty text.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  /**
   * Binding of the included list layout, not a plain view; its own text and empty state are driven
   * from this binding.
   */
  @NonNull
  public final OnlyRecyclerWithEmptyTextBinding rvNotifications;

  @NonNull
  public final TabLayout tlTabs;

  @Bindable
  protected String mText;

  /**
   * Held as the LiveData itself rather than its current value, so whoever receives it can keep
   * observing later changes.
   */
  @Bindable
  protected LiveData<Boolean> mIsEmpty;

  /**
   * Called by the subclass with views already looked up in the inflated layout; the local field
   * count tells the base class how many observable slots to track.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OnlyRecyclerWithEmptyTextBinding rvNotifications,
      TabLayout tlTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotifications = rvNotifications;
    this.tlTabs = tlTabs;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  @Nullable
  public LiveData<Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * Uses the default binding component and hands root and attachToRoot unchanged to the layout
   * inflater.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_notification instead of inflating a new one.
   */
  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
