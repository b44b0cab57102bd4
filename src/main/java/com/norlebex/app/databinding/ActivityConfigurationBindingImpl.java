/*
 * Keeps the configuration screen in step with its bound variables through a dirty-flag bitmask.
 * Each setter ORs in its bit and requests a rebind, and LiveData changes arrive in onFieldChange
 * and set the same bits. executeBindings snapshots and clears the mask before pushing values into
 * the views. Three variables are LiveData, registered under local field ids 0, 1 and 2, which
 * matches the count of 3 handed to the base constructor. The nine clickable views each get a
 * listener carrying an id, and every click comes back to _internalCallbackOnClick, which reads the
 * current handler at that moment.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.BR;
import com.norlebex.app.ext.FlavorConstants;
import com.norlebex.app.ui.configuration.ConfigurationActivity;
import com.norlebex.domain.model.UserModel;

/**
 * The switches follow the user's push setting and the stored Google Fit choice; the Google
 * access button shows while showGoogleAccessButton holds and runs googleButtonClick; every row calls
 * its handler method.
 */
public class ActivityConfigurationBindingImpl extends ActivityConfigurationBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no includes and no views mapped by id; mapBindings finds all
     * eleven views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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

    public ActivityConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots: index 0 is the root LinearLayout and 1 to 10 are the views
        // handed to the base below, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots later claimed by updateLiveDataRegistration; each cast
        // must match the view at that index or it throws ClassCastException.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (Switch) bindings[2]
            , (Switch) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are only needed by mapBindings, so each is cleared once the view is
        // held; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.btnGoogleAccess.setTag(null);
        this.swGoogleFit.setTag(null);
        this.swNotifications.setTag(null);
        this.tvChangePassword.setTag(null);
        this.tvConditions.setTag(null);
        this.tvDeleteAccount.setTag(null);
        this.tvLogout.setTag(null);
        this.tvRefunds.setTag(null);
        this.tvSuggestions.setTag(null);
        this.tvTracker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Like mCallback1 above, each listener holds its own source id, 1 through 9, which must
        // stay in step with the cases in _internalCallbackOnClick and with the views that
        // executeBindings attaches them to.
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.norlebex.app.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.norlebex.app.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.norlebex.app.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.norlebex.app.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.norlebex.app.generated.callback.OnClickListener(this, 9);
        // Leaves only the 0x40 bit in place of the all-ones start value of mDirtyFlags, so the
        // first executeBindings pass attaches the nine click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other pending bits, which loses nothing because
                // executeBindings rewrites both switches and the button on every pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the listener bit 0x40 included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter and returns false for an id this layout does not
        // declare; a value of the wrong class fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((MutableLiveData<UserModel>) variable);
        }
        else if (BR.googleFit == variableId) {
            setGoogleFit((MutableLiveData<Boolean>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ConfigurationActivity.ClickHandler) variable);
        }
        else if (BR.flavorConstant == variableId) {
            setFlavorConstant((FlavorConstants) variable);
        }
        else if (BR.showGoogleAccessButton == variableId) {
            setShowGoogleAccessButton((MutableLiveData<Boolean>) variable);
        }
        else if (BR.googleButtonClick == variableId) {
            setGoogleButtonClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable MutableLiveData<UserModel> User) {
        // Moves the observer onto the new LiveData under slot 0, so its later values reach
        // onFieldChange with localFieldId 0 and set the same 0x1 bit as this call.
        updateLiveDataRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row are handled by one pass.
        super.requestRebind();
    }
    public void setGoogleFit(@Nullable MutableLiveData<Boolean> GoogleFit) {
        updateLiveDataRegistration(1, GoogleFit);
        this.mGoogleFit = GoogleFit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.googleFit);
        super.requestRebind();
    }
    /**
     * Not observed: clicks read mHandler when they happen, so a new handler applies to the next
     * click without reattaching the listeners.
     */
    public void setHandler(@Nullable ConfigurationActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setFlavorConstant(@Nullable FlavorConstants FlavorConstant) {
        this.mFlavorConstant = FlavorConstant;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.flavorConstant);
        super.requestRebind();
    }
    public void setShowGoogleAccessButton(@Nullable MutableLiveData<Boolean> ShowGoogleAccessButton) {
        updateLiveDataRegistration(2, ShowGoogleAccessButton);
        this.mShowGoogleAccessButton = ShowGoogleAccessButton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showGoogleAccessButton);
        super.requestRebind();
    }
    public void setGoogleButtonClick(@Nullable View.OnClickListener GoogleButtonClick) {
        // A plain listener, not LiveData; executeBindings hands it to btnGoogleAccess on every
        // pass, so passing null removes that button's click handling on the next pass.
        this.mGoogleButtonClick = GoogleButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.googleButtonClick);
        super.requestRebind();
    }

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
            // The mask is read and zeroed under the lock, so a setter running meanwhile sets its
            // bit on the fresh mask and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UserModel userValue = mUser != null ? mUser.getValue() : null;
        // A missing LiveData and one holding no value both yield null here.
        Boolean googleFitValue = mGoogleFit != null ? mGoogleFit.getValue() : null;
        Boolean showGoogleAccessButtonValue = mShowGoogleAccessButton != null ? mShowGoogleAccessButton.getValue() : null;
        // safeUnbox turns null into false: with no user, no LiveData or no value the switch ends
        // unchecked, and a user whose isPush() is true checks it.
        this.swNotifications.setChecked(ViewDataBinding.safeUnbox(userValue != null ? userValue.isPush() : null));
        this.swGoogleFit.setChecked(ViewDataBinding.safeUnbox(googleFitValue));
        // A null or absent showGoogleAccessButton value unboxes to false before
        // ViewExtKt.setVisibility receives it.
        com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.btnGoogleAccess, ViewDataBinding.safeUnbox(showGoogleAccessButtonValue));
        this.btnGoogleAccess.setOnClickListener(mGoogleButtonClick);
        // The click listeners depend on no variable, so they are attached only on a pass carrying
        // the 0x40 bit from invalidateAll; passes driven by setters leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {
            this.swNotifications.setOnClickListener(mCallback1);
            this.swGoogleFit.setOnClickListener(mCallback2);
            this.tvChangePassword.setOnClickListener(mCallback3);
            this.tvTracker.setOnClickListener(mCallback4);
            this.tvConditions.setOnClickListener(mCallback5);
            this.tvRefunds.setOnClickListener(mCallback6);
            this.tvSuggestions.setOnClickListener(mCallback7);
            this.tvLogout.setOnClickListener(mCallback8);
            this.tvDeleteAccount.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids follow the listener numbering: 1 notifications switch, 2 googleFit switch, 3
        // password, 4 tracker, 5 conditions, 6 refunds, 7 suggestions, 8 logout and 9 delete
        // account. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // Reading mHandler once keeps the null check and the call on the same reference if
                // setHandler runs in between; with no handler the click is ignored.
                ConfigurationActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onSwitchNotifications();
                }
                break;
            }
            case 2: {
                ConfigurationActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onSwitchGoogleFit();
                }
                break;
            }
            case 3: {
                ConfigurationActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.goToPassword();
                }
                break;
            }
            case 4: {
                ConfigurationActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.goToTracker();
                }
                break;
            }
            case 5: {
                ConfigurationActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.goToConditions();
                }
                break;
            }
            case 6: {
                ConfigurationActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.goToRefunds();
                }
                break;
            }
            case 7: {
                ConfigurationActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.goToSuggestions();
                }
                break;
            }
            case 8: {
                ConfigurationActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.logout();
                }
                break;
            }
            case 9: {
                ConfigurationActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.deleteAccount();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): googleFit
        flag 2 (0x4L): handler
        flag 3 (0x8L): flavorConstant
        flag 4 (0x10L): showGoogleAccessButton
        flag 5 (0x20L): googleButtonClick
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
