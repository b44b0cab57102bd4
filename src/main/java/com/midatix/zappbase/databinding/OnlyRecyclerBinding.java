/*
 * Gives typed access to the RecyclerView of the only_recycler layout, the field recyclerview, and
 * builds the binding either by inflating that layout or by attaching to an already inflated view.
 * The overloads without a component look up DataBindingUtil's default component and delegate to
 * the deprecated overloads, which pass R.layout.only_recycler to ViewDataBinding and cast what
 * comes back to this type.
 */
package com.midatix.zappbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midatix.zappbase.R;

/**
 * Binding for only_recycler. Its only view is the RecyclerView, and it declares no bindable
 * variables.
 */
public abstract class OnlyRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * _localFieldCount is the number of observable fields the subclass asks ViewDataBinding to
   * track.
   */
  protected OnlyRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static OnlyRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for the layout parameters of the inflated
    // RecyclerView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlyRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnlyRecyclerBinding>inflateInternal(inflater, R.layout.only_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static OnlyRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlyRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root keeps only the layout parameters it declares
    // itself.
    return ViewDataBinding.<OnlyRecyclerBinding>inflateInternal(inflater, R.layout.only_recycler, null, false, component);
  }

  public static OnlyRecyclerBinding bind(@NonNull View view) {
    // Binding a view inflated from another layout does not yield this type, because the layout id
    // is part of the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnlyRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from only_recycler.
    return (OnlyRecyclerBinding)bind(component, view, R.layout.only_recycler);
  }
}
