/*
 * Abstract binding base for fragment_academic_calendar. It exposes two views as final fields and
 * keeps four bindable variables, three LiveData values and a click handler, in protected fields.
 * The setters are abstract and each getter returns its field, so a subclass must store the value
 * there for the getter to see it; before any set, the getters return null. Static factories pass
 * DataBindingUtil's default component to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_academic_calendar.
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
 * Views of fragment_academic_calendar: the picked day, the today link and the lessons list.
 */
public abstract class FragmentAcademicCalendarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDatePicker;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAcademic;

  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mIsEmpty;

  /**
   * Unlike mIsEmpty, this field is typed MutableLiveData, so setScheduleTitle accepts only a
   * MutableLiveData, not a plain LiveData.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.String> mScheduleTitle;

  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.Boolean> mIsToday;

  @Bindable
  protected com.norlebex.app.ui.profile.widgets.academiccalendar.AcademicCalendarFragment.ClickHandler mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the two views come
   * from the subclass's bindings array.
   */
  protected FragmentAcademicCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDatePicker,
      androidx.recyclerview.widget.RecyclerView rvAcademic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDatePicker = tvDatePicker;
    this.rvAcademic = rvAcademic;
  }

  public abstract void setIsEmpty(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> isEmpty);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setScheduleTitle(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> scheduleTitle);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.String> getScheduleTitle() {
    return mScheduleTitle;
  }

  public abstract void setIsToday(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> isToday);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.Boolean> getIsToday() {
    return mIsToday;
  }

  public abstract void setHandler(@Nullable com.norlebex.app.ui.profile.widgets.academiccalendar.AcademicCalendarFragment.ClickHandler handler);

  @Nullable
  public com.norlebex.app.ui.profile.widgets.academiccalendar.AcademicCalendarFragment.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAcademicCalendarBinding>inflateInternal(inflater, R.layout.fragment_academic_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach give a detached tree, the form a fragment's onCreateView returns
    // before the fragment's view is added to its container.
    return ViewDataBinding.<FragmentAcademicCalendarBinding>inflateInternal(inflater, R.layout.fragment_academic_calendar, null, false, component);
  }

  public static FragmentAcademicCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAcademicCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAcademicCalendarBinding)bind(component, view, R.layout.fragment_academic_calendar);
  }
}
