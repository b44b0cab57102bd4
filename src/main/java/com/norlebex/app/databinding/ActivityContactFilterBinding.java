/*
 * Declares the typed handle for the contact filter screen. It holds five filter rows and a search
 * button fixed at construction, plus nine bindable variables: three Boolean flags, five LiveData
 * selections and a click handler. Setters are abstract, so the concrete subclass registers
 * observers and schedules view updates. The getters only return what was last stored, and give
 * null before any setter runs. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with R.layout.activity_contact_filter, and bind wraps an already inflated view; overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.button.MaterialButton;
import com.norlebex.app.R;
import com.norlebex.app.ui.social.filters.ContactFilterActivity;
import com.norlebex.domain.model.ChooserListable;

/**
 * Typed access to the activity_contact_filter layout: one row per filter (headquarter, category, subcategory, area and specialty tags) and the search button.
 */
public abstract class ActivityContactFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeadquarter;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSubcategory;

  @NonNull
  public final TextView tvTagArea;

  @NonNull
  public final TextView tvTagSpecialty;

  @NonNull
  public final MaterialButton btnSearch;

  /**
   * Boxed and nullable: in the concrete binding only Boolean.TRUE shows tvSubcategory, so null
   * hides the row just as false does.
   */
  @Bindable
  protected java.lang.Boolean mHasSubcategory;

  @Bindable
  protected java.lang.Boolean mHasTagArea;

  @Bindable
  protected java.lang.Boolean mHasTagSpecialty;

  /**
   * Typed as LiveData, so the binding observes the headquarter choice but cannot change it; the
   * getter returns the holder, not the current value.
   */
  @Bindable
  protected LiveData<ChooserListable> mHeadquarterSelected;

  @Bindable
  protected LiveData<ChooserListable> mCategorySelected;

  @Bindable
  protected LiveData<ChooserListable> mSubcategorySelected;

  @Bindable
  protected LiveData<ChooserListable> mTagAreaSelected;

  @Bindable
  protected LiveData<ChooserListable> mTagSpecialtySelected;

  /**
   * Receives row and search clicks; the concrete binding reads it at click time, so it may be set
   * after the views are bound.
   */
  @Bindable
  protected ContactFilterActivity.ClickHandler mHandler;

  /**
   * Each view arrives already cast from the binding array; _localFieldCount is the number of
   * LiveData slots the subclass will register.
   */
  protected ActivityContactFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHeadquarter, TextView tvCategory, TextView tvSubcategory, TextView tvTagArea, TextView tvTagSpecialty, MaterialButton btnSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeadquarter = tvHeadquarter;
    this.tvCategory = tvCategory;
    this.tvSubcategory = tvSubcategory;
    this.tvTagArea = tvTagArea;
    this.tvTagSpecialty = tvTagSpecialty;
    this.btnSearch = btnSearch;
  }

  public abstract void setHasSubcategory(@Nullable java.lang.Boolean hasSubcategory);

  @Nullable
  public java.lang.Boolean getHasSubcategory() {
    return mHasSubcategory;
  }

  public abstract void setHasTagArea(@Nullable java.lang.Boolean hasTagArea);

  @Nullable
  public java.lang.Boolean getHasTagArea() {
    return mHasTagArea;
  }

  public abstract void setHasTagSpecialty(@Nullable java.lang.Boolean hasTagSpecialty);

  @Nullable
  public java.lang.Boolean getHasTagSpecialty() {
    return mHasTagSpecialty;
  }

  /**
   * Abstract so the subclass can move its observer to the new LiveData and mark the row for
   * refresh while storing it.
   */
  public abstract void setHeadquarterSelected(@Nullable LiveData<ChooserListable> headquarterSelected);

  @Nullable
  public LiveData<ChooserListable> getHeadquarterSelected() {
    return mHeadquarterSelected;
  }

  public abstract void setCategorySelected(@Nullable LiveData<ChooserListable> categorySelected);

  @Nullable
  public LiveData<ChooserListable> getCategorySelected() {
    return mCategorySelected;
  }

  public abstract void setSubcategorySelected(@Nullable LiveData<ChooserListable> subcategorySelected);

  @Nullable
  public LiveData<ChooserListable> getSubcategorySelected() {
    return mSubcategorySelected;
  }

  public abstract void setTagAreaSelected(@Nullable LiveData<ChooserListable> tagAreaSelected);

  @Nullable
  public LiveData<ChooserListable> getTagAreaSelected() {
    return mTagAreaSelected;
  }

  public abstract void setTagSpecialtySelected(@Nullable LiveData<ChooserListable> tagSpecialtySelected);

  @Nullable
  public LiveData<ChooserListable> getTagSpecialtySelected() {
    return mTagSpecialtySelected;
  }

  public abstract void setHandler(@Nullable ContactFilterActivity.ClickHandler handler);

  @Nullable
  public ContactFilterActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the returned root is
   * not added to it.
   */
  @NonNull
  public static ActivityContactFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactFilterBinding>inflateInternal(inflater, R.layout.activity_contact_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the component overload below passes a null parent and false.
   */
  @NonNull
  public static ActivityContactFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactFilterBinding>inflateInternal(inflater, R.layout.activity_contact_filter, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast below assumes it came from
   * activity_contact_filter.
   */
  public static ActivityContactFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactFilterBinding)bind(component, view, R.layout.activity_contact_filter);
  }
}
