/*
 * Binds the edit-profile layout to profile data and a click handler. The static inflate and bind
 * methods produce an instance tied to R.layout.activity_edit_profile, and the constructor stores
 * seven view references that stay fixed for the binding's life. Profile values arrive as LiveData
 * or MutableLiveData variables through abstract setters and are read back by plain getters, while
 * a FlavorConstants object and an EditProfileActivity.ClickHandler are passed as ordinary objects.
 * A caller inflates or binds first, then sets the variables, and LiveData values are observed only
 * once a lifecycle owner has been set on the binding.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlebex.app.R;
import com.norlebex.app.ext.FlavorConstants;
import com.norlebex.app.ui.profile.edit.EditProfileActivity;
import com.norlebex.domain.model.ChooserListable;
import com.norlebex.domain.model.UserModel;

import java.util.Calendar;
import java.util.List;

/**
 * Declared abstract with abstract setters, so callers obtain an instance from the inflate or bind
 * methods below rather than by construction.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  /**
   * The seven view fields are final and assigned once in the constructor, so each keeps pointing
   * at the same view of the inflated layout, and the activity can reach them without findViewById.
   */
  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final RoundedImageView ivHeaderBackground;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final RoundedImageView ivProfileBackground;

  @NonNull
  public final LinearLayout llAboutYou;

  @NonNull
  public final LinearLayout llPersonalInformation;

  @Bindable
  protected MutableLiveData<UserModel> mUser;

  @Bindable
  protected MutableLiveData<String> mAvatar;

  @Bindable
  protected MutableLiveData<String> mCover;

  /**
   * MutableLiveData exposes setValue, so a two-way layout expression can write an edited value
   * back into the same holder the caller reads, which a plain LiveData variable cannot offer.
   */
  @Bindable
  protected MutableLiveData<String> mName;

  @Bindable
  protected MutableLiveData<String> mSurname;

  /**
   * The Calendar inside is mutable, and changing its fields in place does not go through setValue,
   * so observers are not notified of such a change.
   */
  @Bindable
  protected MutableLiveData<Calendar> mBirthdate;

  /**
   * Chooser selections are read-only LiveData of ChooserListable, so through this type the binding
   * can only read the current pick and updates must come from whoever owns the mutable source.
   */
  @Bindable
  protected LiveData<ChooserListable> mCategorySelected;

  @Bindable
  protected LiveData<ChooserListable> mSubcategorySelected;

  @Bindable
  protected MutableLiveData<String> mPromo;

  @Bindable
  protected MutableLiveData<String> mCurrentCompany;

  @Bindable
  protected MutableLiveData<String> mCurrentJob;

  @Bindable
  protected MutableLiveData<String> mCountry;

  /**
   * Multi-select tags are wrapped as a whole List, and editing that list in place sends no
   * notification because LiveData only notifies on setValue or postValue.
   */
  @Bindable
  protected LiveData<List<ChooserListable>> mTagAreaSelected;

  @Bindable
  protected LiveData<List<ChooserListable>> mTagSpecialtySelected;

  @Bindable
  protected MutableLiveData<String> mAboutMe;

  @Bindable
  protected LiveData<ChooserListable> mHeight;

  @Bindable
  protected LiveData<ChooserListable> mWeight;

  @Bindable
  protected LiveData<ChooserListable> mGender;

  @Bindable
  protected LiveData<List<ChooserListable>> mStudiesInterestSelected;

  @Bindable
  protected LiveData<List<ChooserListable>> mWantStudySelected;

  @Bindable
  protected MutableLiveData<Boolean> mIsPrelife;

  /**
   * Unlike the profile variables, this and the handler below are plain objects rather than
   * LiveData, so the binding sees a different instance only when its setter is called again.
   */
  @Bindable
  protected FlavorConstants mFlavorConstants;

  @Bindable
  protected EditProfileActivity.ClickHandler mHandler;

  /**
   * The root view passed to super becomes getRoot(), and _localFieldCount sizes the base class's
   * array of listeners for observed fields.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSearch, RoundedImageView ivHeader, RoundedImageView ivHeaderBackground,
      RoundedImageView ivProfile, RoundedImageView ivProfileBackground, LinearLayout llAboutYou,
      LinearLayout llPersonalInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.ivHeader = ivHeader;
    this.ivHeaderBackground = ivHeaderBackground;
    this.ivProfile = ivProfile;
    this.ivProfileBackground = ivProfileBackground;
    this.llAboutYou = llAboutYou;
    this.llPersonalInformation = llPersonalInformation;
  }

  /**
   * LiveData handed to this setter is observed only while a lifecycle owner is set through
   * setLifecycleOwner; without one, later changes to the value are not picked up.
   */
  public abstract void setUser(@Nullable MutableLiveData<UserModel> user);

  @Nullable
  public MutableLiveData<UserModel> getUser() {
    return mUser;
  }

  public abstract void setAvatar(@Nullable MutableLiveData<String> avatar);

  @Nullable
  public MutableLiveData<String> getAvatar() {
    return mAvatar;
  }

  public abstract void setCover(@Nullable MutableLiveData<String> cover);

  @Nullable
  public MutableLiveData<String> getCover() {
    return mCover;
  }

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

  public abstract void setBirthdate(@Nullable MutableLiveData<Calendar> birthdate);

  @Nullable
  public MutableLiveData<Calendar> getBirthdate() {
    return mBirthdate;
  }

  public abstract void setCategorySelected(@Nullable LiveData<ChooserListable> categorySelected);

  @Nullable
  public LiveData<ChooserListable> getCategorySelected() {
    return mCategorySelected;
  }

  public abstract void setSubcategorySelected(
      @Nullable LiveData<ChooserListable> subcategorySelected);

  @Nullable
  public LiveData<ChooserListable> getSubcategorySelected() {
    return mSubcategorySelected;
  }

  public abstract void setPromo(@Nullable MutableLiveData<String> promo);

  @Nullable
  public MutableLiveData<String> getPromo() {
    return mPromo;
  }

  public abstract void setCurrentCompany(@Nullable MutableLiveData<String> currentCompany);

  @Nullable
  public MutableLiveData<String> getCurrentCompany() {
    return mCurrentCompany;
  }

  public abstract void setCurrentJob(@Nullable MutableLiveData<String> currentJob);

  @Nullable
  public MutableLiveData<String> getCurrentJob() {
    return mCurrentJob;
  }

  public abstract void setCountry(@Nullable MutableLiveData<String> country);

  @Nullable
  public MutableLiveData<String> getCountry() {
    return mCountry;
  }

  public abstract void setTagAreaSelected(
      @Nullable LiveData<List<ChooserListable>> tagAreaSelected);

  @Nullable
  public LiveData<List<ChooserListable>> getTagAreaSelected() {
    return mTagAreaSelected;
  }

  public abstract void setTagSpecialtySelected(
      @Nullable LiveData<List<ChooserListable>> tagSpecialtySelected);

  @Nullable
  public LiveData<List<ChooserListable>> getTagSpecialtySelected() {
    return mTagSpecialtySelected;
  }

  public abstract void setAboutMe(@Nullable MutableLiveData<String> aboutMe);

  @Nullable
  public MutableLiveData<String> getAboutMe() {
    return mAboutMe;
  }

  public abstract void setHeight(@Nullable LiveData<ChooserListable> height);

  @Nullable
  public LiveData<ChooserListable> getHeight() {
    return mHeight;
  }

  public abstract void setWeight(@Nullable LiveData<ChooserListable> weight);

  @Nullable
  public LiveData<ChooserListable> getWeight() {
    return mWeight;
  }

  public abstract void setGender(@Nullable LiveData<ChooserListable> gender);

  @Nullable
  public LiveData<ChooserListable> getGender() {
    return mGender;
  }

  public abstract void setStudiesInterestSelected(
      @Nullable LiveData<List<ChooserListable>> studiesInterestSelected);

  @Nullable
  public LiveData<List<ChooserListable>> getStudiesInterestSelected() {
    return mStudiesInterestSelected;
  }

  public abstract void setWantStudySelected(
      @Nullable LiveData<List<ChooserListable>> wantStudySelected);

  @Nullable
  public LiveData<List<ChooserListable>> getWantStudySelected() {
    return mWantStudySelected;
  }

  public abstract void setIsPrelife(@Nullable MutableLiveData<Boolean> isPrelife);

  @Nullable
  public MutableLiveData<Boolean> getIsPrelife() {
    return mIsPrelife;
  }

  public abstract void setFlavorConstants(@Nullable FlavorConstants flavorConstants);

  @Nullable
  public FlavorConstants getFlavorConstants() {
    return mFlavorConstants;
  }

  public abstract void setHandler(@Nullable EditProfileActivity.ClickHandler handler);

  @Nullable
  public EditProfileActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), which is null unless setDefaultComponent
   * was called earlier.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_edit_profile; with attachToRoot true the new tree
    // is added to root, and with false root only supplies layout parameters.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout_ attributes are not resolved against one;
    // this suits a caller that hands getRoot() to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the base bind returns ViewDataBinding, hence
    // the cast.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
