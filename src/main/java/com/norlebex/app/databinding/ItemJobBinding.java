/*
 * Binding for the item_job layout, with three variables: the job, the handler that receives its
 * taps, and a MutableLiveData<Boolean> that the subclass reads to decide whether the status view
 * shows. The subclass writes the fields through its setters and the getters only read them back.
 * The static inflate and bind methods return a binding for the layout, either inflated or attached
 * to an existing view.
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
 * A job offer row: title, company, location, subscription status and the favourite mark.
 */
public abstract class ItemJobBinding extends ViewDataBinding {
  /**
   * Null until setItem; the subclass clears the texts while it is null.
   */
  @Bindable
  protected com.norlebex.domain.model.JobModel mItem;

  /**
   * The subclass reads this field at tap time, so replacing it takes effect without a rebind.
   */
  @Bindable
  protected com.norlebex.app.ui.jobsbank.JobsHandler mHandler;

  /**
   * Held as LiveData rather than a plain Boolean so that the subclass can observe it and rebind
   * whenever its value changes, not only when a new LiveData is set.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.Boolean> mShowStatus;

  /**
   * The job subclass passes 1 here, reserving the slot it uses to observe showStatus.
   */
  protected ItemJobBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.norlebex.domain.model.JobModel item);

  @Nullable
  public com.norlebex.domain.model.JobModel getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable com.norlebex.app.ui.jobsbank.JobsHandler handler);

  @Nullable
  public com.norlebex.app.ui.jobsbank.JobsHandler getHandler() {
    return mHandler;
  }

  public abstract void setShowStatus(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> showStatus);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.Boolean> getShowStatus() {
    return mShowStatus;
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_job into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemJobBinding>inflateInternal(inflater, R.layout.item_job, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the view unattached.
    return ViewDataBinding.<ItemJobBinding>inflateInternal(inflater, R.layout.item_job, null, false, component);
  }

  public static ItemJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJobBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes the view came from item_job.
    return (ItemJobBinding)bind(component, view, R.layout.item_job);
  }
}
