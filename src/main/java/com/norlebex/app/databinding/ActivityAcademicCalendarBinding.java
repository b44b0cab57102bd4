/*
 * Gives typed access to the calendar screen's layout: a frame and a RecyclerView, plus a
 * LiveData<Boolean> flag that the layout reads through mIsEmpty. Instances come from the static
 * inflate overloads, which inflate R.layout.activity_academic_calendar, or from bind, which wraps
 * a view already inflated from that layout. The shorter overloads forward to the component-taking
 * ones with DataBindingUtil.getDefaultComponent(). Once an instance exists, the caller passes the
 * flag in through setIsEmpty, and getIsEmpty reads the stored reference back.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norlebex.app.R;

public abstract class ActivityAcademicCalendarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Null until setIsEmpty is called. Because it is LiveData, later changes reach the layout only
   * while the binding has a lifecycle owner.
   */
  @Bindable
  protected LiveData<Boolean> mIsEmpty;

  protected ActivityAcademicCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCalendar, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCalendar = flCalendar;
    this.recyclerview = recyclerview;
  }

  /**
   * Abstract, so the concrete subclass decides how a new flag is stored and pushed to the views.
   * Null is an accepted argument.
   */
  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  @Nullable
  public LiveData<Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static ActivityAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAcademicCalendarBinding>inflateInternal(inflater, R.layout.activity_academic_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAcademicCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view detached, so the caller
    // must add it, for example as the activity content view.
    return ViewDataBinding.<ActivityAcademicCalendarBinding>inflateInternal(inflater, R.layout.activity_academic_calendar, null, false, component);
  }

  public static ActivityAcademicCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAcademicCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAcademicCalendarBinding)bind(component, view, R.layout.activity_academic_calendar);
  }
}
