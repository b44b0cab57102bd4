/*
 * Binds the chat group form: an image button, an editable title, group and board radio buttons, a
 * member count, and an add-participants action shown only to admins. Chat, admin flag and member
 * count are LiveData observed as local fields 0, 1 and 2. Each change to them, like each setter
 * call, sets a dirty bit and requests a rebind. executeBindings reapplies every view from the
 * current values when any bit is set. Edits flow back without a rebind: the title watcher and the
 * radio listener write straight into the chat model held by the LiveData.
 */
package com.norlebex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.BR;
import com.norlebex.app.R;

public class ActivityCreateChatGroupBindingImpl extends ActivityCreateChatGroupBinding {

    /**
     * No included layouts are used here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list is looked up by id. It takes slot 7, after the tagged views in slots 0 to
        // 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of chat.name: the typed name goes back into the chat.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTitle);
            androidx.lifecycle.MutableLiveData<com.midatix.zappchat.domain.model.ChatModel> chat = mChat;
            // Both the LiveData and its value must exist. setName changes the model in place and
            // posts no new LiveData value, so this write alone does not trigger a rebind.
            if (chat != null && chat.getValue() != null) {
                chat.getValue().setName(callbackArg_0);
            }
        }
    };
    /**
     * Shared by both radio buttons. Only the button that becomes checked acts, so the other
     * button's uncheck is ignored. rbBoard selects BOARD and the other button selects GROUP.
     * setChecked in executeBindings also fires this listener: with a BOARD chat, rbGroup is
     * unchecked (ignored) and rbBoard checked, which writes BOARD again.
     */
    private android.widget.CompoundButton.OnCheckedChangeListener typeChanged = (button, checked) -> {
        // Inverse of chat.type: the checked radio button sets the chat's type.
        androidx.lifecycle.MutableLiveData<com.midatix.zappchat.domain.model.ChatModel> chat = mChat;
        if (checked && chat != null && chat.getValue() != null) {
            chat.getValue().setType(button == rbBoard ? com.midatix.zappchat.domain.model.ChatType.BOARD : com.midatix.zappchat.domain.model.ChatType.GROUP);
        }
    };

    public ActivityCreateChatGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 image, 2 title, 3 group button, 4 board button, 5 member count, 6
        // add-participants text, 7 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateChatGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 chat, 1 isAdmin, 2 membersCount.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.etTitle.setTag(null);
        this.rbGroup.setTag(null);
        this.rbBoard.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTitleandroidTextAttrChanged);
        this.rbGroup.setOnCheckedChangeListener(typeChanged);
        this.rbBoard.setOnCheckedChangeListener(typeChanged);
        invalidateAll();
    }

    /**
     * 0x20 is a bit no setter uses. It falls inside the 0x3f mask and forces a full rebind.
     */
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

    /**
     * Maps a literal variable id to its setter. Unknown ids return false, and a value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setChat((androidx.lifecycle.MutableLiveData) variable);
        }
        else if (74 == variableId) {
            setIsAdmin((androidx.lifecycle.LiveData) variable);
        }
        else if (76 == variableId) {
            setIsEdit((java.lang.Boolean) variable);
        }
        else if (96 == variableId) {
            setMembersCount((androidx.lifecycle.LiveData) variable);
        }
        else if (22 == variableId) {
            setClickHandler((com.norlebex.app.ui.chat.create.CreateChatGroupActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observed as local field 0. LiveData changes reach onFieldChange only while a lifecycle owner
     * is set.
     */
    public void setChat(@Nullable androidx.lifecycle.MutableLiveData<com.midatix.zappchat.domain.model.ChatModel> chat) {
        updateLiveDataRegistration(0, chat);
        this.mChat = chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }

    /**
     * Observed as local field 1. A null LiveData or a null value counts as not admin.
     */
    public void setIsAdmin(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> isAdmin) {
        updateLiveDataRegistration(1, isAdmin);
        this.mIsAdmin = isAdmin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isAdmin);
        super.requestRebind();
    }

    /**
     * Plain value that is not observed; marks 0x4.
     */
    public void setIsEdit(@Nullable java.lang.Boolean isEdit) {
        this.mIsEdit = isEdit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEdit);
        super.requestRebind();
    }

    /**
     * Observed as local field 2, but it dirties bit 0x8 because 0x4 already belongs to isEdit.
     */
    public void setMembersCount(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> membersCount) {
        updateLiveDataRegistration(2, membersCount);
        this.mMembersCount = membersCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.membersCount);
        super.requestRebind();
    }

    /**
     * Marks 0x10. The listeners built in executeBindings capture this handler, so the change
     * applies on the rebind requested here.
     */
    public void setClickHandler(@Nullable com.norlebex.app.ui.chat.create.CreateChatGroupActivity.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * Turns an observed field into its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x8. Only whole-object
     * notices (BR._all) count; anything else returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock. Any bit inside 0x3f reapplies every view, so
     * a new member count (0x8), for example, also resets the title text and the radio states.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.midatix.zappchat.domain.model.ChatModel> chatLive = mChat;
        com.midatix.zappchat.domain.model.ChatModel chat = chatLive != null ? chatLive.getValue() : null;
        androidx.lifecycle.LiveData<java.lang.Boolean> isAdminLive = mIsAdmin;
        java.lang.Boolean isAdmin = isAdminLive != null ? isAdminLive.getValue() : null;
        java.lang.Boolean isEdit = mIsEdit;
        androidx.lifecycle.LiveData<java.lang.Integer> membersCountLive = mMembersCount;
        java.lang.Integer membersCount = membersCountLive != null ? membersCountLive.getValue() : null;
        com.norlebex.app.ui.chat.create.CreateChatGroupActivity.ClickHandler clickHandler = mClickHandler;
        if ((dirtyFlags & 0x3fL) != 0) {
            this.mboundView1.setOnClickListener(clickHandler != null ? (android.view.View.OnClickListener) x -> clickHandler.onImageClick() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, chat != null ? chat.getName() : null);
            // Editing is allowed only when isAdmin is exactly TRUE; null counts as false.
            this.etTitle.setEnabled(Boolean.TRUE.equals(isAdmin));
            // A missing chat defaults the choice to group. A chat type that is neither GROUP nor
            // BOARD leaves both buttons unchecked.
            this.rbGroup.setChecked(chat == null || chat.getType() == com.midatix.zappchat.domain.model.ChatType.GROUP);
            this.rbBoard.setChecked(chat != null && chat.getType() == com.midatix.zappchat.domain.model.ChatType.BOARD);
            // chat_members is a format string filled with the count, so a count of 3 yields that
            // string with 3 in place. A null count empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, membersCount != null ? this.mboundView5.getContext().getString(com.norlebex.app.R.string.chat_members, membersCount) : null);
            // Hidden with GONE, so the view takes no space for non-admins.
            this.mboundView6.setVisibility(Boolean.TRUE.equals(isAdmin) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView6.setOnClickListener(clickHandler != null ? (android.view.View.OnClickListener) x -> clickHandler.onAddParticipantsClick() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
