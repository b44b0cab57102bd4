/*
 * Declares the data behind the default widget cell, a WidgetModel and a click handler typed to
 * that model, along with the static factories for item_widget_default. The getters return the
 * protected fields, and the abstract setters leave storing and redrawing to the concrete subclass.
 * Inflate and bind use DataBindingUtil's default component when none is passed, and bind expects a
 * view from item_widget_default.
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
import com.norlebex.domain.model.WidgetModel;

/**
 * A small widget of the personal area (or an empty cell): its name, tapped as a whole.
 */
public abstract class ItemWidgetDefaultBinding extends ViewDataBinding {
  /**
   * The wildcard type lets one cell layout take a widget model with any payload type.
   */
  @Bindable
  protected WidgetModel<?> mItem;

  /**
   * Receives the cell's model when the cell is tapped. Null means taps are ignored.
   */
  @Bindable
  protected BaseClickHandler<WidgetModel<?>> mClickHandler;

  protected ItemWidgetDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable WidgetModel<?> item);

  @Nullable
  public WidgetModel<?> getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable BaseClickHandler<WidgetModel<?>> clickHandler);

  @Nullable
  public BaseClickHandler<WidgetModel<?>> getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemWidgetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWidgetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller attaches the view when attachToRoot is false; root only lends layout parameters.
    return ViewDataBinding.<ItemWidgetDefaultBinding>inflateInternal(inflater, R.layout.item_widget_default, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWidgetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWidgetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWidgetDefaultBinding>inflateInternal(inflater, R.layout.item_widget_default, null, false, component);
  }

  public static ItemWidgetDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWidgetDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWidgetDefaultBinding)bind(component, view, R.layout.item_widget_default);
  }
}
