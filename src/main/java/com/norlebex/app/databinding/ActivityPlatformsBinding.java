/*
 * Exposes the views of the activity_platforms layout, six text fields for platform links and a
 * save button, together with the values they are bound to. Each link is held as a MutableLiveData
 * of String so the layout can both show it and write edits back into it. A
 * PlatformsActivity.Handler receives the save action. Instances come from the inflate or bind
 * factories, all tied to activity_platforms, and values go in through abstract setters that a
 * subclass implements; the getters only return the last value set.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.button.MaterialButton;
import com.norlebex.app.R;
import com.norlebex.app.ui.profile.detail.platforms.PlatformsActivity;

/**
 * Typed access to the activity_platforms layout: one field per platform link and the save button.
 */
public abstract class ActivityPlatformsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLinkedIn;

  @NonNull
  public final EditText etBehance;

  @NonNull
  public final EditText etTwitter;

  @NonNull
  public final EditText etInstagram;

  @NonNull
  public final EditText etFacebook;

  @NonNull
  public final EditText etWebsite;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * The link values are mutable LiveData rather than plain strings because the layout writes typed
   * text back into them.
   */
  @Bindable
  protected MutableLiveData<String> mLinkedIn;

  @Bindable
  protected MutableLiveData<String> mBehance;

  @Bindable
  protected MutableLiveData<String> mTwitter;

  @Bindable
  protected MutableLiveData<String> mInstagram;

  @Bindable
  protected MutableLiveData<String> mFacebook;

  @Bindable
  protected MutableLiveData<String> mWebsite;

  /**
   * Receives the save action; when it is null, tapping save does nothing.
   */
  @Bindable
  protected PlatformsActivity.Handler mHandler;

  /**
   * Receives the seven views already found in the inflated layout, in the same order as the view
   * fields.
   */
  protected ActivityPlatformsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etLinkedIn, EditText etBehance, EditText etTwitter, EditText etInstagram, EditText etFacebook, EditText etWebsite, MaterialButton btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLinkedIn = etLinkedIn;
    this.etBehance = etBehance;
    this.etTwitter = etTwitter;
    this.etInstagram = etInstagram;
    this.etFacebook = etFacebook;
    this.etWebsite = etWebsite;
    this.btnSave = btnSave;
  }

  /**
   * Setting a new LiveData replaces the old one as the source and target of the LinkedIn field; a
   * null leaves the field empty and drops typed text.
   */
  public abstract void setLinkedIn(@Nullable MutableLiveData<String> linkedIn);

  @Nullable
  public MutableLiveData<String> getLinkedIn() {
    return mLinkedIn;
  }

  public abstract void setBehance(@Nullable MutableLiveData<String> behance);

  @Nullable
  public MutableLiveData<String> getBehance() {
    return mBehance;
  }

  public abstract void setTwitter(@Nullable MutableLiveData<String> twitter);

  @Nullable
  public MutableLiveData<String> getTwitter() {
    return mTwitter;
  }

  public abstract void setInstagram(@Nullable MutableLiveData<String> instagram);

  @Nullable
  public MutableLiveData<String> getInstagram() {
    return mInstagram;
  }

  public abstract void setFacebook(@Nullable MutableLiveData<String> facebook);

  @Nullable
  public MutableLiveData<String> getFacebook() {
    return mFacebook;
  }

  public abstract void setWebsite(@Nullable MutableLiveData<String> website);

  @Nullable
  public MutableLiveData<String> getWebsite() {
    return mWebsite;
  }

  /**
   * The handler is a plain object, not LiveData, so replacing it always takes an explicit call to
   * this setter.
   */
  public abstract void setHandler(@Nullable PlatformsActivity.Handler handler);

  @Nullable
  public PlatformsActivity.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityPlatformsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and hands root and attachToRoot unchanged to the layout
    // inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlatformsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlatformsBinding>inflateInternal(inflater, R.layout.activity_platforms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlatformsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlatformsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityPlatformsBinding>inflateInternal(inflater, R.layout.activity_platforms, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_platforms instead of inflating a new one.
   */
  public static ActivityPlatformsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlatformsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlatformsBinding)bind(component, view, R.layout.activity_platforms);
  }
}
