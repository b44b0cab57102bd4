/*
 * Declares the typed handle for the fragment_recycler_with_empty_noimage layout. It exposes the
 * RecyclerView and holds the isEmpty LiveData and text variables, whose setters a subclass must
 * supply. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. The shorter forms fill in DataBindingUtil's default component, so callers
 * get this type back without naming the layout.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.R;

/**
 * A list with an empty text and no image.
 */
public abstract class FragmentRecyclerWithEmptyNoimageBinding extends ViewDataBinding {
  /**
   * The list view found in the inflated layout; it is assigned once in the constructor and cannot
   * be reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mIsEmpty;

  @Bindable
  protected java.lang.String mText;

  protected FragmentRecyclerWithEmptyNoimageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  public abstract void setIsEmpty(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> isEmpty);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  /**
   * Inflates under root; as with LayoutInflater, when attachToRoot is false the root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentRecyclerWithEmptyNoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerWithEmptyNoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so inflateInternal builds the binding for this layout, returned as this
    // class.
    return ViewDataBinding.<FragmentRecyclerWithEmptyNoimageBinding>inflateInternal(inflater, R.layout.fragment_recycler_with_empty_noimage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentRecyclerWithEmptyNoimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerWithEmptyNoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerWithEmptyNoimageBinding>inflateInternal(inflater, R.layout.fragment_recycler_with_empty_noimage, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentRecyclerWithEmptyNoimageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecyclerWithEmptyNoimageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecyclerWithEmptyNoimageBinding)bind(component, view, R.layout.fragment_recycler_with_empty_noimage);
  }
}
