/*
 * Declares typed access to the fragment_register_third layout: the two EditTexts, the back
 * ImageView and the register TextView as final fields, plus three bindable variables, which are
 * two LiveData lists of ChooserListable and a RegisterThirdFragment.ClickHandler. The setters are
 * left to the implementing class, and each getter just returns the protected field that its setter
 * fills. Inflate overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * pass the layout id to ViewDataBinding.inflateInternal. bind(View) is routed the same way through
 * the inherited static bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.R;
import com.norlebex.app.ui.register.registerthird.RegisterThirdFragment;
import com.norlebex.domain.model.ChooserListable;
import java.util.List;

/**
 * The third register step: the studies that interest the user and what they want to study.
 */
public abstract class FragmentRegisterThirdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etStudiesInterest;

  @NonNull
  public final EditText etWantStudy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRegister;

  /**
   * In the shown subclass only setStudiesInterestSelected assigns this, so the field and its
   * getter stay null until that call.
   */
  @Bindable
  protected MutableLiveData<List<ChooserListable>> mStudiesInterestSelected;

  @Bindable
  protected MutableLiveData<List<ChooserListable>> mWantStudySelected;

  @Bindable
  protected RegisterThirdFragment.ClickHandler mHandler;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The shown subclass
   * passes 2, one per LiveData variable.
   */
  protected FragmentRegisterThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etStudiesInterest,
      EditText etWantStudy,
      ImageView ivBack,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etStudiesInterest = etStudiesInterest;
    this.etWantStudy = etWantStudy;
    this.ivBack = ivBack;
    this.tvRegister = tvRegister;
  }

  /**
   * Abstract so the implementation can also register the LiveData for change tracking and schedule
   * a rebind. Passing null clears the variable.
   */
  public abstract void setStudiesInterestSelected(@Nullable MutableLiveData<List<ChooserListable>> studiesInterestSelected);

  @Nullable
  public MutableLiveData<List<ChooserListable>> getStudiesInterestSelected() {
    return mStudiesInterestSelected;
  }

  public abstract void setWantStudySelected(@Nullable MutableLiveData<List<ChooserListable>> wantStudySelected);

  @Nullable
  public MutableLiveData<List<ChooserListable>> getWantStudySelected() {
    return mWantStudySelected;
  }

  public abstract void setHandler(@Nullable RegisterThirdFragment.ClickHandler handler);

  @Nullable
  public RegisterThirdFragment.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view
    // itself, as with LayoutInflater.
    return ViewDataBinding.<FragmentRegisterThirdBinding>inflateInternal(inflater, R.layout.fragment_register_third, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentRegisterThirdBinding>inflateInternal(inflater, R.layout.fragment_register_third, null, false, component);
  }

  public static FragmentRegisterThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a layout mapped to this binding type.
    return (FragmentRegisterThirdBinding)bind(component, view, R.layout.fragment_register_third);
  }
}
