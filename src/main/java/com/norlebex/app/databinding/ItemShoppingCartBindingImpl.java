/*
 * Binds one cart row. When the item changes or everything is invalidated, executeBindings copies
 * the product title, the points string, the quantity text and the less/more enabled states from
 * the item into the row's views. The only state is a long of dirty bits guarded by
 * synchronized(this): setters and invalidateAll set bits and request a rebind, and executeBindings
 * takes and clears them in one step. The three button clicks share one callback method that
 * switches on an id fixed at construction and reads the current handler and item when the click
 * fires. Click listeners are attached only on a full invalidation, which the constructor triggers.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.ui.shoppingcart.ShoppingCartHandler;
import com.norlebex.domain.model.ShoppingCartProductModel;

/**
 * View 1 the product's title, 2 its price, 4 the quantity; buttons 3 (less) and 5 (more) are
 * enabled while the quantity may change that way, and 6 removes the item. Each button hands the
 * item to handler.
 */
public class ItemShoppingCartBindingImpl extends ItemShoppingCartBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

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
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemShoppingCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's seven views into an array indexed 0 to 6, which the
        // private constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShoppingCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, so onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once its reference is kept in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Ties this binding to the root view, so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        // This must come after the callbacks exist, because the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits. 0x4 alone is enough because both masks
                // tested in executeBindings, 0x5 and 0x4, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings, because
            // invalidateAll leaves 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell an unknown
        // variable from one that was set.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ShoppingCartProductModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ShoppingCartHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ShoppingCartProductModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass rewrite the texts and enabled states; it does not touch
            // the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setHandler(@Nullable ShoppingCartHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new handler redraws nothing.
            // Clicks still pick it up because they read mHandler when they fire.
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
            // Copying and zeroing under the lock means a setter that runs during the pass sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingCartProductModel item = mItem;
        String itemProductTitle = null;
        String itemPointsString = null;
        String itemQuantityText = null;
        boolean itemLessEnabled = false;
        boolean itemPlusEnabled = false;
        // 0x5 is the item bit or the full-invalidate bit. For example, after setItem alone the
        // flags are 0x1: they pass this test and fail the 0x4 test below, so the texts update and
        // the listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item, all three texts are set to null and both step buttons are
            // disabled.
            if (item != null) {
                // The model formats the points and quantity texts using this context.
                android.content.Context context = getRoot().getContext();
                // read item.product.title
                itemProductTitle = item.getProduct().getTitle();
                // read item.getPointsString(context)
                itemPointsString = item.getPointsString(context);
                // read item.getQuantityText(context)
                itemQuantityText = item.getQuantityText(context);
                // !item.lessDisabled(), !item.plusDisabled()
                itemLessEnabled = !item.lessDisabled();
                itemPlusEnabled = !item.plusDisabled();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemProductTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPointsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemQuantityText);
            this.mboundView3.setEnabled(itemLessEnabled);
            this.mboundView5.setEnabled(itemPlusEnabled);
        }
        // Listeners are set only on a full invalidation; because they read the fields at click
        // time, they never need to be re-attached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ShoppingCartHandler handler = mHandler;
        ShoppingCartProductModel item = mItem;
        // A click that arrives before both handler and item are set is dropped.
        if (handler == null || item == null) {
            return;
        }
        // Ids outside 1 to 3 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                handler.onLessClick(item);
                break;
            }
            case 2: {
                handler.onMoreClick(item);
                break;
            }
            case 3: {
                handler.onDeleteClick(item);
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
