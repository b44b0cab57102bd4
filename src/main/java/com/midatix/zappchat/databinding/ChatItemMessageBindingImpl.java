/*
 * Fills one chat message row from the message, me, text, chat and callback variables and wires
 * three click listeners. Each setter records its own dirty bit and schedules a rebind;
 * executeBindings then reads the message and current user once, works out whether the message is
 * mine, shows either the left or the right side, and fills the sender image, both time labels and
 * both message labels. Left and right views are filled alike, and visibility picks the side.
 * Clicks go through _internalCallbackOnClick, which reads chat, message and callback when the
 * click happens rather than when the row was bound.
 */
package com.midatix.zappchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatix.zappchat.BR;
import com.midatix.zappchat.R;

/**
 * Binds one text message row. Messages from other users use the left row and the current user's
 * messages the right one. Clicks go to a ContentEventActions callback.
 */
public class ChatItemMessageBindingImpl extends ChatItemMessageBinding implements com.midatix.zappchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no bound expressions take slots 8 to 10; the root is slot 0 and the
        // bound views fill slots 1 to 7.
        sViewsWithIds.put(R.id.ivUserRight, 8);
        sViewsWithIds.put(R.id.glSeparatorRight, 9);
        sViewsWithIds.put(R.id.glSeparatorLeft, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Listener ids match the switch in _internalCallbackOnClick: 1 is the left avatar, 2 the left
     * row and 3 the right row.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChatItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, seven bound views and three views reached only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChatItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is not passed up; it is kept here as mboundView0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Bound views carry tags only so mapBindings can find them; once they are mapped, each tag
        // is cleared.
        this.ivUserLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowLeft.setTag(null);
        this.rowRigth.setTag(null);
        this.tvDateLeft.setTag(null);
        this.tvDateRigth.setTag(null);
        this.tvLeftMessage.setTag(null);
        this.tvRigthMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 3);
        // Created once per binding and reused across rebinds; each passes its id back to
        // _internalCallbackOnClick.
        mCallback1 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 2);
        // Marks a full refresh so the first pass sets the listeners and every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. The variable bits are chat 0x1, me 0x2, callback
                // 0x4, text 0x8 and message 0x10; chat and callback are read at click time.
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
        // Unknown ids fall through and return false.
        if (BR.chat == variableId) {
            setChat((com.midatix.zappchat.domain.model.ChatModel) variable);
        }
        else if (BR.me == variableId) {
            setMe((com.midatix.zappchat.domain.model.ChatUserModel) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.midatix.zappchat.domain.model.ContentEventActions) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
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
     * Bit 0x1 is in none of the masks in executeBindings, so setting chat alone leaves every view
     * as it is.
     */
    public void setChat(@Nullable com.midatix.zappchat.domain.model.ChatModel Chat) {
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chat);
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
    /**
     * Same for callback: bit 0x4 triggers a pass that updates nothing, and the new callback is
     * used on the next click.
     */
    public void setCallback(@Nullable com.midatix.zappchat.domain.model.ContentEventActions Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.midatix.zappchat.domain.model.MessageModel Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.message);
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
        // Each view branch below uses the same mask as the branch that computed its values, so a
        // default here is never written to a view without being recomputed first.
        java.lang.String messageSenderId = null;
        java.lang.String messageSenderImage = null;
        com.midatix.zappchat.domain.model.ChatUserModel me = mMe;
        boolean viewIsMeSender = false;
        java.lang.String text = mText;
        com.midatix.zappchat.domain.model.MessageModel message = mMessage;
        java.lang.String messageTime = null;
        boolean messageIsMe = false;
        com.midatix.zappchat.domain.model.ChatUserModel messageSender = null;
        java.lang.String mMeGetIdMMe = null;

        // 0x32 = me 0x2 + message 0x10 + full refresh 0x20.
        if ((dirtyFlags & 0x32L) != 0) {
            // With me null the id stays null, the equals below is false and the message shows on
            // the left.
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
                // Example: me.id "a" and senderId "a" give messageIsMe true, so the right row is
                // chosen; a null senderId leaves it false.
                messageIsMe = messageSenderId.equals(mMeGetIdMMe);
            }
            // read !(me.id == message.senderId)
            viewIsMeSender = !messageIsMe;
        }
        // 0x30 = message 0x10 + full refresh 0x20; time and sender image depend only on the
        // message.
        if ((dirtyFlags & 0x30L) != 0) {

                if (message != null) {
                    // read message.time
                    messageTime = message.getTime();
                    // read message.sender
                    messageSender = message.getSender();
                }


                // A message without a sender leaves the image URL null.
                if (messageSender != null) {
                    // read message.sender.image
                    messageSenderImage = messageSender.getImage();
                }
        }
        // Listeners are set only on a full refresh; the handlers read the current fields on click,
        // so they never need rebinding.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivUserLeft.setOnClickListener(mCallback1);
            this.rowLeft.setOnClickListener(mCallback2);
            this.rowRigth.setOnClickListener(mCallback3);
        }
        // The left avatar and left row get viewIsMeSender and the right row its opposite, so one
        // side is chosen per message.
        if ((dirtyFlags & 0x32L) != 0) {

            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.ivUserLeft, viewIsMeSender);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.rowLeft, viewIsMeSender);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.rowRigth, messageIsMe);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the left avatar gets the sender image; ivUserRight is not bound.
            com.midatix.zappchat.app.ext.ImageViewExtKt.loadUrlImage(this.ivUserLeft, messageSenderImage, null, false, true, null, false, null, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateLeft, messageTime);
            // Both date labels get the same time; the side not chosen keeps its value too.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateRigth, messageTime);
        }
        // 0x28 = text 0x8 + full refresh 0x20.
        if ((dirtyFlags & 0x28L) != 0) {

            // Both message labels show the text variable, not the message content, so text must be
            // set for the row to show words.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftMessage, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRigthMessage, text);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.midatix.zappchat.domain.model.MessageModel mMessage = this.mMessage;
        com.midatix.zappchat.domain.model.ContentEventActions mCallback = this.mCallback;
        com.midatix.zappchat.domain.model.ChatModel mChat = this.mChat;
        // Clicks do nothing until both callback and message are set; chat may be null and is
        // passed on as is.
        if (mCallback == null || mMessage == null) {
            return;
        }
        switch(sourceId) {
        // The left avatar reports the message's sender, not the current user.
        case 1: {
            // callback.eventOnUserProfileClick(message.sender, chat)
            mCallback.eventOnUserProfileClick(mMessage.getSender(), mChat);
            break;
        }
        // Both rows lead to the same text event, with the content cast to TextMessage.
        case 2:
        case 3: {
            // callback.eventTextClick((TextMessage) message.content, chat)
            mCallback.eventTextClick((com.midatix.zappchat.domain.model.messages.TextMessage) mMessage.getContent(), mChat);
            break;
        }
        }
    }
}
