/*
 * Binds the attendance failure layout, which holds a button, a Lottie animation view, a scroll
 * view and two text views. It takes one bindable input: a Handler from AttendanceFailureActivity.
 * Callers get an instance from inflate on R.layout.activity_attendance_failure or from bind on a
 * view inflated from that layout. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The only bindable state is mHandler, which is supplied
 * through setHandler and read back through getHandler.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.norlebex.app.R;
import com.norlebex.app.ui.attendance.AttendanceFailureActivity;

public abstract class ActivityAttendanceFailureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final LottieAnimationView ltSuccess;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setHandler runs. The handler type belongs to AttendanceFailureActivity, so this
   * binding is tied to that screen.
   */
  @Bindable
  protected AttendanceFailureActivity.Handler mHandler;

  /**
   * Every view is passed in and stored in a final field, so no view reference can be swapped after
   * construction.
   */
  protected ActivityAttendanceFailureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnOk, LottieAnimationView ltSuccess,
      ScrollView scrollView, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ltSuccess = ltSuccess;
    this.scrollView = scrollView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setHandler(@Nullable AttendanceFailureActivity.Handler handler);

  @Nullable
  public AttendanceFailureActivity.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAttendanceFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendanceFailureBinding>inflateInternal(inflater, R.layout.activity_attendance_failure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendanceFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the root comes back detached for the caller to
    // install, for example as the content view.
    return ViewDataBinding.<ActivityAttendanceFailureBinding>inflateInternal(inflater, R.layout.activity_attendance_failure, null, false, component);
  }

  public static ActivityAttendanceFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceFailureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_attendance_failure, because that
    // layout id selects the binding returned.
    return (ActivityAttendanceFailureBinding)bind(component, view, R.layout.activity_attendance_failure);
  }
}
