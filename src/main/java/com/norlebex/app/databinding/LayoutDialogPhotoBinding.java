/*
 * Declares the typed binding for the layout_dialog_photo layout. It exposes the camera and gallery
 * image views as public fields, along with three bindable variables: the dialog the layout sits in
 * and one listener per choice. Getters return the stored values, and the setters are abstract so
 * the implementing class can flag them and request a rebind. The inflate overloads inflate
 * R.layout.layout_dialog_photo and return its binding, and bind attaches one to a view already
 * inflated. The overloads without a component use DataBindingUtil's default one.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.midatix.zappbase.app.ui.dialog.CustomDialogable;
import com.norlebex.app.R;
import com.norlebex.app.ui.base.view.PhotoPopupListener;

/**
 * The photo popup's two choices: camera and gallery.
 */
public abstract class LayoutDialogPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGallery;

  /**
   * Needed by both choices: the implementation forwards a tap only while this dialog and the
   * chosen listener are both set.
   */
  @Bindable
  protected CustomDialogable mDialog;

  @Bindable
  protected PhotoPopupListener mClickCamera;

  @Bindable
  protected PhotoPopupListener mClickGallery;

  protected LayoutDialogPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCamera,
      ImageView ivGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
  }

  /**
   * Must be set along with the listeners before the popup is usable, because a tap without a
   * dialog does nothing.
   */
  public abstract void setDialog(@Nullable CustomDialogable dialog);

  @Nullable
  public CustomDialogable getDialog() {
    return mDialog;
  }

  public abstract void setClickCamera(@Nullable PhotoPopupListener clickCamera);

  @Nullable
  public PhotoPopupListener getClickCamera() {
    return mClickCamera;
  }

  public abstract void setClickGallery(@Nullable PhotoPopupListener clickGallery);

  @Nullable
  public PhotoPopupListener getClickGallery() {
    return mClickGallery;
  }

  @NonNull
  public static LayoutDialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself later.
    return ViewDataBinding.<LayoutDialogPhotoBinding>inflateInternal(inflater, R.layout.layout_dialog_photo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogPhotoBinding>inflateInternal(inflater, R.layout.layout_dialog_photo, null, false, component);
  }

  public static LayoutDialogPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogPhotoBinding)bind(component, view, R.layout.layout_dialog_photo);
  }
}
