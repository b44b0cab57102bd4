/*
 * Binds one image message row of a chat list. The setters store the message, current user, chat,
 * image url and callback, and each marks a bit in a dirty mask and requests a rebind.
 * executeBindings takes and clears that mask under a lock and decides from the sender id whether
 * the message is the current user's. It then shows the matching left or right row and image, loads
 * the shared image url into both image views and the sender avatar, and writes the time into both
 * date texts. Three click listeners route by source id into _internalCallbackOnClick, which
 * forwards profile or image clicks to the callback.
 */
package com.midatix.zappchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatix.zappchat.BR;
import com.midatix.zappchat.R;
import com.midatix.zappchat.domain.model.ChatModel;
import com.midatix.zappchat.domain.model.ChatUserModel;

/**
 * Implements OnClickListener.Listener so each listener built in the constructor reports its own
 * source id back to this binding.
 */
public class ChatItemImageBindingImpl extends ChatItemImageBinding implements com.midatix.zappchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the right avatar and the two guidelines are found by id, in slots 8 to 10. ivLeft
        // and ivRight sit in slots 3 and 6 because their visibility and image are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivUserRight, 8);
        sViewsWithIds.put(R.id.glSeparatorRight, 9);
        sViewsWithIds.put(R.id.glSeparatorLeft, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * One listener per clickable view, assigned once in the constructor and attached only on a
     * full rebind (bit 0x20).
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChatItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 view slots, which the private constructor casts and
        // passes to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChatItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot mapBindings filled. ivLeft is slot 3 and ivRight is
        // slot 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.ivUserLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowLeft.setTag(null);
        this.rowRight.setTag(null);
        this.tvDateLeft.setTag(null);
        this.tvDateRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 3);
        // Source ids pick the case in _internalCallbackOnClick: 1 for the left avatar, 2 for the
        // left row and 3 for the right row.
        mCallback10 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1L with the full-rebind bit 0x20. Every block tests 0x20, so the
        // first pass fills all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Maps a BR variable id to its typed setter. An unknown id returns false, and a value of
        // the wrong type throws ClassCastException in the cast.
        if (BR.image == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (BR.chat == variableId) {
            setChat((ChatModel) variable);
        }
        else if (BR.me == variableId) {
            setMe((ChatUserModel) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.midatix.zappchat.domain.model.ContentEventActions) variable);
        }
        else if (BR.message == variableId) {
            setMessage((com.midatix.zappchat.domain.model.MessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable java.lang.String Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit layout: 0x1 image, 0x2 chat, 0x4 me, 0x8 callback, 0x10 message, 0x20 full
            // rebind. Image reaches only the image-loading block (mask 0x21).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    public void setChat(@Nullable ChatModel Chat) {
        this.mChat = Chat;
        synchronized(this) {
            // No block tests 0x2; the chat is read only when a view is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }
    public void setMe(@Nullable ChatUserModel Me) {
        this.mMe = Me;
        synchronized(this) {
            // Bit 0x4 reaches only the side-choice blocks (mask 0x34).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.me);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.midatix.zappchat.domain.model.ContentEventActions Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No block tests 0x8; a new callback takes effect on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.midatix.zappchat.domain.model.MessageModel Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x10 reaches the side-choice blocks (0x34) and the avatar and time blocks
            // (0x30).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask in one locked step, so a bit set by a setter during this
            // pass survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;
        java.lang.String messageSenderId = null;
        java.lang.String messageSenderImage = null;
        com.midatix.zappchat.domain.model.ChatUserModel me = mMe;
        boolean viewIsMeSender = false;
        com.midatix.zappchat.domain.model.MessageModel message = mMessage;
        java.lang.String messageTime = null;
        boolean messageIsMe = false;
        com.midatix.zappchat.domain.model.ChatUserModel messageSender = null;
        java.lang.String mMeGetIdMMe = null;

        // 0x34 is me (0x4), message (0x10) and full (0x20). Example: only setMessage was called,
        // so dirtyFlags = 0x10. Then 0x10 & 0x34 and 0x10 & 0x30 are non-zero, so sides, avatar
        // and time refresh, while 0x10 & 0x21 = 0 skips the image reload.
        if ((dirtyFlags & 0x34L) != 0) {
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
                // True only when senderId is non-null and equals me.id. A null me gives a null id,
                // so the message goes left.
                messageIsMe = messageSenderId.equals(mMeGetIdMMe);
            }
            // read !(me.id == message.senderId)
            viewIsMeSender = !messageIsMe;
        }
        if ((dirtyFlags & 0x30L) != 0) {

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
        if ((dirtyFlags & 0x34L) != 0) {

            // The left image, avatar and row get viewIsMeSender, and the right image and row get
            // messageIsMe. These are negations of each other, so only one side receives true.
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.ivLeft, viewIsMeSender);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.ivRight, messageIsMe);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.ivUserLeft, viewIsMeSender);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.rowLeft, viewIsMeSender);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.rowRight, messageIsMe);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Both image views load the same url with the same arguments. The avatar call below
            // differs only in its fifth argument, true instead of false.
            com.midatix.zappchat.app.ext.ImageViewExtKt.loadUrlImage(this.ivLeft, image, null, false, false, null, false, null, null, false);
            com.midatix.zappchat.app.ext.ImageViewExtKt.loadUrlImage(this.ivRight, image, null, false, false, null, false, null, null, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners never change, so they are set only on a full rebind.
            this.ivUserLeft.setOnClickListener(mCallback9);
            this.rowLeft.setOnClickListener(mCallback10);
            this.rowRight.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The avatar url comes from the message's sender and stays null when there is no
            // message or sender.
            com.midatix.zappchat.app.ext.ImageViewExtKt.loadUrlImage(this.ivUserLeft, messageSenderImage, null, false, true, null, false, null, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateLeft, messageTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateRight, messageTime);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener built in the constructor. Each case copies the
        // fields into locals for one consistent click.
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
        // A profile click needs a message because it reads its sender. With no callback or no
        // message, nothing happens.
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
        // Only the callback is checked. The message and chat pass as they are, with null as the
        // third argument.
        if (callbackJavaLangObjectNull) {




            mCallback.eventImageClick(mMessage, mChat, null);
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




            // The right row sends the same image event as the left row, with the same arguments.
            mCallback.eventImageClick(mMessage, mChat, null);
        }
        break;
        }
        }
    }
}
