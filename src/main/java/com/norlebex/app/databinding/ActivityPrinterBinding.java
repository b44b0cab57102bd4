/*
 * Gives typed handles to the three text views of the activity_printer layout, for balance, card
 * number and total pages, and holds the PrinterModel they relate to as a MutableLiveData. A
 * subclass implements setPrinter, and the getter only returns the last LiveData set, which is null
 * before any call. Instances come from the inflate or bind factories, each of which resolves to
 * activity_printer, either with the default binding component or with one the caller passes.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.R;
import com.norlebex.domain.model.PrinterModel;

/**
 * Typed access to activity_printer: the printing balance, pages and card number.
 */
public abstract class ActivityPrinterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvTotalPages;

  /**
   * One LiveData holds the whole model rather than a separate value for each view.
   */
  @Bindable
  protected MutableLiveData<PrinterModel> mPrinter;

  /**
   * The three views arrive already found in the inflated layout, in the same order as the fields.
   */
  protected ActivityPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalance,
      TextView tvCardNumber,
      TextView tvTotalPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.tvCardNumber = tvCardNumber;
    this.tvTotalPages = tvTotalPages;
  }

  public abstract void setPrinter(@Nullable MutableLiveData<PrinterModel> printer);

  @Nullable
  public MutableLiveData<PrinterModel> getPrinter() {
    return mPrinter;
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component and hands root and attachToRoot unchanged to the
    // layout inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrinterBinding>inflateInternal(inflater, R.layout.activity_printer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPrinterBinding>inflateInternal(inflater, R.layout.activity_printer, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_printer instead of inflating a new one.
   */
  public static ActivityPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrinterBinding)bind(component, view, R.layout.activity_printer);
  }
}
