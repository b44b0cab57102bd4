/*
 * Abstract binding for layout R.layout.switch_zapp, exposing a RelativeLayout as
 * zappswitchcontentAll and an ImageView as zappswitchimageBolita. Both fields are final and set
 * once by the constructor from the views its subclass maps. Inflation goes through
 * ViewDataBinding.inflateInternal and wrapping an existing view goes through bind, each with the
 * switch_zapp layout id. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.midatix.zappbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappbase.R;

public abstract class SwitchZappBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout zappswitchcontentAll;

  @NonNull
  public final ImageView zappswitchimageBolita;

  /**
   * The argument order must match the order in which the subclass passes its mapped views,
   * RelativeLayout first and ImageView second.
   */
  protected SwitchZappBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout zappswitchcontentAll, ImageView zappswitchimageBolita) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zappswitchcontentAll = zappswitchcontentAll;
    this.zappswitchimageBolita = zappswitchimageBolita;
  }

  @NonNull
  public static SwitchZappBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchZappBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwitchZappBinding>inflateInternal(inflater, R.layout.switch_zapp, root, attachToRoot, component);
  }

  @NonNull
  public static SwitchZappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchZappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached and its layout params are
    // not resolved against any container.
    return ViewDataBinding.<SwitchZappBinding>inflateInternal(inflater, R.layout.switch_zapp, null, false, component);
  }

  public static SwitchZappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchZappBinding bind(@NonNull View view, @Nullable Object component) {
    return (SwitchZappBinding)bind(component, view, R.layout.switch_zapp);
  }
}
