/*
 * Binds the attendance history layout to a HistoryAttendanceViewModel and a MutableLiveData of
 * HistoryAttendanceModel. The inflate and bind methods tie an instance to
 * R.layout.activity_history_attendance, and the constructor stores thirteen views, among them two
 * RecyclerViews, a NestedScrollView and a CircularSeekBar. Both variables are set through abstract
 * setters and read back through getters that return null until set.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norlebex.app.R;
import com.norlebex.app.ui.attendance.historyattendance.HistoryAttendanceViewModel;
import com.norlebex.domain.model.HistoryAttendanceModel;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public abstract class ActivityHistoryAttendanceBinding extends ViewDataBinding {
  /**
   * All thirteen view fields are final and assigned only in the constructor, so each keeps
   * pointing at the view of the layout this binding was made for.
   */
  @NonNull
  public final LinearLayout llAggregateTotal;

  @NonNull
  public final LinearLayout llClasses;

  @NonNull
  public final LinearLayout llHours;

  @NonNull
  public final LinearLayout llMissedClasses;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A CircularSeekBar from the me.tankery.lib.circularseekbar package; nothing in this class sets
   * its progress, so the value it shows comes from the layout or from outside code.
   */
  @NonNull
  public final CircularSeekBar seekArc;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPercentageText;

  @NonNull
  public final TextView tvSubCategory;

  /**
   * Passed as a plain object, not LiveData, so a different view model reaches the layout only
   * through another setViewModel call.
   */
  @Bindable
  protected HistoryAttendanceViewModel mViewModel;

  /**
   * Held as MutableLiveData, so new attendance data reaches the layout by calling setValue or
   * postValue on the same holder; it is observed only while a lifecycle owner is set on the
   * binding.
   */
  @Bindable
  protected MutableLiveData<HistoryAttendanceModel> mAttendanceModel;

  /**
   * Passes root and the observed-field count to the base class, then assigns the views in the
   * order the parameters list them.
   */
  protected ActivityHistoryAttendanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAggregateTotal, LinearLayout llClasses,
      LinearLayout llHours, LinearLayout llMissedClasses, RecyclerView rvDate,
      RecyclerView rvGroups, NestedScrollView scrollView, CircularSeekBar seekArc,
      TextView tvCategory, TextView tvName, TextView tvPercentage, TextView tvPercentageText,
      TextView tvSubCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAggregateTotal = llAggregateTotal;
    this.llClasses = llClasses;
    this.llHours = llHours;
    this.llMissedClasses = llMissedClasses;
    this.rvDate = rvDate;
    this.rvGroups = rvGroups;
    this.scrollView = scrollView;
    this.seekArc = seekArc;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
    this.tvPercentage = tvPercentage;
    this.tvPercentageText = tvPercentageText;
    this.tvSubCategory = tvSubCategory;
  }

  public abstract void setViewModel(@Nullable HistoryAttendanceViewModel viewModel);

  @Nullable
  public HistoryAttendanceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAttendanceModel(
      @Nullable MutableLiveData<HistoryAttendanceModel> attendanceModel);

  @Nullable
  public MutableLiveData<HistoryAttendanceModel> getAttendanceModel() {
    return mAttendanceModel;
  }

  @NonNull
  public static ActivityHistoryAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true; otherwise root just lends
    // layout parameters.
    return ViewDataBinding.<ActivityHistoryAttendanceBinding>inflateInternal(inflater, R.layout.activity_history_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityHistoryAttendanceBinding>inflateInternal(inflater, R.layout.activity_history_attendance, null, false, component);
  }

  public static ActivityHistoryAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityHistoryAttendanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned for this layout.
    return (ActivityHistoryAttendanceBinding)bind(component, view, R.layout.activity_history_attendance);
  }
}
