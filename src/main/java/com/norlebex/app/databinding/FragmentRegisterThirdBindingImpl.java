/*
 * Keeps the third register screen in step with its variables. Changes are tracked as bits in
 * mDirtyFlags, and each rebind writes the handler's string for each selected list into the two
 * EditTexts. The two LiveData setters register their value in slots 0 and 1, so later list changes
 * set the same bits through onFieldChange; every setter then requests a rebind. executeBindings
 * snapshots and clears the bits under the lock. The four click listeners are built once in the
 * constructor with ids 1 to 4 and attached only on a pass where bit 0x8 is set. Each tap goes
 * through _internalCallbackOnClick to whichever handler is current at that moment.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ui.register.registerthird.RegisterThirdFragment;
import com.norlebex.domain.model.ChooserListable;
import java.util.List;

/**
 * The third register step: the chosen studies listed in their fields, and the taps sent to the handler.
 */
public class FragmentRegisterThirdBindingImpl extends FragmentRegisterThirdBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view with an id its slot in the bindings array passed to the private
        // constructor. Slot 0 is the root, so ids start at 1 and mapBindings is asked for 5
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etStudiesInterest, 1);
        sViewsWithIds.put(R.id.etWantStudy, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvRegister, 4);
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

    public FragmentRegisterThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 5-entry array using sViewsWithIds; the private
        // constructor then reads the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots: studiesInterestSelected uses slot 0 and
        // wantStudySelected uses slot 1.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root LinearLayout's tag is cleared first, and setRootTag then tags root with this
        // binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Each listener keeps its source id, and a tap calls _internalCallbackOnClick with that
        // id; mCallback1 above is id 1.
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        // This first pass runs with only bit 0x8 set, so it attaches the listeners and, if a
        // handler is already set, fills both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending variable bits instead of adding to them. No
                // state is lost, because executeBindings reads every variable on each pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter. An unknown id returns false and changes nothing,
        // and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.studiesInterestSelected == variableId) {
            setStudiesInterestSelected((MutableLiveData<List<ChooserListable>>) variable);
        }
        else if (BR.wantStudySelected == variableId) {
            setWantStudySelected((MutableLiveData<List<ChooserListable>>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((RegisterThirdFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStudiesInterestSelected(@Nullable MutableLiveData<List<ChooserListable>> StudiesInterestSelected) {
        // Moves observation from the previous LiveData in slot 0 to this one, or drops it for
        // null, so value changes reach onFieldChange with localFieldId 0. LiveData is only
        // observed once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, StudiesInterestSelected);
        this.mStudiesInterestSelected = StudiesInterestSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.studiesInterestSelected);
        // The rebind is scheduled rather than run here, so several setters called in a row fold
        // into one executeBindings pass.
        super.requestRebind();
    }
    public void setWantStudySelected(@Nullable MutableLiveData<List<ChooserListable>> WantStudySelected) {
        updateLiveDataRegistration(1, WantStudySelected);
        this.mWantStudySelected = WantStudySelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wantStudySelected);
        super.requestRebind();
    }
    /**
     * There is no registration here, because the handler is a plain object whose changes are not
     * observed; bit 0x4 only causes a rebind.
     */
    public void setHandler(@Nullable RegisterThirdFragment.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                // LiveData reports its changes under _all, so any other fieldId is ignored and no
                // rebind follows.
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
        MutableLiveData<List<ChooserListable>> studiesInterestSelected = mStudiesInterestSelected;
        // A null LiveData and a LiveData with no value both give null here, and that null is
        // passed on to the handler unchanged.
        List<ChooserListable> studiesInterestSelectedValue = studiesInterestSelected != null ? studiesInterestSelected.getValue() : null;
        MutableLiveData<List<ChooserListable>> wantStudySelected = mWantStudySelected;
        List<ChooserListable> wantStudySelectedValue = wantStudySelected != null ? wantStudySelected.getValue() : null;
        RegisterThirdFragment.ClickHandler handler = mHandler;

        // Without a handler the fields keep their old text. Once a handler is set, both fields are
        // rewritten on every pass, whichever bit was dirty.
        if (handler != null) {
            // TextViewBindingAdapter.setText returns early when the new text equals the shown
            // text, so repeated passes leave the field untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStudiesInterest, handler.getChooserListableStringList(studiesInterestSelectedValue));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWantStudy, handler.getChooserListableStringList(wantStudySelectedValue));
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners are attached once per full
        // invalidation. Because the listeners read mHandler at tap time, swapping the handler
        // needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.etStudiesInterest.setOnClickListener(mCallback1);
            this.etWantStudy.setOnClickListener(mCallback2);
            this.tvRegister.setOnClickListener(mCallback3);
            this.ivBack.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor's listeners: 1 is etStudiesInterest, 2 is etWantStudy,
        // 3 is tvRegister and 4 is ivBack. A tap made before any handler is set does nothing.
        switch(sourceId) {
            case 1: {
                RegisterThirdFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeInterestType();
                }
                break;
            }
            case 2: {
                RegisterThirdFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeWantStudy();
                }
                break;
            }
            case 3: {
                RegisterThirdFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.register();
                }
                break;
            }
            case 4: {
                RegisterThirdFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studiesInterestSelected
        flag 1 (0x2L): wantStudySelected
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
