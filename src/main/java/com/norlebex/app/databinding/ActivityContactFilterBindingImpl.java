/*
 * Keeps the contact filter views in step with their bound variables through a dirty-flag bitmask.
 * Setters OR in their bit and request a rebind, and the five LiveData selections report changes
 * through onFieldChange under local ids 0 to 4. executeBindings snapshots and clears the mask
 * before writing text and visibility, and on the first pass it also attaches the listeners. The
 * three Boolean flags are plain values that change only through their setters. All six clickable
 * views share one dispatch: each listener carries an id that _internalCallbackOnClick maps to a
 * handler method, reading mHandler when the click happens.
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
import com.google.android.material.button.MaterialButton;
import com.norlebex.app.ui.social.filters.ContactFilterActivity;
import com.norlebex.domain.model.ChooserListable;

/**
 * Contact filter: each row shows its current choice and opens its chooser; the optional rows follow the flavor flags.
 */
public class ActivityContactFilterBindingImpl extends ActivityContactFilterBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array, 1 to 6, in the order the base
     * constructor takes them; the root at index 0 is found by its binding tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeadquarter, 1);
        sViewsWithIds.put(R.id.tvCategory, 2);
        sViewsWithIds.put(R.id.tvSubcategory, 3);
        sViewsWithIds.put(R.id.tvTagArea, 4);
        sViewsWithIds.put(R.id.tvTagSpecialty, 5);
        sViewsWithIds.put(R.id.btnSearch, 6);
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

    public ActivityContactFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityContactFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of LiveData slots, one per selection; the indexes must line up with the
        // casts, or they throw ClassCastException.
        super(bindingComponent, root, 5
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (MaterialButton) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was located through a binding tag, so only its tag is cleared; setRootTag
        // then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Like mCallback1 above, each listener holds its own source id, 1 through 6, which must
        // stay in step with the cases in _internalCallbackOnClick and the views they are attached
        // to in executeBindings.
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.norlebex.app.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.norlebex.app.generated.callback.OnClickListener(this, 6);
        // Replaces the all-ones start value of mDirtyFlags with only the 0x200 bit, so the first
        // executeBindings pass attaches the six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other pending bits, which loses nothing because
                // executeBindings rewrites every text and visibility on each pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the listener bit 0x200 included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter and returns false for ids this layout does not
        // declare; a value of the wrong class fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.hasSubcategory == variableId) {
            setHasSubcategory((java.lang.Boolean) variable);
        }
        else if (BR.hasTagArea == variableId) {
            setHasTagArea((java.lang.Boolean) variable);
        }
        else if (BR.hasTagSpecialty == variableId) {
            setHasTagSpecialty((java.lang.Boolean) variable);
        }
        else if (BR.headquarterSelected == variableId) {
            setHeadquarterSelected((LiveData<ChooserListable>) variable);
        }
        else if (BR.categorySelected == variableId) {
            setCategorySelected((LiveData<ChooserListable>) variable);
        }
        else if (BR.subcategorySelected == variableId) {
            setSubcategorySelected((LiveData<ChooserListable>) variable);
        }
        else if (BR.tagAreaSelected == variableId) {
            setTagAreaSelected((LiveData<ChooserListable>) variable);
        }
        else if (BR.tagSpecialtySelected == variableId) {
            setTagSpecialtySelected((LiveData<ChooserListable>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ContactFilterActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasSubcategory(@Nullable java.lang.Boolean HasSubcategory) {
        // A plain Boolean with no observer: a later change reaches tvSubcategory only through
        // another call to this setter.
        this.mHasSubcategory = HasSubcategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasSubcategory);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row are handled by one pass.
        super.requestRebind();
    }
    public void setHasTagArea(@Nullable java.lang.Boolean HasTagArea) {
        this.mHasTagArea = HasTagArea;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasTagArea);
        super.requestRebind();
    }
    public void setHasTagSpecialty(@Nullable java.lang.Boolean HasTagSpecialty) {
        this.mHasTagSpecialty = HasTagSpecialty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasTagSpecialty);
        super.requestRebind();
    }
    public void setHeadquarterSelected(@Nullable LiveData<ChooserListable> HeadquarterSelected) {
        // Slot 0 here pairs with case 0 in onFieldChange, which sets the same 0x8 bit as this
        // setter, so a new holder and a new value in it refresh alike.
        updateLiveDataRegistration(0, HeadquarterSelected);
        this.mHeadquarterSelected = HeadquarterSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.headquarterSelected);
        super.requestRebind();
    }
    public void setCategorySelected(@Nullable LiveData<ChooserListable> CategorySelected) {
        updateLiveDataRegistration(1, CategorySelected);
        this.mCategorySelected = CategorySelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.categorySelected);
        super.requestRebind();
    }
    public void setSubcategorySelected(@Nullable LiveData<ChooserListable> SubcategorySelected) {
        // Slot 2 and bit 0x20; the subcategory text is written even while hasSubcategory keeps the
        // row hidden.
        updateLiveDataRegistration(2, SubcategorySelected);
        this.mSubcategorySelected = SubcategorySelected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subcategorySelected);
        super.requestRebind();
    }
    public void setTagAreaSelected(@Nullable LiveData<ChooserListable> TagAreaSelected) {
        updateLiveDataRegistration(3, TagAreaSelected);
        this.mTagAreaSelected = TagAreaSelected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.tagAreaSelected);
        super.requestRebind();
    }
    public void setTagSpecialtySelected(@Nullable LiveData<ChooserListable> TagSpecialtySelected) {
        updateLiveDataRegistration(4, TagSpecialtySelected);
        this.mTagSpecialtySelected = TagSpecialtySelected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.tagSpecialtySelected);
        super.requestRebind();
    }
    public void setHandler(@Nullable ContactFilterActivity.ClickHandler Handler) {
        // Not observed: clicks read mHandler when they happen, so a new handler applies to the
        // next click without reattaching listeners.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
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
        java.lang.Boolean hasSubcategory = mHasSubcategory;
        java.lang.Boolean hasTagArea = mHasTagArea;
        java.lang.Boolean hasTagSpecialty = mHasTagSpecialty;
        // Fields are copied to locals once, so a setter running mid-pass cannot make one pass mix
        // old and new values.
        LiveData<ChooserListable> headquarterSelected = mHeadquarterSelected;
        // A missing LiveData and one holding no value both give null here.
        ChooserListable headquarterSelectedValue = headquarterSelected != null ? headquarterSelected.getValue() : null;
        LiveData<ChooserListable> categorySelected = mCategorySelected;
        ChooserListable categorySelectedValue = categorySelected != null ? categorySelected.getValue() : null;
        LiveData<ChooserListable> subcategorySelected = mSubcategorySelected;
        ChooserListable subcategorySelectedValue = subcategorySelected != null ? subcategorySelected.getValue() : null;
        LiveData<ChooserListable> tagAreaSelected = mTagAreaSelected;
        ChooserListable tagAreaSelectedValue = tagAreaSelected != null ? tagAreaSelected.getValue() : null;
        LiveData<ChooserListable> tagSpecialtySelected = mTagSpecialtySelected;
        ChooserListable tagSpecialtySelectedValue = tagSpecialtySelected != null ? tagSpecialtySelected.getValue() : null;
        ContactFilterActivity.ClickHandler handler = mHandler;
        // Each ChooserListable receives the root view's context in getString to build its row
        // text.
        android.content.Context context = getRoot().getContext();

        // A null selection sets null text, which TextView shows as empty, so a cleared choice also
        // clears the row.
        this.tvHeadquarter.setText(headquarterSelectedValue != null ? headquarterSelectedValue.getString(context) : null);
        this.tvCategory.setText(categorySelectedValue != null ? categorySelectedValue.getString(context) : null);
        this.tvSubcategory.setText(subcategorySelectedValue != null ? subcategorySelectedValue.getString(context) : null);
        this.tvTagArea.setText(tagAreaSelectedValue != null ? tagAreaSelectedValue.getString(context) : null);
        this.tvTagSpecialty.setText(tagSpecialtySelectedValue != null ? tagSpecialtySelectedValue.getString(context) : null);
        // Only Boolean.TRUE shows the row; false and null both give GONE. For example, if
        // hasSubcategory is never set, tvSubcategory stays hidden even when subcategorySelected
        // holds a choice, though its text was still written above.
        this.tvSubcategory.setVisibility(java.lang.Boolean.TRUE.equals(hasSubcategory) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.tvTagArea.setVisibility(java.lang.Boolean.TRUE.equals(hasTagArea) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.tvTagSpecialty.setVisibility(java.lang.Boolean.TRUE.equals(hasTagSpecialty) ? android.view.View.VISIBLE : android.view.View.GONE);
        // The listeners depend on no variable, so they are attached only on a pass carrying the
        // 0x200 bit from invalidateAll; passes driven by setters leave them in place.
        if ((dirtyFlags & 0x200L) != 0) {
            this.tvHeadquarter.setOnClickListener(mCallback1);
            this.tvCategory.setOnClickListener(mCallback2);
            this.tvSubcategory.setOnClickListener(mCallback3);
            this.tvTagArea.setOnClickListener(mCallback4);
            this.tvTagSpecialty.setOnClickListener(mCallback5);
            this.btnSearch.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids follow the listener numbering: 1 headquarter, 2 category, 3 subcategory, 4 tag area,
        // 5 tag specialty and 6 the search button. An id outside 1 to 6 does nothing.
        switch(sourceId) {
            case 1: {
                // Reading mHandler once keeps the null check and the call on the same reference if
                // setHandler runs in between; with no handler the click is ignored.
                ContactFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.headquarterClicked();
                }
                break;
            }
            case 2: {
                ContactFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.categoryClicked();
                }
                break;
            }
            case 3: {
                ContactFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.subcategoryClicked();
                }
                break;
            }
            case 4: {
                ContactFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.tagAreaClicked();
                }
                break;
            }
            case 5: {
                ContactFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.tagSpecialtyClicked();
                }
                break;
            }
            case 6: {
                ContactFilterActivity.ClickHandler handler = mHandler;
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
        flag 0 (0x1L): hasSubcategory
        flag 1 (0x2L): hasTagArea
        flag 2 (0x4L): hasTagSpecialty
        flag 3 (0x8L): headquarterSelected
        flag 4 (0x10L): categorySelected
        flag 5 (0x20L): subcategorySelected
        flag 6 (0x40L): tagAreaSelected
        flag 7 (0x80L): tagSpecialtySelected
        flag 8 (0x100L): handler
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
