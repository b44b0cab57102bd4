/*
 * Binds the edit-profile screen's views to a set of LiveData holders and a click handler. Each
 * setter registers its LiveData under a slot from 0 to 20, sets the matching bit in mDirtyFlags
 * and requests a rebind. A change observed later comes back through onFieldChange, which sets the
 * same bit. executeBindings then takes and clears the flags, reads every holder's current value
 * and writes the texts, images and prelife visibility; it wires the click listeners and text
 * watchers only when the bit set by invalidateAll is present. Clicks go through numbered listeners
 * into _internalCallbackOnClick and on to the handler, while edits to the two EditTexts flow back
 * into their MutableLiveData.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlebex.app.ext.FlavorConstants;
import com.norlebex.app.ui.profile.edit.EditProfileActivity;
import com.norlebex.domain.model.ChooserListable;
import com.norlebex.domain.model.UserModel;
import java.util.Calendar;
import java.util.List;

/**
 * Edit profile: avatar and cover, name, the chooser rows (birth date, height, weight, gender, tags, studies for prelife users), country and about me two-way bound, save.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that carry an id but no binding expression to their slot in the
     * bindings array, slots 12 to 18; slots 0 to 11 are found through the layout's binding tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor, where slot 12 becomes the
        // MaterialButton btnSearch and slots 13 to 16 the four RoundedImageViews; changing one
        // without the other breaks the casts.
        sViewsWithIds.put(R.id.btnSearch, 12);
        sViewsWithIds.put(R.id.ivHeader, 13);
        sViewsWithIds.put(R.id.ivHeaderBackground, 14);
        sViewsWithIds.put(R.id.ivProfile, 15);
        sViewsWithIds.put(R.id.ivProfileBackground, 16);
        sViewsWithIds.put(R.id.llAboutYou, 17);
        sViewsWithIds.put(R.id.llPersonalInformation, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 to mboundView9 are the read-only rows: full name, birth date, height, weight,
     * gender, area tags, specialty tags, studies interest and want-study, in that order, as
     * written by executeBindings.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * mboundView10 holds the country and mboundView11 the about-me text; both are two-way, filled
     * from and written back to their MutableLiveData.
     */
    @NonNull
    private final EditText mboundView10;
    @NonNull
    private final EditText mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * mapBindings walks the inflated tree and collects 19 views, one per slot 0 to 18, using
     * sViewsWithIds for slots 12 to 18.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 passed up is the number of LiveData observer slots, ids 0 to 20, which the
        // setters hand to updateLiveDataRegistration and onFieldChange switches on.
        super(bindingComponent, root, 21
            , (MaterialButton) bindings[12]
            , (RoundedImageView) bindings[13]
            , (RoundedImageView) bindings[14]
            , (RoundedImageView) bindings[15]
            , (RoundedImageView) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag removes the binding tag mapBindings used to find the view, so the view
        // is left with no tag set by the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (EditText) bindings[11];
        this.mboundView11.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Each listener carries its own source id from 1 to 11, which _internalCallbackOnClick
        // switches on; executeBindings attaches id 1 to ivHeader, 2 to ivProfile, 3 to 10 to
        // mboundView2 through mboundView9, and 11 to btnSearch.
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.norlebex.app.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.norlebex.app.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.norlebex.app.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.norlebex.app.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.norlebex.app.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.norlebex.app.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.norlebex.app.generated.callback.OnClickListener(this, 11);
        // Sets the listener-wiring bit and schedules the first pass, so the views are filled and
        // wired once the rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only bit 23, which the flag map lists as
                // null: executeBindings reads every value on every pass anyway, and this bit is
                // what tells it to attach click listeners and text watchers.
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, a LiveData change or invalidateAll, means a pass has not
            // yet run since that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the typed setter; the casts assume the caller passes
     * the holder type that setter takes, otherwise a ClassCastException is thrown here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((MutableLiveData<UserModel>) variable);
        }
        else if (BR.avatar == variableId) {
            setAvatar((MutableLiveData<String>) variable);
        }
        else if (BR.cover == variableId) {
            setCover((MutableLiveData<String>) variable);
        }
        else if (BR.name == variableId) {
            setName((MutableLiveData<String>) variable);
        }
        else if (BR.surname == variableId) {
            setSurname((MutableLiveData<String>) variable);
        }
        else if (BR.birthdate == variableId) {
            setBirthdate((MutableLiveData<Calendar>) variable);
        }
        else if (BR.categorySelected == variableId) {
            setCategorySelected((LiveData<ChooserListable>) variable);
        }
        else if (BR.subcategorySelected == variableId) {
            setSubcategorySelected((LiveData<ChooserListable>) variable);
        }
        else if (BR.promo == variableId) {
            setPromo((MutableLiveData<String>) variable);
        }
        else if (BR.currentCompany == variableId) {
            setCurrentCompany((MutableLiveData<String>) variable);
        }
        else if (BR.currentJob == variableId) {
            setCurrentJob((MutableLiveData<String>) variable);
        }
        else if (BR.country == variableId) {
            setCountry((MutableLiveData<String>) variable);
        }
        else if (BR.tagAreaSelected == variableId) {
            setTagAreaSelected((LiveData<List<ChooserListable>>) variable);
        }
        else if (BR.tagSpecialtySelected == variableId) {
            setTagSpecialtySelected((LiveData<List<ChooserListable>>) variable);
        }
        else if (BR.aboutMe == variableId) {
            setAboutMe((MutableLiveData<String>) variable);
        }
        else if (BR.height == variableId) {
            setHeight((LiveData<ChooserListable>) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((LiveData<ChooserListable>) variable);
        }
        else if (BR.gender == variableId) {
            setGender((LiveData<ChooserListable>) variable);
        }
        else if (BR.studiesInterestSelected == variableId) {
            setStudiesInterestSelected((LiveData<List<ChooserListable>>) variable);
        }
        else if (BR.wantStudySelected == variableId) {
            setWantStudySelected((LiveData<List<ChooserListable>>) variable);
        }
        else if (BR.isPrelife == variableId) {
            setIsPrelife((MutableLiveData<Boolean>) variable);
        }
        else if (BR.flavorConstants == variableId) {
            setFlavorConstants((FlavorConstants) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((EditProfileActivity.ClickHandler) variable);
        }
        else {
            // An id this layout does not declare is reported as not set rather than raising an
            // error.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every LiveData setter follows the same order: register the new holder under its slot, which
     * also stops observing the old one, then store it, set its bit, notify observers of this
     * binding and request a pass. Here the slot is 0 and the bit 0x1.
     */
    public void setUser(@Nullable MutableLiveData<UserModel> User) {
        updateLiveDataRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setAvatar(@Nullable MutableLiveData<String> Avatar) {
        updateLiveDataRegistration(1, Avatar);
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.avatar);
        super.requestRebind();
    }
    public void setCover(@Nullable MutableLiveData<String> Cover) {
        updateLiveDataRegistration(2, Cover);
        this.mCover = Cover;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cover);
        super.requestRebind();
    }
    /**
     * Slot 3 and bit 0x8; a later name.setValue arrives in onFieldChange as localFieldId 3 and
     * sets 0x8 again.
     */
    public void setName(@Nullable MutableLiveData<String> Name) {
        updateLiveDataRegistration(3, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public void setSurname(@Nullable MutableLiveData<String> Surname) {
        updateLiveDataRegistration(4, Surname);
        this.mSurname = Surname;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.surname);
        super.requestRebind();
    }
    /**
     * Slot 5, bit 0x20; the Calendar it holds is formatted as a day/month/year string in
     * executeBindings.
     */
    public void setBirthdate(@Nullable MutableLiveData<Calendar> Birthdate) {
        updateLiveDataRegistration(5, Birthdate);
        this.mBirthdate = Birthdate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.birthdate);
        super.requestRebind();
    }
    public void setCategorySelected(@Nullable LiveData<ChooserListable> CategorySelected) {
        updateLiveDataRegistration(6, CategorySelected);
        this.mCategorySelected = CategorySelected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.categorySelected);
        super.requestRebind();
    }
    public void setSubcategorySelected(@Nullable LiveData<ChooserListable> SubcategorySelected) {
        updateLiveDataRegistration(7, SubcategorySelected);
        this.mSubcategorySelected = SubcategorySelected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.subcategorySelected);
        super.requestRebind();
    }
    public void setPromo(@Nullable MutableLiveData<String> Promo) {
        updateLiveDataRegistration(8, Promo);
        this.mPromo = Promo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.promo);
        super.requestRebind();
    }
    public void setCurrentCompany(@Nullable MutableLiveData<String> CurrentCompany) {
        updateLiveDataRegistration(9, CurrentCompany);
        this.mCurrentCompany = CurrentCompany;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.currentCompany);
        super.requestRebind();
    }
    public void setCurrentJob(@Nullable MutableLiveData<String> CurrentJob) {
        updateLiveDataRegistration(10, CurrentJob);
        this.mCurrentJob = CurrentJob;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.currentJob);
        super.requestRebind();
    }
    /**
     * Slot 11, bit 0x800; this holder is also the target of the mboundView10 inverse listener, so
     * the view both reads from and writes into it.
     */
    public void setCountry(@Nullable MutableLiveData<String> Country) {
        updateLiveDataRegistration(11, Country);
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.country);
        super.requestRebind();
    }
    public void setTagAreaSelected(@Nullable LiveData<List<ChooserListable>> TagAreaSelected) {
        updateLiveDataRegistration(12, TagAreaSelected);
        this.mTagAreaSelected = TagAreaSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.tagAreaSelected);
        super.requestRebind();
    }
    public void setTagSpecialtySelected(@Nullable LiveData<List<ChooserListable>> TagSpecialtySelected) {
        updateLiveDataRegistration(13, TagSpecialtySelected);
        this.mTagSpecialtySelected = TagSpecialtySelected;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.tagSpecialtySelected);
        super.requestRebind();
    }
    /**
     * Slot 14, bit 0x4000; written back to by the mboundView11 inverse listener.
     */
    public void setAboutMe(@Nullable MutableLiveData<String> AboutMe) {
        updateLiveDataRegistration(14, AboutMe);
        this.mAboutMe = AboutMe;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.aboutMe);
        super.requestRebind();
    }
    public void setHeight(@Nullable LiveData<ChooserListable> Height) {
        updateLiveDataRegistration(15, Height);
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.height);
        super.requestRebind();
    }
    public void setWeight(@Nullable LiveData<ChooserListable> Weight) {
        updateLiveDataRegistration(16, Weight);
        this.mWeight = Weight;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.weight);
        super.requestRebind();
    }
    public void setGender(@Nullable LiveData<ChooserListable> Gender) {
        updateLiveDataRegistration(17, Gender);
        this.mGender = Gender;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.gender);
        super.requestRebind();
    }
    public void setStudiesInterestSelected(@Nullable LiveData<List<ChooserListable>> StudiesInterestSelected) {
        updateLiveDataRegistration(18, StudiesInterestSelected);
        this.mStudiesInterestSelected = StudiesInterestSelected;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.studiesInterestSelected);
        super.requestRebind();
    }
    public void setWantStudySelected(@Nullable LiveData<List<ChooserListable>> WantStudySelected) {
        updateLiveDataRegistration(19, WantStudySelected);
        this.mWantStudySelected = WantStudySelected;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.wantStudySelected);
        super.requestRebind();
    }
    /**
     * Slot 20, bit 0x100000, the last observed slot; its value decides whether the two study rows
     * are shown.
     */
    public void setIsPrelife(@Nullable MutableLiveData<Boolean> IsPrelife) {
        updateLiveDataRegistration(20, IsPrelife);
        this.mIsPrelife = IsPrelife;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.isPrelife);
        super.requestRebind();
    }
    /**
     * FlavorConstants is a plain object, not LiveData, so it gets no observer slot: changes inside
     * it are only seen when this setter is called again. Bit 0x200000.
     */
    public void setFlavorConstants(@Nullable FlavorConstants FlavorConstants) {
        this.mFlavorConstants = FlavorConstants;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.flavorConstants);
        super.requestRebind();
    }
    /**
     * Like flavorConstants, the handler is not observed; bit 0x400000. It is read at click time
     * and during each pass, so replacing it takes effect on the next click without rewiring
     * listeners.
     */
    public void setHandler(@Nullable EditProfileActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Called when an observed holder changes; localFieldId is the slot given to
     * updateLiveDataRegistration. A LiveData change is reported with BR._all, so each case sets
     * that slot's bit and returns true to have a pass scheduled. For example, country.setValue
     * reaches case 11 and sets 0x800.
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
            case 5 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            case 19 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                return false;
            case 20 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
        }
        // An id outside 0 to 20 has no observer here, so nothing is marked dirty and no pass
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use, so a change that
        // lands during this pass sets a fresh bit and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableLiveData<UserModel> user = mUser;
        // Each holder is read once into a local so the whole pass uses one consistent snapshot; a
        // null holder is treated the same as a null value.
        UserModel userValue = user != null ? user.getValue() : null;
        MutableLiveData<String> avatar = mAvatar;
        String avatarValue = avatar != null ? avatar.getValue() : null;
        MutableLiveData<String> cover = mCover;
        String coverValue = cover != null ? cover.getValue() : null;
        MutableLiveData<String> name = mName;
        String nameValue = name != null ? name.getValue() : null;
        MutableLiveData<String> surname = mSurname;
        String surnameValue = surname != null ? surname.getValue() : null;
        MutableLiveData<Calendar> birthdate = mBirthdate;
        Calendar birthdateValue = birthdate != null ? birthdate.getValue() : null;
        LiveData<ChooserListable> categorySelected = mCategorySelected;
        ChooserListable categorySelectedValue = categorySelected != null ? categorySelected.getValue() : null;
        LiveData<ChooserListable> subcategorySelected = mSubcategorySelected;
        ChooserListable subcategorySelectedValue = subcategorySelected != null ? subcategorySelected.getValue() : null;
        MutableLiveData<String> promo = mPromo;
        String promoValue = promo != null ? promo.getValue() : null;
        MutableLiveData<String> currentCompany = mCurrentCompany;
        String currentCompanyValue = currentCompany != null ? currentCompany.getValue() : null;
        MutableLiveData<String> currentJob = mCurrentJob;
        String currentJobValue = currentJob != null ? currentJob.getValue() : null;
        MutableLiveData<String> country = mCountry;
        String countryValue = country != null ? country.getValue() : null;
        LiveData<List<ChooserListable>> tagAreaSelected = mTagAreaSelected;
        List<ChooserListable> tagAreaSelectedValue = tagAreaSelected != null ? tagAreaSelected.getValue() : null;
        LiveData<List<ChooserListable>> tagSpecialtySelected = mTagSpecialtySelected;
        List<ChooserListable> tagSpecialtySelectedValue = tagSpecialtySelected != null ? tagSpecialtySelected.getValue() : null;
        MutableLiveData<String> aboutMe = mAboutMe;
        String aboutMeValue = aboutMe != null ? aboutMe.getValue() : null;
        LiveData<ChooserListable> height = mHeight;
        ChooserListable heightValue = height != null ? height.getValue() : null;
        LiveData<ChooserListable> weight = mWeight;
        ChooserListable weightValue = weight != null ? weight.getValue() : null;
        LiveData<ChooserListable> gender = mGender;
        ChooserListable genderValue = gender != null ? gender.getValue() : null;
        LiveData<List<ChooserListable>> studiesInterestSelected = mStudiesInterestSelected;
        List<ChooserListable> studiesInterestSelectedValue = studiesInterestSelected != null ? studiesInterestSelected.getValue() : null;
        LiveData<List<ChooserListable>> wantStudySelected = mWantStudySelected;
        List<ChooserListable> wantStudySelectedValue = wantStudySelected != null ? wantStudySelected.getValue() : null;
        MutableLiveData<Boolean> isPrelife = mIsPrelife;
        Boolean isPrelifeValue = isPrelife != null ? isPrelife.getValue() : null;
        FlavorConstants flavorConstants = mFlavorConstants;
        EditProfileActivity.ClickHandler handler = mHandler;
        // Needed by ChooserListable.getString to turn the height, weight and gender choices into
        // display text.
        android.content.Context context = getRoot().getContext();

        // Cover goes to ivHeader and avatar to ivProfile through the loadUrlImage extension; the
        // null URL case is passed straight through to it.
        com.midatix.zappbase.app.ext.ImageViewExtKt.loadUrlImage(this.ivHeader, coverValue, (android.graphics.drawable.Drawable) null, true, false, null, false, null, null, false);
        com.midatix.zappbase.app.ext.ImageViewExtKt.loadUrlImage(this.ivProfile, avatarValue, (android.graphics.drawable.Drawable) null, true, false, null, false, null, null, false);
        // Missing parts become empty strings, so the space is always present: name "Ana" with no
        // surname shows "Ana ", and both missing shows a single space.
        this.mboundView1.setText((nameValue != null ? nameValue : "") + " " + (surnameValue != null ? surnameValue : ""));
        // Pattern dd/MM/yyyy pads day and month to two digits, so day 5 of month 3 prints as
        // "05/03/" followed by the four-digit year; a null birth date sets null text and leaves
        // the row empty.
        this.mboundView2.setText(birthdateValue != null ? new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()).format(birthdateValue.getTime()) : null);
        // Height, weight and gender each show their ChooserListable's own string, or nothing when
        // no choice is made.
        this.mboundView3.setText(heightValue != null ? heightValue.getString(context) : null);
        this.mboundView4.setText(weightValue != null ? weightValue.getString(context) : null);
        this.mboundView5.setText(genderValue != null ? genderValue.getString(context) : null);
        // The four tag lists need the handler to join them into text, so with no handler or no
        // list the row is blank even if a selection exists.
        this.mboundView6.setText(handler != null && tagAreaSelectedValue != null ? handler.getChooserListableStringList(tagAreaSelectedValue) : null);
        this.mboundView7.setText(handler != null && tagSpecialtySelectedValue != null ? handler.getChooserListableStringList(tagSpecialtySelectedValue) : null);
        this.mboundView8.setText(handler != null && studiesInterestSelectedValue != null ? handler.getChooserListableStringList(studiesInterestSelectedValue) : null);
        this.mboundView9.setText(handler != null && wantStudySelectedValue != null ? handler.getChooserListableStringList(wantStudySelectedValue) : null);
        // Boolean.TRUE.equals treats both false and null as not prelife, so the two study rows are
        // GONE until isPrelife holds exactly true.
        this.mboundView8.setVisibility(java.lang.Boolean.TRUE.equals(isPrelifeValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView9.setVisibility(java.lang.Boolean.TRUE.equals(isPrelifeValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        // TextViewBindingAdapter.setText leaves the EditText alone when the text is unchanged,
        // which ends the loop started when typing writes into country and the LiveData change
        // triggers this pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, countryValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, aboutMeValue);
        // Only invalidateAll sets bit 23, so listeners and watchers are attached on the first pass
        // and after each invalidateAll, not on every value change.
        if ((dirtyFlags & 0x800000L) != 0) {
            this.ivHeader.setOnClickListener(mCallback1);
            this.ivProfile.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
            this.mboundView9.setOnClickListener(mCallback10);
            this.btnSearch.setOnClickListener(mCallback11);
            // Installs a watcher whose after-change hook calls the inverse listener, so each edit
            // in the country field is pushed into mCountry.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads mCountry at the moment of the edit, so a holder set after wiring still receives
        // the text; when it is null the typed text stays only in the view.
        @Override
        public void onChange() {
            // the text entered goes back into country
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            androidx.lifecycle.MutableLiveData<java.lang.String> country = mCountry;
            if (country != null) {
                country.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Both inverse listeners are field initializers, which Java runs before the constructor body,
     * so they exist when the constructor's invalidateAll leads to the first pass that attaches
     * them.
     */
    private androidx.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into aboutMe
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            androidx.lifecycle.MutableLiveData<java.lang.String> aboutMe = mAboutMe;
            // setValue must run on the main thread, which holds here because the EditText watcher
            // fires on the UI thread.
            if (aboutMe != null) {
                aboutMe.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listener numbers set in the constructor: 1 cover, 2 avatar, 3 birth
        // date, 4 height, 5 weight, 6 gender, 7 area tags, 8 specialty tags, 9 studies interest,
        // 10 want-study, 11 the save button.
        switch(sourceId) {
            case 1: {
                // The handler is looked up at click time, and each case does nothing when it is
                // null, so a click before setHandler is silently ignored.
                EditProfileActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeCover();
                }
                break;
            }
            case 2: {
                EditProfileActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeAvatar();
                }
                break;
            }
            case 3: {
                EditProfileActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeBirthdate();
                }
                break;
            }
            case 4: {
                EditProfileActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeHeight();
                }
                break;
            }
            case 5: {
                EditProfileActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeWeight();
                }
                break;
            }
            case 6: {
                EditProfileActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeGender();
                }
                break;
            }
            case 7: {
                EditProfileActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeAreaTag();
                }
                break;
            }
            case 8: {
                EditProfileActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeSpecialtyTag();
                }
                break;
            }
            case 9: {
                EditProfileActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    // Source 9 comes from mboundView8, the studies-interest row, which can only be
                    // clicked while isPrelife is true because it is otherwise GONE.
                    handler.changeInterestType();
                }
                break;
            }
            case 10: {
                EditProfileActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeWantStudy();
                }
                break;
            }
            // Source 11 is btnSearch, whose click asks the handler to save the profile via
            // updateProfile.
            case 11: {
                EditProfileActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.updateProfile();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): avatar
        flag 2 (0x4L): cover
        flag 3 (0x8L): name
        flag 4 (0x10L): surname
        flag 5 (0x20L): birthdate
        flag 6 (0x40L): categorySelected
        flag 7 (0x80L): subcategorySelected
        flag 8 (0x100L): promo
        flag 9 (0x200L): currentCompany
        flag 10 (0x400L): currentJob
        flag 11 (0x800L): country
        flag 12 (0x1000L): tagAreaSelected
        flag 13 (0x2000L): tagSpecialtySelected
        flag 14 (0x4000L): aboutMe
        flag 15 (0x8000L): height
        flag 16 (0x10000L): weight
        flag 17 (0x20000L): gender
        flag 18 (0x40000L): studiesInterestSelected
        flag 19 (0x80000L): wantStudySelected
        flag 20 (0x100000L): isPrelife
        flag 21 (0x200000L): flavorConstants
        flag 22 (0x400000L): handler
        flag 23 (0x800000L): null
    flag mapping end*/
    //end
}
