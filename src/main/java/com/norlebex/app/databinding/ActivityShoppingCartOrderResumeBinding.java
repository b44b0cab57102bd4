/*
 * Binds the order-summary layout to code. It exposes the layout's views that carry an id as final
 * fields, and it holds two bindable variables: a CartResumeModel item and the activity's click
 * handler. The concrete subclass supplies the setters, and the getters here just return the stored
 * fields. Every static inflate and bind path ends in a ViewDataBinding call for
 * R.layout.activity_shopping_cart_order_resume, so callers get the same binding type whether the
 * views are new or already exist.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.stripe.android.view.CardMultilineWidget;
import com.norlebex.app.R;
import com.norlebex.app.ui.shoppingcart.orderResume.ShoppingCartOrderResumeActivity;
import com.norlebex.domain.model.CartResumeModel;

public abstract class ActivityShoppingCartOrderResumeBinding extends ViewDataBinding {
  /**
   * These views come in once through the constructor and never change, so callers reach them
   * without findViewById.
   */
  @NonNull
  public final FrameLayout addSourceErrorContainer;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final CardMultilineWidget cardWidget;

  @NonNull
  public final RecyclerView rvOrderResume;

  @NonNull
  public final TextView tvAddSourceError;

  @NonNull
  public final TextView tvPayTarget;

  @NonNull
  public final TextView tvResume;

  @NonNull
  public final TextView tvShippingCost;

  @NonNull
  public final TextView tvTotalPayment;

  /**
   * Backing field for the item variable; it stays null until setItem runs, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected CartResumeModel mItem;

  @Bindable
  protected ShoppingCartOrderResumeActivity.ClickHandler mHandler;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; each
   * view argument goes to the field of the same name.
   */
  protected ActivityShoppingCartOrderResumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout addSourceErrorContainer, MaterialButton btnContinue,
      CardMultilineWidget cardWidget, RecyclerView rvOrderResume, TextView tvAddSourceError,
      TextView tvPayTarget, TextView tvResume, TextView tvShippingCost, TextView tvTotalPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSourceErrorContainer = addSourceErrorContainer;
    this.btnContinue = btnContinue;
    this.cardWidget = cardWidget;
    this.rvOrderResume = rvOrderResume;
    this.tvAddSourceError = tvAddSourceError;
    this.tvPayTarget = tvPayTarget;
    this.tvResume = tvResume;
    this.tvShippingCost = tvShippingCost;
    this.tvTotalPayment = tvTotalPayment;
  }

  /**
   * Abstract, so the concrete binding decides what happens to the views when the item changes.
   */
  public abstract void setItem(@Nullable CartResumeModel item);

  @Nullable
  public CartResumeModel getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable ShoppingCartOrderResumeActivity.ClickHandler Handler);

  @Nullable
  public ShoppingCartOrderResumeActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityShoppingCartOrderResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingCartOrderResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding in one step; with attachToRoot false, root only
    // supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ActivityShoppingCartOrderResumeBinding>inflateInternal(inflater, R.layout.activity_shopping_cart_order_resume, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingCartOrderResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingCartOrderResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and its layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ActivityShoppingCartOrderResumeBinding>inflateInternal(inflater, R.layout.activity_shopping_cart_order_resume, null, false, component);
  }

  public static ActivityShoppingCartOrderResumeBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingCartOrderResumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds the binding by layout id; the cast holds because that id is this class's
    // layout.
    return (ActivityShoppingCartOrderResumeBinding)bind(component, view, R.layout.activity_shopping_cart_order_resume);
  }
}
