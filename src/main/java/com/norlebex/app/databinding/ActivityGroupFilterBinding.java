/*
 * Binds the group filter layout to a privacy selection and a GroupFilterActivity.ClickHandler.
 * Instances come from the inflate and bind methods tied to R.layout.activity_group_filter. The
 * constructor keeps the search button and form container, and the two variables go in through
 * abstract setters and come back through getters.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.norlebex.app.R;
import com.norlebex.app.ui.social.filters.GroupFilterActivity;
import com.norlebex.domain.model.ChooserListable;

public abstract class ActivityGroupFilterBinding extends ViewDataBinding {
  /**
   * Both view fields are final, so btnSearch and lForm keep referring to the views present when
   * the binding was created.
   */
  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final LinearLayout lForm;

  /**
   * Read-only LiveData of the chosen ChooserListable: the layout can read the current choice but
   * cannot write it back through this type, and it is observed only once a lifecycle owner is set
   * on the binding.
   */
  @Bindable
  protected LiveData<ChooserListable> mPrivacySelected;

  /**
   * A plain object rather than LiveData, so switching handlers takes another setHandler call;
   * getHandler returns null until then.
   */
  @Bindable
  protected GroupFilterActivity.ClickHandler mHandler;

  protected ActivityGroupFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSearch, LinearLayout lForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.lForm = lForm;
  }

  public abstract void setPrivacySelected(@Nullable LiveData<ChooserListable> privacySelected);

  @Nullable
  public LiveData<ChooserListable> getPrivacySelected() {
    return mPrivacySelected;
  }

  public abstract void setHandler(@Nullable GroupFilterActivity.ClickHandler handler);

  @Nullable
  public GroupFilterActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityGroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupFilterBinding>inflateInternal(inflater, R.layout.activity_group_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityGroupFilterBinding>inflateInternal(inflater, R.layout.activity_group_filter, null, false, component);
  }

  public static ActivityGroupFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityGroupFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows ViewDataBinding to this
    // class.
    return (ActivityGroupFilterBinding)bind(component, view, R.layout.activity_group_filter);
  }
}
