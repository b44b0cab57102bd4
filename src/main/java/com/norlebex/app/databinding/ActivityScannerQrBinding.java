/*
 * Gives typed access to the activity_scanner_qr layout: the CameraView cameraView and one bindable
 * variable, a ScannerQrActivity.ClickHandler. Instances come from the inflate overloads or from
 * bind on an existing view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the component versions, which name
 * R.layout.activity_scanner_qr. The handler is written through the abstract setClickHandler, which
 * ActivityScannerQrBindingImpl implements, and read through getClickHandler.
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

import com.otaliastudios.cameraview.CameraView;
import com.norlebex.app.R;
import com.norlebex.app.ui.scanner.ScannerQrActivity;

public abstract class ActivityScannerQrBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  /**
   * Stored reference only; getClickHandler returns it unchanged, and it is null until
   * setClickHandler or setVariable supplies one.
   */
  @Bindable
  protected ScannerQrActivity.ClickHandler mClickHandler;

  protected ActivityScannerQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
  }

  public abstract void setClickHandler(@Nullable ScannerQrActivity.ClickHandler clickHandler);

  @Nullable
  public ScannerQrActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityScannerQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScannerQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScannerQrBinding>inflateInternal(inflater, R.layout.activity_scanner_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScannerQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScannerQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attach, so the returned root has no parent until the
    // caller adds it to a hierarchy.
    return ViewDataBinding.<ActivityScannerQrBinding>inflateInternal(inflater, R.layout.activity_scanner_qr, null, false, component);
  }

  public static ActivityScannerQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScannerQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses views already inflated from activity_scanner_qr instead of inflating a new tree.
    return (ActivityScannerQrBinding)bind(component, view, R.layout.activity_scanner_qr);
  }
}
