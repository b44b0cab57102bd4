/*
 * Binds the conversation screen: a back icon, a title that opens editing, a message box and a send
 * button, plus an included progress toolbar. Each setter stores its variable, sets a dirty bit and
 * requests a rebind. The chat LiveData and the message field are also registered, so their own
 * changes reach onFieldChange, which sets the same bits. executeBindings then takes and clears the
 * bits under the lock and, if any is set, reapplies every view from the current values before
 * binding the included toolbar. Typing in the message box goes the other way, through a text
 * watcher that writes into the message field.
 */
package com.norlebex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.BR;
import com.norlebex.app.R;

public class ActivityConversationBindingImpl extends ActivityConversationBinding {

    /**
     * Marks binding slot 6 as the included progressbar_toolbar layout under the root at index 0,
     * so mapBindings creates a child binding for it rather than a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the fragment container is looked up by id, and it lands in slot 5. The other views are
     * found by the binding tags that the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"progressbar_toolbar"},
            new int[] {6},
            new int[] {com.midatix.zappbase.R.layout.progressbar_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flConversationFragment, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of message: the typed text goes back into the field.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMessage);
            androidx.databinding.ObservableField<java.lang.String> message = mMessage;
            // A null message field drops the typed text instead of failing. set() notifies the
            // field's observers, and that notice comes back through onFieldChange as bit 0x4.
            if (message != null) {
                message.set(callbackArg_0);
            }
        }
    };

    public ActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots from mapBindings: 0 root layout, 1 back icon, 2 title, 3 message box, 4 send
        // button, 5 fragment container, 6 included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for chat and 1 for message. These match
        // the ids passed to updateLiveDataRegistration and updateRegistration in the setters.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (com.midatix.zappbase.databinding.ProgressbarToolbarBinding) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(this.incProgress);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.etMessage.setTag(null);
        this.ivSendBtn.setTag(null);
        setRootTag(root);
        // listeners
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMessageandroidTextAttrChanged);
        // Field initialisers have already set mDirtyFlags to all ones. This call replaces that
        // with the single 0x20 bit, which still passes the 0x3f mask and forces the first full
        // bind.
        invalidateAll();
    }

    /**
     * Sets 0x20, a bit no setter uses, so everything rebinds. The included toolbar is invalidated
     * as well because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        incProgress.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit or the included toolbar reports work
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id, matched as a literal number, to its typed setter. An id not listed
     * returns false so the caller knows nothing was applied; a value of the wrong type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setChat((androidx.lifecycle.MutableLiveData) variable);
        }
        else if (95 == variableId) {
            setMeUserId((java.lang.String) variable);
        }
        else if (97 == variableId) {
            setMessage((androidx.databinding.ObservableField) variable);
        }
        else if (27 == variableId) {
            setConfig((com.midatix.zappchat.ZappChatConfiguration) variable);
        }
        else if (22 == variableId) {
            setClickHandler((com.norlebex.app.ui.chat.conversation.ConversationActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateLiveDataRegistration moves the observer on local field 0 from the old LiveData to this
     * one. LiveData updates reach onFieldChange only while a lifecycle owner is set. Passing null
     * stops observation and the title goes empty.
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
     * Plain value that is not observed: a new user id is seen only by calling this setter again.
     * It marks bit 0x2.
     */
    public void setMeUserId(@Nullable java.lang.String meUserId) {
        this.mMeUserId = meUserId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.meUserId);
        super.requestRebind();
    }

    /**
     * Observed as local field 1. This is also the field the message box watcher writes to, so
     * while it is null, typed text is not recorded.
     */
    public void setMessage(@Nullable androidx.databinding.ObservableField<java.lang.String> message) {
        updateRegistration(1, message);
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    /**
     * Not observed; marks 0x8. The title stays empty while config is null.
     */
    public void setConfig(@Nullable com.midatix.zappchat.ZappChatConfiguration config) {
        this.mConfig = config;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    /**
     * Marks 0x10. The click lambdas built in executeBindings capture this handler, so a new
     * handler takes effect only after the rebind requested here.
     */
    public void setClickHandler(@Nullable com.norlebex.app.ui.chat.conversation.ConversationActivity.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * The included toolbar gets the same owner, so its LiveData is observed over the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incProgress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only whole-object notices (BR._all) from the two observed fields dirty the binding: field 1
     * maps to bit 0x4 and field 0 to bit 0x1. Any other field id or local field returns false and
     * schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a setter that runs meanwhile sets fresh bits
     * for the next pass instead of losing them. The 0x3f mask spans all six bits, so a change to
     * one variable, such as setMeUserId setting 0x2, reapplies every view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.midatix.zappchat.domain.model.ChatModel> chatLive = mChat;
        // getValue() is read at bind time. A chat LiveData that holds no value yet gives null and
        // an empty title.
        com.midatix.zappchat.domain.model.ChatModel chat = chatLive != null ? chatLive.getValue() : null;
        java.lang.String meUserId = mMeUserId;
        androidx.databinding.ObservableField<java.lang.String> message = mMessage;
        com.midatix.zappchat.ZappChatConfiguration config = mConfig;
        com.norlebex.app.ui.chat.conversation.ConversationActivity.ClickHandler clickHandler = mClickHandler;
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each lambda captures the handler read above; a null handler clears the listener
            // instead.
            this.mboundView1.setOnClickListener(clickHandler != null ? (android.view.View.OnClickListener) x -> clickHandler.onBackClick() : null);
            this.mboundView2.setOnClickListener(clickHandler != null ? (android.view.View.OnClickListener) x -> clickHandler.onEditClick() : null);
            // The title needs all three of chat, user id and config. If any of them is null, the
            // text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, chat != null && meUserId != null && config != null ? chat.getChatTitle(meUserId, config) : null);
            // The text adapter skips a view whose text already matches, so the value the watcher
            // just wrote does not start another text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, message != null ? message.get() : null);
            this.ivSendBtn.setOnClickListener(clickHandler != null ? (android.view.View.OnClickListener) x -> clickHandler.onSendMessageClick() : null);
        }
        // Runs the included toolbar's pending bindings on every pass, outside the dirty check.
        executeBindingsOn(incProgress);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
