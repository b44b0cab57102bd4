/*
 * Fills a user card from a UserListModel and forwards three kinds of tap to a
 * RequestsClickHandler. The three setters store their value and, under a lock, OR a bit into
 * mDirtyFlags. executeBindings clears the flags, loads the avatar and sets the name and subtitle
 * when an item is present, and shows or hides btnAccept according to showButtons. On a full
 * refresh it also attaches three callbacks to the root, btnAccept and btnCancel. Each callback
 * carries a source id that _internalCallbackOnClick uses to choose onItemClick, onAccept or
 * onCancel, reading the handler and item current at tap time.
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
import com.norlebex.app.ui.profile.detail.RequestsClickHandler;
import com.norlebex.domain.model.UserListModel;

/**
 * Friend request card: tapping it opens the user; accept is shown on the received tab, cancel on both.
 */
public class ItemRequestBindingImpl extends ItemRequestBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so mapBindings finds these views by
        // id rather than by tag; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.btnAccept, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the five id-mapped views are passed to the base
        // constructor instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it is the only bit executeBindings tests, and it
                // gates the listener setup.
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
        if (BR.item == variableId) {
            setItem((UserListModel) variable);
        }
        else if (BR.showButtons == variableId) {
            setShowButtons((java.lang.Boolean) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((RequestsClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable UserListModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setShowButtons(@Nullable java.lang.Boolean ShowButtons) {
        this.mShowButtons = ShowButtons;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showButtons);
        super.requestRebind();
    }
    public void setHandler(@Nullable RequestsClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because zero observable fields were registered.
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
        UserListModel item = mItem;
        java.lang.Boolean showButtons = mShowButtons;
        RequestsClickHandler handler = mHandler;
        android.content.Context context = getRoot().getContext();

        // With a null item, the avatar, name and subtitle keep whatever they last showed.
        if (item != null) {
            // The avatar string is passed as it is, with no placeholder drawable.
            com.midatix.zappbase.app.ext.ImageViewExtKt.loadUrlImage(this.ivAvatar, item.getAvatar(), (android.graphics.drawable.Drawable) null, true, false, null, false, null, null, false);
            this.tvName.setText(item.getFullName());
            this.tvSubtitle.setText(item.getDirectoryItemSubtitle());
        }
        // TRUE.equals treats null as false: a null or false showButtons hides btnAccept with GONE,
        // so it takes no space, and only Boolean.TRUE shows it.
        this.btnAccept.setVisibility(java.lang.Boolean.TRUE.equals(showButtons) ? android.view.View.VISIBLE : android.view.View.GONE);
        // Tested against 0x8 alone, so listeners are attached once per full refresh, not on each
        // variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.btnAccept.setOnClickListener(mCallback2);
            this.btnCancel.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the number given to each callback in the constructor.
        switch(sourceId) {
            case 1: {
                RequestsClickHandler handler = mHandler;
                UserListModel item = mItem;
                // Only the handler is null-checked; item is passed even when null, so the handler
                // receives whatever mItem holds.
                if (handler != null) {
                    handler.onItemClick(item);
                }
                break;
            }
            case 2: {
                RequestsClickHandler handler = mHandler;
                UserListModel item = mItem;
                if (handler != null) {
                    // Reached from taps on btnAccept, which can be tapped only while it is
                    // visible.
                    handler.onAccept(item);
                }
                break;
            }
            case 3: {
                RequestsClickHandler handler = mHandler;
                UserListModel item = mItem;
                if (handler != null) {
                    handler.onCancel(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): showButtons
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
