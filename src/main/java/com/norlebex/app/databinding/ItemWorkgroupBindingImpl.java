/*
 * Fills the workgroup card from a WorkgroupModel and forwards taps on the whole card to the
 * handler. mapBindings places the root LinearLayout at index 0 and the three views with ids at
 * indexes 1 to 3, which the constructor hands to the base class. Setters store a variable, mark a
 * dirty bit and request a rebind. executeBindings then clears the bits, copies the image, title
 * and members text from the item on every pass, and attaches the card's listener only when the 0x4
 * bit from invalidateAll is set.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.midatix.zappbase.app.ui.listener.BaseClickHandler;
import com.norlebex.domain.model.WorkgroupModel;

/**
 * Group card: tapping it opens the group.
 */
public class ItemWorkgroupBindingImpl extends ItemWorkgroupBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These values are the array indexes at which mapBindings stores each view; they must
        // match the bindings[1] to bindings[3] casts in the constructor.
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMembers, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemWorkgroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWorkgroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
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
                // Replaces every bit with the listener bit alone; executeBindings never tests the
                // item and handler bits, so dropping them loses nothing.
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
        if (BR.item == variableId) {
            setItem((WorkgroupModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((BaseClickHandler<WorkgroupModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable WorkgroupModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setHandler(@Nullable BaseClickHandler<WorkgroupModel> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        WorkgroupModel item = mItem;
        BaseClickHandler<WorkgroupModel> handler = mHandler;
        // Taken from the root view so the model can build the members text for that context.
        android.content.Context context = getRoot().getContext();

        // A null item skips all three writes, so the views keep whatever an earlier item put in
        // them.
        if (item != null) {
            // The image goes through the shared loadUrlImage extension with the item's image
            // value; the remaining arguments are fixed values.
            com.midatix.zappbase.app.ext.ImageViewExtKt.loadUrlImage(this.ivImage, item.getImage(), (android.graphics.drawable.Drawable) null, true, false, null, false, null, null, false);
            this.tvTitle.setText(item.getTitle());
            this.tvMembers.setText(item.getMembersCommentsText(context));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Only the handler is checked, so a tap before setItem passes a null item to
                // onItemClick.
                BaseClickHandler<WorkgroupModel> handler = mHandler;
                WorkgroupModel item = mItem;
                if (handler != null) {
                    handler.onItemClick(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
