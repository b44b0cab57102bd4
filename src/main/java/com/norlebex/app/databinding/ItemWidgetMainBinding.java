/*
 * Declares the typed binding for the item_widget_main layout: two bindable variables, the widget
 * model and its click handler, with getters here and setters left to the implementing class. The
 * static inflate overloads create the view from R.layout.item_widget_main and return its binding,
 * while bind wraps a view that is already inflated. The overloads without a component fill in
 * DataBindingUtil's default one. Callers set both variables after creating the binding, since the
 * implementing class forwards a tap only once both are present.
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
 * A main widget of the personal area: its name, tapped as a whole.
 */
public abstract class ItemWidgetMainBinding extends ViewDataBinding {
  /**
   * Read by the implementation on each bind pass for the text and again at tap time for the click;
   * null leaves the text empty.
   */
  @Bindable
  protected WidgetModel<?> mItem;

  @Bindable
  protected BaseClickHandler<WidgetModel<?>> mClickHandler;

  protected ItemWidgetMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can mark the variable dirty and request a rebind after storing
   * it; assigning mItem directly would skip both.
   */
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
  public static ItemWidgetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWidgetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWidgetMainBinding>inflateInternal(inflater, R.layout.item_widget_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWidgetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWidgetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWidgetMainBinding>inflateInternal(inflater, R.layout.item_widget_main, null, false, component);
  }

  /**
   * For a view inflated from item_widget_main by other means, this attaches a binding to it
   * without inflating again.
   */
  public static ItemWidgetMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWidgetMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWidgetMainBinding)bind(component, view, R.layout.item_widget_main);
  }
}
