/*
 * Binds the card-payment layout to code. Five views that carry an id, among them the card input
 * widget and an error container, are exposed as final fields. Four bindable variables hold a
 * title, a quantity and a total as text, plus the activity's click handler. The concrete binding
 * supplies the abstract setters; the getters return the stored fields, which are null until set.
 * The static inflate and bind helpers all resolve to R.layout.activity_stripe_payment.
 */
package com.norlebex.app.databinding;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.stripe.android.view.CardMultilineWidget;
import com.norlebex.app.R;
import com.norlebex.app.ui.profile.widgets.market.stripe.StripePaymentActivity;

public abstract class ActivityStripePaymentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never replaced, so references taken from these fields
   * stay valid for the binding's life.
   */
  @NonNull
  public final FrameLayout addSourceErrorContainer;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final CardMultilineWidget cardWidget;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final TextView tvAddSourceError;

  /**
   * Plain String, unlike quantity and total.
   */
  @Bindable
  protected String mTitle;

  /**
   * SpannableStringBuilder rather than String, so quantity and total can carry spans such as
   * styling.
   */
  @Bindable
  protected SpannableStringBuilder mQuantity;

  @Bindable
  protected SpannableStringBuilder mTotal;

  @Bindable
  protected StripePaymentActivity.ClickHandler mHandler;

  /**
   * _localFieldCount is the number of fields the subclass observes; each view argument goes to the
   * field of the same name.
   */
  protected ActivityStripePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addSourceErrorContainer, MaterialButton btnContinue,
      CardMultilineWidget cardWidget, LinearLayout llSummary, TextView tvAddSourceError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSourceErrorContainer = addSourceErrorContainer;
    this.btnContinue = btnContinue;
    this.cardWidget = cardWidget;
    this.llSummary = llSummary;
    this.tvAddSourceError = tvAddSourceError;
  }

  /**
   * Abstract, so the concrete binding decides how the title reaches the views; getTitle only
   * returns mTitle.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setQuantity(@Nullable SpannableStringBuilder quantity);

  @Nullable
  public SpannableStringBuilder getQuantity() {
    return mQuantity;
  }

  public abstract void setTotal(@Nullable SpannableStringBuilder total);

  @Nullable
  public SpannableStringBuilder getTotal() {
    return mTotal;
  }

  /**
   * Abstract like the other setters; getHandler returns the last stored handler, or null.
   */
  public abstract void setHandler(@Nullable StripePaymentActivity.ClickHandler Handler);

  @Nullable
  public StripePaymentActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityStripePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStripePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityStripePaymentBinding>inflateInternal(inflater, R.layout.activity_stripe_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStripePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStripePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<ActivityStripePaymentBinding>inflateInternal(inflater, R.layout.activity_stripe_payment, null, false, component);
  }

  public static ActivityStripePaymentBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStripePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this class's layout id.
    return (ActivityStripePaymentBinding)bind(component, view, R.layout.activity_stripe_payment);
  }
}
