/*
 * Keeps three EditTexts in two-way sync with three String LiveData, and calls the handler's
 * savePassword() when the save button is clicked. Each setter registers its LiveData in a numbered
 * slot, sets a dirty bit and requests a rebind. LiveData changes reach onFieldChange through the
 * same slot number and set the same bit. executeBindings pushes the current values into the
 * fields. On an invalidate-all pass it also attaches the click listener and the text watchers that
 * write typed text back into the LiveData.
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
import com.norlebex.app.ui.configuration.changepassword.ChangePasswordActivity;

/**
 * The three password fields are two-way bound; the save button calls handler.savePassword().
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes, and every bound view carries a binding tag, so mapping needs no lookup by
        // id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0, the save button at 1 and the three password
        // fields at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per password LiveData, matching slots 0 to 2 used by the setters
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Binding tags are cleared once the views are mapped, freeing the views' tags.
        this.btnSave.setTag(null);
        this.etCurrentPassword.setTag(null);
        this.etNewPassword.setTag(null);
        this.etRepeatNewPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit that makes executeBindings attach the click listener and text
                // watchers. Dropping any pending property bits here loses nothing, because every
                // pass re-reads all three values.
                mDirtyFlags = 0x10L;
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.currentPassword == variableId) {
            setCurrentPassword((MutableLiveData<String>) variable);
        }
        else if (BR.newPassword == variableId) {
            setNewPassword((MutableLiveData<String>) variable);
        }
        else if (BR.repeatNewPassword == variableId) {
            setRepeatNewPassword((MutableLiveData<String>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ChangePasswordActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentPassword(@Nullable MutableLiveData<String> CurrentPassword) {
        // Registering in slot 0 first moves the observer off any previous LiveData, so only the
        // newest one reports changes. Observation starts once a lifecycle owner is set.
        updateLiveDataRegistration(0, CurrentPassword);
        this.mCurrentPassword = CurrentPassword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentPassword);
        super.requestRebind();
    }
    public void setNewPassword(@Nullable MutableLiveData<String> NewPassword) {
        updateLiveDataRegistration(1, NewPassword);
        this.mNewPassword = NewPassword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.newPassword);
        super.requestRebind();
    }
    public void setRepeatNewPassword(@Nullable MutableLiveData<String> RepeatNewPassword) {
        updateLiveDataRegistration(2, RepeatNewPassword);
        this.mRepeatNewPassword = RepeatNewPassword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.repeatNewPassword);
        super.requestRebind();
    }
    public void setHandler(@Nullable ChangePasswordActivity.ClickHandler Handler) {
        // No registration: the handler is a plain object, read only at click time.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // LiveData changes arrive with BR._all as the field id, and only those set the
                // slot's bit. For example, a new value in newPassword arrives as slot 1 and sets
                // 0x2.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        // Any other slot reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change during this pass sets new bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String currentPasswordValue = mCurrentPassword != null ? mCurrentPassword.getValue() : null;
        String newPasswordValue = mNewPassword != null ? mNewPassword.getValue() : null;
        String repeatNewPasswordValue = mRepeatNewPassword != null ? mRepeatNewPassword.getValue() : null;
        // All three fields are set on every pass, whatever bits are dirty. The adapter skips text
        // that already matches, so a value just written back by a watcher does not reset the
        // field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCurrentPassword, currentPasswordValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPassword, newPasswordValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRepeatNewPassword, repeatNewPasswordValue);
        // After construction the flags are 0x10, so the first pass attaches everything. A later
        // setNewPassword leaves only 0x2, which skips this block and keeps the existing listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnSave.setOnClickListener(mCallback1);
            // Only the after-change inverse listener is supplied; the null before and on callbacks
            // add nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCurrentPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCurrentPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRepeatNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRepeatNewPasswordandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCurrentPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into currentPassword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCurrentPassword);
            // Copied into a local so a setter running meanwhile cannot swap the field between the
            // null check and setValue. With no LiveData set, the typed text is dropped.
            androidx.lifecycle.MutableLiveData<java.lang.String> currentPassword = mCurrentPassword;
            if (currentPassword != null) {
                currentPassword.setValue(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into newPassword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPassword);
            androidx.lifecycle.MutableLiveData<java.lang.String> newPassword = mNewPassword;
            if (newPassword != null) {
                newPassword.setValue(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etRepeatNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into repeatNewPassword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRepeatNewPassword);
            androidx.lifecycle.MutableLiveData<java.lang.String> repeatNewPassword = mRepeatNewPassword;
            if (repeatNewPassword != null) {
                repeatNewPassword.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 exists, so any other id does nothing.
        switch(sourceId) {
            case 1: {
                // Read into a local before the null check, as with the LiveData fields. With no
                // handler, the click is ignored.
                ChangePasswordActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.savePassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentPassword
        flag 1 (0x2L): newPassword
        flag 2 (0x4L): repeatNewPassword
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
