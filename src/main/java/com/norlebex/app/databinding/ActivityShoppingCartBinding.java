/*
 * Abstract binding base for the activity_shopping_cart layout. It exposes the three id'd views as
 * final fields and keeps the two bindable variables in protected fields that a subclass's setters
 * fill. Its static factories build or attach the binding. Each factory without a component
 * argument passes DataBindingUtil's default component to the deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_shopping_cart to get the concrete
 * binding.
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
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norlebex.app.ui.shoppingcart.ShoppingCartActivity;
import com.norlebex.app.R;

/**
 * The shopping cart: its rows, shipping cost and total; the empty text follows isEmpty and the button pays through handler.
 */
public abstract class ActivityShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView tvShippingCost;

  @NonNull
  public final TextView tvTotalPayment;

  /**
   * Only a subclass setter writes this field. The getter returns whatever was last stored, and
   * null before any setIsEmpty call.
   */
  @Bindable
  protected LiveData<Boolean> mIsEmpty;

  @Bindable
  protected ShoppingCartActivity.ClickHandler mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityShoppingCartBindingImpl passes 1, for the isEmpty LiveData.
   */
  protected ActivityShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCart, TextView tvShippingCost, TextView tvTotalPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCart = rvCart;
    this.tvShippingCost = tvShippingCost;
    this.tvTotalPayment = tvTotalPayment;
  }

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  @Nullable
  public LiveData<Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setHandler(@Nullable ShoppingCartActivity.ClickHandler handler);

  @Nullable
  public ShoppingCartActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShoppingCartBinding>inflateInternal(inflater, R.layout.activity_shopping_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach return a detached tree, which the caller must place itself, for
    // example as the activity content.
    return ViewDataBinding.<ActivityShoppingCartBinding>inflateInternal(inflater, R.layout.activity_shopping_cart, null, false, component);
  }

  public static ActivityShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShoppingCartBinding)bind(component, view, R.layout.activity_shopping_cart);
  }
}
