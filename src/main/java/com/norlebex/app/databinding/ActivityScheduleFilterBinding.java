/*
 * Declares the binding for activity_schedule_filter. It holds five TextViews, which the
 * constructor sets once, and five bindable variables: a click handler and four LiveData values.
 * Each variable has an abstract setter that the implementing subclass supplies and a plain getter
 * that returns the stored field. Callers get an instance through the inflate overloads, which fill
 * in DataBindingUtil's default component, or by binding an existing view.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.R;
import com.norlebex.app.ui.schedule.filter.ScheduleFilterActivity;
import com.norlebex.domain.model.ChooserListable;
import java.util.Calendar;
import java.util.List;

/**
 * Typed access to activity_schedule_filter: the chosen type, tags and dates, each opening its
 * chooser, and the search button.
 */
public abstract class ActivityScheduleFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvSince;

  @NonNull
  public final TextView tvUntil;

  @NonNull
  public final TextView btnSearch;

  /**
   * The bindable fields are protected so the subclass setters can assign them; the getters here
   * only return them.
   */
  @Bindable
  protected ScheduleFilterActivity.ClickHandler mHandler;

  /**
   * Only the type is held as a read-only LiveData; tags, since and until are MutableLiveData.
   */
  @Bindable
  protected LiveData<ChooserListable> mTypeSelected;

  /**
   * The subclass turns this list into display text through the handler, so tvTags gets null text
   * while either the list or the handler is missing.
   */
  @Bindable
  protected MutableLiveData<List<ChooserListable>> mTagSelected;

  /**
   * A null Calendar here, or in until, leaves the matching TextView's text null.
   */
  @Bindable
  protected MutableLiveData<Calendar> mSince;

  @Bindable
  protected MutableLiveData<Calendar> mUntil;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes; the subclass passes 4.
   */
  protected ActivityScheduleFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvType,
      TextView tvTags,
      TextView tvSince,
      TextView tvUntil,
      TextView btnSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
    this.tvTags = tvTags;
    this.tvSince = tvSince;
    this.tvUntil = tvUntil;
    this.btnSearch = btnSearch;
  }

  /**
   * Each setter is abstract because it must also raise the subclass's dirty bit and, for the
   * LiveData variables, register an observer.
   */
  public abstract void setHandler(@Nullable ScheduleFilterActivity.ClickHandler handler);

  @Nullable
  public ScheduleFilterActivity.ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setTypeSelected(@Nullable LiveData<ChooserListable> typeSelected);

  @Nullable
  public LiveData<ChooserListable> getTypeSelected() {
    return mTypeSelected;
  }

  public abstract void setTagSelected(@Nullable MutableLiveData<List<ChooserListable>> tagSelected);

  @Nullable
  public MutableLiveData<List<ChooserListable>> getTagSelected() {
    return mTagSelected;
  }

  public abstract void setSince(@Nullable MutableLiveData<Calendar> since);

  @Nullable
  public MutableLiveData<Calendar> getSince() {
    return mSince;
  }

  public abstract void setUntil(@Nullable MutableLiveData<Calendar> until);

  @Nullable
  public MutableLiveData<Calendar> getUntil() {
    return mUntil;
  }

  @NonNull
  public static ActivityScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attachToRoot through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleFilterBinding>inflateInternal(inflater, R.layout.activity_schedule_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add.
    return ViewDataBinding.<ActivityScheduleFilterBinding>inflateInternal(inflater, R.layout.activity_schedule_filter, null, false, component);
  }

  public static ActivityScheduleFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_schedule_filter layout, since the cast
    // assumes that binding type.
    return (ActivityScheduleFilterBinding)bind(component, view, R.layout.activity_schedule_filter);
  }
}
