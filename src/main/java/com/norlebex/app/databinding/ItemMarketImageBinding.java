/*
 * Declares the image and handler variables for the item_market_image layout and the static ways to
 * obtain a binding for it. The inflate overloads create a new view tree from the layout, and bind
 * wraps a view that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking partner, which calls
 * inflateInternal or the base bind with R.layout.item_market_image. The concrete subclass supplies
 * the setters that write the protected fields and schedule a rebind.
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

/**
 * One image of a product; a tap hands its address to handler.
 */
public abstract class ItemMarketImageBinding extends ViewDataBinding {
  /**
   * Written only through setImage in a subclass; getImage returns it as last set, possibly null.
   */
  @Bindable
  protected String mImage;

  @Bindable
  protected BaseClickHandler<String> mHandler;

  protected ItemMarketImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable String image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  public abstract void setHandler(@Nullable BaseClickHandler<String> handler);

  @Nullable
  public BaseClickHandler<String> getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemMarketImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMarketImageBinding>inflateInternal(inflater, R.layout.item_market_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is not attached to any parent.
    return ViewDataBinding.<ItemMarketImageBinding>inflateInternal(inflater, R.layout.item_market_image, null, false, component);
  }

  public static ItemMarketImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.item_market_image selecting this binding type for the view.
    return (ItemMarketImageBinding)bind(component, view, R.layout.item_market_image);
  }
}
