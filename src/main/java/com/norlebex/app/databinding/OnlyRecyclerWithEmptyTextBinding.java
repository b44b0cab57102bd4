package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norlebex.app.R;

/**
 * The app's list with an empty text (app_only_recycler_with_empty_text): the RecyclerView
 * recyclerview and the text shown while isEmpty holds.
 */
public abstract class OnlyRecyclerWithEmptyTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @Bindable
  protected String mText;

  @Bindable
  protected LiveData<Boolean> mIsEmpty;

  protected OnlyRecyclerWithEmptyTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  @Nullable
  public LiveData<Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static OnlyRecyclerWithEmptyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlyRecyclerWithEmptyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnlyRecyclerWithEmptyTextBinding>inflateInternal(inflater, R.layout.app_only_recycler_with_empty_text, root, attachToRoot, component);
  }

  @NonNull
  public static OnlyRecyclerWithEmptyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlyRecyclerWithEmptyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnlyRecyclerWithEmptyTextBinding>inflateInternal(inflater, R.layout.app_only_recycler_with_empty_text, null, false, component);
  }

  public static OnlyRecyclerWithEmptyTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnlyRecyclerWithEmptyTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnlyRecyclerWithEmptyTextBinding)bind(component, view, R.layout.app_only_recycler_with_empty_text);
  }
}
