/*
 * Base binding for the dialog_view_photo_buttons layout. It exposes the camera and gallery
 * ImageViews and two bindable click handlers that take a Boolean. The concrete subclass implements
 * the setters, and the getters return the last value passed to them. Every static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.midatix.zappbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappbase.R;
import com.midatix.zappbase.app.ui.listener.BaseClickHandler;

public abstract class DialogViewPhotoButtonsBinding extends ViewDataBinding {
  /**
   * Tapping it invokes the camera handler.
   */
  @NonNull
  public final ImageView ivCamera;

  /**
   * Tapping it invokes the gallery handler.
   */
  @NonNull
  public final ImageView ivGallery;

  /**
   * Handler for the gallery image; it may be null, in which case gallery taps do nothing.
   */
  @Bindable
  protected BaseClickHandler<Boolean> mClickGallery;

  @Bindable
  protected BaseClickHandler<Boolean> mClickCamera;

  /**
   * The two views are passed in already located, so the subclass decides which bound view fills
   * each field.
   */
  protected DialogViewPhotoButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCamera, ImageView ivGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
  }

  /**
   * Implementations mark the variable dirty and request a rebind rather than touching the views
   * directly.
   */
  public abstract void setClickGallery(@Nullable BaseClickHandler<Boolean> clickGallery);

  @Nullable
  public BaseClickHandler<Boolean> getClickGallery() {
    return mClickGallery;
  }

  public abstract void setClickCamera(@Nullable BaseClickHandler<Boolean> clickCamera);

  @Nullable
  public BaseClickHandler<Boolean> getClickCamera() {
    return mClickCamera;
  }

  /**
   * Supplies the default binding component.
   */
  @NonNull
  public static DialogViewPhotoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewPhotoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<DialogViewPhotoButtonsBinding>inflateInternal(inflater, R.layout.dialog_view_photo_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static DialogViewPhotoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewPhotoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no parent layout params until it is added.
    return ViewDataBinding.<DialogViewPhotoButtonsBinding>inflateInternal(inflater, R.layout.dialog_view_photo_buttons, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static DialogViewPhotoButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogViewPhotoButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_view_photo_buttons.
    return (DialogViewPhotoButtonsBinding)bind(component, view, R.layout.dialog_view_photo_buttons);
  }
}
