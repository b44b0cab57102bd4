/*
 * Loads the image named by the string in mImage into the root ImageView and routes taps on it to
 * mHandler. setImage and setHandler store their values and, under a lock, OR their dirty bits into
 * mDirtyFlags. executeBindings reads and clears those bits, reloads the image when the image bit
 * or the full-refresh bit is set, and attaches the click listener only on a full refresh. The
 * listener mCallback1 is created once in the constructor and calls _internalCallbackOnClick, which
 * reads the handler and image current at tap time, so later setters need no listener rebinding.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.midatix.zappbase.app.ui.listener.BaseClickHandler;
import com.norlebex.app.BR;

/**
 * The image at its address on the root ImageView; a tap hands the address to handler.
 */
public class ItemMarketImageBindingImpl extends ItemMarketImageBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMarketImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view: the ImageView itself, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMarketImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback1 so that the first executeBindings, driven by bit
        // 0x4, attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: it passes both the 0x5 image test and the 0x4
                // listener test.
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
        boolean variableSet = true;
        if (BR.image == variableId) {
            setImage((String) variable);
        }
        else if (BR.handler == variableId) {
            // Unchecked cast: the generic type argument is not verified at run time.
            setHandler((BaseClickHandler<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    public void setHandler(@Nullable BaseClickHandler<String> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // A handler change sets only 0x2, which neither test in executeBindings matches,
            // because the handler is read at click time rather than bound to the view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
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
        String image = mImage;
        // 0x5 is the image bit (0x1) plus full refresh (0x4); for example, flags of 0x2 after
        // setHandler give 0x2 & 0x5 = 0, so the image is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            // loadUrlImage is called even when image is null; the remaining arguments are the same
            // for every row.
            com.midatix.zappbase.app.ext.ImageViewExtKt.loadUrlImage(this.mboundView0, image, null, true, false, null, false, null, null, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so attaching it only when the views are fully
            // rebound is enough.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        BaseClickHandler<String> handler = mHandler;
        String image = mImage;
        // A tap does nothing until both a handler and a non-null image are set.
        if (handler != null && image != null) {
            handler.onItemClick(image);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
