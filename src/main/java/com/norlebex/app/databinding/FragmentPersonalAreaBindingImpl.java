/*
 * Binds the personal area screen and its embedded carnet card. User, permissions, common data and
 * two emptiness flags arrive as LiveData, and a handler receives seven kinds of taps. Setters
 * register observers in slots 0 to 4 and mark bits. executeBindings rewrites the name, the points
 * and three strip visibilities, passes the user LiveData to the card binding, and then runs the
 * card's pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the card binding, so the two stay in step, and click listeners are
 * set only on passes after invalidateAll.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ext.FlavorConstants;
import com.norlebex.app.ui.profile.PersonalAreaFragment;
import com.norlebex.domain.model.CommonsModel;
import com.norlebex.domain.model.PermissionTypeModel;
import com.norlebex.domain.model.UserModel;
import java.util.List;

/**
 * The personal area: name, points, which of the card, ranking and market strips show, the card's holder, and the taps sent to the handler.
 */
public class FragmentPersonalAreaBindingImpl extends FragmentPersonalAreaBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 25 matches the binding slot count. The include entry says the LinearLayout in
        // slot 24 holds an item_carnet layout whose binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(24,
            new String[] {"item_carnet"},
            new int[] {5},
            new int[] {R.layout.item_carnet});
        // Twenty-two id lookups fill slots 1 to 4 and 6 to 23. Slot 0 is the root and slot 5 the
        // included card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clActivity, 1);
        sViewsWithIds.put(R.id.clMarket, 2);
        sViewsWithIds.put(R.id.clranking, 3);
        sViewsWithIds.put(R.id.gridView, 4);
        sViewsWithIds.put(R.id.ivArrowLeft, 6);
        sViewsWithIds.put(R.id.ivArrowLeftActivity, 7);
        sViewsWithIds.put(R.id.ivArrowRight, 8);
        sViewsWithIds.put(R.id.ivArrowRightActivity, 9);
        sViewsWithIds.put(R.id.ivImage, 10);
        sViewsWithIds.put(R.id.ivLogo, 11);
        sViewsWithIds.put(R.id.llCarnet, 12);
        sViewsWithIds.put(R.id.logoAward, 13);
        sViewsWithIds.put(R.id.logoSeparator, 14);
        sViewsWithIds.put(R.id.rvMarket, 15);
        sViewsWithIds.put(R.id.rvRanking, 16);
        sViewsWithIds.put(R.id.rvSportSelector, 17);
        sViewsWithIds.put(R.id.tvConfig, 18);
        sViewsWithIds.put(R.id.tvName, 19);
        sViewsWithIds.put(R.id.tvRankingPoints, 20);
        sViewsWithIds.put(R.id.tvShallStart, 21);
        sViewsWithIds.put(R.id.tvShowProfile, 22);
        sViewsWithIds.put(R.id.vDot, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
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

    public FragmentPersonalAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover the root, the 22 id views, the card binding and its container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observer slots match registration ids 0 to 4; the handler and flavor constants are not
        // observed.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (ItemCarnetBinding) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (RoundedImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayoutCompat) bindings[12]
            , (ImageView) bindings[13]
            , (View) bindings[14]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (View) bindings[23]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the card binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.itemCarnet);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.norlebex.app.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.norlebex.app.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.norlebex.app.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x80 set, so the first pass attaches all seven listeners and
                // rewrites every value.
                mDirtyFlags = 0x80L;
        }
        // The card is invalidated too, so it rebinds fully when executeBindingsOn runs it in the
        // next pass.
        itemCarnet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending card counts as pending here even when this binding has no bits set.
        if (itemCarnet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves state untouched and returns false; a value of the wrong class
        // throws at its cast.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((MutableLiveData<UserModel>) variable);
        }
        else if (BR.permissions == variableId) {
            setPermissions((MutableLiveData<List<PermissionTypeModel>>) variable);
        }
        else if (BR.commons == variableId) {
            setCommons((MutableLiveData<CommonsModel>) variable);
        }
        else if (BR.rankingEmpty == variableId) {
            setRankingEmpty((LiveData<Boolean>) variable);
        }
        else if (BR.carnetEmpty == variableId) {
            setCarnetEmpty((LiveData<Boolean>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((PersonalAreaFragment.ClickHandler) variable);
        }
        else if (BR.flavorConstants == variableId) {
            setFlavorConstants((FlavorConstants) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable MutableLiveData<UserModel> User) {
        // Slot 0 is switched to the new LiveData before it is stored, so its later changes report
        // local id 0. Passing null stops observing it.
        updateLiveDataRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setPermissions(@Nullable MutableLiveData<List<PermissionTypeModel>> Permissions) {
        // The next four setters follow the same pattern with slots 1 to 4 and bits 0x2 to 0x10.
        updateLiveDataRegistration(1, Permissions);
        this.mPermissions = Permissions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.permissions);
        super.requestRebind();
    }
    public void setCommons(@Nullable MutableLiveData<CommonsModel> Commons) {
        updateLiveDataRegistration(2, Commons);
        this.mCommons = Commons;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commons);
        super.requestRebind();
    }
    public void setRankingEmpty(@Nullable LiveData<Boolean> RankingEmpty) {
        updateLiveDataRegistration(3, RankingEmpty);
        this.mRankingEmpty = RankingEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rankingEmpty);
        super.requestRebind();
    }
    public void setCarnetEmpty(@Nullable LiveData<Boolean> CarnetEmpty) {
        updateLiveDataRegistration(4, CarnetEmpty);
        this.mCarnetEmpty = CarnetEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.carnetEmpty);
        super.requestRebind();
    }
    public void setHandler(@Nullable PersonalAreaFragment.ClickHandler Handler) {
        // The handler is not observed. Each tap reads mHandler at that moment, so a replaced
        // handler is used at once.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setFlavorConstants(@Nullable FlavorConstants FlavorConstants) {
        this.mFlavorConstants = FlavorConstants;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.flavorConstants);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner gives the card the same lifecycle for observing its own LiveData as
        // this binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        itemCarnet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to bit 1 << n, for example id 4 to 0x10. Only whole-object changes
        // count, and unknown ids report none.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so changes that arrive mid-pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableLiveData<UserModel> user = mUser;
        // A missing LiveData and an unset value both become null; each expression below decides on
        // its own what null means.
        UserModel userValue = user != null ? user.getValue() : null;
        MutableLiveData<List<PermissionTypeModel>> permissions = mPermissions;
        List<PermissionTypeModel> permissionsValue = permissions != null ? permissions.getValue() : null;
        MutableLiveData<CommonsModel> commons = mCommons;
        CommonsModel commonsValue = commons != null ? commons.getValue() : null;
        LiveData<Boolean> rankingEmpty = mRankingEmpty;
        Boolean rankingEmptyValue = rankingEmpty != null ? rankingEmpty.getValue() : null;
        LiveData<Boolean> carnetEmpty = mCarnetEmpty;
        Boolean carnetEmptyValue = carnetEmpty != null ? carnetEmpty.getValue() : null;
        PersonalAreaFragment.ClickHandler handler = mHandler;
        FlavorConstants flavorConstants = mFlavorConstants;

        // The name comes from UserModel.getFullName, and null clears it.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userValue != null ? userValue.getFullName() : null);
        // The points are the string CommonsModel already provides. With no commons value, the text
        // is cleared.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRankingPoints, commonsValue != null ? commonsValue.getPointsString() : null);
        // Ranking shows only when rankingEmpty is exactly FALSE, so null or TRUE hides it.
        this.clranking.setVisibility(java.lang.Boolean.FALSE.equals(rankingEmptyValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        // The card row uses the opposite rule: it is hidden only when carnetEmpty is exactly TRUE,
        // so null or FALSE shows it.
        this.llCarnet.setVisibility(java.lang.Boolean.TRUE.equals(carnetEmptyValue) ? android.view.View.GONE : android.view.View.VISIBLE);
        // Market shows only if the permission list contains PROFILE_WIDGET_MARKET. For example,
        // [PROFILE_WIDGET_MARKET] shows it, while an empty list or no list hides it.
        this.clMarket.setVisibility(permissionsValue != null && permissionsValue.contains(com.norlebex.domain.model.PermissionTypeModel.PROFILE_WIDGET_MARKET) ? android.view.View.VISIBLE : android.view.View.GONE);
        // The card receives the same LiveData object, not the unwrapped user value.
        this.itemCarnet.setUser(user);
        // Only invalidateAll sets 0x80, so the listeners are attached only on the pass after it.
        if ((dirtyFlags & 0x80L) != 0) {
            this.tvShowProfile.setOnClickListener(mCallback1);
            this.tvConfig.setOnClickListener(mCallback2);
            this.llCarnet.setOnClickListener(mCallback3);
            this.clMarket.setOnClickListener(mCallback4);
            this.clActivity.setOnClickListener(mCallback5);
            this.ivArrowLeft.setOnClickListener(mCallback6);
            this.ivArrowRight.setOnClickListener(mCallback7);
        }
        // Runs the card's pending bindings now, so the card and the screen update in the same
        // pass.
        executeBindingsOn(itemCarnet);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each case reads the handler into a local and calls it only if it is non-null, so
                // taps before a handler is set do nothing.
                PersonalAreaFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.showProfile();
                }
                break;
            }
            case 2: {
                PersonalAreaFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.openConfig();
                }
                break;
            }
            case 3: {
                PersonalAreaFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.openCarnet();
                }
                break;
            }
            case 4: {
                PersonalAreaFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.openMarket();
                }
                break;
            }
            case 5: {
                PersonalAreaFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.openActivity();
                }
                break;
            }
            case 6: {
                PersonalAreaFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.previousProduct();
                }
                break;
            }
            case 7: {
                PersonalAreaFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.nextProduct();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): permissions
        flag 2 (0x4L): commons
        flag 3 (0x8L): rankingEmpty
        flag 4 (0x10L): carnetEmpty
        flag 5 (0x20L): handler
        flag 6 (0x40L): flavorConstants
        flag 7 (0x80L): null
    flag mapping end*/
}
