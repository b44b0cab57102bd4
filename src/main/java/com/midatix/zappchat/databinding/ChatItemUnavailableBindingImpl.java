/*
 * Data binding for one chat row that holds a left and a right TextView and shows exactly one of
 * them. The message and me setters each store their variable, set a dirty bit and request a
 * rebind. executeBindings then takes and clears the bits under the lock and shows the right-hand
 * view only when the current user's id equals the message's sender id. Nothing is observed, so
 * only the setters and invalidateAll cause a rebind.
 */
package com.midatix.zappchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatix.zappchat.BR;

/**
 * Binds one unavailable-content row: only the side it shows on depends on the variables.
 */
public class ChatItemUnavailableBindingImpl extends ChatItemUnavailableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChatItemUnavailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views: the root ConstraintLayout at index 0 and the two
        // TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatItemUnavailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLeftMessage.setTag(null);
        this.tvRightMessage.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both visibilities even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; message is 0x1 and me 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so a new binding reports pending work until its first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((com.midatix.zappchat.domain.model.MessageModel) variable);
        }
        else if (BR.me == variableId) {
            setMe((com.midatix.zappchat.domain.model.ChatUserModel) variable);
        }
        else {
            // Any other id stores nothing and returns false, so the caller learns that this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.midatix.zappchat.domain.model.MessageModel Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    public void setMe(@Nullable com.midatix.zappchat.domain.model.ChatUserModel Me) {
        this.mMe = Me;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.me);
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
        java.lang.String messageSenderId = null;
        com.midatix.zappchat.domain.model.ChatUserModel me = mMe;
        com.midatix.zappchat.domain.model.MessageModel message = mMessage;
        boolean messageIsMe = false;
        java.lang.String mMeGetIdMMe = null;

        // The mask 0x7 covers both variables and the full-refresh bit, so a change to either one
        // recomputes the comparison from both current fields.
        if ((dirtyFlags & 0x7L) != 0) {
            if (me != null) {
                // read me.id
                mMeGetIdMMe = me.getId();
            }
            if (message != null) {
                // read message.senderId
                messageSenderId = message.getSenderId();
            }
            // read me.id == message.senderId
            if (messageSenderId != null) {
                // A null message leaves the sender id null, and a null me makes equals compare
                // with null, so either case gives false and the left view. Example: me.id "u1" and
                // senderId "u1" give true, so the right view gets true and the left gets false.
                messageIsMe = messageSenderId.equals(mMeGetIdMMe);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two calls always receive opposite booleans, so exactly one of the two views gets
            // true.
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.tvLeftMessage, !messageIsMe);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.tvRightMessage, messageIsMe);
        }
    }
}
