/*
 * Binds a ProfessorsSurveyModel to a clickable row: the title and the answered or pending label
 * come from its nested SurveyDetailModel, and a click on the LinearLayout root passes the current
 * item to the handler. Setters store a value, set their dirty bit and ask for a rebind;
 * executeBindings clears the bits and rewrites both texts on each pass, while the click listener
 * is attached only on passes carrying the full-refresh bit. The listener object is built once in
 * the constructor with this binding as its listener and source id 1, before invalidateAll runs.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * The row calls handler.onItemClick(item).
 */
public class ItemSurveyDetailBindingImpl extends ItemSurveyDetailBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSurveyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the root layout at index 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSurveyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, so edits inside the item show only after setItem, setHandler
        // or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback1, because the full-refresh pass this schedules is
        // the one that attaches that listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; replacing the bits with it makes the next pass
                // re-attach the click listener.
                mDirtyFlags = 0x4L;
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
        // Only item and handler are matched; any other id leaves the binding unchanged and returns
        // false.
        if (BR.item == variableId) {
            setItem((com.norlebex.domain.model.ProfessorsSurveyModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.midatix.zappbase.app.ui.listener.BaseClickHandler<com.norlebex.domain.model.ProfessorsSurveyModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.norlebex.domain.model.ProfessorsSurveyModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.midatix.zappbase.app.ui.listener.BaseClickHandler<com.norlebex.domain.model.ProfessorsSurveyModel> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Changing the handler needs no listener change, since the click reads mHandler when
            // it happens; the rebind only rewrites the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        com.norlebex.domain.model.ProfessorsSurveyModel item = mItem;
        com.midatix.zappbase.app.ui.listener.BaseClickHandler<com.norlebex.domain.model.ProfessorsSurveyModel> handler = mHandler;
        // Both texts follow the nested survey, so an item whose getProfessorSurvey is null shows
        // an empty title and the pending label, the same as a null item.
        com.norlebex.domain.model.SurveyDetailModel s = item != null ? item.getProfessorSurvey() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, s != null ? s.getTitle() : null);
        this.mboundView2.setText(s != null && s.isAnswered() ? R.string.widgets_survey_answered : R.string.widgets_survey_pending);
        // After invalidateAll the bits are 0x4 and the listener is attached; a later setItem alone
        // leaves 0x1, and 0x1 & 0x4 is 0, so the listener already on the root is kept rather than
        // set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handler and item are read when the click happens, not taken from the last bind, so a
        // click between setItem and the next rebind already uses the new item; the click is
        // ignored while either is null.
        switch(sourceId) {
            // Id 1 is the one mCallback1 was built with; any other id falls through and does
            // nothing.
            case 1: {
                if (mHandler != null && mItem != null) {
                    mHandler.onItemClick(mItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
