/*
 * Binds the profile screen's views to five LiveData variables (user, isMyProfile, isEditable,
 * groupsEmpty, isPrelife) and three plain ones (isCvVisible, flavorConstant, handler), and routes
 * thirteen clickable views to the click handler. Each setter and each observed LiveData change ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags,
 * reads the current values and rewrites the text and visibility of every bound view on each pass.
 * Click listeners are attached only on a pass carrying the 0x100 bit that invalidateAll sets. Each
 * listener carries an id that _internalCallbackOnClick maps to a handler method, which reads
 * mHandler and mUser at the moment of the click.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlebex.app.ext.FlavorConstants;
import com.norlebex.app.ui.profile.detail.ProfileActivity;
import com.norlebex.domain.model.UserListModel;

/**
 * Profile: the user header, friendship button, links to contacts, requests and platforms (own profile), platform links, CV row, tags and groups.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only views that belong directly to this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to binding-array slots 17 to 23,
     * which the constructor hands to the superclass as its RecyclerView and TextView fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must stay within the 24-slot array that the public constructor asks
        // mapBindings to fill.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvGroups, 17);
        sViewsWithIds.put(R.id.rvAreas, 18);
        sViewsWithIds.put(R.id.rvSpecialty, 19);
        sViewsWithIds.put(R.id.rvInterestMe, 20);
        sViewsWithIds.put(R.id.rvWantStudy, 21);
        sViewsWithIds.put(R.id.tvSeeCv, 22);
        sViewsWithIds.put(R.id.tvEdit, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Views 1 to 16 carry binding expressions, and executeBindings gives them these roles: 1
     * avatar, 2 full name, 3 headquarters text, 4 profile category, 5 follow button, 6 to 8 the
     * contacts, requests and edit-URLs links, 9 to 14 the platform links, 15 the CV delete row,
     * and 16 the view shown when groupsEmpty is true.
     */
    @NonNull
    private final RoundedImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final MaterialButton mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings walks root and fills 24 slots: slots 0 to 16 come from the layout's binding tags
     * and slots 17 to 23 from sViewsWithIds.
     */
    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one observation slot per LiveData variable, with indices
        // 0 to 4 matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            );
        // Each setTag(null) clears the tag that mapBindings used to find the view, so the view's
        // tag is free afterwards.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        // Ties this binding to root so that a later lookup of the binding for that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Each listener keeps the id it is built with, like mCallback1 above, so a click on a view
        // holding mCallbackN reaches _internalCallbackOnClick with sourceId N.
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
        mCallback12 = new com.norlebex.app.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.norlebex.app.generated.callback.OnClickListener(this, 13);
        // Runs last, after every view and listener field is assigned, so the first pass finds them
        // all set and sees the 0x100 bit that installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them. The field starts with all bits
                // set, and this call leaves only 0x100. That is enough because executeBindings
                // rewrites every view on any pass.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings through the base class instead of running it right away, so
        // several setter calls in a row fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; executeBindings clears them all at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare. The casts are unchecked,
        // so passing a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((MutableLiveData<UserListModel>) variable);
        }
        else if (BR.isMyProfile == variableId) {
            setIsMyProfile((MutableLiveData<Boolean>) variable);
        }
        else if (BR.isEditable == variableId) {
            setIsEditable((MutableLiveData<Boolean>) variable);
        }
        else if (BR.groupsEmpty == variableId) {
            setGroupsEmpty((LiveData<Boolean>) variable);
        }
        else if (BR.isPrelife == variableId) {
            setIsPrelife((MutableLiveData<Boolean>) variable);
        }
        else if (BR.isCvVisible == variableId) {
            setIsCvVisible((java.lang.Boolean) variable);
        }
        else if (BR.flavorConstant == variableId) {
            setFlavorConstant((FlavorConstants) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ProfileActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable MutableLiveData<UserListModel> User) {
        // Registration comes first: it stops observing whatever LiveData was in slot 0 and starts
        // observing the new one. Slot 0 matches case 0 in onFieldChange and bit 0x1. Example:
        // right after construction the flags hold 0x100, and setUser makes them 0x101 until the
        // next pass clears them.
        updateLiveDataRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setIsMyProfile(@Nullable MutableLiveData<Boolean> IsMyProfile) {
        // Slots 1 to 4 follow the same scheme: isMyProfile uses slot 1 and 0x2, isEditable slot 2
        // and 0x4, groupsEmpty slot 3 and 0x8, and isPrelife slot 4 and 0x10.
        updateLiveDataRegistration(1, IsMyProfile);
        this.mIsMyProfile = IsMyProfile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMyProfile);
        super.requestRebind();
    }
    public void setIsEditable(@Nullable MutableLiveData<Boolean> IsEditable) {
        updateLiveDataRegistration(2, IsEditable);
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEditable);
        super.requestRebind();
    }
    public void setGroupsEmpty(@Nullable LiveData<Boolean> GroupsEmpty) {
        updateLiveDataRegistration(3, GroupsEmpty);
        this.mGroupsEmpty = GroupsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.groupsEmpty);
        super.requestRebind();
    }
    public void setIsPrelife(@Nullable MutableLiveData<Boolean> IsPrelife) {
        updateLiveDataRegistration(4, IsPrelife);
        this.mIsPrelife = IsPrelife;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isPrelife);
        super.requestRebind();
    }
    public void setIsCvVisible(@Nullable java.lang.Boolean IsCvVisible) {
        // isCvVisible, flavorConstant and handler are plain values with no registration, so the
        // views reflect a new value only after this setter is called again or some other change
        // triggers a pass.
        this.mIsCvVisible = IsCvVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isCvVisible);
        super.requestRebind();
    }
    public void setFlavorConstant(@Nullable FlavorConstants FlavorConstant) {
        this.mFlavorConstant = FlavorConstant;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.flavorConstant);
        super.requestRebind();
    }
    public void setHandler(@Nullable ProfileActivity.ClickHandler Handler) {
        // The 0x80 bit does not reattach listeners, because executeBindings checks only 0x100. The
        // listeners read mHandler at click time, so a replaced handler still receives the next
        // click.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A LiveData change arrives
        // with fieldId BR._all, which sets the matching bit and returns true so the base class
        // schedules a rebind. Any other fieldId or slot returns false and leaves the flags
        // unchanged.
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

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the same lock the setters use. A change that arrives
        // during the pass therefore sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableLiveData<UserListModel> user = mUser;
        // Each LiveData value is read once for the whole pass, and a missing LiveData gives a null
        // value.
        UserListModel userValue = user != null ? user.getValue() : null;
        MutableLiveData<Boolean> isMyProfile = mIsMyProfile;
        Boolean isMyProfileValue = isMyProfile != null ? isMyProfile.getValue() : null;
        MutableLiveData<Boolean> isEditable = mIsEditable;
        Boolean isEditableValue = isEditable != null ? isEditable.getValue() : null;
        LiveData<Boolean> groupsEmpty = mGroupsEmpty;
        Boolean groupsEmptyValue = groupsEmpty != null ? groupsEmpty.getValue() : null;
        MutableLiveData<Boolean> isPrelife = mIsPrelife;
        Boolean isPrelifeValue = isPrelife != null ? isPrelife.getValue() : null;
        java.lang.Boolean isCvVisible = mIsCvVisible;
        FlavorConstants flavorConstant = mFlavorConstant;
        ProfileActivity.ClickHandler handler = mHandler;
        android.content.Context context = getRoot().getContext();

        // Boolean.TRUE.equals counts a null or unset value as false, so a profile is treated as
        // someone else's until isMyProfile holds true.
        boolean my = java.lang.Boolean.TRUE.equals(isMyProfileValue);
        boolean editable = java.lang.Boolean.TRUE.equals(isEditableValue);
        boolean cvVisible = java.lang.Boolean.TRUE.equals(isCvVisible);
        // studentData is null when there is no user, and the platform-link checks below then
        // receive null URLs.
        com.norlebex.domain.model.StudentDataModel studentData = userValue != null ? userValue.getStudentData() : null;
        // hasCv drives three things: the CV row's text, its visibility and the delete row's
        // visibility.
        boolean hasCv = userValue != null && userValue.getCv() != null;
        // Header fields are written only when a user is present; with no user they keep whatever
        // an earlier pass set.
        if (userValue != null) {
            com.midatix.zappbase.app.ext.ImageViewExtKt.loadUrlImage(this.mboundView1, userValue.getAvatar(), (android.graphics.drawable.Drawable) null, true, false, null, false, null, null, false);
            this.mboundView2.setText(userValue.getFullName());
            // The headquarters text needs a flavorConstant, and without one the text is cleared.
            this.mboundView3.setText(flavorConstant != null ? userValue.getHeadquarterText(flavorConstant) : null);
            this.mboundView4.setText(userValue.getCategoryProfile());
            // The model decides the edit view's visibility from the own-profile and editable
            // flags.
            this.tvEdit.setVisibility(userValue.getEditProfileVisibility(my, editable));
            this.mboundView5.setText(userValue.getFollowButtonText(context));
            this.mboundView5.setBackgroundTintList(userValue.getFollowButtonBackground(context));
            // Both tag lists use the same showTagsPrelife result, computed from isPrelife with
            // null counted as false.
            this.rvInterestMe.setVisibility(userValue.showTagsPrelife(java.lang.Boolean.TRUE.equals(isPrelifeValue)) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.rvWantStudy.setVisibility(userValue.showTagsPrelife(java.lang.Boolean.TRUE.equals(isPrelifeValue)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The follow button and links 6 to 8 are mutually exclusive. When isMyProfile is unset, my
        // is false, so the follow button shows and the three own-profile links are gone.
        this.mboundView5.setVisibility(!my ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView6.setVisibility(my ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView7.setVisibility(my ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView8.setVisibility(my ? android.view.View.VISIBLE : android.view.View.GONE);
        // Each platform link shows only when isValidUrl accepts the matching URL from studentData,
        // and the same rule repeats for views 10 to 14.
        this.mboundView9.setVisibility(com.norlebex.app.ext.StringExtKt.isValidUrl(studentData != null ? studentData.getLinkedInUrl() : null) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView10.setVisibility(com.norlebex.app.ext.StringExtKt.isValidUrl(studentData != null ? studentData.getBehanceUrl() : null) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView11.setVisibility(com.norlebex.app.ext.StringExtKt.isValidUrl(studentData != null ? studentData.getTwitterUrl() : null) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView12.setVisibility(com.norlebex.app.ext.StringExtKt.isValidUrl(studentData != null ? studentData.getInstagramUrl() : null) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView13.setVisibility(com.norlebex.app.ext.StringExtKt.isValidUrl(studentData != null ? studentData.getFacebookUrl() : null) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView14.setVisibility(com.norlebex.app.ext.StringExtKt.isValidUrl(studentData != null ? studentData.getOtherUrl() : null) ? android.view.View.VISIBLE : android.view.View.GONE);
        // Examples with cvVisible true: on your own profile without a CV, the row shows the add-CV
        // text and the delete row is gone. On another profile with a CV, the row shows the see-CV
        // text and the delete row is still gone. On another profile without a CV, the row is
        // hidden. When cvVisible is false, both rows are hidden.
        this.tvSeeCv.setText(hasCv ? context.getString(R.string.social_see_cv) : context.getString(R.string.social_add_cv));
        this.tvSeeCv.setVisibility(cvVisible && (my || hasCv) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView15.setVisibility(cvVisible && my && hasCv ? android.view.View.VISIBLE : android.view.View.GONE);
        // A null groupsEmpty value leaves view 16 gone.
        this.mboundView16.setVisibility(java.lang.Boolean.TRUE.equals(groupsEmptyValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        // Listeners are set only on the pass after invalidateAll, and later passes leave them
        // attached. Listener 1 goes on tvEdit, 2 on the follow button, 3 to 5 on the own-profile
        // links, 6 to 11 on the platform links, 12 on tvSeeCv and 13 on the delete row.
        if ((dirtyFlags & 0x100L) != 0) {
            this.tvEdit.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
            this.mboundView10.setOnClickListener(mCallback7);
            this.mboundView11.setOnClickListener(mCallback8);
            this.mboundView12.setOnClickListener(mCallback9);
            this.mboundView13.setOnClickListener(mCallback10);
            this.mboundView14.setOnClickListener(mCallback11);
            this.tvSeeCv.setOnClickListener(mCallback12);
            this.mboundView15.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandler and mUser at click time, not at bind time, and does nothing
        // when no handler is set.
        switch(sourceId) {
            case 1: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    handler.editProfile();
                }
                break;
            }
            case 2: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    handler.follow();
                }
                break;
            }
            case 3: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    handler.goToContacts();
                }
                break;
            }
            case 4: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    handler.goToRequests();
                }
                break;
            }
            case 5: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    handler.goToEditUrls();
                }
                break;
            }
            case 6: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    // Passes the current URL for this link, or an empty string when studentData or
                    // the URL is absent; cases 7 to 11 do the same for their own URLs.
                    handler.onUrlClicked(studentData != null && studentData.getLinkedInUrl() != null ? studentData.getLinkedInUrl() : "");
                }
                break;
            }
            case 7: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    handler.onUrlClicked(studentData != null && studentData.getBehanceUrl() != null ? studentData.getBehanceUrl() : "");
                }
                break;
            }
            case 8: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    handler.onUrlClicked(studentData != null && studentData.getTwitterUrl() != null ? studentData.getTwitterUrl() : "");
                }
                break;
            }
            case 9: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    handler.onUrlClicked(studentData != null && studentData.getInstagramUrl() != null ? studentData.getInstagramUrl() : "");
                }
                break;
            }
            case 10: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    handler.onUrlClicked(studentData != null && studentData.getFacebookUrl() != null ? studentData.getFacebookUrl() : "");
                }
                break;
            }
            case 11: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    handler.onUrlClicked(studentData != null && studentData.getOtherUrl() != null ? studentData.getOtherUrl() : "");
                }
                break;
            }
            case 12: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    // The boolean recomputes hasCv from the user at click time, in step with the
                    // see-CV or add-CV text that executeBindings chose.
                    handler.seeAddCv(user != null && user.getCv() != null);
                }
                break;
            }
            case 13: {
                ProfileActivity.ClickHandler handler = mHandler;
                UserListModel user = mUser != null ? mUser.getValue() : null;
                com.norlebex.domain.model.StudentDataModel studentData = user != null ? user.getStudentData() : null;
                if (handler != null) {
                    // The view carrying this listener is visible only when cvVisible, my and hasCv
                    // all hold.
                    handler.deleteCv();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): isMyProfile
        flag 2 (0x4L): isEditable
        flag 3 (0x8L): groupsEmpty
        flag 4 (0x10L): isPrelife
        flag 5 (0x20L): isCvVisible
        flag 6 (0x40L): flavorConstant
        flag 7 (0x80L): handler
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
