/*
 * Declares the typed binding for the item_shopping_cart layout, which keeps the cart product and
 * the click handler as bindable fields. Every inflate and bind overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the matching overload that takes one.
 * That overload hands R.layout.item_shopping_cart to ViewDataBinding. The setters are abstract, so
 * the concrete subclass records what changed and schedules a rebind. The getters return the stored
 * fields as they are.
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
import com.norlebex.app.ui.shoppingcart.ShoppingCartHandler;
import com.norlebex.domain.model.ShoppingCartProductModel;
import com.norlebex.app.R;

/**
 * One row of the shopping cart: the product, its price, its quantity with less / more, and remove.
 */
public abstract class ItemShoppingCartBinding extends ViewDataBinding {
  /**
   * The subclass reads this when it binds texts and enabled states, and again each time a button
   * is clicked.
   */
  @Bindable
  protected ShoppingCartProductModel mItem;

  @Bindable
  protected ShoppingCartHandler mHandler;

  protected ItemShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ShoppingCartProductModel item);

  @Nullable
  public ShoppingCartProductModel getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable ShoppingCartHandler handler);

  @Nullable
  public ShoppingCartHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemShoppingCartBinding>inflateInternal(inflater, R.layout.item_shopping_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingCartBinding>inflateInternal(inflater, R.layout.item_shopping_cart, null, false, component);
  }

  public static ItemShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by R.layout.item_shopping_cart, so view must be the root of that
    // layout.
    return (ItemShoppingCartBinding)bind(component, view, R.layout.item_shopping_cart);
  }
}
