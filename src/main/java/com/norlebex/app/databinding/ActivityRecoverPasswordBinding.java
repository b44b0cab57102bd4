/*
 * Declares the recover-password layout's binding: three public views, the email LiveData and the
 * click handler held as bindable fields, and static factories that inflate or bind the
 * activity_recover_password layout, with the setters left to a subclass.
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
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.R;
import com.norlebex.app.ui.recoverpassword.RecoverPasswordActivity;

/**
 * Password recovery: the e-mail field, the send button and the help link.
 */
public abstract class ActivityRecoverPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSend;

  /**
   * mEmail and mHandler are written only through the subclass setters, and the getters return them
   * as stored.
   */
  @Bindable
  protected MutableLiveData<String> mEmail;

  @Bindable
  protected RecoverPasswordActivity.ClickHandler mHandler;

  /**
   * _localFieldCount tells the base class how many LiveData observation slots to keep for this
   * binding.
   */
  protected ActivityRecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail,
      TextView tvHelp,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.tvHelp = tvHelp;
    this.tvSend = tvSend;
  }

  public abstract void setEmail(@Nullable MutableLiveData<String> email);

  @Nullable
  public MutableLiveData<String> getEmail() {
    return mEmail;
  }

  public abstract void setHandler(@Nullable RecoverPasswordActivity.ClickHandler handler);

  @Nullable
  public RecoverPasswordActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding created for the inflated view.
    return ViewDataBinding.<ActivityRecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_recover_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated unattached.
    return ViewDataBinding.<ActivityRecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_recover_password, null, false, component);
  }

  public static ActivityRecoverPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoverPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast relies on the
    // view having come from activity_recover_password.
    return (ActivityRecoverPasswordBinding)bind(component, view, R.layout.activity_recover_password);
  }
}
