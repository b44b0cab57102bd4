/*
 * Renders one course row of the academic survey list. Every executeBindings pass, whatever bits
 * are set, checks whether this row's course has the same id as the picked course in the academic
 * LiveData. A picked row gets the selected state, the primary-colour background and visible
 * magistral and seminary lines listing the chosen entries; other rows hide those lines. The three
 * LiveData setters register their values in slots 0 to 2, so a change in any of them sets bit 0x20
 * through onFieldChange and triggers a rebind. Clicks on the row and the two lines share one
 * callback method that switches on ids 1 to 3 and passes the current item to the handler.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * The row picks the course, the two lines choose its professors, all through handler; the picked course is shown selected.
 */
public class ItemSurveyAcademicBindingImpl extends ItemSurveyAcademicBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-only views are declared for mapBindings.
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
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemSurveyAcademicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views indexed 0 to 3: the row, the title and the two choice lines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSurveyAcademicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slots 0, 1 and 2, used by the LiveData registrations in the setters
        // below.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        // Called last, so the first pass finds the callbacks ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit executeBindings tests; it makes the next pass attach the
                // click listeners.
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
        // Unknown ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((com.norlebex.domain.model.AcademicCourseModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveyHandler) variable);
        }
        else if (BR.academic == variableId) {
            setAcademic((androidx.lifecycle.LiveData<com.norlebex.domain.model.AcademicCourseModel>) variable);
        }
        else if (BR.magistralSelected == variableId) {
            setMagistralSelected((androidx.lifecycle.LiveData<java.util.List<com.norlebex.domain.model.ChooserListable>>) variable);
        }
        else if (BR.seminarySelected == variableId) {
            setSeminarySelected((androidx.lifecycle.LiveData<java.util.List<com.norlebex.domain.model.ChooserListable>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.norlebex.domain.model.AcademicCourseModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bits 0x1 to 0x10 only schedule a pass; executeBindings does not test them, because
            // it rebinds every view each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveyHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setAcademic(@Nullable androidx.lifecycle.LiveData<com.norlebex.domain.model.AcademicCourseModel> Academic) {
        // Slot 0 tracks this LiveData; a new value replaces the previous registration in that
        // slot.
        updateLiveDataRegistration(0, Academic);
        this.mAcademic = Academic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.academic);
        super.requestRebind();
    }
    public void setMagistralSelected(@Nullable androidx.lifecycle.LiveData<java.util.List<com.norlebex.domain.model.ChooserListable>> MagistralSelected) {
        // Slot 1 tracks the magistral list, the same way slot 0 tracks academic.
        updateLiveDataRegistration(1, MagistralSelected);
        this.mMagistralSelected = MagistralSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.magistralSelected);
        super.requestRebind();
    }
    public void setSeminarySelected(@Nullable androidx.lifecycle.LiveData<java.util.List<com.norlebex.domain.model.ChooserListable>> SeminarySelected) {
        // Slot 2 tracks the seminary list.
        updateLiveDataRegistration(2, SeminarySelected);
        this.mSeminarySelected = SeminarySelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.seminarySelected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            synchronized(this) {
                // Setting 0x20 also makes the next pass set the same three listener instances
                // again.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means a change made during the pass requests a
            // new pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.norlebex.domain.model.AcademicCourseModel item = mItem;
        com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveyHandler handler = mHandler;
        // Values are read at bind time; a null LiveData and an unset value both count as nothing
        // picked or chosen.
        com.norlebex.domain.model.AcademicCourseModel academicValue = mAcademic != null ? mAcademic.getValue() : null;
        java.util.List<com.norlebex.domain.model.ChooserListable> magistralSelectedValue = mMagistralSelected != null ? mMagistralSelected.getValue() : null;
        java.util.List<com.norlebex.domain.model.ChooserListable> seminarySelectedValue = mSeminarySelected != null ? mSeminarySelected.getValue() : null;
        android.content.Context ctx = getRoot().getContext();
        // Picked needs a non-null item, a non-null picked course and ids equal under equals(). If
        // mAcademic holds the course with this item's id, the row is picked; if it holds null, no
        // row is picked.
        boolean picked = item != null && academicValue != null && item.getId().equals(academicValue.getId());
        // A null item clears the title.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getCourse().getTitle() : null);
        this.mboundView0.setSelected(picked);
        // Background and visibility are set in both branches, so a reused row loses the picked
        // look when the pick moves to another course.
        this.mboundView0.setBackgroundResource(picked ? R.color.colorPrimary : android.R.color.transparent);
        this.mboundView2.setVisibility(picked ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView3.setVisibility(picked ? android.view.View.VISIBLE : android.view.View.GONE);
        // The text is the widgets_magistral string, then ": ", then each chosen entry's
        // getString(ctx) joined by ", ". For example, entries reading A and B give label + ": A,
        // B". An unpicked row or a null list gives label + ": ", while the line is hidden.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ctx.getString(R.string.widgets_magistral) + ": " + (picked && magistralSelectedValue != null ? android.text.TextUtils.join(", ", magistralSelectedValue.stream().map(p -> p.getString(ctx)).toArray()) : ""));
        // Same format for the seminary line, using the widgets_seminary label.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ctx.getString(R.string.widgets_seminary) + ": " + (picked && seminarySelectedValue != null ? android.text.TextUtils.join(", ", seminarySelectedValue.stream().map(p -> p.getString(ctx)).toArray()) : ""));
        // Listeners are attached only on a full invalidation or a LiveData change; their click
        // code reads mHandler and mItem when it fires, so new values need no re-attaching.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids outside 1 to 3 are ignored.
        switch(sourceId) {
            case 1: {
                // A click before both handler and item are set does nothing; each case checks
                // both.
                if (mHandler != null && mItem != null) {
                    // The row shows as picked only once the academic LiveData holds a course with
                    // this item's id.
                    mHandler.notifyAdapterCourse(mItem);
                }
                break;
            }
            case 2: {
                if (mHandler != null && mItem != null) {
                    mHandler.chooseMagistral(mItem);
                }
                break;
            }
            case 3: {
                if (mHandler != null && mItem != null) {
                    mHandler.chooseSeminary(mItem);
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
        flag 2 (0x4L): academic
        flag 3 (0x8L): magistralSelected
        flag 4 (0x10L): seminarySelected
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
