/*
 * Concrete binding for the dialog: setters store a variable, set its dirty bit and request a
 * rebind, and executeBindings takes the bits and updates only the views that depend on them. Bits
 * 0x1 text, 0x2 dialogModel, 0x4 clickHandler and 0x8 full rebind mark pending variables, while
 * bits 0x10 to 0x200 record, during a single pass, which side of each null check on icon,
 * editTextInputType and editTextImeAction was taken. Text is two-way: the ObservableField is
 * watched in slot 0 and rebinds etField when it changes, and edits in etField flow back through
 * etFieldandroidTextAttrChanged. Three click listeners with source ids 1, 2 and 3 route to the
 * close, negative and positive handler methods.
 */
package com.midatix.zappbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatix.zappbase.BR;
import com.midatix.zappbase.R;

public class DialogCustomBindingImpl extends DialogCustomBinding implements com.midatix.zappbase.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // llDialogContent and flDialog carry no bound values but are reached by id; giving them
        // slots 10 and 11 lets mapBindings place them in the bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDialogContent, 10);
        sViewsWithIds.put(R.id.flDialog, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view shown when the model has an icon or an image url.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Negative button, labelled from the model and shown only when that label is non-null.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView8;
    /**
     * Positive button, labelled from the model and always visible whenever the button row is.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source id 2, set on the negative button; mCallback7 below has id 1 and serves the close
     * icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etField's text changes: it reads the current text through
        // EditTextExtKt.getText and copies it into mText.
        @Override
        public void onChange() {
            // Inverse of mText.get()
            //         is mText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.midatix.zappbase.app.ext.EditTextExtKt.getText(etField);
            // localize variables for thread safety
            // mText != null
            boolean mTextJavaLangObjectNull = false;
            // mText
            androidx.databinding.ObservableField<java.lang.String> mText = DialogCustomBindingImpl.this.mText;
            // mText != null
            mTextJavaLangObjectNull = (mText) != (null);
            // With no text field bound, the edit is simply not stored.
            if (mTextJavaLangObjectNull) {




                // Setting the field notifies its observers, including this binding through slot 0,
                // which marks bit 0x1, so the next pass writes the value back to etField through
                // EditTextExtKt.setText.
                mText.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public DialogCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: indexes 0 to 9 hold the bound views, and 10 and 11 hold the two views
        // found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index map: 5 etField, 11 flDialog, 1 ivClose, 7 llButtons, 10 llDialogContent, 6
        // rvDialog, 3 tvMessage, 2 tvTitle; one local field for the text.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.etField.setTag(null);
        this.ivClose.setTag(null);
        this.llButtons.setTag(null);
        // The ConstraintLayout root sits at index 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.button.MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        this.rvDialog.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.midatix.zappbase.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.midatix.zappbase.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.midatix.zappbase.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass so listeners and initial values are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to masks 0x9 and 0xa, so a full pass reads both the text and every
                // model field.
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
        // Routes by BR id; an unknown id returns false, signalling that this layout does not use
        // that variable.
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.dialogModel == variableId) {
            setDialogModel((com.midatix.zappbase.app.ui.dialog.util.CustomDialogModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.midatix.zappbase.app.ui.dialog.CustomDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable androidx.databinding.ObservableField<java.lang.String> Text) {
        // Moves slot 0's observation to the new field before storing it, so changes to the old
        // field no longer rebind etField.
        updateRegistration(0, Text);
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    /**
     * The model is not observed: changing its properties later only shows after setDialogModel or
     * invalidateAll runs again.
     */
    public void setDialogModel(@Nullable com.midatix.zappbase.app.ui.dialog.util.CustomDialogModel DialogModel) {
        this.mDialogModel = DialogModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialogModel);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.midatix.zappbase.app.ui.dialog.CustomDialog.ClickHandler ClickHandler) {
        // Bit 0x4 is in no mask below, so no view updates; the handler is read only at click time.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // A whole-object change marks the text bit and asks for a rebind; other field ids are
        // ignored.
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
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter that runs during this pass queues
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mText
        androidx.databinding.ObservableField<java.lang.String> text = mText;
        // dialogModel
        com.midatix.zappbase.app.ui.dialog.util.CustomDialogModel dialogModel = mDialogModel;
        // mText.get()
        java.lang.String mTextGet = null;
        // dialogModel.image
        java.lang.String image = null;
        // dialogModel.title
        java.lang.CharSequence title = null;
        // dialogModel.message
        java.lang.CharSequence message = null;
        // dialogModel.editTextHint
        java.lang.String editTextHint = null;
        // dialogModel.positiveButton
        java.lang.String positiveButton = null;
        // dialogModel.negativeButton
        java.lang.String negativeButton = null;
        // dialogModel.editTextInputType
        java.lang.Integer editTextInputType = null;
        // dialogModel.editTextImeAction
        java.lang.Integer editTextImeAction = null;
        // dialogModel.icon
        java.lang.Integer icon = null;
        // dialogModel.enableEditText
        boolean enableEditText = false;
        // dialogModel.cancelable
        boolean cancelable = false;
        // dialogModel.showRecycler
        boolean showRecycler = false;
        // dialogModel.hideButtons
        boolean hideButtons = false;
        // !hideButtons
        boolean showButtons = false;
        // title != null
        boolean titleJavaLangObjectNull = false;
        // message != null
        boolean messageJavaLangObjectNull = false;
        // negativeButton != null
        boolean negativeButtonJavaLangObjectNull = false;
        // icon != null
        boolean iconJavaLangObjectNull = false;
        // editTextInputType != null
        boolean editTextInputTypeJavaLangObjectNull = false;
        // editTextImeAction != null
        boolean editTextImeActionJavaLangObjectNull = false;
        // safeUnbox(icon)
        int safeUnboxIcon = 0;
        // safeUnbox(editTextInputType != null ? editTextInputType : 1)
        int safeUnboxEditTextInputType = 0;
        // safeUnbox(editTextImeAction != null ? editTextImeAction : 0)
        int safeUnboxEditTextImeAction = 0;
        // icon != null ? true : image != null
        boolean imageVisible = false;

        // Mask 0x9 means text changed or a full pass.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null text field leaves mTextGet null, which is then pushed into etField.
                if (text != null) {
                    // read mText.get()
                    mTextGet = text.get();
                }
        }
        // Mask 0xa means model changed or a full pass.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null model every value stays at its default, for example: etField, close
                // icon, recycler, title and message hidden, the negative button hidden because its
                // label is null, and the button row shown because showButtons is !false.
                if (dialogModel != null) {
                    // read dialogModel.image
                    image = dialogModel.getImage();
                    // read dialogModel.title
                    title = dialogModel.getTitle();
                    // read dialogModel.editTextInputType
                    editTextInputType = dialogModel.getEditTextInputType();
                    // read dialogModel.icon
                    icon = dialogModel.getIcon();
                    // read dialogModel.editTextHint
                    editTextHint = dialogModel.getEditTextHint();
                    // read dialogModel.editTextImeAction
                    editTextImeAction = dialogModel.getEditTextImeAction();
                    // read dialogModel.positiveButton
                    positiveButton = dialogModel.getPositiveButton();
                    // read dialogModel.enableEditText
                    enableEditText = dialogModel.getEnableEditText();
                    // read dialogModel.showRecycler
                    showRecycler = dialogModel.getShowRecycler();
                    // read dialogModel.cancelable
                    cancelable = dialogModel.getCancelable();
                    // read dialogModel.negativeButton
                    negativeButton = dialogModel.getNegativeButton();
                    // read dialogModel.hideButtons
                    hideButtons = dialogModel.getHideButtons();
                    // read dialogModel.message
                    message = dialogModel.getMessage();
                }


            // read title != null
            titleJavaLangObjectNull = (title) != (null);
            // read editTextInputType != null
            editTextInputTypeJavaLangObjectNull = (editTextInputType) != (null);
            // read icon != null
            iconJavaLangObjectNull = (icon) != (null);
            // read safeUnbox(icon)
            safeUnboxIcon = androidx.databinding.ViewDataBinding.safeUnbox(icon);
            // read editTextImeAction != null
            editTextImeActionJavaLangObjectNull = (editTextImeAction) != (null);
            // read negativeButton != null
            negativeButtonJavaLangObjectNull = (negativeButton) != (null);
            // read !hideButtons
            showButtons = !(hideButtons);
            // read message != null
            messageJavaLangObjectNull = (message) != (null);
            // These three blocks record the chosen branch as bits in the local dirtyFlags; only
            // 0x10 (icon is null) is read later, when deciding image visibility.
            if((dirtyFlags & 0xaL) != 0) {
                if(editTextInputTypeJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(iconJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(editTextImeActionJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // read icon == null && image != null
        boolean imageJavaLangObjectNull = ((dirtyFlags & 0x10L) != 0) && ((image) != (null));
        // imageJavaLangObjectNull above is true only when icon is null and image is non-null,
        // because bit 0x10 is set just in that branch.
        if ((dirtyFlags & 0xaL) != 0) {

                // read editTextInputType != null ? editTextInputType : 1
                java.lang.Integer editTextInputTypeOrDefault = editTextInputTypeJavaLangObjectNull ? editTextInputType.intValue() : 1;
                // read editTextImeAction != null ? editTextImeAction : 0
                java.lang.Integer editTextImeActionOrDefault = editTextImeActionJavaLangObjectNull ? editTextImeAction.intValue() : 0;
                // When the model leaves input type or IME action null they fall back to 1 and 0
                // before being unboxed to int.
                safeUnboxEditTextInputType = androidx.databinding.ViewDataBinding.safeUnbox(editTextInputTypeOrDefault);
                safeUnboxEditTextImeAction = androidx.databinding.ViewDataBinding.safeUnbox(editTextImeActionOrDefault);
                // read icon != null ? true : image != null
                imageVisible = iconJavaLangObjectNull ? true : imageJavaLangObjectNull;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.etField.setHint(editTextHint);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.etField, enableEditText);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.ivClose, cancelable);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.llButtons, showButtons);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.mboundView4, imageVisible);
            // Loads the url into the image view, passing the icon resource too; a null icon was
            // unboxed to 0, and the remaining arguments are fixed.
            com.midatix.zappbase.app.ext.ImageViewExtKt.loadUrlImage(this.mboundView4, image, safeUnboxIcon, false, false, null, false, null, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, negativeButton);
            // The negative button shows only when it has a label, while the positive button keeps
            // whatever visibility the button row has.
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.mboundView8, negativeButtonJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, positiveButton);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.rvDialog, showRecycler);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.tvMessage, messageJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.tvTitle, titleJavaLangObjectNull);
            // Applies the IME action and input type only when the platform level check passes.
            if (getBuildSdkInt() >= 3) {
                this.etField.setImeOptions(safeUnboxEditTextImeAction);
                this.etField.setInputType(safeUnboxEditTextInputType);
            }
        }
        // Pushes the text field's value into etField whenever the text changed or on a full pass.
        if ((dirtyFlags & 0x9L) != 0) {

            com.midatix.zappbase.app.ext.EditTextExtKt.setText(this.etField, mTextGet);
        }
        // The watcher and listeners are fixed objects, so they are installed once on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is given; the before, on and after text callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFieldandroidTextAttrChanged);
            this.ivClose.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views: 1 close icon, 2 negative button, 3 positive button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.midatix.zappbase.app.ui.dialog.CustomDialog.ClickHandler clickHandler = mClickHandler;



                // A null handler makes the close tap a no-op.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onCloseButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.midatix.zappbase.app.ui.dialog.CustomDialog.ClickHandler clickHandler = mClickHandler;



                // A null handler makes the positive tap a no-op.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onPositiveButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.midatix.zappbase.app.ui.dialog.CustomDialog.ClickHandler clickHandler = mClickHandler;



                // A null handler makes the negative tap a no-op.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onNegativeButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): dialogModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): icon == null
        flag 5 (0x20L): icon != null
        flag 6 (0x40L): editTextInputType == null
        flag 7 (0x80L): editTextInputType != null
        flag 8 (0x100L): editTextImeAction == null
        flag 9 (0x200L): editTextImeAction != null
    flag mapping end*/
}
