/*
 * Declares the typed handle for the configuration screen. It has ten non-null view references
 * fixed at construction, six bindable variables held in protected fields, and static factories
 * that build or attach it. The variable setters are abstract, so the concrete subclass decides how
 * a new value is observed and when the views refresh. The getters here only return the last value
 * stored, and give null until the matching setter has run. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_configuration, and bind casts the result
 * of binding an existing view; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.R;
import com.norlebex.app.ext.FlavorConstants;
import com.norlebex.app.ui.configuration.ConfigurationActivity;
import com.norlebex.domain.model.UserModel;

/**
 * Typed access to activity_configuration: the push and Google Fit switches, the Google access
 * button and the rows for the password, the web pages, suggestions, log out and account deletion.
 */
public abstract class ActivityConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoogleAccess;

  /**
   * The concrete binding sets this switch's checked state from mGoogleFit and sends its clicks to
   * the handler.
   */
  @NonNull
  public final Switch swGoogleFit;

  @NonNull
  public final Switch swNotifications;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvRefunds;

  @NonNull
  public final TextView tvSuggestions;

  @NonNull
  public final TextView tvTracker;

  /**
   * The current UserModel in this holder drives the notifications switch; getUser returns the
   * holder itself, not its value.
   */
  @Bindable
  protected MutableLiveData<UserModel> mUser;

  @Bindable
  protected MutableLiveData<Boolean> mGoogleFit;

  @Bindable
  protected ConfigurationActivity.ClickHandler mHandler;

  @Bindable
  protected FlavorConstants mFlavorConstant;

  /**
   * Decides whether btnGoogleAccess shows; mGoogleButtonClick is the listener that button runs.
   */
  @Bindable
  protected MutableLiveData<Boolean> mShowGoogleAccessButton;

  @Bindable
  protected View.OnClickListener mGoogleButtonClick;

  /**
   * The subclass passes each view already cast from the layout's binding array, and
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  protected ActivityConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGoogleAccess,
      Switch swGoogleFit,
      Switch swNotifications,
      TextView tvChangePassword,
      TextView tvConditions,
      TextView tvDeleteAccount,
      TextView tvLogout,
      TextView tvRefunds,
      TextView tvSuggestions,
      TextView tvTracker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoogleAccess = btnGoogleAccess;
    this.swGoogleFit = swGoogleFit;
    this.swNotifications = swNotifications;
    this.tvChangePassword = tvChangePassword;
    this.tvConditions = tvConditions;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogout = tvLogout;
    this.tvRefunds = tvRefunds;
    this.tvSuggestions = tvSuggestions;
    this.tvTracker = tvTracker;
  }

  /**
   * Abstract so the subclass can register the LiveData for observation and mark it dirty while
   * storing it in mUser.
   */
  public abstract void setUser(@Nullable MutableLiveData<UserModel> user);

  @Nullable
  public MutableLiveData<UserModel> getUser() {
    return mUser;
  }

  public abstract void setGoogleFit(@Nullable MutableLiveData<Boolean> googleFit);

  @Nullable
  public MutableLiveData<Boolean> getGoogleFit() {
    return mGoogleFit;
  }

  public abstract void setHandler(@Nullable ConfigurationActivity.ClickHandler handler);

  @Nullable
  public ConfigurationActivity.ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setFlavorConstant(@Nullable FlavorConstants flavorConstant);

  @Nullable
  public FlavorConstants getFlavorConstant() {
    return mFlavorConstant;
  }

  public abstract void setShowGoogleAccessButton(@Nullable MutableLiveData<Boolean> showGoogleAccessButton);

  @Nullable
  public MutableLiveData<Boolean> getShowGoogleAccessButton() {
    return mShowGoogleAccessButton;
  }

  public abstract void setGoogleButtonClick(@Nullable View.OnClickListener googleButtonClick);

  @Nullable
  public View.OnClickListener getGoogleButtonClick() {
    return mGoogleButtonClick;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the returned root
   * stays detached.
   */
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigurationBinding>inflateInternal(inflater, R.layout.activity_configuration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the component overload below, which passes a null parent and
   * false.
   */
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigurationBinding>inflateInternal(inflater, R.layout.activity_configuration, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated; the cast in the overload below assumes the view
   * came from activity_configuration.
   */
  public static ActivityConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfigurationBinding)bind(component, view, R.layout.activity_configuration);
  }
}
