/*
 * Gives code typed, non-null handles to three parts of the contacts screen. It also holds four
 * bindable values: a search text holder, an emptiness flag, a text and a click handler. A concrete
 * subclass turns these values into view updates. Callers get an instance from one of the inflate
 * methods, or by binding a view that already exists, and then set the values. Each getter returns
 * whatever its setter last stored, or null before any set.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding;
import com.norlebex.app.R;
import com.norlebex.app.ui.profile.detail.ContactsActivity;

/**
 * Typed access to the activity_contacts layout: the search field, the filter button and the included empty-text recycler.
 */
public abstract class ActivityContactsBinding extends ViewDataBinding {
  /**
   * Binding of the included list layout, not a plain view; the subclass feeds its text and
   * emptiness values from this binding.
   */
  @NonNull
  public final OnlyRecyclerWithEmptyTextBinding rvContacts;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView btnFilter;

  /**
   * Set through the abstract setters; each getter below returns this reference unchanged and sends
   * no notification of its own.
   */
  @Bindable
  protected MutableLiveData<String> mSearch;

  @Bindable
  protected LiveData<Boolean> mIsEmpty;

  @Bindable
  protected String mText;

  @Bindable
  protected ContactsActivity.ClickHandler mHandler;

  /**
   * The view references arrive already resolved; the subclass maps them from the inflated
   * hierarchy before calling here.
   */
  protected ActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, OnlyRecyclerWithEmptyTextBinding rvContacts, EditText etSearch, TextView btnFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContacts = rvContacts;
    this.etSearch = etSearch;
    this.btnFilter = btnFilter;
  }

  /**
   * The subclass implements this by storing the value, marking it dirty and scheduling a rebind,
   * so the view update happens later, not at once.
   */
  public abstract void setSearch(@Nullable MutableLiveData<String> search);

  @Nullable
  public MutableLiveData<String> getSearch() {
    return mSearch;
  }

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  @Nullable
  public LiveData<Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setHandler(@Nullable ContactsActivity.ClickHandler handler);

  @Nullable
  public ContactsActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no layout parameters from a container until the caller adds
    // it somewhere.
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, null, false, component);
  }

  public static ActivityContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityContactsBinding)bind(component, view, R.layout.activity_contacts);
  }
}
