/*
 * Connects the job inscription layout to five MutableLiveData values and a ClickHandler: it shows
 * the message in an EditText, shows chosen file names or prompt strings, and forwards four clicks.
 * The setters register each LiveData in its own observed slot (0 to 4) and raise one flag bit,
 * while any LiveData change raises 0x40 instead. executeBindings clears the flags under the lock
 * and rewrites every text from the current values. Only on 0x40 passes does it attach the click
 * listeners and the text watcher. Typing flows the other way, through
 * etMessageandroidTextAttrChanged into message, which triggers a rebind that writes the same text
 * back.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * message is two-way bound; each file line shows the picked file name (or the profile CV) and toggles it through handler.
 */
public class ActivityJobInscriptionBindingImpl extends ActivityJobInscriptionBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every bound view in slots 0 to 5 is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the message EditText; mboundView5 calls sendRequest when clicked.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityJobInscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the message field, the three file lines and the send view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityJobInscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed slots, one per LiveData variable; the handler needs none.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSeeCv.setTag(null);
        this.tvAddFirstDocument.setTag(null);
        this.tvAddSecondDocument.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        // Sets 0x40 so the first pass attaches the listeners and the text watcher as well as
        // filling the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is needed because no text depends on any bit.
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
        // Each id selects one setter; any other id returns false.
        if (BR.cv == variableId) {
            setCv((androidx.lifecycle.MutableLiveData<java.io.File>) variable);
        }
        else if (BR.firstDocument == variableId) {
            setFirstDocument((androidx.lifecycle.MutableLiveData<java.io.File>) variable);
        }
        else if (BR.secondDocument == variableId) {
            setSecondDocument((androidx.lifecycle.MutableLiveData<java.io.File>) variable);
        }
        else if (BR.message == variableId) {
            setMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (BR.isProfileCv == variableId) {
            setIsProfileCv((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.norlebex.app.ui.jobsbank.detail.inscription.JobInscriptionActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCv(@Nullable androidx.lifecycle.MutableLiveData<java.io.File> Cv) {
        // Slot 0 is cv. firstDocument, secondDocument, message and isProfileCv use slots 1 to 4,
        // paired with bits 0x1 to 0x10, and the handler uses bit 0x20.
        updateLiveDataRegistration(0, Cv);
        this.mCv = Cv;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cv);
        super.requestRebind();
    }
    public void setFirstDocument(@Nullable androidx.lifecycle.MutableLiveData<java.io.File> FirstDocument) {
        updateLiveDataRegistration(1, FirstDocument);
        this.mFirstDocument = FirstDocument;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firstDocument);
        super.requestRebind();
    }
    public void setSecondDocument(@Nullable androidx.lifecycle.MutableLiveData<java.io.File> SecondDocument) {
        updateLiveDataRegistration(2, SecondDocument);
        this.mSecondDocument = SecondDocument;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondDocument);
        super.requestRebind();
    }
    public void setMessage(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Message) {
        updateLiveDataRegistration(3, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    public void setIsProfileCv(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsProfileCv) {
        updateLiveDataRegistration(4, IsProfileCv);
        this.mIsProfileCv = IsProfileCv;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isProfileCv);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.norlebex.app.ui.jobsbank.detail.inscription.JobInscriptionActivity.ClickHandler Handler) {
        // _internalCallbackOnClick reads the handler at click time, so a new handler takes effect
        // for clicks at once.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x40 also gates the attachment of listeners and the watcher, so each
                // LiveData change reattaches them on the next pass. Returning true is what makes
                // the rebind be requested.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and zeroed in one locked step; bits set afterwards by a notification start a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.io.File cvValue = mCv != null ? mCv.getValue() : null;
        java.io.File firstDocumentValue = mFirstDocument != null ? mFirstDocument.getValue() : null;
        java.io.File secondDocumentValue = mSecondDocument != null ? mSecondDocument.getValue() : null;
        java.lang.String messageValue = mMessage != null ? mMessage.getValue() : null;
        java.lang.Boolean isProfileCvValue = mIsProfileCv != null ? mIsProfileCv.getValue() : null;
        com.norlebex.app.ui.jobsbank.detail.inscription.JobInscriptionActivity.ClickHandler handler = mHandler;
        // The root view's context supplies the prompt strings.
        android.content.Context ctx = getRoot().getContext();
        // After typing, messageValue equals what the field already shows.
        // TextViewBindingAdapter.setText leaves the field untouched when the text is unchanged, so
        // the cursor is not reset.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageValue);
        // Example: a cv File named resume.pdf shows resume.pdf. With no cv file and isProfileCv
        // TRUE the line shows jobs_profile_cv; with isProfileCv false or null it shows
        // jobs_add_cv. A picked file always wins over the profile CV.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeeCv, cvValue != null ? cvValue.getName() : Boolean.TRUE.equals(isProfileCvValue) ? ctx.getString(R.string.jobs_profile_cv) : ctx.getString(R.string.jobs_add_cv));
        // Both document lines fall back to the same jobs_add_document prompt.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddFirstDocument, firstDocumentValue != null ? firstDocumentValue.getName() : ctx.getString(R.string.jobs_add_document));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddSecondDocument, secondDocumentValue != null ? secondDocumentValue.getName() : ctx.getString(R.string.jobs_add_document));
        if ((dirtyFlags & 0x40L) != 0) {
            this.tvSeeCv.setOnClickListener(mCallback1);
            this.tvAddFirstDocument.setOnClickListener(mCallback2);
            this.tvAddSecondDocument.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            // The watcher calls etMessageandroidTextAttrChanged after each edit; the null
            // arguments mean there are no before-change or on-change hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMessageandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // A change written by setText also fires this and sets message to the same text. The
        // rebind that follows finds the field unchanged, so the loop stops there.
        @Override
        public void onChange() {
            // the text entered goes back into message
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            androidx.lifecycle.MutableLiveData<java.lang.String> message = mMessage;
            // With no message LiveData set, typed text lives only in the EditText.
            if (message != null) {
                message.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 3 toggle the CV, the first document and the second document through the
        // handler, and 4 sends. With no handler a click does nothing.
        switch(sourceId) {
            case 1: {
                if (mHandler != null) {
                    mHandler.addDeleteCv();
                }
                break;
            }
            case 2: {
                if (mHandler != null) {
                    mHandler.addDeleteFirstDocument();
                }
                break;
            }
            case 3: {
                if (mHandler != null) {
                    mHandler.addDeleteSecondDocument();
                }
                break;
            }
            case 4: {
                if (mHandler != null) {
                    mHandler.sendRequest();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cv
        flag 1 (0x2L): firstDocument
        flag 2 (0x4L): secondDocument
        flag 3 (0x8L): message
        flag 4 (0x10L): isProfileCv
        flag 5 (0x20L): handler
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
