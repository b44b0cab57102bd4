/*
 * Binds the schedule filter form, where a handler and four LiveData selections drive five
 * TextViews. Each setter stores its value, sets one dirty bit and requests a rebind; the four
 * LiveData are also observed, so a new value re-renders through onFieldChange. executeBindings
 * formats the type through the item's getString, the tags through the handler, and each date with
 * the default locale. It attaches the five click listeners only on a full rebind, and each tap
 * goes to the handler current at that moment.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.BR;
import com.norlebex.app.ui.schedule.filter.ScheduleFilterActivity;
import com.norlebex.domain.model.ChooserListable;
import java.util.Calendar;
import java.util.List;

/**
 * Shows the chosen type, the tags as one comma-separated line and the dates as yyyy-MM-dd; each
 * field's tap and the search button call the handler.
 */
public class ActivityScheduleFilterBindingImpl extends ActivityScheduleFilterBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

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
    /**
     * mCallback1 to mCallback5 carry source ids 1 to 5 (type, tags, since, until and search),
     * matching the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityScheduleFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the LinearLayout root, and 1 to 5 are the TextViews in constructor
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityScheduleFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, with local ids 0 to 3 for typeSelected, tagSelected, since and
        // until; the handler is not observed.
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each view's layout tag is cleared once it is mapped; setRootTag then ties the root to
        // this binding.
        this.tvType.setTag(null);
        this.tvTags.setTag(null);
        this.tvSince.setTag(null);
        this.tvUntil.setTag(null);
        this.btnSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.norlebex.app.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind starts from 0x20 alone. executeBindings reads every value
                // regardless, so that bit's only own effect is reattaching the listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((ScheduleFilterActivity.ClickHandler) variable);
        }
        else if (BR.typeSelected == variableId) {
            setTypeSelected((LiveData<ChooserListable>) variable);
        }
        else if (BR.tagSelected == variableId) {
            setTagSelected((MutableLiveData<List<ChooserListable>>) variable);
        }
        else if (BR.since == variableId) {
            setSince((MutableLiveData<Calendar>) variable);
        }
        else if (BR.until == variableId) {
            setUntil((MutableLiveData<Calendar>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable ScheduleFilterActivity.ClickHandler Handler) {
        // The handler has no registration. The next rebind picks it up for tvTags, and taps read
        // it directly.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setTypeSelected(@Nullable LiveData<ChooserListable> TypeSelected) {
        // Registers the LiveData under local id 0, replacing any earlier one; a null argument
        // leaves nothing observed in that slot.
        updateLiveDataRegistration(0, TypeSelected);
        this.mTypeSelected = TypeSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.typeSelected);
        super.requestRebind();
    }
    public void setTagSelected(@Nullable MutableLiveData<List<ChooserListable>> TagSelected) {
        // Local id 1 for the tag list.
        updateLiveDataRegistration(1, TagSelected);
        this.mTagSelected = TagSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tagSelected);
        super.requestRebind();
    }
    public void setSince(@Nullable MutableLiveData<Calendar> Since) {
        // Local id 2 for the start date.
        updateLiveDataRegistration(2, Since);
        this.mSince = Since;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.since);
        super.requestRebind();
    }
    public void setUntil(@Nullable MutableLiveData<Calendar> Until) {
        // Local id 3 for the end date.
        updateLiveDataRegistration(3, Until);
        this.mUntil = Until;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.until);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids sit one bit above their dirty bits because 0x1 belongs to the unobserved
            // handler: id 0 maps to 0x2, 1 to 0x4, 2 to 0x8 and 3 to 0x10.
            case 0 :
                // A LiveData change arrives with the _all field id; returning true lets the base
                // class request a rebind, and any other field id is ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            case 3 :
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ChooserListable typeSelectedValue = mTypeSelected != null ? mTypeSelected.getValue() : null;
        List<ChooserListable> tagSelectedValue = mTagSelected != null ? mTagSelected.getValue() : null;
        Calendar sinceValue = mSince != null ? mSince.getValue() : null;
        Calendar untilValue = mUntil != null ? mUntil.getValue() : null;
        ScheduleFilterActivity.ClickHandler handler = mHandler;
        // A null type leaves tvType's text null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, typeSelectedValue != null ? typeSelectedValue.getString(getRoot().getContext()) : null);
        // The tags need both a handler and a list. With no handler yet, the field gets null text
        // even if tags are selected; it fills in on the rebind that setHandler requests.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTags, handler != null && tagSelectedValue != null ? handler.getChooserListableStringList(tagSelectedValue) : null);
        // Each date is formatted with the device's default locale at bind time; a null Calendar
        // gives null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSince, sinceValue != null ? com.midatix.zappbase.app.ext.DatesConverterKt.parseUnixDate(sinceValue, java.util.Locale.getDefault()) : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUntil, untilValue != null ? com.midatix.zappbase.app.ext.DatesConverterKt.parseUnixDate(untilValue, java.util.Locale.getDefault()) : null);
        // Listeners are set only when 0x20 is present, as after the constructor's invalidateAll;
        // rebinds for other bits leave them as they are.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvType.setOnClickListener(mCallback1);
            this.tvTags.setOnClickListener(mCallback2);
            this.tvSince.setOnClickListener(mCallback3);
            this.tvUntil.setOnClickListener(mCallback4);
            this.btnSearch.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each case reads mHandler at tap time and does nothing while it is null.
                ScheduleFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.typeClicked();
                }
                break;
            }
            case 2: {
                ScheduleFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.tagClicked();
                }
                break;
            }
            case 3: {
                ScheduleFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.sinceClicked();
                }
                break;
            }
            case 4: {
                ScheduleFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.untilClicked();
                }
                break;
            }
            case 5: {
                // The search tap passes no selection to the handler; it only calls search().
                ScheduleFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.search();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): typeSelected
        flag 2 (0x4L): tagSelected
        flag 3 (0x8L): since
        flag 4 (0x10L): until
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
