package com.norlebex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.BR;
import com.norlebex.app.R;

public class ItemChatBindingImpl extends ItemChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sml, 7);
        sViewsWithIds.put(R.id.ivDeleteChat, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norlebex.app.ui.chat.SwipeMenuLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.ivMuteChat.setTag(null);
        setRootTag(root);
        // listeners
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setChat((com.midatix.zappchat.domain.model.ChatModel) variable);
        }
        else if (94 == variableId) {
            setMe((com.midatix.zappchat.domain.model.ChatUserModel) variable);
        }
        else if (100 == variableId) {
            setNormalfont((java.lang.Integer) variable);
        }
        else if (157 == variableId) {
            setUnreadfont((java.lang.Integer) variable);
        }
        else if (27 == variableId) {
            setConfig((com.midatix.zappchat.ZappChatConfiguration) variable);
        }
        else if (13 == variableId) {
            setCallback((com.midatix.zappchat.app.ui.chats.CCAdapterCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChat(@Nullable com.midatix.zappchat.domain.model.ChatModel chat) {
        this.mChat = chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }

    public void setMe(@Nullable com.midatix.zappchat.domain.model.ChatUserModel me) {
        this.mMe = me;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.me);
        super.requestRebind();
    }

    public void setNormalfont(@Nullable java.lang.Integer normalfont) {
        this.mNormalfont = normalfont;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.normalfont);
        super.requestRebind();
    }

    public void setUnreadfont(@Nullable java.lang.Integer unreadfont) {
        this.mUnreadfont = unreadfont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.unreadfont);
        super.requestRebind();
    }

    public void setConfig(@Nullable com.midatix.zappchat.ZappChatConfiguration config) {
        this.mConfig = config;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    public void setCallback(@Nullable com.midatix.zappchat.app.ui.chats.CCAdapterCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.callback);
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
        com.midatix.zappchat.domain.model.ChatModel chat = mChat;
        com.midatix.zappchat.domain.model.ChatUserModel me = mMe;
        java.lang.Integer normalfont = mNormalfont;
        java.lang.Integer unreadfont = mUnreadfont;
        com.midatix.zappchat.ZappChatConfiguration config = mConfig;
        com.midatix.zappchat.app.ui.chats.CCAdapterCallback callback = mCallback;
        if ((dirtyFlags & 0x7fL) != 0) {
            this.mboundView1.setOnClickListener(callback != null ? (android.view.View.OnClickListener) x -> callback.onChatClick(chat) : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, chat != null && me != null && config != null ? chat.getChatTitle(me.getId(), config) : null);
            if (chat != null && me != null && normalfont != null && unreadfont != null) this.mboundView2.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.mboundView2.getContext(), chat.getMyParticipant(me.getId()).getUnread() > 0 ? unreadfont : normalfont));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, chat != null ? chat.getChatSubtitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, chat != null ? chat.getTime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, chat != null && me != null && chat.getMyParticipant(me.getId()).getUnread() > 0 ? String.valueOf(chat.getMyParticipant(me.getId()).getUnread()) : null);
            this.ivMuteChat.setSelected(chat != null && me != null && !chat.getMyParticipant(me.getId()).getPush_active());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
