/*
 * Binds the social screen. It keeps the search field and a MutableLiveData string in step both
 * ways, shows the create button only when both the group-tab and create-permission LiveData hold
 * true, and sends taps on the filter and create views to the click handler. Each setter stores its
 * variable, moves a LiveData observation into slot 0, 1 or 2, sets a dirty bit and asks for a
 * rebind, and observed LiveData changes set the same bits through onFieldChange. executeBindings
 * takes and clears the bits under the lock and pushes the current values into the views. It
 * attaches the listeners and the text watcher only on the invalidateAll pass.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.norlebex.app.ui.social.SocialFragment;

/**
 * Social hub: the search text two-way bound, the create button shown on group tabs to users allowed to create, and the filter and create taps sent to the handler.
 */
public class FragmentSocialBindingImpl extends FragmentSocialBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: filter button 2, search field 3, tabs 4,
        // pager 5. Slot 0 (the root layout) and slot 1 (the create button) are not looked up by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnFilter, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.tlTabs, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSocialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, one more than the highest index in the id map; the filled array goes
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of LiveData observation slots, which setSearch, setIsGroupTab and
        // setHasCreatePermission use as 0, 1 and 2.
        super(bindingComponent, root, 3
            , (AppCompatTextView) bindings[2]
            , (EditText) bindings[3]
            , (TabLayout) bindings[4]
            , (ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the root and the create button are cleared once those views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x10, so the first executeBindings also attaches the click listeners and
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them; 0x10 alone is enough because
                // executeBindings rewrites the text and visibility whatever bits are set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observed LiveData change, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id casts the object and forwards it to its setter, so an object of the wrong
        // type fails with ClassCastException. An unknown id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (BR.search == variableId) {
            setSearch((MutableLiveData<String>) variable);
        }
        else if (BR.isGroupTab == variableId) {
            setIsGroupTab((MutableLiveData<Boolean>) variable);
        }
        else if (BR.hasCreatePermission == variableId) {
            setHasCreatePermission((MutableLiveData<Boolean>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((SocialFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearch(@Nullable MutableLiveData<String> Search) {
        // The slot 0 observation moves to the new LiveData, so later values from it arrive in
        // onFieldChange case 0.
        updateLiveDataRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.search);
        super.requestRebind();
    }
    public void setIsGroupTab(@Nullable MutableLiveData<Boolean> IsGroupTab) {
        updateLiveDataRegistration(1, IsGroupTab);
        this.mIsGroupTab = IsGroupTab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isGroupTab);
        super.requestRebind();
    }
    public void setHasCreatePermission(@Nullable MutableLiveData<Boolean> HasCreatePermission) {
        updateLiveDataRegistration(2, HasCreatePermission);
        this.mHasCreatePermission = HasCreatePermission;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasCreatePermission);
        super.requestRebind();
    }
    public void setHandler(@Nullable SocialFragment.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A change in slot 0, 1 or 2
        // sets the matching bit and returns true, which makes the base class schedule a rebind.
        // Field ids other than BR._all, and unknown slots, return false.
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
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Because the bits are copied and zeroed under the lock, a setter that runs during
            // this pass sets fresh bits and gets a later pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableLiveData<String> search = mSearch;
        // A missing LiveData and a LiveData with no value both give null.
        String searchValue = search != null ? search.getValue() : null;
        MutableLiveData<Boolean> isGroupTab = mIsGroupTab;
        Boolean isGroupTabValue = isGroupTab != null ? isGroupTab.getValue() : null;
        MutableLiveData<Boolean> hasCreatePermission = mHasCreatePermission;
        Boolean hasCreatePermissionValue = hasCreatePermission != null ? hasCreatePermission.getValue() : null;
        SocialFragment.ClickHandler handler = mHandler;
        android.content.Context context = getRoot().getContext();

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, searchValue);
        // The create button shows only when both values are TRUE. For example, group tab true with
        // permission null or false gives GONE.
        this.mboundView1.setVisibility(java.lang.Boolean.TRUE.equals(isGroupTabValue) && java.lang.Boolean.TRUE.equals(hasCreatePermissionValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        // Listeners and the watcher are attached only on the invalidateAll pass. They read
        // mHandler and mSearch when they fire, so replacing either later needs no reattaching.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnFilter.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into search
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // mSearch is read at edit time; with no LiveData set, the typed text stays only in the
            // view.
            androidx.lifecycle.MutableLiveData<java.lang.String> search = mSearch;
            if (search != null) {
                // LiveData.setValue must be called on the main thread, which is where text watcher
                // callbacks run.
                search.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the filter button and 2 is the create button, as set in the constructor;
        // with a null handler either tap does nothing.
        switch(sourceId) {
            case 1: {
                SocialFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.filter();
                }
                break;
            }
            case 2: {
                SocialFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.createGroup();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): search
        flag 1 (0x2L): isGroupTab
        flag 2 (0x4L): hasCreatePermission
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
