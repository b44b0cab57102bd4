/*
 * Each pass copies search into etSearch and shows or hides the empty-state TextView from isEmpty.
 * A pass with bit 0x8 set also attaches the filter click listener and a text watcher. Typed text
 * flows back through etSearchandroidTextAttrChanged into the search LiveData. Because that
 * LiveData is observed in slot 0, the write sets bit 0x1 and schedules a rebind, and setText then
 * finds the text unchanged. Setters and LiveData callbacks only set bits under the lock and
 * request a rebind, and executeBindings takes and clears those bits.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ui.schedule.ScheduleFragment;

/**
 * search is two-way bound to etSearch; isEmpty shows the empty text; tvFilter calls
 * handler.filter().
 */
public class FragmentScheduleBindingImpl extends FragmentScheduleBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView needs an id entry. The other views get slots 1 to 3 from their
        // binding tags in the layout, which the constructor later clears with setTag(null), and
        // the root takes slot 0.
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the empty-state TextView, has no field in the base class, so it is kept below as
        // mboundView3.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etSearch.setTag(null);
        this.tvFilter.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8 alone. This loses nothing, since
                // executeBindings reads every variable on each pass.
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
        if (BR.search == variableId) {
            setSearch((MutableLiveData<String>) variable);
        }
        else if (BR.isEmpty == variableId) {
            setIsEmpty((LiveData<Boolean>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ScheduleFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearch(@Nullable MutableLiveData<String> Search) {
        // Observes the new search LiveData in slot 0, which both the text display and the round
        // trip from the text watcher depend on.
        updateLiveDataRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.search);
        super.requestRebind();
    }
    public void setIsEmpty(@Nullable LiveData<Boolean> IsEmpty) {
        // Slot 1. A change in the value sets bit 0x2 through onFieldChange, which redraws the
        // empty text.
        updateLiveDataRegistration(1, IsEmpty);
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    public void setHandler(@Nullable ScheduleFragment.ClickHandler Handler) {
        // The handler is not observed, and the click listener reads it only at tap time.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is search and slot 1 is isEmpty. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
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
        String searchValue = mSearch != null ? mSearch.getValue() : null;
        Boolean isEmptyValue = mIsEmpty != null ? mIsEmpty.getValue() : null;

        // Runs on every pass. setText skips a value equal to the shown text, so the echo of typed
        // input does not reset the cursor.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, searchValue);
        // safeUnbox turns a null Boolean, from an unset LiveData or one with no value, into false
        // before it reaches setVisibility.
        com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.mboundView3, ViewDataBinding.safeUnbox(isEmptyValue));
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvFilter.setOnClickListener(mCallback1);
            // Only the inverse listener is supplied, so each text change calls
            // etSearchandroidTextAttrChanged and no other callbacks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into search
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // mSearch is read at change time, so a later setSearch redirects the input. With no
            // search set, the typed text is not stored anywhere.
            androidx.lifecycle.MutableLiveData<java.lang.String> search = mSearch;
            if (search != null) {
                // LiveData.setValue must run on the main thread, and the watcher is called from
                // the EditText's text changes.
                search.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 exists, which is the tvFilter listener. A tap made before a handler is
        // set does nothing.
        switch(sourceId) {
            case 1: {
                ScheduleFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.filter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): search
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
