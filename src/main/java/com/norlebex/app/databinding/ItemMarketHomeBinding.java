/*
 * Binding for the item_market_home layout, which carries a single ProductModel written through a
 * subclass's setItem. The static inflate and bind methods return a binding for that layout, either
 * inflated or attached to a view that already exists.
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
import com.norlebex.domain.model.ProductModel;
import com.norlebex.app.R;

/**
 * One product of the market list: its title and its price in points and euros.
 */
public abstract class ItemMarketHomeBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setItem; getItem returns it as stored.
   */
  @Bindable
  protected ProductModel mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves.
   */
  protected ItemMarketHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ProductModel item);

  @Nullable
  public ProductModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMarketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_market_home into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemMarketHomeBinding>inflateInternal(inflater, R.layout.item_market_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the view unattached.
    return ViewDataBinding.<ItemMarketHomeBinding>inflateInternal(inflater, R.layout.item_market_home, null, false, component);
  }

  public static ItemMarketHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes it came from item_market_home.
    return (ItemMarketHomeBinding)bind(component, view, R.layout.item_market_home);
  }
}
