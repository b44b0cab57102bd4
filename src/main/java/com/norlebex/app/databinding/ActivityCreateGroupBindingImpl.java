/*
 * Binds the group form through seven views found by id under a scroll view root. Five LiveData
 * variables are observed as local fields 0 to 4, and two plain variables are not. Setters and
 * LiveData changes set dirty bits and request a rebind. executeBindings then reapplies all texts,
 * the privacy label, the image and the delete button's visibility on every pass. Click listeners
 * and text watchers are attached only on a pass that carries bit 0x80. Clicks go through four
 * numbered callbacks into _internalCallbackOnClick, and typing flows back into the three text
 * LiveData through inverse listeners.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.button.MaterialButton;
import com.norlebex.app.ui.social.groups.create.CreateGroupActivity;
import com.norlebex.domain.model.ChooserListable;

/**
 * Create or edit a group: the texts two-way bound, the image loaded from its URL or file, delete shown only in edit mode.
 */
public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id, in slots 1 to 7, matching the order of the
        // superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.etGroupName, 2);
        sViewsWithIds.put(R.id.etShortDescription, 3);
        sViewsWithIds.put(R.id.etLongDescription, 4);
        sViewsWithIds.put(R.id.tvPrivacy, 5);
        sViewsWithIds.put(R.id.btnCreate, 6);
        sViewsWithIds.put(R.id.btnDelete, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the scroll view root and 1 to 7 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields: 0 privacySelected, 1 groupName, 2 shortDescription, 3
        // longDescription, 4 image.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial flags with 0x80, so the first pass attaches the listeners
        // and watchers.
        invalidateAll();
    }

    /**
     * 0x80 is the only bit that makes executeBindings attach listeners and text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set.
     */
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
     * Matches against BR ids, and unknown ids return false. A wrong type fails either at the cast
     * or, for the generic LiveData casts, later when the value is read into its typed local.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.privacySelected == variableId) {
            setPrivacySelected((LiveData<ChooserListable>) variable);
        }
        else if (BR.groupName == variableId) {
            setGroupName((MutableLiveData<String>) variable);
        }
        else if (BR.shortDescription == variableId) {
            setShortDescription((MutableLiveData<String>) variable);
        }
        else if (BR.longDescription == variableId) {
            setLongDescription((MutableLiveData<String>) variable);
        }
        else if (BR.image == variableId) {
            setImage((MutableLiveData<String>) variable);
        }
        else if (BR.isEditMode == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((CreateGroupActivity.ClickHandler) variable);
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
    public void setPrivacySelected(@Nullable LiveData<ChooserListable> PrivacySelected) {
        updateLiveDataRegistration(0, PrivacySelected);
        this.mPrivacySelected = PrivacySelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.privacySelected);
        super.requestRebind();
    }
    /**
     * Field 1. This LiveData also receives the typed group name from
     * etGroupNameandroidTextAttrChanged, so while it is null, typing is dropped.
     */
    public void setGroupName(@Nullable MutableLiveData<String> GroupName) {
        updateLiveDataRegistration(1, GroupName);
        this.mGroupName = GroupName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.groupName);
        super.requestRebind();
    }
    /**
     * Field 2, which the short description watcher also writes back to.
     */
    public void setShortDescription(@Nullable MutableLiveData<String> ShortDescription) {
        updateLiveDataRegistration(2, ShortDescription);
        this.mShortDescription = ShortDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shortDescription);
        super.requestRebind();
    }
    /**
     * Field 3, which the long description watcher also writes back to.
     */
    public void setLongDescription(@Nullable MutableLiveData<String> LongDescription) {
        updateLiveDataRegistration(3, LongDescription);
        this.mLongDescription = LongDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.longDescription);
        super.requestRebind();
    }
    /**
     * Field 4. Its value is passed to loadUrlImage on every pass.
     */
    public void setImage(@Nullable MutableLiveData<String> Image) {
        updateLiveDataRegistration(4, Image);
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    /**
     * Not observed; marks 0x20.
     */
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isEditMode);
        super.requestRebind();
    }
    /**
     * Marks 0x40 and requests a rebind, though the click callbacks already read mHandler at the
     * moment of the click.
     */
    public void setHandler(@Nullable CreateGroupActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Maps observed field n to bit 1 << n for n from 0 to 4; for example, field 3
     * (longDescription) maps to 0x8. Only BR._all notices count, and anything else returns false.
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
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock. Apart from the 0x80 block, nothing checks
     * dirtyFlags. So any change, such as a new group name setting 0x2, reapplies every text, the
     * privacy label, the image and the button visibility.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LiveData<ChooserListable> privacySelected = mPrivacySelected;
        ChooserListable privacySelectedValue = privacySelected != null ? privacySelected.getValue() : null;
        MutableLiveData<String> groupName = mGroupName;
        String groupNameValue = groupName != null ? groupName.getValue() : null;
        MutableLiveData<String> shortDescription = mShortDescription;
        String shortDescriptionValue = shortDescription != null ? shortDescription.getValue() : null;
        MutableLiveData<String> longDescription = mLongDescription;
        String longDescriptionValue = longDescription != null ? longDescription.getValue() : null;
        MutableLiveData<String> image = mImage;
        String imageValue = image != null ? image.getValue() : null;
        java.lang.Boolean isEditMode = mIsEditMode;
        CreateGroupActivity.ClickHandler handler = mHandler;
        // The root's context is used to resolve the privacy label's string.
        android.content.Context context = getRoot().getContext();

        // The text adapter skips a view whose text already matches, so a value a watcher just
        // wrote is not set again.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGroupName, groupNameValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etShortDescription, shortDescriptionValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLongDescription, longDescriptionValue);
        this.tvPrivacy.setText(privacySelectedValue != null ? privacySelectedValue.getString(context) : null);
        // Runs on every pass with the current image value, even when it is null; the remaining
        // arguments are fixed.
        com.midatix.zappbase.app.ext.ImageViewExtKt.loadUrlImage(this.ivImage, imageValue, (android.graphics.drawable.Drawable) null, true, false, null, false, null, null, false);
        // Only TRUE shows delete; null or false hides it with GONE.
        this.btnDelete.setVisibility(java.lang.Boolean.TRUE.equals(isEditMode) ? android.view.View.VISIBLE : android.view.View.GONE);
        // Bit 0x80 is set by the initial all-ones flags and by invalidateAll. Listeners and
        // watchers are attached on those passes and not on ordinary setter passes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivImage.setOnClickListener(mCallback1);
            this.tvPrivacy.setOnClickListener(mCallback2);
            this.btnCreate.setOnClickListener(mCallback3);
            this.btnDelete.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGroupName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGroupNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etShortDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etShortDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLongDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLongDescriptionandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etGroupNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into groupName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGroupName);
            androidx.lifecycle.MutableLiveData<java.lang.String> groupName = mGroupName;
            // setValue notifies the observer on field 1, which sets 0x2 and schedules a rebind
            // that finds the text unchanged. setValue must run on the main thread, which is where
            // text watchers are called.
            if (groupName != null) {
                groupName.setValue(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etShortDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into shortDescription
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etShortDescription);
            androidx.lifecycle.MutableLiveData<java.lang.String> shortDescription = mShortDescription;
            // A null LiveData drops the typed text; otherwise the update comes back as bit 0x4.
            if (shortDescription != null) {
                shortDescription.setValue(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etLongDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into longDescription
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLongDescription);
            androidx.lifecycle.MutableLiveData<java.lang.String> longDescription = mLongDescription;
            // Likewise, a null LiveData drops the text; otherwise the update comes back as bit
            // 0x8.
            if (longDescription != null) {
                longDescription.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by source id. The clicked view is not used, an unknown id does nothing, and a
        // null handler turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                CreateGroupActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.showPhotoChooser();
                }
                break;
            }
            case 2: {
                CreateGroupActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.privacityClicked();
                }
                break;
            }
            case 3: {
                CreateGroupActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.createGroup();
                }
                break;
            }
            case 4: {
                CreateGroupActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.deleteGroup();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacySelected
        flag 1 (0x2L): groupName
        flag 2 (0x4L): shortDescription
        flag 3 (0x8L): longDescription
        flag 4 (0x10L): image
        flag 5 (0x20L): isEditMode
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
