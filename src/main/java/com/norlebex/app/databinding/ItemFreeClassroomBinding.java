/*
 * Declares the typed handle for the item_free_classroom layout, which holds one bound
 * FreeClassroomModel whose setter the concrete subclass supplies. The static inflate and bind
 * overloads all resolve to R.layout.item_free_classroom, the deprecated ones taking an explicit
 * component.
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

/**
 * A free classroom row: its name and room.
 */
public abstract class ItemFreeClassroomBinding extends ViewDataBinding {
  /**
   * Classroom whose name and room the row shows; setting it schedules a rebind.
   */
  @Bindable
  protected com.norlebex.domain.model.FreeClassroomModel mItem;

  /**
   * The subclass passes zero for _localFieldCount, so no field of the model is observed.
   */
  protected ItemFreeClassroomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.norlebex.domain.model.FreeClassroomModel item);

  @Nullable
  public com.norlebex.domain.model.FreeClassroomModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFreeClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFreeClassroomBinding>inflateInternal(inflater, R.layout.item_free_classroom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFreeClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<ItemFreeClassroomBinding>inflateInternal(inflater, R.layout.item_free_classroom, null, false, component);
  }

  public static ItemFreeClassroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFreeClassroomBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_free_classroom.
    return (ItemFreeClassroomBinding)bind(component, view, R.layout.item_free_classroom);
  }
}
