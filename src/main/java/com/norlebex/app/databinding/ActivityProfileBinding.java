/*
 * Gives typed access to the activity_profile layout: seven views fixed at construction, and eight
 * bindable variables whose setters a subclass implements. Most variables are LiveData containers,
 * but isCvVisible and flavorConstant are plain values, so a new value for them reaches the binding
 * only through another setter call. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_profile, and the overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlebex.app.R;
import com.norlebex.app.ext.FlavorConstants;
import com.norlebex.app.ui.profile.detail.ProfileActivity;
import com.norlebex.domain.model.UserListModel;

/**
 * Typed access to the activity_profile layout: the tag and group lists, and the CV and edit links.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RecyclerView rvAreas;

  @NonNull
  public final RecyclerView rvSpecialty;

  @NonNull
  public final RecyclerView rvInterestMe;

  @NonNull
  public final RecyclerView rvWantStudy;

  @NonNull
  public final TextView tvSeeCv;

  @NonNull
  public final TextView tvEdit;

  /**
   * Each variable field starts null, and its getter returns null until something assigns it.
   */
  @Bindable
  protected MutableLiveData<UserListModel> mUser;

  @Bindable
  protected MutableLiveData<Boolean> mIsMyProfile;

  @Bindable
  protected MutableLiveData<Boolean> mIsEditable;

  /**
   * Typed as read-only LiveData, unlike the other containers, so code holding only this reference
   * cannot set its value.
   */
  @Bindable
  protected LiveData<Boolean> mGroupsEmpty;

  @Bindable
  protected MutableLiveData<Boolean> mIsPrelife;

  /**
   * A Boolean cannot be changed in place, so the only way to update this flag is a new call to
   * setIsCvVisible.
   */
  @Bindable
  protected java.lang.Boolean mIsCvVisible;

  @Bindable
  protected FlavorConstants mFlavorConstant;

  @Bindable
  protected ProfileActivity.ClickHandler mHandler;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The seven views
   * after it are stored as final fields, so they cannot be swapped after construction.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvGroups, RecyclerView rvAreas, RecyclerView rvSpecialty, RecyclerView rvInterestMe, RecyclerView rvWantStudy, TextView tvSeeCv, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroups = rvGroups;
    this.rvAreas = rvAreas;
    this.rvSpecialty = rvSpecialty;
    this.rvInterestMe = rvInterestMe;
    this.rvWantStudy = rvWantStudy;
    this.tvSeeCv = tvSeeCv;
    this.tvEdit = tvEdit;
  }

  /**
   * The getters below read the protected fields directly, so each one returns whatever was last
   * stored there.
   */
  public abstract void setUser(@Nullable MutableLiveData<UserListModel> user);

  @Nullable
  public MutableLiveData<UserListModel> getUser() {
    return mUser;
  }

  public abstract void setIsMyProfile(@Nullable MutableLiveData<Boolean> isMyProfile);

  @Nullable
  public MutableLiveData<Boolean> getIsMyProfile() {
    return mIsMyProfile;
  }

  public abstract void setIsEditable(@Nullable MutableLiveData<Boolean> isEditable);

  @Nullable
  public MutableLiveData<Boolean> getIsEditable() {
    return mIsEditable;
  }

  public abstract void setGroupsEmpty(@Nullable LiveData<Boolean> groupsEmpty);

  @Nullable
  public LiveData<Boolean> getGroupsEmpty() {
    return mGroupsEmpty;
  }

  public abstract void setIsPrelife(@Nullable MutableLiveData<Boolean> isPrelife);

  @Nullable
  public MutableLiveData<Boolean> getIsPrelife() {
    return mIsPrelife;
  }

  public abstract void setIsCvVisible(@Nullable java.lang.Boolean isCvVisible);

  @Nullable
  public java.lang.Boolean getIsCvVisible() {
    return mIsCvVisible;
  }

  public abstract void setFlavorConstant(@Nullable FlavorConstants flavorConstant);

  @Nullable
  public FlavorConstants getFlavorConstant() {
    return mFlavorConstant;
  }

  public abstract void setHandler(@Nullable ProfileActivity.ClickHandler handler);

  @Nullable
  public ProfileActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated hierarchy is added to root. With
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_profile layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
