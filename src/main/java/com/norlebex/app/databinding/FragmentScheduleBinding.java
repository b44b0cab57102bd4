/*
 * Declares typed access to fragment_schedule and its three variables. The concrete subclass
 * supplies the setters, and each getter returns the protected field that its setter fills. The
 * static inflate and bind overloads pass the layout id to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norlebex.app.R;
import com.norlebex.app.ui.schedule.ScheduleFragment;

/**
 * Typed access to fragment_schedule: the search field (two-way bound to search), the filter
 * button, the empty text shown while isEmpty holds, and the list.
 */
public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This is MutableLiveData rather than LiveData because the binding writes typed text back into
   * it. In the shown subclass it stays null until setSearch is called.
   */
  @Bindable
  protected MutableLiveData<String> mSearch;

  /**
   * Plain LiveData, since the binding only reads it. A null or unset value is treated as false by
   * the implementation.
   */
  @Bindable
  protected LiveData<Boolean> mIsEmpty;

  @Bindable
  protected ScheduleFragment.ClickHandler mHandler;

  /**
   * The shown subclass passes 2 as _localFieldCount, one slot for each LiveData variable.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      TextView tvFilter,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.tvFilter = tvFilter;
    this.recyclerview = recyclerview;
  }

  public abstract void setSearch(@Nullable MutableLiveData<String> search);

  @Nullable
  public MutableLiveData<String> getSearch() {
    return mSearch;
  }

  /**
   * Abstract so the implementation can register the LiveData for change tracking as well as
   * storing it.
   */
  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  @Nullable
  public LiveData<Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setHandler(@Nullable ScheduleFragment.ClickHandler handler);

  @Nullable
  public ScheduleFragment.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a layout mapped to this binding type.
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
