package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.R;

/**
 * The app's binding for only_recycler_with_empty_text. The app and zappbase share one copy of the
 * layout, so this is zappbase's binding under the app's name: the same recyclerview, text and
 * isEmpty, and the app's mapper hands out this class for the layout, which zappbase's callers
 * accept too.
 */
public class OnlyRecyclerWithEmptyTextBinding extends com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBindingImpl {

  public OnlyRecyclerWithEmptyTextBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static OnlyRecyclerWithEmptyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<OnlyRecyclerWithEmptyTextBinding>inflateInternal(inflater, R.layout.only_recycler_with_empty_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnlyRecyclerWithEmptyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnlyRecyclerWithEmptyTextBinding bind(@NonNull View view) {
    return (OnlyRecyclerWithEmptyTextBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.only_recycler_with_empty_text);
  }
}
