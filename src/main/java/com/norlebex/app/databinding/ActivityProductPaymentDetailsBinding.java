/*
 * Declares the typed binding for the product payment details layout: it holds two bindable
 * variables, an order-request LiveData and a click handler. It also offers static ways to inflate
 * the layout or bind an already inflated view. The setters are abstract, so a subclass decides how
 * each variable is observed and when views refresh, while the getters only return the stored
 * fields. Every inflate and bind overload ends in the layout resource
 * activity_product_payment_details. The overloads without a component pass DataBindingUtil's
 * default component.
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
import androidx.lifecycle.MutableLiveData;

import com.norlebex.app.R;
import com.norlebex.app.ui.profile.widgets.market.detail.ProductPaymentDetailsActivity;
import com.norlebex.domain.model.ProductOrderRequest;

public abstract class ActivityProductPaymentDetailsBinding extends ViewDataBinding {
  @Bindable
  protected MutableLiveData<ProductOrderRequest> mOrderRequest;

  @Bindable
  protected ProductPaymentDetailsActivity.ClickHandler mHandler;

  /**
   * The local field count is the number of observable variables a subclass tracks; it is passed up
   * unchanged.
   */
  protected ActivityProductPaymentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrderRequest(@Nullable MutableLiveData<ProductOrderRequest> OrderRequest);

  @Nullable
  public MutableLiveData<ProductOrderRequest> getOrderRequest() {
    return mOrderRequest;
  }

  public abstract void setHandler(@Nullable ProductPaymentDetailsActivity.ClickHandler Handler);

  @Nullable
  public ProductPaymentDetailsActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityProductPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with a null root the inflated view is not
    // attached anywhere.
    return ViewDataBinding.<ActivityProductPaymentDetailsBinding>inflateInternal(inflater, R.layout.activity_product_payment_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root to a view tree itself.
    return ViewDataBinding.<ActivityProductPaymentDetailsBinding>inflateInternal(inflater, R.layout.activity_product_payment_details, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_product_payment_details.
   */
  public static ActivityProductPaymentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductPaymentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for the view is of this type, that is, when the
    // view was inflated from this layout.
    return (ActivityProductPaymentDetailsBinding)bind(component, view, R.layout.activity_product_payment_details);
  }
}
