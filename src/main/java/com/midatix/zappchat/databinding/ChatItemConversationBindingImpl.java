/*
 * Implements the conversation-row binding by tracking in a bit mask which bindable values changed
 * and pushing only the affected results into the views. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings later snapshots and clears the mask, derives
 * the row's image URL, title, formatted date and last-message description from the chat, current
 * user and configuration, and writes a view only when one of its input bits is set. Bit 0x10 comes
 * from invalidateAll and is part of every mask, so it forces a full pass. Row clicks go through a
 * listener with source id 1 to _internalCallbackOnClick, which reads the callback and chat at
 * click time.
 */
package com.midatix.zappchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappchat.BR;
import com.midatix.zappchat.app.ui.util.DatesConverterKt;
import com.midatix.zappchat.domain.model.ContentMessage;
import com.midatix.zappchat.domain.model.FirebaseDate;
import com.midatix.zappchat.domain.model.MessageModel;

import java.util.Calendar;

public class ChatItemConversationBindingImpl extends ChatItemConversationBinding implements com.midatix.zappchat.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds every view by its tag rather than by id, and no
     * included layouts are expected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChatItemConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 tagged views into an array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatItemConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root LinearLayout and index 1 the user image. The date view comes from
        // index 4, while name and surname come from 2 and 3, matching the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags are cleared once the views are mapped, because they were needed only to locate
        // the views; setRootTag then marks the root so this binding can be found from it later.
        this.ivUser.setTag(null);
        this.llContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        this.tvSurname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind and replaces the all-ones starting mask with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full pass because every mask in executeBindings
                // includes it, even though the four variable bits stay clear.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.chat == variableId) {
            setChat((com.midatix.zappchat.domain.model.ChatModel) variable);
        }
        else if (BR.me == variableId) {
            setMe((com.midatix.zappchat.domain.model.ChatUserModel) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.midatix.zappchat.app.ui.chats.CCAdapterCallback) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.midatix.zappchat.ZappChatConfiguration) variable);
        }
        else {
            // An id this layout does not declare leaves the result false, so the caller can tell
            // that the variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setChat(@Nullable com.midatix.zappchat.domain.model.ChatModel Chat) {
        this.mChat = Chat;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take its snapshot,
            // so a change made during a bind pass is kept for the next pass.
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

    public void setCallback(@Nullable com.midatix.zappchat.app.ui.chats.CCAdapterCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // The callback bit 0x4 is in no mask of executeBindings, so changing the callback
            // updates no view; the click handler reads mCallback when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    public void setConfig(@Nullable com.midatix.zappchat.ZappChatConfiguration Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x1b. setConfig alone therefore recomputes just the
            // title and rewrites tvName, leaving the image, date and description untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked, and changes inside the
        // bound objects never start a rebind by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so setters that run during this pass
            // add bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same values.
        com.midatix.zappchat.domain.model.ChatModel Chat = mChat;
        com.midatix.zappchat.domain.model.ChatUserModel Me = mMe;
        com.midatix.zappchat.app.ui.chats.CCAdapterCallback Callback = mCallback;
        com.midatix.zappchat.ZappChatConfiguration Config = mConfig;

        java.lang.String chatChatImageMe = null;
        java.lang.String chatChatDescription = null;
        java.lang.String chatChatTitleMeConfig = null;
        java.lang.String dateFormat = null;
        java.lang.String meId = null;
        MessageModel lastMessage = null;
        FirebaseDate timestamp = null;
        ContentMessage content = null;
        Calendar dateAsCalendar = null;

        // 0x1b covers chat, me, config and the full-pass bit; a callback-only change (0x4) skips
        // all computation.
        if ((dirtyFlags & 0x1bL) != 0) {



                // Date and description depend only on the chat. For example, setMe alone gives
                // 0x2, which skips this block.
                if ((dirtyFlags & 0x11L) != 0) {
                        if (Chat != null) {
                            // read Chat.lastMessage
                            lastMessage = Chat.getLastMessage();
                            // read Chat.timestamp
                            timestamp = Chat.getTimestamp();
                        }


                        // Each step null-checks its source, so a chat without a last message or
                        // timestamp leaves the description or calendar null instead of failing.
                        if (lastMessage != null) {
                            // read Chat.lastMessage.content
                            content = lastMessage.getContent();
                        }


                        if (timestamp != null) {
                            // read Chat.timestamp.asCalendar
                            dateAsCalendar = timestamp.getAsCalendar();
                        }
                        if(content != null) {
                            // read Chat.lastMessage.content.getDescriptionMessage(context,chat)
                            chatChatDescription = content.getDescriptionMessage(getRoot().getContext(), Chat);
                        }
                        // read _all.parseChatDate(dateAsCalendar)
                        dateFormat = DatesConverterKt.parseChatDate(dateAsCalendar);
                }

                        // meId feeds both the title and the image, so it is read whenever any of
                        // chat, me or config changed.
                        if(Me != null) {
                            // read Me.id
                            meId = Me.getId();
                        }

                        if(Chat != null) {
                            // read Chat.getChatTitle(_me_id,config)
                            chatChatTitleMeConfig = Chat.getChatTitle(meId, Config);
                        }

                        // The image does not depend on config, so a config-only pass (0x8) leaves
                        // chatChatImageMe null and does not touch ivUser.
                        if ((dirtyFlags & 0x13L) != 0) {
                                if(Chat != null) {
                                    // read Chat.getChatImage(_me_id)
                                    chatChatImageMe = Chat.getChatImage(meId);
                                }
                        }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            com.midatix.zappchat.app.ext.ImageViewExtKt.loadUrlImage(this.ivUser, chatChatImageMe, null, false, false, null, false, null, null, false);
        }
        // The listener is attached only on a full pass, because mCallback8 never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.llContent.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dateFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurname, chatChatDescription);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, chatChatTitleMeConfig);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one listener, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Chat
        com.midatix.zappchat.domain.model.ChatModel Chat = mChat;
        // Callback
        com.midatix.zappchat.app.ui.chats.CCAdapterCallback Callback = mCallback;
        // Callback != null
        boolean CallbackJavaLangObjectNull = false;



        // Only the callback is null-checked; Chat is passed as it is and is null if no chat was
        // ever set.
        CallbackJavaLangObjectNull = (Callback) != (null);
        if (CallbackJavaLangObjectNull) {


            Callback.onChatClick(Chat);
        }
    }
    /**
     * Created once in the constructor and reused across rebinds; it sends clicks back to
     * _internalCallbackOnClick through the Listener interface.
     */
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): me
        flag 2 (0x4L): callback
        flag 3 (0x8L): config
        flag 4 (0x10L): null
    flag mapping end*/
}
