/*
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits and applies only the parts whose bits are set. isEmpty is observed in local
 * slot 0, so a change of its value sets the same bit through onFieldChange. Bit 0x1 is isEmpty and
 * 0x2 is text. invalidateAll uses 0x4, which every mask in executeBindings includes.
 */
package com.midatix.zappbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.midatix.zappbase.BR;
import com.midatix.zappbase.app.ext.ViewExtKt;

/**
 * android:text="@{text}" and visibility "@{safeUnbox(isEmpty)}" (ViewExt setVisibility) on the
 * root TextView. A null isEmpty, or one without a value, hides the text.
 */
public class LayoutEmptyTextBindingImpl extends LayoutEmptyTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no included layouts and no views with ids, so only the root is mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView0;

    public LayoutEmptyTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 tells mapBindings there is one bound view, the root TextView, which ends up
        // in bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: isEmpty, in slot 0, is observed.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the tag that was used to find the view while mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // All bits are marked dirty, so the first pass applies both text and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x4 passes both the 0x5 and the 0x6 tests.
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
        // Unknown ids return false. AutoAdapter relies on that to fall back to a whole-row click
        // listener, which happens here for clickHandler.
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.isEmpty == variableId) {
            setIsEmpty((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public void setIsEmpty(@Nullable LiveData<Boolean> IsEmpty) {
        // Swaps the observer from the old LiveData to the new one. A null stops observation.
        updateLiveDataRegistration(0, IsEmpty);
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field.
                return onChangeIsEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEmpty(LiveData<Boolean> IsEmpty, int fieldId) {
        // LiveData changes are reported as BR._all. Returning true makes the binding schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // its bit afresh and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // text
        String text = mText;
        // isEmpty
        LiveData<Boolean> isEmpty = mIsEmpty;
        // isEmpty.getValue()
        Boolean isEmptyGetValue = null;
        // safeUnbox(isEmpty.getValue())
        boolean safeUnboxIsEmptyGetValue = false;

        // After only setText, the flags are 0x2, so this test fails and visibility is left alone
        // while text is rebound below.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null isEmpty, or one without a value, unboxes to false and hides the view.
                if (isEmpty != null) {
                    // read isEmpty.getValue()
                    isEmptyGetValue = isEmpty.getValue();
                }
                // read safeUnbox(isEmpty.getValue())
                safeUnboxIsEmptyGetValue = ViewDataBinding.safeUnbox(isEmptyGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            ViewExtKt.setVisibility(this.mboundView0, safeUnboxIsEmptyGetValue);
        }
        // Flags 0x1 alone, from a change in isEmpty, skip this text update.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
