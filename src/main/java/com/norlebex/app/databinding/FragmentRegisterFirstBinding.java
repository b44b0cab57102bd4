/*
 * Exposes the views of the fragment_register_first layout as final fields and carries the
 * variables that layout binds: nine MutableLiveData<String> form values, a
 * RegisterFirstFragment.ClickHandler and three Boolean flags. Callers get an instance from the
 * inflate or bind factories, which hand the fragment_register_first layout id to the static
 * helpers in ViewDataBinding. Values go in through the abstract setters and come back out through
 * the matching getters, which return the protected fields directly.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.norlebex.app.ui.register.registerfirst.RegisterFirstFragment;

/**
Auto generated class
*/
public abstract class FragmentRegisterFirstBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRegister;
  @NonNull
  public final EditText etConfirmPassword;
  @NonNull
  public final EditText etDni;
  @NonNull
  public final EditText etEmail;
  @NonNull
  public final EditText etGenre;
  @NonNull
  public final EditText etLanguage;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final EditText etSurname;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivRegister;
  @NonNull
  public final TextView tvConfirmPassword;
  @NonNull
  public final TextView tvDni;
  @NonNull
  public final TextView tvEmail;
  @NonNull
  public final TextView tvGenre;
  @NonNull
  public final TextView tvLanguage;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvNext;
  @NonNull
  public final TextView tvPassword;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvRegister;
  @NonNull
  public final TextView tvSurname;
  @NonNull
  public final TextView tvWelcome;
  /**
   * Each form value is held as a MutableLiveData rather than a plain String, so the layout can
   * observe updates to it. Data binding only reacts to LiveData changes once a lifecycle owner has
   * been set on the binding.
   */
  @Bindable
  protected MutableLiveData<String> mName;
  @Bindable
  protected MutableLiveData<String> mSurname;
  @Bindable
  protected MutableLiveData<String> mDni;
  @Bindable
  protected MutableLiveData<String> mGenre;
  @Bindable
  protected MutableLiveData<String> mEmail;
  @Bindable
  protected MutableLiveData<String> mPassword;
  @Bindable
  protected MutableLiveData<String> mConfirmPassword;
  @Bindable
  protected MutableLiveData<String> mPhone;
  @Bindable
  protected MutableLiveData<String> mLanguage;
  /**
   * Holds the click callbacks the layout can invoke. It is null until a handler is set, so any
   * expression that calls it depends on setHandler having run.
   */
  @Bindable
  protected RegisterFirstFragment.ClickHandler mHandler;
  /**
   * The three flags are boxed Booleans, so null is possible and distinct from false. Callers that
   * unbox a getter result must handle null before any value has been stored.
   */
  @Bindable
  protected Boolean mHasDniRegister;
  @Bindable
  protected Boolean mHasGenderRegister;
  @Bindable
  protected Boolean mHasPhoneRegister;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding, where the count sizes
   * the slots used to observe bound fields. The remaining arguments are the views, taken in the
   * same order as the fields and stored as they arrive.
   */
  protected FragmentRegisterFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRegister, EditText etConfirmPassword, EditText etDni, EditText etEmail,
      EditText etGenre, EditText etLanguage, EditText etName, EditText etPassword, EditText etPhone,
      EditText etSurname, ImageView ivBack, ImageView ivRegister, TextView tvConfirmPassword,
      TextView tvDni, TextView tvEmail, TextView tvGenre, TextView tvLanguage, TextView tvName,
      TextView tvNext, TextView tvPassword, TextView tvPhone, TextView tvRegister, TextView tvSurname,
      TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRegister = clRegister;
    this.etConfirmPassword = etConfirmPassword;
    this.etDni = etDni;
    this.etEmail = etEmail;
    this.etGenre = etGenre;
    this.etLanguage = etLanguage;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSurname = etSurname;
    this.ivBack = ivBack;
    this.ivRegister = ivRegister;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvDni = tvDni;
    this.tvEmail = tvEmail;
    this.tvGenre = tvGenre;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvRegister = tvRegister;
    this.tvSurname = tvSurname;
    this.tvWelcome = tvWelcome;
  }

  /**
   * The setter is abstract, so the concrete binding decides how a new holder is stored and
   * observed. The getter below only returns whatever mName currently holds, which is null until a
   * value is set.
   */
  public abstract void setName(@Nullable MutableLiveData<String> name);

  @Nullable
  public MutableLiveData<String> getName() {
    return mName;
  }

  public abstract void setSurname(@Nullable MutableLiveData<String> surname);

  @Nullable
  public MutableLiveData<String> getSurname() {
    return mSurname;
  }

  public abstract void setDni(@Nullable MutableLiveData<String> dni);

  @Nullable
  public MutableLiveData<String> getDni() {
    return mDni;
  }

  public abstract void setGenre(@Nullable MutableLiveData<String> genre);

  @Nullable
  public MutableLiveData<String> getGenre() {
    return mGenre;
  }

  public abstract void setEmail(@Nullable MutableLiveData<String> email);

  @Nullable
  public MutableLiveData<String> getEmail() {
    return mEmail;
  }

  public abstract void setPassword(@Nullable MutableLiveData<String> password);

  @Nullable
  public MutableLiveData<String> getPassword() {
    return mPassword;
  }

  public abstract void setConfirmPassword(@Nullable MutableLiveData<String> confirmPassword);

  @Nullable
  public MutableLiveData<String> getConfirmPassword() {
    return mConfirmPassword;
  }

  public abstract void setPhone(@Nullable MutableLiveData<String> phone);

  @Nullable
  public MutableLiveData<String> getPhone() {
    return mPhone;
  }

  public abstract void setLanguage(@Nullable MutableLiveData<String> language);

  @Nullable
  public MutableLiveData<String> getLanguage() {
    return mLanguage;
  }

  public abstract void setHandler(@Nullable RegisterFirstFragment.ClickHandler handler);

  @Nullable
  public RegisterFirstFragment.ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setHasDniRegister(@Nullable Boolean HasDniRegister);

  @Nullable
  public Boolean getHasDniRegister() {
    return mHasDniRegister;
  }

  public abstract void setHasGenderRegister(@Nullable Boolean HasGenderRegister);

  @Nullable
  public Boolean getHasGenderRegister() {
    return mHasGenderRegister;
  }

  public abstract void setHasPhoneRegister(@Nullable Boolean HasPhoneRegister);

  @Nullable
  public Boolean getHasPhoneRegister() {
    return mHasPhoneRegister;
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToRoot false, root only
   * supplies layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the one further down both end in inflateInternal with the
   * fragment_register_first layout id, so the base class creates the binding for that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterFirstBinding>inflateInternal(inflater, com.norlebex.app.R.layout.fragment_register_first, root, attachToRoot, component);
  }

  /**
   * Passes a null root and attachToRoot false, so the root's layout_ attributes are not turned
   * into layout parameters and the view is left unattached until the caller adds it.
   */
  @NonNull
  public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterFirstBinding>inflateInternal(inflater, com.norlebex.app.R.layout.fragment_register_first, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one. The view is expected to be the
   * root of a fragment_register_first layout.
   */
  @NonNull
  public static FragmentRegisterFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning a binding built for the fragment_register_first
    // layout id passed here.
    return (FragmentRegisterFirstBinding)bind(component, view, com.norlebex.app.R.layout.fragment_register_first);
  }
}
