/*
 * Concrete binding for the two photo source buttons. It binds the gallery and camera ImageViews
 * inside a LinearLayout root. Each view gets a fixed listener once, on the first full refresh, and
 * no field is observed for changes. Taps come back through _internalCallbackOnClick by source id,
 * and that method reads the current handler field at tap time. Because of this, setting a new
 * handler only stores it and marks a bit, and no view needs updating.
 */
package com.midatix.zappbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappbase.BR;
import com.midatix.zappbase.app.ui.listener.BaseClickHandler;
import com.midatix.zappbase.generated.callback.OnClickListener;

public class DialogViewPhotoButtonsBindingImpl extends DialogViewPhotoButtonsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root layout; it is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Source id 2, attached to the camera image.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Source id 1, attached to the gallery image.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Bits: 0x1 clickGallery, 0x2 clickCamera, 0x4 full refresh; only 0x4 changes any view.
     */
    private long mDirtyFlags = -1L;

    public DialogViewPhotoButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views: the root at index 0, the gallery image at 1, the camera image at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogViewPhotoButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: neither handler is observed for changes. Index 2 is passed as
        // ivCamera and index 1 as ivGallery.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.ivCamera.setTag(null);
        this.ivGallery.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Both callbacks must exist before invalidateAll, since the first executeBindings attaches
        // them.
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit executeBindings tests, so this is what makes the listeners
            // attach.
            mDirtyFlags = 4L;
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
        // Returns false when the id is neither clickGallery nor clickCamera.
        if (BR.clickGallery == variableId) {
            setClickGallery((BaseClickHandler<Boolean>) variable);
        }
        else if (BR.clickCamera == variableId) {
            setClickCamera((BaseClickHandler<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickGallery(@Nullable BaseClickHandler<Boolean> ClickGallery) {
        this.mClickGallery = ClickGallery;
        synchronized(this) {
            // This bit alone leads to no view update; the new handler is used by the next tap
            // through the callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickGallery);
        super.requestRebind();
    }
    @Override
    public void setClickCamera(@Nullable BaseClickHandler<Boolean> ClickCamera) {
        this.mClickCamera = ClickCamera;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickCamera);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass trigger another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midatix.zappbase.app.ui.listener.BaseClickHandler<java.lang.Boolean> clickGallery = mClickGallery;
        com.midatix.zappbase.app.ui.listener.BaseClickHandler<java.lang.Boolean> clickCamera = mClickCamera;

        // Runs only on a full refresh, so the listeners are set once and not after each handler
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivCamera.setOnClickListener(mCallback11);
            this.ivGallery.setOnClickListener(mCallback10);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The id chosen when each callback was built identifies which image was tapped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.midatix.zappbase.app.ui.listener.BaseClickHandler<java.lang.Boolean> clickCamera = mClickCamera;
                // clickCamera != null
                boolean androidClickCameraJavaLangObjectNull = false;



                androidClickCameraJavaLangObjectNull = (clickCamera) != (null);
                if (androidClickCameraJavaLangObjectNull) {


                    // Both buttons pass false, so the camera and gallery taps are told apart only
                    // by which handler receives them.
                    clickCamera.onItemClick(false);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.midatix.zappbase.app.ui.listener.BaseClickHandler<java.lang.Boolean> clickGallery = mClickGallery;
                // clickGallery != null
                boolean androidClickGalleryJavaLangObjectNull = false;



                androidClickGalleryJavaLangObjectNull = (clickGallery) != (null);
                // A null gallery handler makes the tap a no-op.
                if (androidClickGalleryJavaLangObjectNull) {


                    clickGallery.onItemClick(false);
                }
                break;
            }
        }
    }
}
