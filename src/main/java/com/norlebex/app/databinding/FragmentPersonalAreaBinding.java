/*
 * Holds the views of the fragment_personal_area layout, one nested binding for an included layout,
 * and the values that layout binds to, as a ViewDataBinding. The static inflate and bind methods
 * create an instance from a LayoutInflater or from an already inflated view, and each shorter form
 * fills in DataBindingUtil's default component before passing on. Views are fixed by the
 * constructor. Bindable values change only through the abstract setters, and the getters return
 * the protected fields as last stored.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norlebex.app.R;
import com.norlebex.app.ext.FlavorConstants;
import com.norlebex.app.ui.profile.PersonalAreaFragment;
import com.norlebex.domain.model.CommonsModel;
import com.norlebex.domain.model.PermissionTypeModel;
import com.norlebex.domain.model.UserModel;

import java.util.List;

public abstract class FragmentPersonalAreaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActivity;

  @NonNull
  public final ConstraintLayout clMarket;

  @NonNull
  public final ConstraintLayout clranking;

  @NonNull
  public final RecyclerView gridView;

  /**
   * A nested binding object rather than a single view, so the included layout's own views and
   * values are reached through it.
   */
  @NonNull
  public final ItemCarnetBinding itemCarnet;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowLeftActivity;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivArrowRightActivity;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llCarnet;

  @NonNull
  public final ImageView logoAward;

  /**
   * Typed as plain View, which is enough for a separator that only draws a background.
   */
  @NonNull
  public final View logoSeparator;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final RecyclerView rvSportSelector;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankingPoints;

  @NonNull
  public final TextView tvShallStart;

  @NonNull
  public final TextView tvShowProfile;

  @NonNull
  public final View vDot;

  /**
   * Every bindable field starts out null and is returned as is by its getter, so a getter called
   * before its setter yields null.
   */
  @Bindable
  protected MutableLiveData<UserModel> mUser;

  /**
   * Holds a whole list inside one LiveData, so replacing the list is one change for observers and
   * editing it in place is not.
   */
  @Bindable
  protected MutableLiveData<List<PermissionTypeModel>> mPermissions;

  @Bindable
  protected MutableLiveData<CommonsModel> mCommons;

  /**
   * Typed as LiveData rather than MutableLiveData, so a holder of this binding can read the flag
   * but cannot post a new value through this reference; the same holds for mCarnetEmpty.
   */
  @Bindable
  protected LiveData<Boolean> mRankingEmpty;

  @Bindable
  protected LiveData<Boolean> mCarnetEmpty;

  @Bindable
  protected PersonalAreaFragment.ClickHandler mHandler;

  @Bindable
  protected FlavorConstants mFlavorConstants;

  /**
   * _localFieldCount goes to the ViewDataBinding constructor, which sizes its table of observed
   * local fields from it. itemCarnet arrives as a binding already built for the included layout,
   * and every argument is stored unchanged in the final field of the same name.
   */
  protected FragmentPersonalAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clActivity, ConstraintLayout clMarket, ConstraintLayout clranking,
      RecyclerView gridView, ItemCarnetBinding itemCarnet, ImageView ivArrowLeft,
      ImageView ivArrowLeftActivity, ImageView ivArrowRight, ImageView ivArrowRightActivity,
      RoundedImageView ivImage, ImageView ivLogo, LinearLayoutCompat llCarnet, ImageView logoAward,
      View logoSeparator, RecyclerView rvMarket, RecyclerView rvRanking,
      RecyclerView rvSportSelector, TextView tvConfig, TextView tvName, TextView tvRankingPoints,
      TextView tvShallStart, TextView tvShowProfile, View vDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clActivity = clActivity;
    this.clMarket = clMarket;
    this.clranking = clranking;
    this.gridView = gridView;
    this.itemCarnet = itemCarnet;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowLeftActivity = ivArrowLeftActivity;
    this.ivArrowRight = ivArrowRight;
    this.ivArrowRightActivity = ivArrowRightActivity;
    this.ivImage = ivImage;
    this.ivLogo = ivLogo;
    this.llCarnet = llCarnet;
    this.logoAward = logoAward;
    this.logoSeparator = logoSeparator;
    this.rvMarket = rvMarket;
    this.rvRanking = rvRanking;
    this.rvSportSelector = rvSportSelector;
    this.tvConfig = tvConfig;
    this.tvName = tvName;
    this.tvRankingPoints = tvRankingPoints;
    this.tvShallStart = tvShallStart;
    this.tvShowProfile = tvShowProfile;
    this.vDot = vDot;
  }

  public abstract void setUser(@Nullable MutableLiveData<UserModel> user);

  @Nullable
  public MutableLiveData<UserModel> getUser() {
    return mUser;
  }

  /**
   * Abstract like the other setters, so the concrete binding decides how the list LiveData reaches
   * the layout; null is accepted.
   */
  public abstract void setPermissions(
      @Nullable MutableLiveData<List<PermissionTypeModel>> permissions);

  @Nullable
  public MutableLiveData<List<PermissionTypeModel>> getPermissions() {
    return mPermissions;
  }

  public abstract void setCommons(@Nullable MutableLiveData<CommonsModel> commons);

  @Nullable
  public MutableLiveData<CommonsModel> getCommons() {
    return mCommons;
  }

  public abstract void setRankingEmpty(@Nullable LiveData<Boolean> rankingEmpty);

  @Nullable
  public LiveData<Boolean> getRankingEmpty() {
    return mRankingEmpty;
  }

  public abstract void setCarnetEmpty(@Nullable LiveData<Boolean> carnetEmpty);

  @Nullable
  public LiveData<Boolean> getCarnetEmpty() {
    return mCarnetEmpty;
  }

  /**
   * Takes a plain handler object rather than LiveData; null is accepted.
   */
  public abstract void setHandler(@Nullable PersonalAreaFragment.ClickHandler handler);

  @Nullable
  public PersonalAreaFragment.ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setFlavorConstants(@Nullable FlavorConstants flavorConstants);

  @Nullable
  public FlavorConstants getFlavorConstants() {
    return mFlavorConstants;
  }

  /**
   * Uses the default component and inflates with no parent and no attach, so the caller must add
   * the returned root view to a hierarchy.
   */
  @NonNull
  public static FragmentPersonalAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view becomes a child of root; with false, root only
   * provides layout parameters and may be null.
   */
  @NonNull
  public static FragmentPersonalAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always uses R.layout.fragment_personal_area, so this method can only produce
    // a binding for that layout.
    return ViewDataBinding.<FragmentPersonalAreaBinding>inflateInternal(inflater, R.layout.fragment_personal_area, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentPersonalAreaBinding>inflateInternal(inflater, R.layout.fragment_personal_area, null, false, component);
  }

  /**
   * The view passed in must be the root of a view inflated from fragment_personal_area, because
   * the layout id below is fixed.
   */
  public static FragmentPersonalAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the fixed layout id choosing this binding type in the data binding
    // library.
    return (FragmentPersonalAreaBinding)bind(component, view, R.layout.fragment_personal_area);
  }
}
