/*
 * Binds the recover-password screen. The email LiveData fills etEmail and, through a text watcher,
 * receives whatever the user types, while taps on tvSend and tvHelp go to recoverPassword and
 * needHelp on the handler. Setters and the LiveData observer set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits and pushes the email text into the field. On the pass
 * flagged 0x4 by invalidateAll, it also installs the click listeners and the text watcher.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ui.recoverpassword.RecoverPasswordActivity;

/**
 * Password recovery: the e-mail two-way bound, and the send and help taps sent to the handler.
 */
public class ActivityRecoverPasswordBindingImpl extends ActivityRecoverPasswordBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All three views have ids but no expressions. They take slots 1 to 3 and become the
        // superclass's public fields.
        sViewsWithIds.put(R.id.etEmail, 1);
        sViewsWithIds.put(R.id.tvHelp, 2);
        sViewsWithIds.put(R.id.tvSend, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityRecoverPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRecoverPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 holds the email LiveData.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit alone triggers listener and watcher setup in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.email == variableId) {
            setEmail((MutableLiveData<String>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((RecoverPasswordActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmail(@Nullable MutableLiveData<String> Email) {
        // Slot 0 and bit 0x1 tie this LiveData to case 0 in onFieldChange.
        updateLiveDataRegistration(0, Email);
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }
    public void setHandler(@Nullable RecoverPasswordActivity.ClickHandler Handler) {
        // The handler is not observed, but the click callbacks read mHandler at click time, so a
        // replacement takes effect on the next tap.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change to the email LiveData sets 0x1, and the true return makes the base
                // class schedule a rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableLiveData<String> email = mEmail;
        String emailValue = email != null ? email.getValue() : null;
        RecoverPasswordActivity.ClickHandler handler = mHandler;

        // Runs on every pass. Example: the user types "a", the watcher calls onChange,
        // email.setValue("a") follows, the observer sets 0x1, and a rebind calls setText with "a".
        // The adapter leaves the field alone because it already holds that text, which ends the
        // round trip.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, emailValue);
        // Both listeners are set once, on the pass after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvSend.setOnClickListener(mCallback1);
            this.tvHelp.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-change inverse listener is supplied; it is what writes typed text
            // back into email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // mEmail is read at change time, and when no LiveData is set the typed text is
            // dropped.
            androidx.lifecycle.MutableLiveData<java.lang.String> email = mEmail;
            if (email != null) {
                email.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 come from the listeners built in the constructor, and with no handler set a
        // tap does nothing.
        switch(sourceId) {
            case 1: {
                RecoverPasswordActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.recoverPassword();
                }
                break;
            }
            case 2: {
                RecoverPasswordActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.needHelp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): email
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
