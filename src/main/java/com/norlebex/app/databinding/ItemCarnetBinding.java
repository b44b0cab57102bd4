/*
 * Typed binding for item_carnet. It exposes the ImageView ivCodebar directly and has a
 * MutableLiveData<UserModel> as its only variable. Every inflate and bind overload targets the
 * item_carnet layout, and ItemCarnetBindingImpl supplies setUser and the text updates.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.R;
import com.norlebex.domain.model.UserModel;

/**
 * The digital card: holder, code and the barcode image drawn by the screen.
 */
public abstract class ItemCarnetBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view, so its content is left to whoever holds the
   * binding.
   */
  @NonNull
  public final ImageView ivCodebar;

  /**
   * Holds the LiveData container, not the UserModel itself; getUser returns the container, whose
   * value may still be null.
   */
  @Bindable
  protected MutableLiveData<UserModel> mUser;

  /**
   * ivCodebar comes from slot 1 of the view array the subclass maps.
   */
  protected ItemCarnetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCodebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCodebar = ivCodebar;
  }

  /**
   * Implemented in ItemCarnetBindingImpl, which also registers the LiveData for observation.
   */
  public abstract void setUser(@Nullable MutableLiveData<UserModel> user);

  @Nullable
  public MutableLiveData<UserModel> getUser() {
    return mUser;
  }

  @NonNull
  public static ItemCarnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCarnetBinding>inflateInternal(inflater, R.layout.item_carnet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCarnetBinding>inflateInternal(inflater, R.layout.item_carnet, null, false, component);
  }

  public static ItemCarnetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarnetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCarnetBinding)bind(component, view, R.layout.item_carnet);
  }
}
