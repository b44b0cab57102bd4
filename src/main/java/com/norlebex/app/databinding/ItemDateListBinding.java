/*
 * Declares the typed handle for the item_date_list layout: it holds the bound date-list item and
 * click handler, leaves both setters to a concrete subclass, and offers static factories. Each
 * inflate overload ends in inflateInternal with R.layout.item_date_list, and bind attaches to a
 * view already inflated from that layout.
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

public abstract class ItemDateListBinding extends ViewDataBinding {
  /**
   * Model whose label the row shows; the concrete setter writes this field, marks it dirty and
   * schedules a rebind.
   */
  @Bindable
  protected com.norlebex.domain.model.DateListItemModel mItem;

  /**
   * Handler the row's tap is forwarded to; when it is null, the row gets a null click listener on
   * the next rebind.
   */
  @Bindable
  protected com.midatix.zappbase.app.ui.listener.BaseClickHandler mClickHandler;

  /**
   * The subclass passes zero for _localFieldCount, since neither variable is watched for field
   * changes.
   */
  protected ItemDateListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.norlebex.domain.model.DateListItemModel item);

  @Nullable
  public com.norlebex.domain.model.DateListItemModel getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable com.midatix.zappbase.app.ui.listener.BaseClickHandler clickHandler);

  @Nullable
  public com.midatix.zappbase.app.ui.listener.BaseClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemDateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDateListBinding>inflateInternal(inflater, R.layout.item_date_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached and without layout params
    // from a parent.
    return ViewDataBinding.<ItemDateListBinding>inflateInternal(inflater, R.layout.item_date_list, null, false, component);
  }

  public static ItemDateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDateListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_date_list.
    return (ItemDateListBinding)bind(component, view, R.layout.item_date_list);
  }
}
