/*
 * Binds the free-classroom form layout to a FreeClassroomViewModel and a
 * FreeClassroomActivity.ClickHandler. The inflate and bind methods tie an instance to
 * R.layout.activity_free_classroom, the constructor stores six view references, and the two
 * variables are handed in through abstract setters and read back through getters.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.R;
import com.norlebex.app.ui.profile.widgets.freeclassroom.FreeClassroomActivity;
import com.norlebex.app.ui.profile.widgets.freeclassroom.FreeClassroomViewModel;

public abstract class ActivityFreeClassroomBinding extends ViewDataBinding {
  /**
   * DateSelector and TimeSelector keep their capitalised names as public fields; being final
   * EditText references fixed at construction, code reading their text always reaches the same
   * widgets.
   */
  @NonNull
  public final EditText DateSelector;

  @NonNull
  public final EditText TimeSelector;

  @NonNull
  public final LinearLayout llFormContainer;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view model is passed as a plain object rather than LiveData, so replacing it takes another
   * setViewModel call, and getViewModel returns null until one is stored.
   */
  @Bindable
  protected FreeClassroomViewModel mViewModel;

  @Bindable
  protected FreeClassroomActivity.ClickHandler mClickHandler;

  /**
   * Passes root and the observed-field count to ViewDataBinding, then stores the six views in the
   * order they are declared.
   */
  protected ActivityFreeClassroomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText DateSelector, EditText TimeSelector,
      LinearLayout llFormContainer, TextView tvDateLabel, TextView tvTimeLabel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DateSelector = DateSelector;
    this.TimeSelector = TimeSelector;
    this.llFormContainer = llFormContainer;
    this.tvDateLabel = tvDateLabel;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable FreeClassroomViewModel viewModel);

  @Nullable
  public FreeClassroomViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable FreeClassroomActivity.ClickHandler clickHandler);

  @Nullable
  public FreeClassroomActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityFreeClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityFreeClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeClassroomBinding>inflateInternal(inflater, R.layout.activity_free_classroom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityFreeClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where getRoot() is
    // placed.
    return ViewDataBinding.<ActivityFreeClassroomBinding>inflateInternal(inflater, R.layout.activity_free_classroom, null, false, component);
  }

  public static ActivityFreeClassroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityFreeClassroomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of R.layout.activity_free_classroom; the cast narrows the base type
    // returned by ViewDataBinding.bind.
    return (ActivityFreeClassroomBinding)bind(component, view, R.layout.activity_free_classroom);
  }
}
