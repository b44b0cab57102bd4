package com.midatix.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraView;
import com.midatix.picker.R;
import com.midatix.picker.ui.camera.CameraFragment;
import com.midatix.picker.ui.camera.CameraViewModel;

/**
 * Data binding class for the fragment_camera layout.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
  /**
   * Views from camera through tabVideo are exposed here; the Impl fills them from fixed slots of
   * the mapBindings array.
   */
  public final CameraView camera;

  public final ConstraintLayout clPreview;

  public final ImageView ivChangeCamera;

  public final ImageView ivClose;

  public final ImageView ivFlash;

  public final ImageView ivPickFromGallery;

  public final ImageView ivPlay;

  public final ImageView ivPreview;

  public final LinearLayout llPreviewButtons;

  public final TabLayout modeSelection;

  public final PlayerView pvPreview;

  public final TabItem tabCamera;

  public final TabItem tabVideo;

  /**
   * Only the subclass setter assigns this field. It also marks the dirty bit and notifies
   * BR.viewModel, so a direct write would not refresh the views.
   */
  @Bindable
  protected CameraViewModel mViewModel;

  /**
   * Click callbacks read this field at click time. A new handler therefore takes effect without
   * the listeners being reattached.
   */
  @Bindable
  protected CameraFragment.Handler mHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The Impl passes
   * 3, one per LiveData it watches.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, ConstraintLayout clPreview, ImageView ivChangeCamera,
      ImageView ivClose, ImageView ivFlash, ImageView ivPickFromGallery, ImageView ivPlay,
      ImageView ivPreview, LinearLayout llPreviewButtons, TabLayout modeSelection,
      PlayerView pvPreview, TabItem tabCamera, TabItem tabVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.clPreview = clPreview;
    this.ivChangeCamera = ivChangeCamera;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivPickFromGallery = ivPickFromGallery;
    this.ivPlay = ivPlay;
    this.ivPreview = ivPreview;
    this.llPreviewButtons = llPreviewButtons;
    this.modeSelection = modeSelection;
    this.pvPreview = pvPreview;
    this.tabCamera = tabCamera;
    this.tabVideo = tabVideo;
  }

  public CameraViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * An implementation must record the change as dirty and request a rebind. Otherwise the LiveData
   * registrations keep pointing at the old view model.
   */
  public abstract void setViewModel(CameraViewModel viewModel);

  public CameraFragment.Handler getHandler() {
    return mHandler;
  }

  /**
   * Implementations store the handler and notify BR.handler. Clicks pick up the new handler on
   * their next dispatch.
   */
  public abstract void setHandler(CameraFragment.Handler handler);

  /**
   * Inflates the View Binding class with the root View.
   *
   * @param inflater - the LayoutInflater used to inflate the binding class.
   * @param root - the root ViewGroup for the binding class to be attached to.
   * @param attachToRoot - whether or not the inflated View Binding class
   *     will be attached to the root ViewGroup.
   * @return The inflated View Binding class.
   */
  public static FragmentCameraBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component, which is the same as passing
    // DataBindingUtil.getDefaultComponent() explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the View Binding to the root View.
   *
   * @param inflater - the LayoutInflater for inflating the views
   * @param root - the root ViewGroup to inflate into
   * @param attachToRoot - whether to attach to the root ViewGroup
   * @param component - the DataBindingComponent to associate with this view binding
   * @return The inflated View Binding class.
   */
  @Deprecated
  public static FragmentCameraBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because the binding created for R.layout.fragment_camera is a
    // FragmentCameraBinding.
    return (FragmentCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  /**
   * Inflates the View Binding class with the root View.
   *
   * @param inflater - the LayoutInflater used to inflate the binding class.
   * @return The inflated View Binding class.
   */
  public static FragmentCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the View Binding class with the root View.
   *
   * @param inflater - the LayoutInflater used to inflate the binding class.
   * @param component - the DataBindingComponent to associate with this view binding
   * @return The inflated View Binding class.
   */
  @Deprecated
  public static FragmentCameraBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated without a parent, so layout params from a container are not applied
    // until the caller attaches it.
    return (FragmentCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  /**
   * Bind the ViewBinding to the supplied root View.
   *
   * @param view - the root View to bind to ViewBinding.
   * @return The inflated View Binding class.
   */
  public static FragmentCameraBinding bind(View view) {
    // The view must be the root of a fragment_camera layout that has not already been inflated
    // through another binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind the ViewBinding to the supplied root View.
   *
   * @param view - the root View to bind to ViewBinding.
   * @param component - the DataBindingComponent to associate with this view binding
   * @return The inflated View Binding class.
   */
  @Deprecated
  public static FragmentCameraBinding bind(View view, Object component) {
    // The returned binding reads its child views from the tags left on this layout.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
