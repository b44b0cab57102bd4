/*
 * Binds the attendance success layout: an image, a Lottie animation, text views for the subject,
 * date, title and subtitle, and a history button. Its bindable inputs are an AttendanceModel and a
 * Handler from AttendanceSuccessActivity. The attendance is a plain model rather than LiveData, so
 * showing a different record means calling setAttendance again. Instances come from inflate on
 * R.layout.activity_attendance_success or from bind on a view already inflated from it, and the
 * shorter overloads forward DataBindingUtil.getDefaultComponent(). getAttendance and getHandler
 * return the protected fields, which are null until their setters run.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.norlebex.app.R;
import com.norlebex.app.ui.attendance.AttendanceSuccessActivity;
import com.norlebex.domain.model.AttendanceModel;

public abstract class ActivityAttendanceSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LottieAnimationView imgSuccess;

  @NonNull
  public final TextView tvDateAttendance;

  @NonNull
  public final MaterialButton tvSeeHistory;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AttendanceModel mAttendance;

  @Bindable
  protected AttendanceSuccessActivity.Handler mHandler;

  /**
   * Takes seven views in declaration order, and each argument is kept in the final field of the
   * same name.
   */
  protected ActivityAttendanceSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView2, LottieAnimationView imgSuccess,
      TextView tvDateAttendance, MaterialButton tvSeeHistory, TextView tvSubjectName,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.imgSuccess = imgSuccess;
    this.tvDateAttendance = tvDateAttendance;
    this.tvSeeHistory = tvSeeHistory;
    this.tvSubjectName = tvSubjectName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Takes the model itself, not a LiveData holder. Null is accepted.
   */
  public abstract void setAttendance(@Nullable AttendanceModel attendance);

  @Nullable
  public AttendanceModel getAttendance() {
    return mAttendance;
  }

  public abstract void setHandler(@Nullable AttendanceSuccessActivity.Handler handler);

  @Nullable
  public AttendanceSuccessActivity.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAttendanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_attendance_success and returns the binding. With
    // attachToRoot true, the views are also added to root.
    return ViewDataBinding.<ActivityAttendanceSuccessBinding>inflateInternal(inflater, R.layout.activity_attendance_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendanceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendanceSuccessBinding>inflateInternal(inflater, R.layout.activity_attendance_success, null, false, component);
  }

  public static ActivityAttendanceSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_attendance_success, because that
    // layout id selects the binding returned.
    return (ActivityAttendanceSuccessBinding)bind(component, view, R.layout.activity_attendance_success);
  }
}
