/*
 * Abstract binding for the lesson row layout; it holds the lesson as the bindable mItem and offers
 * ways to inflate or bind the layout. The overloads without a component pass the default component
 * to the deprecated ones. Those call inflateInternal with R.layout.item_academic_calendar, and the
 * two-argument form uses a null parent and does not attach.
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
 * A lesson row: name, hours, room and teacher.
 */
public abstract class ItemAcademicCalendarBinding extends ViewDataBinding {
  @Bindable
  protected com.norlebex.domain.model.LessonModel mItem;

  protected ItemAcademicCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the item and schedules a rebind; getItem returns
   * that stored field.
   */
  public abstract void setItem(@Nullable com.norlebex.domain.model.LessonModel item);

  @Nullable
  public com.norlebex.domain.model.LessonModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAcademicCalendarBinding>inflateInternal(inflater, R.layout.item_academic_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAcademicCalendarBinding>inflateInternal(inflater, R.layout.item_academic_calendar, null, false, component);
  }

  public static ItemAcademicCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAcademicCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the lookup for the item_academic_calendar layout to this type.
    return (ItemAcademicCalendarBinding)bind(component, view, R.layout.item_academic_calendar);
  }
}
