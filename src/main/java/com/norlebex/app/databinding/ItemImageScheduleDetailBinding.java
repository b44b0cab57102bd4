/*
 * Binding for the item_image_schedule_detail layout, which carries a single ImageModel. The model
 * reaches the view only through a subclass's setItem, and the static inflate and bind methods
 * return a binding for that layout, either inflated or attached to a view that already exists.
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
import com.norlebex.domain.model.ImageModel;

/**
 * One page of the article's image pager.
 */
public abstract class ItemImageScheduleDetailBinding extends ViewDataBinding {
  /**
   * Only the subclass's setItem writes this field; getItem returns it as stored, which is null
   * before the first call.
   */
  @Bindable
  protected ImageModel mItem;

  /**
   * The concrete image subclass passes 0 here, since it observes no fields.
   */
  protected ItemImageScheduleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ImageModel item);

  @Nullable
  public ImageModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemImageScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component when the caller does not give one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_image_schedule_detail into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemImageScheduleDetailBinding>inflateInternal(inflater, R.layout.item_image_schedule_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates without a parent and returns the view unattached.
    return ViewDataBinding.<ItemImageScheduleDetailBinding>inflateInternal(inflater, R.layout.item_image_schedule_detail, null, false, component);
  }

  public static ItemImageScheduleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageScheduleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from this layout.
    return (ItemImageScheduleDetailBinding)bind(component, view, R.layout.item_image_schedule_detail);
  }
}
