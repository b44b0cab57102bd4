/*
 * Declares the typed binding for the activity_carnet layout. Static inflate and bind methods
 * either inflate the layout or attach to an existing view tree, and the resulting binding exposes
 * the included card as itemCarnet. It also holds the user LiveData, which callers set through
 * setUser, left to the concrete subclass, and read back through getUser.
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
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.R;
import com.norlebex.domain.model.UserModel;

/**
 * Typed access to activity_carnet: the included student card.
 */
public abstract class ActivityCarnetBinding extends ViewDataBinding {
  /**
   * Binding of the included item_carnet layout, passed in at construction from the mapped views
   * and never reassigned.
   */
  @NonNull
  public final ItemCarnetBinding itemCarnet;

  @Bindable
  protected MutableLiveData<UserModel> mUser;

  protected ActivityCarnetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCarnetBinding itemCarnet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCarnet = itemCarnet;
  }

  public abstract void setUser(@Nullable MutableLiveData<UserModel> user);

  @Nullable
  public MutableLiveData<UserModel> getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityCarnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarnetBinding>inflateInternal(inflater, R.layout.activity_carnet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's params are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarnetBinding>inflateInternal(inflater, R.layout.activity_carnet, null, false, component);
  }

  public static ActivityCarnetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarnetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding returned for a view tree already inflated from
    // activity_carnet.
    return (ActivityCarnetBinding)bind(component, view, R.layout.activity_carnet);
  }
}
