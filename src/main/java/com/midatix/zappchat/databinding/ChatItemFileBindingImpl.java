/*
 * Binds one file message row of a chat list. The setters store a message, the current user, the
 * chat, a description text and an event callback, and each one marks a bit in a dirty mask and
 * asks for a rebind. executeBindings later takes and clears that mask under a lock. It works out
 * whether the sender is the current user, then updates only the views whose inputs changed: it
 * shows the left or right row, loads the sender avatar and time, and puts the description in both
 * message texts. Three click listeners route by source id into _internalCallbackOnClick, which
 * reads the current fields and forwards the click to the callback.
 */
package com.midatix.zappchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatix.zappchat.BR;
import com.midatix.zappchat.R;

/**
 * Implements OnClickListener.Listener so each listener built in the constructor calls back into
 * this binding with its own source id.
 */
public class ChatItemFileBindingImpl extends ChatItemFileBinding implements com.midatix.zappchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed in fixed slots 8 to 12 of
        // the bindings array. Slots 0 to 7 hold the root and the tagged views that carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLeft, 8);
        sViewsWithIds.put(R.id.ivRight, 9);
        sViewsWithIds.put(R.id.ivUserRight, 10);
        sViewsWithIds.put(R.id.glSeparatorRight, 11);
        sViewsWithIds.put(R.id.glSeparatorLeft, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * One listener per clickable view, assigned once in the constructor. executeBindings attaches
     * them only on a full rebind (bit 0x40).
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into an array of 13 slots, and the private
     * constructor casts those slots and hands them to the base class.
     */
    public ChatItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChatItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false. Each cast index must match the slot that mapBindings
        // filled, or the wrong view or a ClassCastException results.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.ivUserLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowLeft.setTag(null);
        this.rowRight.setTag(null);
        this.tvDateLeft.setTag(null);
        this.tvDateRight.setTag(null);
        this.tvLeftMessage.setTag(null);
        this.tvRightMessage.setTag(null);
        // setRootTag stores this binding on the root view so the data binding library can find it
        // again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 3);
        // Source ids 1, 2 and 3 select the case in _internalCallbackOnClick. Id 1 is the left
        // avatar, 2 the left row and 3 the right row, matching where executeBindings attaches
        // them.
        mCallback4 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 2);
        // Overwrites the field's initial -1L (all bits set) with the full-rebind bit 0x40 and
        // schedules the first pass. Every block in executeBindings tests 0x40, so all views are
        // filled and the listeners are attached once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter adds after the last pass, means the views are
            // out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a BR variable id to its typed setter. A value of the wrong type throws
        // ClassCastException in the cast, and an unknown id returns false without changing
        // anything.
        if (BR.chat == variableId) {
            setChat((com.midatix.zappchat.domain.model.ChatModel) variable);
        }
        else if (BR.me == variableId) {
            setMe((com.midatix.zappchat.domain.model.ChatUserModel) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.midatix.zappchat.domain.model.ContentEventActions) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (BR.url == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (BR.message == variableId) {
            setMessage((com.midatix.zappchat.domain.model.MessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 chat, 0x2 me, 0x4 callback, 0x8 description, 0x20 message,
     * 0x40 full rebind. No block tests 0x1, so the chat is never drawn and is read only when a
     * view is clicked.
     */
    public void setChat(@Nullable com.midatix.zappchat.domain.model.ChatModel Chat) {
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that chat changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }
    public void setMe(@Nullable com.midatix.zappchat.domain.model.ChatUserModel Me) {
        this.mMe = Me;
        synchronized(this) {
            // Bit 0x2 reaches only the side-choice blocks (mask 0x62), since me is used only to
            // compare ids.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.me);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.midatix.zappchat.domain.model.ContentEventActions Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No block tests 0x4; the callback is read at click time, so a new one takes effect on
            // the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Bit 0x8 reaches only the message-text block (mask 0x48).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
    }
    public void setMessage(@Nullable com.midatix.zappchat.domain.model.MessageModel Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x20 reaches both the side-choice blocks (0x62) and the avatar and time blocks
            // (0x60).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask in one locked step. A setter that runs during this pass
            // sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageSenderId = null;
        java.lang.String messageSenderImage = null;
        // Fields are copied to locals once, so every block in this pass works on the same values.
        com.midatix.zappchat.domain.model.ChatUserModel me = mMe;
        boolean viewIsMeSender = false;
        java.lang.String description = mDescription;
        com.midatix.zappchat.domain.model.MessageModel message = mMessage;
        java.lang.String messageTime = null;
        boolean messageIsMe = false;
        com.midatix.zappchat.domain.model.ChatUserModel messageSender = null;
        java.lang.String mMeGetIdMMe = null;

        // 0x62 is me (0x2), message (0x20) and full (0x40). Example: only setMe was called, so
        // dirtyFlags = 0x2. Then 0x2 & 0x62 = 0x2, so the sides are recomputed, while 0x2 & 0x60 =
        // 0 leaves avatar and time untouched.
        if ((dirtyFlags & 0x62L) != 0) {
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
                // True only when senderId is non-null and equals me.id. A null me leaves the id
                // null, so equals gives false and the message goes left. Example: me.id "u1" with
                // senderId "u1" gives true, which shows the right row.
                messageIsMe = messageSenderId.equals(mMeGetIdMMe);
            }
            // read !(me.id == message.senderId)
            viewIsMeSender = !messageIsMe;
        }
        // Avatar url and time depend only on the message, so a change to me alone skips this. A
        // null message or sender leaves both values null.
        if ((dirtyFlags & 0x60L) != 0) {

                if (message != null) {
                    // read message.time
                    messageTime = message.getTime();
                    // read message.sender
                    messageSender = message.getSender();
                }


                if (messageSender != null) {
                    // read message.sender.image
                    messageSenderImage = messageSender.getImage();
                }
        }
        // Listeners never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivUserLeft.setOnClickListener(mCallback4);
            this.rowLeft.setOnClickListener(mCallback5);
            this.rowRight.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The left avatar and row get viewIsMeSender and the right row gets messageIsMe. One
            // is the negation of the other, so exactly one side receives true.
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.ivUserLeft, viewIsMeSender);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.rowLeft, viewIsMeSender);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.rowRight, messageIsMe);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.midatix.zappchat.app.ext.ImageViewExtKt.loadUrlImage(this.ivUserLeft, messageSenderImage, null, false, true, null, false, null, null, false);
            // Both date views get the same time, so whichever row is shown displays it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateLeft, messageTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateRight, messageTime);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Both message texts get the description for the same reason, and only bit 0x8 or a
            // full rebind refreshes them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftMessage, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightMessage, description);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener built in the constructor. Each case copies the
        // fields into locals so one click uses one consistent set.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // message
        com.midatix.zappchat.domain.model.MessageModel mMessage = this.mMessage;
        // callback
        com.midatix.zappchat.domain.model.ContentEventActions mCallback = this.mCallback;
        // chat
        com.midatix.zappchat.domain.model.ChatModel mChat = this.mChat;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (mCallback) != (null);
        // Case 1 needs a message because it reads its sender. With no callback or no message, the
        // click does nothing.
        if (callbackJavaLangObjectNull && mMessage != null) {




            mCallback.eventOnUserProfileClick(mMessage.getSender(), mChat);
        }
        break;
        }
        case 2: {
        // localize variables for thread safety
        // message
        com.midatix.zappchat.domain.model.MessageModel mMessage = this.mMessage;
        // callback
        com.midatix.zappchat.domain.model.ContentEventActions mCallback = this.mCallback;
        // chat
        com.midatix.zappchat.domain.model.ChatModel mChat = this.mChat;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (mCallback) != (null);
        // Only the callback is checked here. The message and chat are passed as they are, possibly
        // null, to eventFileClick.
        if (callbackJavaLangObjectNull) {




            mCallback.eventFileClick(mMessage, mChat);
        }
        break;
        }
        case 3: {
        // localize variables for thread safety
        // message
        com.midatix.zappchat.domain.model.MessageModel mMessage = this.mMessage;
        // callback
        com.midatix.zappchat.domain.model.ContentEventActions mCallback = this.mCallback;
        // chat
        com.midatix.zappchat.domain.model.ChatModel mChat = this.mChat;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (mCallback) != (null);
        if (callbackJavaLangObjectNull) {




            // The right row sends the same file event as the left row, with the same arguments.
            mCallback.eventFileClick(mMessage, mChat);
        }
        break;
        }
        }
    }
}
