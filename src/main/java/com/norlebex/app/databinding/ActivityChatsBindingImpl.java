/*
 * Keeps the search EditText in two-way sync with the search LiveData and leaves the content frame
 * unbound. The watcher that writes typed text back is attached once, in the constructor. setSearch
 * and LiveData changes set bit 0x1, and invalidateAll sets 0x2. executeBindings copies the
 * LiveData value into the field when either bit is dirty.
 */
package com.norlebex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.BR;
import com.norlebex.app.R;

public class ActivityChatsBindingImpl extends ActivityChatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The frame has no binding expression, so mapBindings finds it through its id and stores
        // it in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flOnlyFrameContent, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of search: the typed text goes back into the LiveData.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // Read into a local before the null check. With no LiveData set, the typed text is
            // dropped.
            androidx.lifecycle.MutableLiveData<java.lang.String> search = mSearch;
            if (search != null) {
                search.setValue(callbackArg_0);
            }
        }
    };

    public ActivityChatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, search field at 1, frame at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tagged views have their binding tags cleared; the frame, found by id, is left
        // alone.
        this.etSearch.setTag(null);
        setRootTag(root);
        // listeners
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 remains, so the first pass writes the LiveData's value, which is null
                // before setSearch.
                mDirtyFlags = 0x2L;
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
        if (121 == variableId) {
            setSearch((androidx.lifecycle.MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearch(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> search) {
        // Moves the observer in slot 0 to the new LiveData. It starts observing once a lifecycle
        // owner is set.
        updateLiveDataRegistration(0, search);
        this.mSearch = search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.search);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A LiveData change arrives with BR._all and marks the search bit. Returning true
                // makes the base class request a rebind.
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
            // Reading and clearing together under the lock lets a change during this pass schedule
            // another.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> searchLive = mSearch;
        java.lang.String search = searchLive != null ? searchLive.getValue() : null;
        // Flags of 0x1 after a LiveData change give 0x1 & 0x3 = 0x1, so the text is written; with
        // no bit set, the field is left untouched. The adapter skips matching text, so a
        // write-back from typing does not loop.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, search);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
