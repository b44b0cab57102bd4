/*
 * Declares the typed handle for the item_grade layout, with one bound GradeModel whose setter the
 * concrete subclass supplies. Every inflate and bind overload resolves to R.layout.item_grade, the
 * deprecated ones taking an explicit component.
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
 * A grade row: subject and grade.
 */
public abstract class ItemGradeBinding extends ViewDataBinding {
  /**
   * Grade shown in the row; setting it schedules a rebind of both texts.
   */
  @Bindable
  protected com.norlebex.domain.model.GradeModel mItem;

  /**
   * The subclass passes zero for _localFieldCount, so no field of the grade is observed.
   */
  protected ItemGradeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.norlebex.domain.model.GradeModel item);

  @Nullable
  public com.norlebex.domain.model.GradeModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGradeBinding>inflateInternal(inflater, R.layout.item_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<ItemGradeBinding>inflateInternal(inflater, R.layout.item_grade, null, false, component);
  }

  public static ItemGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_grade.
    return (ItemGradeBinding)bind(component, view, R.layout.item_grade);
  }
}
