/*
 * Drives the custom bottom-sheet dialog views from a CustomDialogModel, an ObservableField<String>
 * and a ClickHandler, using a bit mask to decide which views to refresh. Each setter stores its
 * value, sets its bit (text 0x1, dialog model 0x2, click handler 0x4) and requests a rebind.
 * executeBindings then takes a snapshot of the mask, clears it and updates only the views whose
 * inputs changed. Bit 0x8, set by invalidateAll, refreshes everything and attaches the text
 * watcher and click listeners. The edit text is two-way through the inverse listener, and button
 * clicks reach _internalCallbackOnClick by source id, which forwards them to the current click
 * handler.
 */
package com.midatix.zappbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.midatix.zappbase.BR;
import com.midatix.zappbase.R;
import com.midatix.zappbase.app.ext.EditTextExtKt;
import com.midatix.zappbase.app.ext.ImageViewExtKt;
import com.midatix.zappbase.app.ext.ViewExtKt;
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog;
import com.midatix.zappbase.app.ui.dialog.util.CustomDialogModel;
import com.midatix.zappbase.generated.callback.OnClickListener;

public class DialogBottomsheetCustomBindingImpl extends DialogBottomsheetCustomBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are looked up only by id, so they take slots 10 and 11, after slots 0 to
        // 9 used by views with expressions.
        sViewsWithIds.put(R.id.llDialogContent, 10);
        sViewsWithIds.put(R.id.flDialog, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shows either the model's icon or its image string, and is hidden when the model has neither.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Negative button, wired to source id 2 and shown only when the model supplies its label.
     */
    @NonNull
    private final MaterialButton mboundView8;
    /**
     * Positive button, wired to source id 3. It has no visibility binding of its own, so it
     * follows llButtons.
     */
    @NonNull
    private final MaterialButton mboundView9;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener etFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Called through the text watcher attached in executeBindings whenever etField's text
        // changes. It reads mText at that moment, so an edit made while no field is set is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of text: text.set(callbackArg_0)
            String callbackArg_0 = EditTextExtKt.getText(etField);
            // localize variables for thread safety
            ObservableField<String> text = mText;
            boolean textJavaLangObjectNull = false;
            boolean textJavaLangObjectNullSetTextCallbackArg_0 = false;

            // Only a non-null field receives the edited value.
            textJavaLangObjectNull = (text) != (null);
            if (textJavaLangObjectNull) {
                textJavaLangObjectNullSetTextCallbackArg_0 = true;
            }
            if (textJavaLangObjectNullSetTextCallbackArg_0) {
                text.set(callbackArg_0);
            }
        }
    };

    public DialogBottomsheetCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 9 for views bound by expressions, and 10 and 11 for the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogBottomsheetCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only mText is observed, as local field 0.
        super(bindingComponent, root, 1
            , (EditText) bindings[5]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.etField.setTag(null);
        this.ivClose.setTag(null);
        this.llButtons.setTag(null);
        // The root and every bound view have their layout tags cleared after mapping, and
        // setRootTag then links this binding to the root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        this.rvDialog.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
        // This runs after the callbacks are created, so the listeners attached under bit 0x8 are
        // never null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask rather than OR-ing into it. Bit 0x8 is part of both 0x9
                // and 0xa, so it alone makes every section of executeBindings run.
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
        // Unknown ids return false. A dialogModel or clickHandler value of the wrong type throws
        // ClassCastException at its cast.
        if (BR.text == variableId) {
            setText((ObservableField<String>) variable);
        }
        else if (BR.dialogModel == variableId) {
            setDialogModel((CustomDialogModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((CustomBottomSheetDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable ObservableField<String> Text) {
        // This moves the observation from the previous field to this one as local field 0, so
        // later set() calls reach onFieldChange. Passing null only drops the old observation.
        updateRegistration(0, Text);
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding's own bindable properties that text changed.
        // super.requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setDialogModel(@Nullable CustomDialogModel DialogModel) {
        // No registration is made, so later changes inside the model are not seen until some bit
        // in 0xa is set again.
        this.mDialogModel = DialogModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialogModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable CustomBottomSheetDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, and it is always mText.
        switch (localFieldId) {
            case 0 :
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        // ObservableField.set reports BR._all, so each set on the bound field marks bit 0x1. Any
        // other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets fresh bits, which schedule the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one consistent set
        // of values.
        ObservableField<String> text = mText;
        CustomDialogModel dialogModel = mDialogModel;
        CustomBottomSheetDialog.ClickHandler clickHandler = mClickHandler;

        String textGet = null;
        String dialogModelImage = null;
        CharSequence dialogModelTitle = null;
        CharSequence dialogModelMessage = null;
        Integer dialogModelEditTextInputType = null;
        Integer dialogModelIcon = null;
        Integer dialogModelEditTextImeAction = null;
        String dialogModelEditTextHint = null;
        String dialogModelPositiveButton = null;
        String dialogModelNegativeButton = null;
        boolean dialogModelEnableEditText = false;
        boolean dialogModelShowRecycler = false;
        boolean dialogModelCancelable = false;
        boolean dialogModelHideButtons = false;
        boolean dialogModelTitleJavaLangObjectNull = false;
        boolean dialogModelMessageJavaLangObjectNull = false;
        boolean dialogModelNegativeButtonJavaLangObjectNull = false;
        boolean dialogModelEditTextInputTypeJavaLangObjectNull = false;
        boolean dialogModelIconJavaLangObjectNull = false;
        boolean dialogModelEditTextImeActionJavaLangObjectNull = false;
        boolean dialogModelShowButtons = false;
        boolean dialogModelImageJavaLangObjectNull = false;
        boolean dialogModelShowImage = false;
        int dialogModelIconSafeUnbox = 0;
        int dialogModelInputType = 0;
        int dialogModelImeOptions = 0;

        // 0x9 means the text field changed or everything is invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
            if (text != null) {
                // read text.get()
                textGet = text.get();
            }
        }
        // 0xa means the model changed or everything is invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null model, all the locals keep their defaults. The title, message, close
            // icon, negative button, edit text, image and recycler are then hidden, while
            // llButtons is shown because hideButtons stays false.
            if (dialogModel != null) {
                dialogModelImage = dialogModel.getImage();
                dialogModelTitle = dialogModel.getTitle();
                dialogModelEditTextInputType = dialogModel.getEditTextInputType();
                dialogModelIcon = dialogModel.getIcon();
                dialogModelEditTextHint = dialogModel.getEditTextHint();
                dialogModelEditTextImeAction = dialogModel.getEditTextImeAction();
                dialogModelPositiveButton = dialogModel.getPositiveButton();
                dialogModelEnableEditText = dialogModel.getEnableEditText();
                dialogModelShowRecycler = dialogModel.getShowRecycler();
                dialogModelCancelable = dialogModel.getCancelable();
                dialogModelNegativeButton = dialogModel.getNegativeButton();
                dialogModelHideButtons = dialogModel.getHideButtons();
                dialogModelMessage = dialogModel.getMessage();
            }

            dialogModelTitleJavaLangObjectNull = (dialogModelTitle) != (null);
            dialogModelEditTextInputTypeJavaLangObjectNull = (dialogModelEditTextInputType) != (null);
            dialogModelIconJavaLangObjectNull = (dialogModelIcon) != (null);
            // safeUnbox turns a missing icon into 0.
            dialogModelIconSafeUnbox = safeUnbox(dialogModelIcon);
            dialogModelEditTextImeActionJavaLangObjectNull = (dialogModelEditTextImeAction) != (null);
            dialogModelNegativeButtonJavaLangObjectNull = (dialogModelNegativeButton) != (null);
            // Visibility of the buttons row is the inverse of the model's hideButtons flag.
            dialogModelShowButtons = !(dialogModelHideButtons);
            dialogModelMessageJavaLangObjectNull = (dialogModelMessage) != (null);
            // These extra bits are added only to the local copy and record which branch each null
            // check took. Bit 0x10 (no icon) is the one that gates the image check below.
            if((dirtyFlags & 0xaL) != 0) {
                if(dialogModelEditTextInputTypeJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dialogModelIconJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dialogModelEditTextImeActionJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // the image is only looked at when there is no icon
        if ((dirtyFlags & 0x10L) != 0) {
            dialogModelImageJavaLangObjectNull = (dialogModelImage) != (null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // missing input type falls back to 1 (plain text), missing ime action to 0
            dialogModelInputType = dialogModelEditTextInputTypeJavaLangObjectNull ? dialogModelEditTextInputType.intValue() : 1;
            dialogModelImeOptions = dialogModelEditTextImeActionJavaLangObjectNull ? dialogModelEditTextImeAction.intValue() : 0;
            // With an icon set, the image view is shown. With no icon, it is shown only if the
            // image string is non-null. For example, icon null and image null gives false, so the
            // view is hidden.
            dialogModelShowImage = dialogModelIconJavaLangObjectNull ? true : dialogModelImageJavaLangObjectNull;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            etField.setHint(dialogModelEditTextHint);
            ViewExtKt.setVisibility(etField, dialogModelEnableEditText);
            ViewExtKt.setVisibility(ivClose, dialogModelCancelable);
            ViewExtKt.setVisibility(llButtons, dialogModelShowButtons);
            ViewExtKt.setVisibility(mboundView4, dialogModelShowImage);
            // Receives both the image string and the icon value, which is 0 when the model has no
            // icon.
            ImageViewExtKt.loadUrlImage(mboundView4, dialogModelImage, dialogModelIconSafeUnbox, false, false, null, false, null, null, false);
            TextViewBindingAdapter.setText(mboundView8, dialogModelNegativeButton);
            // The negative button is visible only when its label is non-null.
            ViewExtKt.setVisibility(mboundView8, dialogModelNegativeButtonJavaLangObjectNull);
            TextViewBindingAdapter.setText(mboundView9, dialogModelPositiveButton);
            ViewExtKt.setVisibility(rvDialog, dialogModelShowRecycler);
            TextViewBindingAdapter.setText(tvMessage, dialogModelMessage);
            ViewExtKt.setVisibility(tvMessage, dialogModelMessageJavaLangObjectNull);
            TextViewBindingAdapter.setText(tvTitle, dialogModelTitle);
            ViewExtKt.setVisibility(tvTitle, dialogModelTitleJavaLangObjectNull);
            // The IME options and input type are applied only when the build SDK level is 3 or
            // higher.
            if (getBuildSdkInt() >= 3) {
                etField.setImeOptions(dialogModelImeOptions);
                etField.setInputType(dialogModelInputType);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs when the field is replaced, set or fully invalidated. A null field or a null
            // value passes null to the view.
            EditTextExtKt.setText(etField, textGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attaches only the inverse listener, and only under bit 0x8, so an ordinary rebind
            // does not add the watcher or listeners again.
            TextViewBindingAdapter.setTextWatcher(etField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etFieldandroidTextAttrChanged);
            this.ivClose.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids 1, 2 and 3 come from the OnClickListener instances created in the
        // constructor: close, negative and positive.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CustomBottomSheetDialog.ClickHandler clickHandler = mClickHandler;
                // The handler is read at click time, so the latest one is used, and a click with
                // no handler is ignored.
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onCloseButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CustomBottomSheetDialog.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onNegativeButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CustomBottomSheetDialog.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onPositiveButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
