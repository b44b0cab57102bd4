/*
 * Wires the photo popup's camera and gallery image views to their listeners, and each tap hands
 * the listener the dialog fragment the popup belongs to. The three variables share one dirty-flag
 * word, using bits 0x1, 0x2 and 0x4. executeBindings acts only on the 0x8 bit that invalidateAll
 * sets, and uses it to attach both click listeners once. Nothing on screen is drawn from the
 * variables; they are read when a tap arrives, so setting a listener or the dialog after binding
 * takes effect without another pass.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.midatix.zappbase.app.ui.dialog.CustomDialogable;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ui.base.view.PhotoPopupListener;

/**
 * The photo popup: each choice hands its listener the dialog it is shown in.
 */
public class LayoutDialogPhotoBindingImpl extends LayoutDialogPhotoBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 and 2 are where mapBindings puts the camera and gallery views; the
        // constructor's casts of bindings[1] and bindings[2] rely on this order.
        sViewsWithIds.put(R.id.ivCamera, 1);
        sViewsWithIds.put(R.id.ivGallery, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutDialogPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0 and the two image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDialogPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Source id 2 sends gallery taps to the second case of _internalCallbackOnClick, while id
        // 1 sends camera taps to the first.
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the listener bit; executeBindings never tests the variable bits, so
                // replacing them loses nothing.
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
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.dialog == variableId) {
            setDialog((CustomDialogable) variable);
        }
        else if (BR.clickCamera == variableId) {
            setClickCamera((PhotoPopupListener) variable);
        }
        else if (BR.clickGallery == variableId) {
            setClickGallery((PhotoPopupListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable CustomDialogable Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    public void setClickCamera(@Nullable PhotoPopupListener ClickCamera) {
        this.mClickCamera = ClickCamera;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickCamera);
        super.requestRebind();
    }
    public void setClickGallery(@Nullable PhotoPopupListener ClickGallery) {
        this.mClickGallery = ClickGallery;
        synchronized(this) {
            // Example: setClickGallery alone leaves the flags at 0x4, so the next pass finds 0x4 &
            // 0x8 is 0 and leaves the listeners alone. The new listener is still picked up on the
            // next tap because the tap reads the field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickGallery);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        CustomDialogable dialog = mDialog;
        PhotoPopupListener clickCamera = mClickCamera;
        PhotoPopupListener clickGallery = mClickGallery;
        // The reads above only copy the fields; this branch is the only place views change, and it
        // runs only on the pass after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivCamera.setOnClickListener(mCallback1);
            this.ivGallery.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                CustomDialogable dialog = mDialog;
                PhotoPopupListener clickCamera = mClickCamera;
                // Both the listener and the dialog must be set; otherwise the tap is dropped
                // without any call.
                if (clickCamera != null && dialog != null) {
                    clickCamera.onClick(dialog.asDialogFragment());
                }
                break;
            }
            case 2: {
                CustomDialogable dialog = mDialog;
                PhotoPopupListener clickGallery = mClickGallery;
                if (clickGallery != null && dialog != null) {
                    // Gallery taps receive the same dialog fragment that camera taps do, so either
                    // listener can act on the popup.
                    clickGallery.onClick(dialog.asDialogFragment());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): clickCamera
        flag 2 (0x4L): clickGallery
        flag 3 (0x8L): null
    flag mapping end*/
}
