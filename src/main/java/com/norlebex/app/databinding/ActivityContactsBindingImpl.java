/*
 * Connects the contacts layout to its data. The search LiveData fills the search field and
 * receives back what the user types, while text and isEmpty are passed through to the included
 * list binding. Every setter records a bit in mDirtyFlags and requests a rebind; executeBindings
 * later takes and clears those bits under the lock and writes the current values into the views.
 * Clicks on the filter button come back through a numbered callback to _internalCallbackOnClick,
 * which calls the handler's filter. The included binding is registered as contained, so
 * invalidation, pending checks, the lifecycle owner and execution all reach it too.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding;
import com.norlebex.app.ui.profile.detail.ContactsActivity;

/**
 * Contacts: the search text two-way bound; text and isEmpty handed on to the included list.
 */
public class ActivityContactsBindingImpl extends ActivityContactsBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, holds one include, whose binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"only_recycler_with_empty_text"},
            new int[] {1},
            new int[] {R.layout.only_recycler_with_empty_text});
        // The search field and the filter button are found by id rather than by binding tag, and
        // go into slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.btnFilter, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the included list binding, the search field and the filter button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is the search LiveData observed for changes.
        super(bindingComponent, root, 1
            , (OnlyRecyclerWithEmptyTextBinding) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            );
        // Without this, the included binding would not be executed along with this one, nor
        // reached by lifecycle and pending checks.
        setContainedBinding(this.rvContacts);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full refresh. Only this bit makes executeBindings attach the
                // click listener and the text watcher, so those are wired once per invalidation,
                // not on every value change.
                mDirtyFlags = 0x10L;
        }
        rvContacts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list counts as pending here too.
        if (rvContacts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.search == variableId) {
            setSearch((MutableLiveData<String>) variable);
        }
        else if (BR.isEmpty == variableId) {
            setIsEmpty((LiveData<Boolean>) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ContactsActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearch(@Nullable MutableLiveData<String> Search) {
        // Registers the LiveData as local field 0 and drops any earlier one; its changes are
        // observed only once a lifecycle owner is set.
        updateLiveDataRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.search);
        super.requestRebind();
    }
    public void setIsEmpty(@Nullable LiveData<Boolean> IsEmpty) {
        // No LiveData registration is made here; the object is handed as is to the included
        // binding on the next pass.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public void setHandler(@Nullable ContactsActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData values.
        rvContacts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change in the search LiveData arrives here as BR._all; it sets the search bit,
                // and returning true makes the base class schedule a rebind.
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
            // Because the flags are taken and zeroed under the lock, a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableLiveData<String> search = mSearch;
        // A null holder, or one with no value yet, gives null, which the adapter shows as empty
        // text.
        String searchValue = search != null ? search.getValue() : null;
        LiveData<Boolean> isEmpty = mIsEmpty;
        String text = mText;
        ContactsActivity.ClickHandler handler = mHandler;
        android.content.Context context = getRoot().getContext();

        // Runs on every pass, whichever bit is set. The adapter skips the write when the text
        // already matches, so the echo of the user's own typing does not reset the field. Example:
        // typing "ab" sets search to "ab", the observer sets 0x1, and this call finds "ab" already
        // shown.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, searchValue);
        this.rvContacts.setIsEmpty(isEmpty);
        this.rvContacts.setText(text);
        // Example: after setText alone the flags are 0x4, so this branch is skipped; after
        // invalidateAll they are 0x10, and it runs.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnFilter.setOnClickListener(mCallback1);
            // Only an after-change inverse listener is attached; the other three callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        // Applies the included list's pending updates in the same pass, right after its values
        // were set.
        executeBindingsOn(rvContacts);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into search
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            androidx.lifecycle.MutableLiveData<java.lang.String> search = mSearch;
            // With no search holder set, typed text is not stored anywhere.
            if (search != null) {
                search.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Matches the id given to mCallback1; with no handler set, the click does nothing.
            case 1: {
                ContactsActivity.ClickHandler handler = mHandler;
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
        flag 2 (0x4L): text
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
