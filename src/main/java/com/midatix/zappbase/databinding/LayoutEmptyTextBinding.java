/*
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.layout_empty_text. Those that take no component fill in DataBindingUtil's default
 * component. The setters are abstract, and the getters return the protected fields that the
 * setters fill, so a value set on the binding can be read back before it is bound.
 */
package com.midatix.zappbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.midatix.zappbase.R;

/**
 * Binding for layout_empty_text: a single TextView showing text while isEmpty holds true. It has
 * no view fields; the TextView is the root.
 */
public abstract class LayoutEmptyTextBinding extends ViewDataBinding {
  /**
   * Holds the last text set, applied to the view at the next binding pass.
   */
  @Bindable
  protected String mText;

  /**
   * Observed only while a lifecycle owner is set.
   */
  @Bindable
  protected LiveData<Boolean> mIsEmpty;

  /**
   * _localFieldCount is the number of observable slots the binding tracks.
   */
  protected LayoutEmptyTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static LayoutEmptyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned root view still
    // has to be added by the caller.
    return ViewDataBinding.<LayoutEmptyTextBinding>inflateInternal(inflater, R.layout.layout_empty_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left detached.
    return ViewDataBinding.<LayoutEmptyTextBinding>inflateInternal(inflater, R.layout.layout_empty_text, null, false, component);
  }

  /**
   * The view must come from layout_empty_text, or the binding cannot be mapped.
   */
  public static LayoutEmptyTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptyTextBinding)bind(component, view, R.layout.layout_empty_text);
  }
}
