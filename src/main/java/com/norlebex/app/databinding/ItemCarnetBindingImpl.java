/*
 * Keeps two TextViews in step with the UserModel inside a MutableLiveData, showing its getFullName
 * and getCodeAlpha values. setUser registers the LiveData as observed field 0, so a new value sets
 * dirty bit 0x1 through onFieldChange and causes a rebind. setUser itself and invalidateAll also
 * set bits and schedule a rebind. executeBindings clears the bits but rewrites both texts on every
 * pass.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.domain.model.UserModel;

/**
 * The digital card shows the holder's name and the card code.
 */
public class ItemCarnetBindingImpl extends ItemCarnetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivCodebar has no expression, so it is mapped by id to slot 1, where mapBindings stores
        // it for the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCodebar, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCarnetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 is ivCodebar, and 2 and 3 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCarnetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field; slot 0 is the user LiveData registered in setUser.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit here, since only bit 0x1 belongs to a variable.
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
        // Any other id returns false. The cast does not check the LiveData's element type.
        if (BR.user == variableId) {
            setUser((MutableLiveData<UserModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable MutableLiveData<UserModel> User) {
        // Runs before the field is stored: it moves slot 0's observation from the old LiveData to
        // the new one, or drops it for null. The data binding library delivers LiveData updates
        // only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A LiveData change at slot 0 arrives with BR._all; it sets the user bit and
                // returns true, which makes the base class rebind. Any other id returns false.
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
        MutableLiveData<UserModel> user = mUser;
        // getValue is read during the pass, so the texts show the value current at that moment. A
        // null LiveData or a null value empties both texts.
        UserModel userValue = user != null ? user.getValue() : null;

        // No dirty-bit test guards these calls, so a 0x2 from invalidateAll and a 0x1 from a
        // LiveData change refresh the same two texts.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userValue != null ? userValue.getFullName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userValue != null ? userValue.getCodeAlpha() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
