/*
 * Binds the academic calendar screen: three LiveData inputs and a click handler drive the date
 * label, the today link and the empty-state text, and two taps go back to the handler. Each setter
 * stores its input, marks a dirty bit and asks for a rebind. executeBindings later reads every
 * current value and writes all three views. A LiveData change reaches onFieldChange, which marks
 * the 0x10 bit, so the next pass also reattaches both click listeners. Taps travel through
 * numbered callbacks into _internalCallbackOnClick, which reads the handler at the moment of the
 * tap.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * scheduleTitle is the picked day; the today link shows only away from today; isEmpty shows the empty text.
 */
public class FragmentAcademicCalendarBindingImpl extends FragmentAcademicCalendarBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    /**
     * There is no included layout, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list is found by id, into slot 3. mapBindings fills the other slots read below
        // (0, 1, 2 and 4) from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvAcademic, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAcademicCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the bindings indexes 0 to 4 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAcademicCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observer slots, which match registration ids 0, 1 and 2 in
        // setIsEmpty, setScheduleTitle and setIsToday.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.tvDatePicker.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        // Field initializers run before this body, so the all-ones start value is replaced here by
        // 0x10 alone. The first pass then writes all values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment, not OR, so any earlier bits are dropped. executeBindings
                // writes every view whatever bits are set, so only the listener bit matters here.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded and not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves everything unchanged and returns false. A value of the wrong class
        // for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.isEmpty == variableId) {
            setIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.scheduleTitle == variableId) {
            setScheduleTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (BR.isToday == variableId) {
            setIsToday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.norlebex.app.ui.profile.widgets.academiccalendar.AcademicCalendarFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEmpty(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsEmpty) {
        // Slot 0 is switched to the new LiveData before it is stored, so its later value changes
        // call onFieldChange. Passing null stops observing that slot.
        updateLiveDataRegistration(0, IsEmpty);
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Bit 0x1 only records the change; executeBindings never tests it and rewrites all
            // views anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    public void setScheduleTitle(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> ScheduleTitle) {
        updateLiveDataRegistration(1, ScheduleTitle);
        this.mScheduleTitle = ScheduleTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.scheduleTitle);
        super.requestRebind();
    }
    public void setIsToday(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsToday) {
        updateLiveDataRegistration(2, IsToday);
        this.mIsToday = IsToday;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isToday);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.norlebex.app.ui.profile.widgets.academiccalendar.AcademicCalendarFragment.ClickHandler Handler) {
        // The handler is not observed. Taps read mHandler when they happen, so a new handler is
        // used on the next tap even before the rebind runs.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            // Because this sets 0x10, every LiveData update also reattaches both click listeners
            // on the next pass.
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter called during this pass
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean isEmptyValue = mIsEmpty != null ? mIsEmpty.getValue() : null;
        java.lang.String scheduleTitleValue = mScheduleTitle != null ? mScheduleTitle.getValue() : null;
        java.lang.Boolean isTodayValue = mIsToday != null ? mIsToday.getValue() : null;
        com.norlebex.app.ui.profile.widgets.academiccalendar.AcademicCalendarFragment.ClickHandler handler = mHandler;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDatePicker, scheduleTitleValue);
        // When isToday is TRUE the today link is hidden. When it is false or has no value (null),
        // the link shows.
        this.mboundView2.setVisibility(Boolean.TRUE.equals(isTodayValue) ? android.view.View.GONE : android.view.View.VISIBLE);
        // The empty text shows only when isEmpty is exactly TRUE; null or false hides it.
        this.mboundView4.setVisibility(Boolean.TRUE.equals(isEmptyValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        // Only invalidateAll and onFieldChange set 0x10, so a plain setter call does not reattach
        // the listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvDatePicker.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to mCallback1 or mCallback2. With no handler set, a tap does
        // nothing.
        switch(sourceId) {
            case 1: {
                if (mHandler != null) {
                    mHandler.onSelectDatePressed();
                }
                break;
            }
            case 2: {
                if (mHandler != null) {
                    mHandler.today();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): scheduleTitle
        flag 2 (0x4L): isToday
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
