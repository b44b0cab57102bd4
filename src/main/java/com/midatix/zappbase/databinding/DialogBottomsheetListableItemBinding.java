/*
 * Declares the binding for one row layout that shows a single Listable in the TextView text1. It
 * holds three bindable variables, the row's item, a LiveData list of selected items and a click
 * handler, and leaves their setters to a concrete subclass. The static inflate overloads build the
 * row from its layout resource and return the typed binding, while the bind overloads attach a
 * binding to a view that already exists. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.midatix.zappbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.midatix.zappbase.R;
import com.midatix.zappbase.app.ui.recyclerview.adapter.ListableAdapter;
import com.midatix.zappbase.domain.model.Listable;

import java.util.List;

public abstract class DialogBottomsheetListableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  /**
   * The row's own item, which supplies the icon and text for text1 and is the value passed to the
   * click handler.
   */
  @Bindable
  protected Listable mItem;

  /**
   * The whole current selection, shared by every row; a row only checks whether its own item is
   * contained in it.
   */
  @Bindable
  protected LiveData<List<Listable>> mSelected;

  @Bindable
  protected ListableAdapter.ClickHandler mClickHandler;

  /**
   * The local field count tells the base binding how many observable sources this binding can
   * watch.
   */
  protected DialogBottomsheetListableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  public abstract void setItem(@Nullable Listable item);

  @Nullable
  public Listable getItem() {
    return mItem;
  }

  public abstract void setSelected(@Nullable LiveData<List<Listable>> selected);

  @Nullable
  public LiveData<List<Listable>> getSelected() {
    return mSelected;
  }

  public abstract void setClickHandler(@Nullable ListableAdapter.ClickHandler clickHandler);

  @Nullable
  public ListableAdapter.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogBottomsheetListableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomsheetListableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout, and with attachToRoot true adds it to root; the layout id picks
    // which binding class is created.
    return ViewDataBinding.<DialogBottomsheetListableItemBinding>inflateInternal(inflater, R.layout.dialog_bottomsheet_listable_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomsheetListableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomsheetListableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides later where the row
    // goes.
    return ViewDataBinding.<DialogBottomsheetListableItemBinding>inflateInternal(inflater, R.layout.dialog_bottomsheet_listable_item, null, false, component);
  }

  public static DialogBottomsheetListableItemBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomsheetListableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type; the cast matches only views built from this row
    // layout.
    return (DialogBottomsheetListableItemBinding)bind(component, view, R.layout.dialog_bottomsheet_listable_item);
  }
}
