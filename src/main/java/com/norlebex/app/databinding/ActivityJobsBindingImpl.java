/*
 * Wires the jobs screen's variables to its views. A Boolean LiveData shows or hides the empty
 * text, a String LiveData is kept in step with the search field in both directions, and taps on
 * the filter link go to the handler. Each setter registers its LiveData, raises one dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the object lock and
 * writes the values into the views. The shared state is mDirtyFlags, guarded by
 * synchronized(this); its 0x8 bit gates attaching the click listener and the text watcher.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * search is two-way bound to the search field; isEmpty shows the empty text; the filter link calls handler.onClickFilter().
 */
public class ActivityJobsBindingImpl extends ActivityJobsBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot index in the array that mapBindings fills, so tlTabs lands in
        // slot 1 and recyclerview in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlTabs, 1);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityJobsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the slot array; slots 0, 4, 5 and 7 are the views this class keeps in
        // its own fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityJobsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves LiveData slot 0 for isEmpty and slot 1 for search, the indexes the setters
        // pass to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, so it no longer carries the
        // layout's binding marker.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Until this call mDirtyFlags holds the all-ones value from its initializer. This call
        // narrows it to 0x8, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because executeBindings writes every
                // value on each pass and only the listener bit changes what it does.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false and changes nothing; a known id given a value of the wrong
        // type fails in the cast.
        if (BR.isEmpty == variableId) {
            setIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.search == variableId) {
            setSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.norlebex.app.ui.jobsbank.JobsActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEmpty(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsEmpty) {
        // Registering first moves the slot 0 observer off any earlier LiveData, and a null
        // argument simply leaves slot 0 unobserved.
        updateLiveDataRegistration(0, IsEmpty);
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    public void setSearch(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Search) {
        updateLiveDataRegistration(1, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.search);
        super.requestRebind();
    }
    /**
     * The handler gets no observer because the tap callback reads mHandler when it fires, so a new
     * handler applies to the next tap even before a rebind.
     */
    public void setHandler(@Nullable com.norlebex.app.ui.jobsbank.JobsActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            // Returning true asks the library to schedule a rebind; any other field id is ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and zeroed under the same lock the setters use. A concurrent
            // setter's bit therefore either lands in this copy or stays set for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean isEmptyValue = mIsEmpty != null ? mIsEmpty.getValue() : null;
        java.lang.String searchValue = mSearch != null ? mSearch.getValue() : null;
        com.norlebex.app.ui.jobsbank.JobsActivity.ClickHandler handler = mHandler;
        // Only an explicit TRUE shows the empty text. A false value, an unset LiveData or no
        // LiveData at all give GONE.
        this.mboundView7.setVisibility(Boolean.TRUE.equals(isEmptyValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so text the
        // watcher just pushed into search is not written back into the field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, searchValue);
        // Listeners are attached only on passes that carry 0x8, which are the first pass and any
        // pass after an observed LiveData changed.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView5.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into search
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            androidx.lifecycle.MutableLiveData<java.lang.String> search = mSearch;
            if (search != null) {
                search.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 exists, and a null handler turns the tap into a no-op.
        switch(sourceId) {
            case 1: {
                com.norlebex.app.ui.jobsbank.JobsActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onClickFilter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): search
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
