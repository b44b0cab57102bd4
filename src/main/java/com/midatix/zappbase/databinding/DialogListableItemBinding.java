/*
 * Base binding for the dialog_listable_item layout. It exposes its single TextView and three
 * bindable variables: the item shown, a LiveData list of selected items, and a click handler. The
 * concrete subclass implements the setters and schedules the rebind. The getters return the last
 * value passed to the matching setter. Each static inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id, so callers receive the subclass
 * instance for that layout.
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

public abstract class DialogListableItemBinding extends ViewDataBinding {
  /**
   * The only view this layout binds; it shows the item's text and icon and takes the click.
   */
  @NonNull
  public final TextView text1;

  /**
   * The item rendered into text1; its icon and text are read from it, and it is passed to the
   * click handler.
   */
  @Bindable
  protected Listable mItem;

  /**
   * Held as LiveData so the row can be re-checked against the selection when the list changes, not
   * only when setSelected is called.
   */
  @Bindable
  protected LiveData<List<Listable>> mSelected;

  /**
   * Receives the item when text1 is tapped; may be null, in which case taps do nothing.
   */
  @Bindable
  protected ListableAdapter.ClickHandler mClickHandler;

  /**
   * The local field count tells the base class how many observable slots to reserve for change
   * tracking.
   */
  protected DialogListableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than updating the
   * view at once.
   */
  public abstract void setItem(@Nullable Listable item);

  @Nullable
  public Listable getItem() {
    return mItem;
  }

  public abstract void setSelected(@Nullable LiveData<List<Listable>> Selected);

  @Nullable
  public LiveData<List<Listable>> getSelected() {
    return mSelected;
  }

  public abstract void setClickHandler(@Nullable ListableAdapter.ClickHandler clickHandler);

  @Nullable
  public ListableAdapter.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default binding component, so callers need not pass one.
   */
  @NonNull
  public static DialogListableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogListableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view is not added
    // to it.
    return ViewDataBinding.<DialogListableItemBinding>inflateInternal(inflater, R.layout.dialog_listable_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogListableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogListableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<DialogListableItemBinding>inflateInternal(inflater, R.layout.dialog_listable_item, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogListableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_listable_item; another layout
    // yields a different binding type.
    return (DialogListableItemBinding)bind(component, view, R.layout.dialog_listable_item);
  }
}
