/*
 * Declares the binding for a dialog layout, exposing eight views: an edit field, a frame, the
 * close icon, the button row, the content column, a RecyclerView, and message and title text. It
 * holds three bindable variables, an ObservableField<String> for the edit field's text, a
 * CustomDialogModel that decides the dialog's content and which parts show, and a
 * CustomDialog.ClickHandler for the close, positive and negative actions. Their setters are left
 * to a concrete subclass. The inflate and bind overloads create or attach the binding for the
 * dialog layout, and overloads without a component use DataBindingUtil's default.
 */
package com.midatix.zappbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midatix.zappbase.R;
import com.midatix.zappbase.app.ui.dialog.CustomDialog;
import com.midatix.zappbase.app.ui.dialog.util.CustomDialogModel;

public abstract class DialogCustomBinding extends ViewDataBinding {
  @NonNull
  public final EditText etField;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final RecyclerView rvDialog;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * In the concrete binding this text is two-way: its value fills etField, and edits in etField
   * are written back into it.
   */
  @Bindable
  protected ObservableField<String> mText;

  /**
   * Supplies title, message, image, hint, button labels and visibility switches; the concrete
   * binding reads it on each rebind of the model.
   */
  @Bindable
  protected CustomDialogModel mDialogModel;

  /**
   * Receives the close, positive and negative button taps; a null handler makes taps do nothing.
   */
  @Bindable
  protected CustomDialog.ClickHandler mClickHandler;

  /**
   * The views arrive in a fixed order that the concrete constructor takes from its bindings array;
   * the local field count covers the observable text.
   */
  protected DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etField, FrameLayout flDialog, ImageView ivClose, LinearLayout llButtons,
      LinearLayout llDialogContent, RecyclerView rvDialog, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etField = etField;
    this.flDialog = flDialog;
    this.ivClose = ivClose;
    this.llButtons = llButtons;
    this.llDialogContent = llDialogContent;
    this.rvDialog = rvDialog;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setText(@Nullable ObservableField<String> text);

  @Nullable
  public ObservableField<String> getText() {
    return mText;
  }

  public abstract void setDialogModel(@Nullable CustomDialogModel dialogModel);

  @Nullable
  public CustomDialogModel getDialogModel() {
    return mDialogModel;
  }

  public abstract void setClickHandler(@Nullable CustomDialog.ClickHandler clickHandler);

  @Nullable
  public CustomDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, null, false, component);
  }

  public static DialogCustomBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type; the cast fits only views built from the dialog layout.
    return (DialogCustomBinding)bind(component, view, R.layout.dialog_custom);
  }
}
