/*
 * Declares the typed binding for activity_change_password. It exposes the save button, the three
 * password EditTexts and four bindable properties: three String LiveData and a
 * ChangePasswordActivity.ClickHandler. Static inflate and bind methods create the binding or
 * attach it to an existing tree. The setters are left to the concrete subclass, and each getter
 * returns the last value set, which may be null.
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
import com.norlebex.app.ui.configuration.changepassword.ChangePasswordActivity;

/**
 * Typed access to activity_change_password: the current, new and repeated passwords and the
 * save button.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * Declared as a TextView; the concrete binding attaches the save click listener to it.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etRepeatNewPassword;

  /**
   * The current password is held as LiveData so edits in the field can be written back into it. It
   * is null until setCurrentPassword is called.
   */
  @Bindable
  protected MutableLiveData<String> mCurrentPassword;

  @Bindable
  protected MutableLiveData<String> mNewPassword;

  @Bindable
  protected MutableLiveData<String> mRepeatNewPassword;

  /**
   * The concrete binding calls its savePassword() when btnSave is clicked; while this is null,
   * clicks do nothing.
   */
  @Bindable
  protected ChangePasswordActivity.ClickHandler mHandler;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave,
      EditText etCurrentPassword,
      EditText etNewPassword,
      EditText etRepeatNewPassword) {
    // The views arrive already cast from the mapped binding array. The local field count tells the
    // base class how many LiveData slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.etRepeatNewPassword = etRepeatNewPassword;
  }

  public abstract void setCurrentPassword(@Nullable MutableLiveData<String> currentPassword);

  @Nullable
  public MutableLiveData<String> getCurrentPassword() {
    return mCurrentPassword;
  }

  public abstract void setNewPassword(@Nullable MutableLiveData<String> newPassword);

  @Nullable
  public MutableLiveData<String> getNewPassword() {
    return mNewPassword;
  }

  public abstract void setRepeatNewPassword(@Nullable MutableLiveData<String> repeatNewPassword);

  @Nullable
  public MutableLiveData<String> getRepeatNewPassword() {
    return mRepeatNewPassword;
  }

  public abstract void setHandler(@Nullable ChangePasswordActivity.ClickHandler handler);

  @Nullable
  public ChangePasswordActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The type argument fixes the
    // return type without a cast.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from activity_change_password.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
