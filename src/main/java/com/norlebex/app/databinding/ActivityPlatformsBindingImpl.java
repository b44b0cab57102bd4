/*
 * Keeps six link text fields in two-way sync with six MutableLiveData values and routes the save
 * button to a handler. Each setter registers its LiveData under its own local field id, sets a
 * dirty bit and requests a rebind, and each later change of a LiveData value reaches
 * onFieldChange, which sets the same bit. executeBindings reads the current value of each
 * LiveData, writes it into the matching field and, on a full pass, installs the click callback and
 * one text watcher per field. Each watcher writes typed text back into whichever LiveData is held
 * at that moment, and a click calls savePlatforms on the current handler.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import android.widget.EditText;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.button.MaterialButton;
import com.norlebex.app.ui.profile.detail.platforms.PlatformsActivity;

/**
 * Platforms: each link two-way bound to its field; save sends them.
 */
public class ActivityPlatformsBindingImpl extends ActivityPlatformsBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; slots 1 to 6 are the link fields and slot 7 is the save
        // button, with slot 0 being the root ScrollView.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etLinkedIn, 1);
        sViewsWithIds.put(R.id.etBehance, 2);
        sViewsWithIds.put(R.id.etTwitter, 3);
        sViewsWithIds.put(R.id.etInstagram, 4);
        sViewsWithIds.put(R.id.etFacebook, 5);
        sViewsWithIds.put(R.id.etWebsite, 6);
        sViewsWithIds.put(R.id.btnSave, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityPlatformsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: the root plus the seven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPlatformsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each link LiveData, with ids 0 to 5 matching the
        // updateLiveDataRegistration calls in the setters.
        super(bindingComponent, root, 6
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (MaterialButton) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 7, the bit with no variable behind it, which executeBindings uses
                // to install the click and text listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist here, so the dirty bits alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, while each known id casts the value, so a value of the
        // wrong type for a known id throws ClassCastException.
        if (BR.linkedIn == variableId) {
            setLinkedIn((MutableLiveData<String>) variable);
        }
        else if (BR.behance == variableId) {
            setBehance((MutableLiveData<String>) variable);
        }
        else if (BR.twitter == variableId) {
            setTwitter((MutableLiveData<String>) variable);
        }
        else if (BR.instagram == variableId) {
            setInstagram((MutableLiveData<String>) variable);
        }
        else if (BR.facebook == variableId) {
            setFacebook((MutableLiveData<String>) variable);
        }
        else if (BR.website == variableId) {
            setWebsite((MutableLiveData<String>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((PlatformsActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLinkedIn(@Nullable MutableLiveData<String> LinkedIn) {
        // Registering first moves observation from the old LiveData to the new one under local id
        // 0, and a null only drops the old observer; later value changes reach the field only once
        // a lifecycle owner has been set.
        updateLiveDataRegistration(0, LinkedIn);
        this.mLinkedIn = LinkedIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.linkedIn);
        super.requestRebind();
    }
    public void setBehance(@Nullable MutableLiveData<String> Behance) {
        updateLiveDataRegistration(1, Behance);
        this.mBehance = Behance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.behance);
        super.requestRebind();
    }
    public void setTwitter(@Nullable MutableLiveData<String> Twitter) {
        updateLiveDataRegistration(2, Twitter);
        this.mTwitter = Twitter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.twitter);
        super.requestRebind();
    }
    public void setInstagram(@Nullable MutableLiveData<String> Instagram) {
        updateLiveDataRegistration(3, Instagram);
        this.mInstagram = Instagram;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.instagram);
        super.requestRebind();
    }
    public void setFacebook(@Nullable MutableLiveData<String> Facebook) {
        updateLiveDataRegistration(4, Facebook);
        this.mFacebook = Facebook;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.facebook);
        super.requestRebind();
    }
    public void setWebsite(@Nullable MutableLiveData<String> Website) {
        updateLiveDataRegistration(5, Website);
        this.mWebsite = Website;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.website);
        super.requestRebind();
    }
    /**
     * The handler is read only when the button is clicked, so a new handler takes effect on the
     * next click whether or not a rebind has run.
     */
    public void setHandler(@Nullable PlatformsActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every LiveData change arrives with fieldId BR._all. The matching bit is set and true is
        // returned so that the base class schedules a rebind. Any other field id, or a local id
        // above 5, returns false and changes nothing.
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
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a setter that runs during this pass
            // marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableLiveData<String> linkedIn = mLinkedIn;
        // A missing LiveData gives null here, which shows as an empty field.
        String linkedInValue = linkedIn != null ? linkedIn.getValue() : null;
        MutableLiveData<String> behance = mBehance;
        String behanceValue = behance != null ? behance.getValue() : null;
        MutableLiveData<String> twitter = mTwitter;
        String twitterValue = twitter != null ? twitter.getValue() : null;
        MutableLiveData<String> instagram = mInstagram;
        String instagramValue = instagram != null ? instagram.getValue() : null;
        MutableLiveData<String> facebook = mFacebook;
        String facebookValue = facebook != null ? facebook.getValue() : null;
        MutableLiveData<String> website = mWebsite;
        String websiteValue = website != null ? website.getValue() : null;
        PlatformsActivity.Handler handler = mHandler;
        android.content.Context context = getRoot().getContext();

        // All six fields are written on every pass, whatever bits are set. The adapter skips the
        // write when the text already matches, so a value that echoes back from typing does not
        // reset the field being edited.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLinkedIn, linkedInValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBehance, behanceValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTwitter, twitterValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInstagram, instagramValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFacebook, facebookValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWebsite, websiteValue);
        // Bit 7 is set only by the starting all-ones flags and by invalidateAll, so the listeners
        // are installed on the first pass and after each full invalidation, not on every value
        // change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnSave.setOnClickListener(mCallback1);
            // Only the after-change slot carries a listener; it fires the inverse listener for
            // this field once the text has changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLinkedIn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLinkedInandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBehance, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBehanceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTwitter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTwitterandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInstagram, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInstagramandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFacebook, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFacebookandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWebsite, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWebsiteandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLinkedInandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into linkedIn
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLinkedIn);
            // mLinkedIn is read at change time, so after setLinkedIn swaps the LiveData, typed
            // text lands in the new one; with none set, the text is dropped.
            androidx.lifecycle.MutableLiveData<java.lang.String> linkedIn = mLinkedIn;
            if (linkedIn != null) {
                // Setting the value notifies this binding's observer, which sets bit 0 and
                // rebinds; the adapter then finds the text unchanged and leaves the field alone.
                // setValue must run on the main thread, and it does, because text watchers fire
                // there.
                linkedIn.setValue(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etBehanceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into behance
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBehance);
            // Same flow for behance: the field is read first, then written into whichever LiveData
            // is held at that moment, if any.
            androidx.lifecycle.MutableLiveData<java.lang.String> behance = mBehance;
            if (behance != null) {
                behance.setValue(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etTwitterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into twitter
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTwitter);
            // Same flow for twitter, with its text dropped while mTwitter is null.
            androidx.lifecycle.MutableLiveData<java.lang.String> twitter = mTwitter;
            if (twitter != null) {
                twitter.setValue(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etInstagramandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into instagram
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInstagram);
            // Same flow for instagram, with its text dropped while mInstagram is null.
            androidx.lifecycle.MutableLiveData<java.lang.String> instagram = mInstagram;
            if (instagram != null) {
                instagram.setValue(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etFacebookandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into facebook
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFacebook);
            // Same flow for facebook, with its text dropped while mFacebook is null.
            androidx.lifecycle.MutableLiveData<java.lang.String> facebook = mFacebook;
            if (facebook != null) {
                facebook.setValue(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etWebsiteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into website
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWebsite);
            // Same flow for website, with its text dropped while mWebsite is null.
            androidx.lifecycle.MutableLiveData<java.lang.String> website = mWebsite;
            if (website != null) {
                website.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the save button, the only callback created; any other id falls through
        // and does nothing.
        switch(sourceId) {
            case 1: {
                PlatformsActivity.Handler handler = mHandler;
                // A null handler makes the click a no-op rather than an error.
                if (handler != null) {
                    handler.savePlatforms();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkedIn
        flag 1 (0x2L): behance
        flag 2 (0x4L): twitter
        flag 3 (0x8L): instagram
        flag 4 (0x10L): facebook
        flag 5 (0x20L): website
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
