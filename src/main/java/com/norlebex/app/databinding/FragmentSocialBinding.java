/*
 * Gives typed access to the views of the fragment_social layout and holds the values its binding
 * expressions read: a search text, two boolean flags and a SocialFragment click handler. Callers
 * get an instance from an inflate method, which builds the view tree from the layout, or from bind
 * on a view already inflated from it. The four @Bindable values go in through abstract setters
 * that a concrete subclass supplies, and each getter reads its protected field back. The view
 * fields are final and fixed once at construction.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norlebex.app.R;
import com.norlebex.app.ui.social.SocialFragment;

public abstract class FragmentSocialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnFilter;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected MutableLiveData<String> mSearch;

  @Bindable
  protected MutableLiveData<Boolean> mIsGroupTab;

  @Bindable
  protected MutableLiveData<Boolean> mHasCreatePermission;

  @Bindable
  protected SocialFragment.ClickHandler mHandler;

  /**
   * Only the view references are kept here; _localFieldCount goes to ViewDataBinding, which sizes
   * its tracking of observed local fields from it.
   */
  protected FragmentSocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnFilter, EditText etSearch, TabLayout tlTabs, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.etSearch = etSearch;
    this.tlTabs = tlTabs;
    this.viewPager = viewPager;
  }

  public abstract void setSearch(@Nullable MutableLiveData<String> search);

  @Nullable
  public MutableLiveData<String> getSearch() {
    // Returns null until the field is assigned, as Java object fields start out null; the same
    // holds for each getter below.
    return mSearch;
  }

  public abstract void setIsGroupTab(@Nullable MutableLiveData<Boolean> isGroupTab);

  @Nullable
  public MutableLiveData<Boolean> getIsGroupTab() {
    return mIsGroupTab;
  }

  public abstract void setHasCreatePermission(
      @Nullable MutableLiveData<Boolean> hasCreatePermission);

  @Nullable
  public MutableLiveData<Boolean> getHasCreatePermission() {
    return mHasCreatePermission;
  }

  public abstract void setHandler(@Nullable SocialFragment.ClickHandler handler);

  @Nullable
  public SocialFragment.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, which is null unless one was
    // registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with a non-null root and false, root
    // only supplies layout params.
    return ViewDataBinding.<FragmentSocialBinding>inflateInternal(inflater, R.layout.fragment_social, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentSocialBinding>inflateInternal(inflater, R.layout.fragment_social, null, false, component);
  }

  public static FragmentSocialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_social; the base bind result is cast to
    // this type.
    return (FragmentSocialBinding)bind(component, view, R.layout.fragment_social);
  }
}
