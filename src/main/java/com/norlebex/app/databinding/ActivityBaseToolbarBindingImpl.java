/*
 * Renders a toolbar from a ToolbarModel LiveData: title text, three icon slots with optional
 * tints, and a badge image over the secondary icon. Three click callbacks forward to a handler.
 * The LiveData is observed in slot 0, and a change sets its own dirty bit 0x1; the handler is a
 * plain field. Every pass re-applies all model values through setIcon. The three listeners are
 * attached only on a full rebind and read the current handler at click time, so posting a new
 * model value refreshes the bar without touching the handler.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ui.base.BaseToolbarActivity;
import com.norlebex.domain.model.ToolbarModel;

/**
 * The app toolbar: title, left, right and secondary right icons with their tints, the badge over the secondary icon, and the three icon taps sent to the handler.
 */
public class ActivityBaseToolbarBindingImpl extends ActivityBaseToolbarBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lContainer, 1);
        sViewsWithIds.put(R.id.leftIcon, 2);
        sViewsWithIds.put(R.id.rightIcon, 3);
        sViewsWithIds.put(R.id.secondaryRightIcon, 4);
        sViewsWithIds.put(R.id.title, 5);
        // The root at index 0 and the badge image at index 7 have no ids and are found by their
        // binding tags.
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityBaseToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root content layout, the six views with ids and the badge image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBaseToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the toolbar model LiveData.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[6]
            );
        this.lContent.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Marks the root with this binding so the binding can later be fetched from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 map to the left, right and secondary right presses in
        // _internalCallbackOnClick.
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit, the only bit that attaches the listeners.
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
        if (BR.toolbarModel == variableId) {
            setToolbarModel((MutableLiveData<ToolbarModel>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((BaseToolbarActivity.ClickHandler) variable);
        }
        else {
            // false for any id this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarModel(@Nullable MutableLiveData<ToolbarModel> ToolbarModel) {
        // Observed in slot 0, which is the case that onFieldChange handles.
        updateLiveDataRegistration(0, ToolbarModel);
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarModel);
        super.requestRebind();
    }
    public void setHandler(@Nullable BaseToolbarActivity.ClickHandler Handler) {
        // Not observed; dirty bit 0x2.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change in slot 0 counts. It sets the model bit 0x1 rather
                // than the full-rebind bit, because the listeners need no reattaching.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        // Any other slot or field id is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and reset under the lock, so values posted during the pass
            // set bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableLiveData<ToolbarModel> toolbarModel = mToolbarModel;
        // Null when no LiveData is set or it holds no value.
        ToolbarModel toolbarModelValue = toolbarModel != null ? toolbarModel.getValue() : null;
        BaseToolbarActivity.ClickHandler handler = mHandler;

        com.norlebex.domain.model.ToolbarModel model = toolbarModelValue;
        // Model values are applied on every pass, whatever bits were set.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, model != null ? model.getTitle() : null);
        // The left slot never gets a drawable, so it is visible only when the model has an icon
        // id.
        setIcon(this.leftIcon, model != null ? model.getLeftIcon() : null, null, model != null ? model.getLeftIconTint() : null);
        // The right slot is the only one that can fall back to a drawable when no icon id is set.
        setIcon(this.rightIcon, model != null ? model.getRightIcon() : null, model != null ? model.getRightIconDrawable() : null, model != null ? model.getRightIconTint() : null);
        setIcon(this.secondaryRightIcon, model != null ? model.getSecondaryRightIcon() : null, null, model != null ? model.getSecondaryRightIconTint() : null);
        // The badge needs all three conditions. For example, showBadge true with no badge icon
        // leaves the badge GONE.
        boolean showBadge = model != null && model.getShowBadge() && model.getBadgeRightSecondaryIcon() != null;
        this.mboundView7.setVisibility(showBadge ? android.view.View.VISIBLE : android.view.View.GONE);
        if (showBadge) {
            // The image is set only when the badge is shown, so a hidden badge keeps whatever
            // image it had.
            this.mboundView7.setImageResource(model.getBadgeRightSecondaryIcon());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback2);
            // Attached once per full rebind; a new handler does not require reattaching them.
            this.secondaryRightIcon.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The handler is read once into a local, so the null check and the call use the
                // same handler.
                BaseToolbarActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.leftIconPressed();
                }
                break;
            }
            case 2: {
                BaseToolbarActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.rightIconPressed();
                }
                break;
            }
            case 3: {
                BaseToolbarActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.secondaryRightIconPressed();
                }
                break;
            }
        }
    }
    /**
     * Shared by the three icon slots. The tint is a color resource id resolved against the view's
     * context.
     */
    private static void setIcon(android.widget.ImageView view, java.lang.Integer icon, android.graphics.drawable.Drawable drawable, java.lang.Integer tint) {
        // An icon id wins over a drawable; with neither the slot is hidden.
        if (icon != null) {
            view.setImageResource(icon);
        } else {
            view.setImageDrawable(drawable);
        }
        // INVISIBLE keeps the slot's space. For example, with icon null and drawable null the view
        // is cleared but still occupies its place.
        view.setVisibility(icon != null || drawable != null ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        // A null tint clears any earlier tint, so a model without a tint does not inherit the
        // previous one.
        androidx.core.widget.ImageViewCompat.setImageTintList(view, tint == null ? null
            : androidx.core.content.ContextCompat.getColorStateList(view.getContext(), tint));
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
