/*
 * Binds an ArticleModel into a row of three TextViews and a saved-mark ImageView, and forwards
 * taps to a ScheduleItemClick. The setters store their values and, under a lock, OR a bit into
 * mDirtyFlags. executeBindings clears the flags, reads the type, title, schedule date, saved state
 * and allowSave from the item, and writes them all on every pass; it attaches the two click
 * callbacks only when the full-refresh bit is set. The callbacks pass their source id to
 * _internalCallbackOnClick, which picks onItemClick or onFavClicked and uses the handler and item
 * current at tap time.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.ui.schedule.ScheduleItemClick;
import com.norlebex.domain.model.ArticleModel;

/**
 * The row shows the article's type, title and schedule date; the saved mark is selected when
 * the article is saved and shown only when saving is allowed. Row and mark taps go to clickHandler.
 */
public class ItemScheduleListBindingImpl extends ItemScheduleListBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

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
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemScheduleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in layout order: root 0, type text 1, tvTitle 2, date text 3, ivFav 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemScheduleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // tvTitle and ivFav come in through the base constructor, so their tags are cleared here
        // through those fields.
        this.tvTitle.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.ivFav.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, the bit tested before attaching listeners.
                mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((ArticleModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((ScheduleItemClick) variable);
        }
        else if (BR.savePermission == variableId) {
            setSavePermission((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ArticleModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable ScheduleItemClick ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setSavePermission(@Nullable Boolean SavePermission) {
        this.mSavePermission = SavePermission;
        synchronized(this) {
            // Bit 0x4 is recorded, but executeBindings reads mSavePermission directly on every
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.savePermission);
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
        ArticleModel item = mItem;
        // These defaults apply when item is null: the three texts are cleared, and the mark is
        // neither selected nor shown.
        String type = null;
        String title = null;
        String date = null;
        boolean saved = false;
        boolean allowSave = false;
        if (item != null) {
            // getString takes a string resource id, so getType().getTitle() supplies one, resolved
            // with the root view's Context.
            type = getRoot().getContext().getString(item.getType().getTitle());
            title = item.getTitle();
            date = item.getScheduleDate();
            saved = item.getSavedByMe();
            allowSave = item.getAllowSave();
        }
        // Written on every pass regardless of flags, so any rebind refreshes all the row's views.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, type);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, date);
        this.ivFav.setSelected(saved);
        // safeUnbox turns a null mSavePermission into false; for example, allowSave true with
        // mSavePermission null gives false, so the mark is hidden. Both values must be true to
        // show it.
        com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.ivFav, allowSave && ViewDataBinding.safeUnbox(mSavePermission));
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            // ivFav has its own listener, so taps on it go to onFavClicked rather than the row's
            // onItemClick.
            this.ivFav.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ScheduleItemClick clickHandler = mClickHandler;
                // Both the handler and the item must be set for a tap to do anything.
                if (clickHandler != null && mItem != null) {
                    clickHandler.onItemClick(mItem);
                }
                break;
            }
            case 2: {
                ScheduleItemClick clickHandler = mClickHandler;
                if (clickHandler != null && mItem != null) {
                    // Nothing here changes ivFav; its selected state updates only on the next
                    // executeBindings, after setItem or another rebind.
                    clickHandler.onFavClicked(mItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): savePermission
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
