/*
 * Holds the views and bound variables of the jobs screen layout. The tab strip and the offers list
 * are public fields. An empty flag, a search text holder and a click handler are bindable
 * variables whose setters a subclass supplies. Callers get an instance from inflate or bind, which
 * pass the activity_jobs layout id to the data binding library, and then hand it the variables.
 * The getters return only what was last set.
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
 * Views of activity_jobs: the all / subscribed tabs, the search field, the filter link and the offers list with its empty text.
 */
public abstract class ActivityJobsBinding extends ViewDataBinding {
  /**
   * The screen code drives this tab strip directly; no bound variable touches it.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tlTabs;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  /**
   * The subclass reads this on each rebind, and a null LiveData or a null value leaves the empty
   * text hidden.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mIsEmpty;

  /**
   * This is a MutableLiveData rather than a plain LiveData because the layout writes typed search
   * text back into it.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.String> mSearch;

  @Bindable
  protected com.norlebex.app.ui.jobsbank.JobsActivity.ClickHandler mHandler;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes. The two views come
   * from the slot array it maps out of the inflated tree.
   */
  protected ActivityJobsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tlTabs,
      androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlTabs = tlTabs;
    this.recyclerview = recyclerview;
  }

  public abstract void setIsEmpty(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> isEmpty);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setSearch(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> search);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.String> getSearch() {
    return mSearch;
  }

  public abstract void setHandler(@Nullable com.norlebex.app.ui.jobsbank.JobsActivity.ClickHandler handler);

  @Nullable
  public com.norlebex.app.ui.jobsbank.JobsActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * This uses the default binding component, and attachToRoot has LayoutInflater's meaning: the
   * view is added to root only when it is true.
   */
  @NonNull
  public static ActivityJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJobsBinding>inflateInternal(inflater, R.layout.activity_jobs, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, so layout params declared on the layout's root element are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJobsBinding>inflateInternal(inflater, R.layout.activity_jobs, null, false, component);
  }

  /**
   * This binds a view already inflated from activity_jobs, and the two-argument form casts the
   * library's result to this type.
   */
  public static ActivityJobsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJobsBinding)bind(component, view, R.layout.activity_jobs);
  }
}
