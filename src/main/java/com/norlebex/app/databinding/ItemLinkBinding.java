/*
 * Binding for the item_link layout, which carries a LinkModel and a BaseClickHandler typed for
 * links. The subclass writes both fields through its setters and the getters only read them back.
 * The static inflate and bind methods return a binding for the layout, either inflated or attached
 * to an existing view.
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
import com.midatix.zappbase.app.ui.listener.BaseClickHandler;
import com.norlebex.app.R;
import com.norlebex.domain.model.LinkModel;

/**
 * One link of an article: its name, or its address when it has none.
 */
public abstract class ItemLinkBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setItem; while it is null the link subclass shows no text.
   */
  @Bindable
  protected LinkModel mItem;

  /**
   * The link subclass passes the tapped LinkModel to this handler's onItemClick, reading the field
   * only when the tap happens.
   */
  @Bindable
  protected BaseClickHandler<LinkModel> mClickHandler;

  /**
   * The link subclass passes 0, since it observes no fields.
   */
  protected ItemLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LinkModel item);

  @Nullable
  public LinkModel getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable BaseClickHandler<LinkModel> clickHandler);

  @Nullable
  public BaseClickHandler<LinkModel> getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_link into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemLinkBinding>inflateInternal(inflater, R.layout.item_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the view unattached.
    return ViewDataBinding.<ItemLinkBinding>inflateInternal(inflater, R.layout.item_link, null, false, component);
  }

  public static ItemLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes it came from item_link.
    return (ItemLinkBinding)bind(component, view, R.layout.item_link);
  }
}
