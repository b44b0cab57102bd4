/*
 * Abstract binding for the custom bottom-sheet dialog layout. It holds eight views, three bindable
 * variables and the static entry points for that layout. The setters are abstract: the concrete
 * binding records which variable changed and schedules a rebind. The getters simply return the
 * protected fields, so they show the last value set, or null before any set. Each inflate and bind
 * overload without a component uses DataBindingUtil's default component and ends in
 * ViewDataBinding with R.layout.dialog_bottomsheet_custom.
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
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog;
import com.midatix.zappbase.app.ui.dialog.util.CustomDialogModel;

public abstract class DialogBottomsheetCustomBinding extends ViewDataBinding {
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
   * Source of the title, message, button labels, visibility flags, icon or image, and the
   * edit-text settings. While it is null, every view it drives gets default values.
   */
  @Bindable
  protected CustomDialogModel mDialogModel;

  /**
   * Receives the close, negative and positive button clicks. While it is null, those clicks do
   * nothing.
   */
  @Bindable
  protected CustomBottomSheetDialog.ClickHandler mClickHandler;

  /**
   * Two-way value of etField: setting the field pushes its text into the view, and user edits are
   * written back into the same field.
   */
  @Bindable
  protected ObservableField<String> mText;

  protected DialogBottomsheetCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etField, FrameLayout flDialog, ImageView ivClose,
      LinearLayout llButtons, LinearLayout llDialogContent, RecyclerView rvDialog,
      TextView tvMessage, TextView tvTitle) {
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

  /**
   * The implementation marks the model's bit and requests a rebind. It does not observe the model,
   * so changes inside it show only after a later rebind.
   */
  public abstract void setDialogModel(CustomDialogModel dialogModel);

  public CustomDialogModel getDialogModel() {
    return mDialogModel;
  }

  /**
   * Takes effect at the next click, because the handler is read when the click happens.
   */
  public abstract void setClickHandler(CustomBottomSheetDialog.ClickHandler clickHandler);

  public CustomBottomSheetDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * The implementation also registers the field as observable, so later set() calls on it trigger
   * a rebind.
   */
  public abstract void setText(ObservableField<String> model);

  public ObservableField<String> getText() {
    return mText;
  }

  @NonNull
  public static DialogBottomsheetCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomsheetCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root; attachToRoot follows the usual LayoutInflater contract.
    return ViewDataBinding.<DialogBottomsheetCustomBinding>inflateInternal(inflater, R.layout.dialog_bottomsheet_custom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomsheetCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomsheetCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogBottomsheetCustomBinding>inflateInternal(inflater, R.layout.dialog_bottomsheet_custom, null, false, component);
  }

  public static DialogBottomsheetCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomsheetCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating one. The cast relies on the view
    // having been inflated from dialog_bottomsheet_custom.
    return (DialogBottomsheetCustomBinding)bind(component, view, R.layout.dialog_bottomsheet_custom);
  }
}
