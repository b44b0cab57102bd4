/*
 * Concrete binding for the payment details form: seven EditTexts mirror fields of the
 * ProductOrderRequest held in a MutableLiveData, and a button forwards clicks to the handler. Data
 * flows both ways. Setting or changing orderRequest marks flag 0x1, and executeBindings copies the
 * seven strings into the fields, while each text change runs an inverse listener that writes the
 * field's text back into the same object. Text watchers and the click listener are attached only
 * in a pass with the invalidate-all flag 0x4, which the constructor requests. The handler is bound
 * to no view and is read at click time.
 */
package com.norlebex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.norlebex.app.ui.profile.widgets.market.detail.ProductPaymentDetailsActivity;
import com.norlebex.domain.model.ProductOrderRequest;
import com.midatix.zappbase.app.ext.EditTextExtKt;

/**
 * Implementing this Listener lets the OnClickListener built in the constructor call back into
 * _internalCallbackOnClick with its source id.
 */
public class ActivityProductPaymentDetailsBindingImpl extends ActivityProductPaymentDetailsBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 to mboundView7 hold, in order, country, contact, address, city, region, post
     * code and phone number; this pairing recurs in the inverse listeners and in executeBindings
     * and must match in all three places.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    /**
     * The continue button; its click listener is attached only in an invalidate-all pass.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    // each one writes the edited text back into orderRequest.value
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // If no LiveData is set or it holds no value, the typed text is dropped; otherwise it goes
        // into the held object, and the LiveData itself is not set here.
        @Override
        public void onChange() {
            String text = EditTextExtKt.getText(mboundView1);
            // Reading mOrderRequest into a local keeps the null check and getValue on the same
            // LiveData even if setOrderRequest runs in between.
            MutableLiveData<ProductOrderRequest> orderRequest = mOrderRequest;
            if (orderRequest != null) {
                ProductOrderRequest orderRequestValue = orderRequest.getValue();
                if (orderRequestValue != null) {
                    orderRequestValue.setCountry(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = EditTextExtKt.getText(mboundView2);
            MutableLiveData<ProductOrderRequest> orderRequest = mOrderRequest;
            if (orderRequest != null) {
                ProductOrderRequest orderRequestValue = orderRequest.getValue();
                if (orderRequestValue != null) {
                    orderRequestValue.setContact(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = EditTextExtKt.getText(mboundView3);
            MutableLiveData<ProductOrderRequest> orderRequest = mOrderRequest;
            if (orderRequest != null) {
                ProductOrderRequest orderRequestValue = orderRequest.getValue();
                if (orderRequestValue != null) {
                    orderRequestValue.setAddress(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = EditTextExtKt.getText(mboundView4);
            MutableLiveData<ProductOrderRequest> orderRequest = mOrderRequest;
            if (orderRequest != null) {
                ProductOrderRequest orderRequestValue = orderRequest.getValue();
                if (orderRequestValue != null) {
                    orderRequestValue.setCity(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = EditTextExtKt.getText(mboundView5);
            MutableLiveData<ProductOrderRequest> orderRequest = mOrderRequest;
            if (orderRequest != null) {
                ProductOrderRequest orderRequestValue = orderRequest.getValue();
                if (orderRequestValue != null) {
                    orderRequestValue.setRegion(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = EditTextExtKt.getText(mboundView6);
            MutableLiveData<ProductOrderRequest> orderRequest = mOrderRequest;
            if (orderRequest != null) {
                ProductOrderRequest orderRequestValue = orderRequest.getValue();
                if (orderRequestValue != null) {
                    orderRequestValue.setPostCode(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = EditTextExtKt.getText(mboundView7);
            MutableLiveData<ProductOrderRequest> orderRequest = mOrderRequest;
            if (orderRequest != null) {
                ProductOrderRequest orderRequestValue = orderRequest.getValue();
                if (orderRequestValue != null) {
                    orderRequestValue.setPhoneNumber(text);
                }
            }
        }
    };

    /**
     * Nine mapped views: index 0 is the ScrollView, 1 to 7 the EditTexts and 8 the button.
     */
    public ActivityProductPaymentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProductPaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which setOrderRequest uses for the LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // The click listener exists before invalidateAll requests the first pass, so that pass can
        // attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, but both masks 0x5 and 0x4 contain it, so
                // one pass rewrites the texts and reattaches every watcher and the button
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the handler bit 0x2, although no block of
            // executeBindings tests 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57: handler
        if (57 == variableId) {
            setHandler((ProductPaymentDetailsActivity.ClickHandler) variable);
        }
        // 102: orderRequest
        else if (102 == variableId) {
            setOrderRequest((androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.ProductOrderRequest>) variable);
        }
        else {
            // Any id other than the two handled ones returns false and leaves both variables as
            // they were.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable ProductPaymentDetailsActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 matches neither 0x5 nor 0x4, so a new handler triggers a pass that changes no
            // view; clicks still use it because mHandler is read on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setOrderRequest(@Nullable androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.ProductOrderRequest> OrderRequest) {
        // Registering in slot 0 before writing the field replaces whatever LiveData slot 0
        // observed, so later values posted to the new one reach onFieldChange.
        updateLiveDataRegistration(0, OrderRequest);
        this.mOrderRequest = OrderRequest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every reported change goes to
                // onChangeOrderRequest; any other slot returns false.
                return onChangeOrderRequest((androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.ProductOrderRequest>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderRequest(androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.ProductOrderRequest> OrderRequest, int fieldId) {
        // 0: any property of the object
        if (fieldId == 0) {
            synchronized(this) {
                    // A new value posted to the LiveData sets 0x1, and returning true asks for a
                    // rebind; any other field id is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter running during this pass marks a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String orderRequestAddress = null;
        java.lang.String orderRequestPostCode = null;
        java.lang.String orderRequestContact = null;
        java.lang.String orderRequestPhoneNumber = null;
        java.lang.String orderRequestCountry = null;
        java.lang.String orderRequestRegion = null;
        com.norlebex.domain.model.ProductOrderRequest orderRequestValue = null;
        com.norlebex.app.ui.profile.widgets.market.detail.ProductPaymentDetailsActivity.ClickHandler handler = mHandler;
        java.lang.String orderRequestCity = null;
        androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.ProductOrderRequest> orderRequest = mOrderRequest;

        // 0x5 is orderRequest (0x1) or invalidate-all (0x4); a handler change alone (0x2) skips
        // this block.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (orderRequest != null) {
                        // read orderRequest.getValue()
                        orderRequestValue = orderRequest.getValue();
                    }


                    // When the LiveData is null or holds null, all seven strings stay null; for
                    // example, after setOrderRequest(null) every field is passed null.
                    if (orderRequestValue != null) {
                        // read orderRequest.value.address
                        orderRequestAddress = orderRequestValue.getAddress();
                        // read orderRequest.value.postCode
                        orderRequestPostCode = orderRequestValue.getPostCode();
                        // read orderRequest.value.contact
                        orderRequestContact = orderRequestValue.getContact();
                        // read orderRequest.value.phoneNumber
                        orderRequestPhoneNumber = orderRequestValue.getPhoneNumber();
                        // read orderRequest.value.country
                        orderRequestCountry = orderRequestValue.getCountry();
                        // read orderRequest.value.region
                        orderRequestRegion = orderRequestValue.getRegion();
                        // read orderRequest.value.city
                        orderRequestCity = orderRequestValue.getCity();
                    }
        }
        // Each field gets the string read above, in the same view-to-property pairing the inverse
        // listeners use.
        if ((dirtyFlags & 0x5L) != 0) {

            com.midatix.zappbase.app.ext.EditTextExtKt.setText(this.mboundView1, orderRequestCountry);
            com.midatix.zappbase.app.ext.EditTextExtKt.setText(this.mboundView2, orderRequestContact);
            com.midatix.zappbase.app.ext.EditTextExtKt.setText(this.mboundView3, orderRequestAddress);
            com.midatix.zappbase.app.ext.EditTextExtKt.setText(this.mboundView4, orderRequestCity);
            com.midatix.zappbase.app.ext.EditTextExtKt.setText(this.mboundView5, orderRequestRegion);
            com.midatix.zappbase.app.ext.EditTextExtKt.setText(this.mboundView6, orderRequestPostCode);
            com.midatix.zappbase.app.ext.EditTextExtKt.setText(this.mboundView7, orderRequestPhoneNumber);
        }
        // Only a full invalidate pass attaches the watchers and the button listener, so setting
        // orderRequest again does not attach them again. Each watcher gets only the
        // inverse-binding listener, and the before, on and after callbacks are null.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);

            // mCallback12 sends each click to _internalCallbackOnClick with source id 1.
            this.mboundView8.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.norlebex.app.ui.profile.widgets.market.detail.ProductPaymentDetailsActivity.ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A null handler makes the click do nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Neither the source id nor the clicked view is consulted; each click calls onContinue
            // on the handler read at the start of this method.
            handler.onContinue();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderRequest
        flag 1 (0x2L): handler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
