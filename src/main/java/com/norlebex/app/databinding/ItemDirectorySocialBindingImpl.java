/*
 * Binds a user card to a UserListModel. The avatar, name, subtitle and the add button's text and
 * tint come from the item, the button's visibility comes from canAdd, and two click listeners send
 * taps on the card and on the button to the handler. Setters flag bits 0x1 to 0x4 and schedule a
 * rebind, while invalidateAll sets 0x8. executeBindings applies the item values and the visibility
 * on every pass, and installs the two listeners only when 0x8 is set. The listeners read mItem and
 * mHandler at tap time, so they act on the latest values without being reinstalled.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlebex.app.ui.social.directory.DirectoriesItemClickHandler;
import com.norlebex.domain.model.UserListModel;

/**
 * Directory card: tapping it opens the user; the friendship button, shown when canAdd, adds or removes the friend.
 */
public class ItemDirectorySocialBindingImpl extends ItemDirectorySocialBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four views that have ids to mapBindings slots 1 to 4; slot 0 is the root, which
        // is found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.btnAdd, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemDirectorySocialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDirectorySocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (MaterialButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding marker tag once mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, the bit that reinstalls the two click listeners; the other views
                // are refreshed on every pass anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids route to the typed setter, and a value of the wrong type throws
        // ClassCastException. An unknown id returns false.
        if (BR.item == variableId) {
            setItem((UserListModel) variable);
        }
        else if (BR.canAdd == variableId) {
            setCanAdd((java.lang.Boolean) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((DirectoriesItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable UserListModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Each setter ORs in its own bit, so earlier bits stay set until the next pass clears
            // them all.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setCanAdd(@Nullable java.lang.Boolean CanAdd) {
        this.mCanAdd = CanAdd;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.canAdd);
        super.requestRebind();
    }
    public void setHandler(@Nullable DirectoriesItemClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter that runs mid-pass sets its
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UserListModel item = mItem;
        java.lang.Boolean canAdd = mCanAdd;
        DirectoriesItemClickHandler handler = mHandler;
        // Context from the root view, used to resolve the button's text and tint.
        android.content.Context context = getRoot().getContext();

        // With a null item these five calls are skipped, so the views keep what they last showed.
        if (item != null) {
            // Loads the avatar URL into the rounded image through the shared ImageView extension,
            // passing the other arguments exactly as written.
            com.midatix.zappbase.app.ext.ImageViewExtKt.loadUrlImage(this.ivAvatar, item.getAvatar(), (android.graphics.drawable.Drawable) null, true, false, null, false, null, null, false);
            this.tvName.setText(item.getFullName());
            this.tvSubtitle.setText(item.getDirectoryItemSubtitle());
            this.btnAdd.setText(item.getFollowButtonText(context));
            this.btnAdd.setBackgroundTintList(item.getFollowButtonBackground(context));
        }
        // Runs whatever the flags hold. Example: canAdd null or FALSE gives GONE, and Boolean.TRUE
        // gives VISIBLE.
        this.btnAdd.setVisibility(java.lang.Boolean.TRUE.equals(canAdd) ? android.view.View.VISIBLE : android.view.View.GONE);
        // The 0x8 bit comes from invalidateAll, including the call in the constructor, so the
        // listeners are installed on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.btnAdd.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the card and 2 is the add button; any other id falls through with no
        // effect.
        switch(sourceId) {
            case 1: {
                // The fields are read at tap time, so a handler or item set after the last rebind
                // is used at once; the item may be null and is passed on as it is.
                DirectoriesItemClickHandler handler = mHandler;
                UserListModel item = mItem;
                if (handler != null) {
                    handler.onItemClick(item);
                }
                break;
            }
            case 2: {
                // Reads the same fields as the card tap but calls onAddClicked; a null handler
                // ignores the tap.
                DirectoriesItemClickHandler handler = mHandler;
                UserListModel item = mItem;
                if (handler != null) {
                    handler.onAddClicked(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): canAdd
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
