/*
 * Binds a ToolbarModel held in LiveData and a ClickHandler to the custom toolbar views, and routes
 * their clicks. Setters record the variable, set a dirty bit under this object's lock and request
 * a rebind. A LiveData change arrives through onFieldChange and sets the same bit. executeBindings
 * takes a snapshot of the bits, reads every model property at once, derives the title visibility
 * and back icon, then pushes values to the views through helper extensions. Click listeners are
 * installed on the full pass only, and at click time they look up the current handler or model
 * action, so changes to those need no rebind.
 */
package com.midatix.zappbase.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.midatix.zappbase.BR;
import com.midatix.zappbase.R;
import com.midatix.zappbase.app.ext.ImageViewExtKt;
import com.midatix.zappbase.app.ext.ViewExtKt;
import com.midatix.zappbase.app.ui.context.ZappBaseCustomToolbarActivity.ClickHandler;
import com.midatix.zappbase.app.ui.context.ZappBaseCustomToolbarActivity.ToolbarModel;
import com.midatix.zappbase.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActivityBaseCustomToolbarBindingImpl extends ActivityBaseCustomToolbarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 the toolbar, 2 the title, 3 the logo, 4 back, 5 the button,
        // 6 the included progress bar, 7 the container and 8 the right container.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"progressbar_toolbar"},
                new int[]{6},
                new int[]{R.layout.progressbar_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The two containers have ids but no bindings, so they are mapped by id here.
        sViewsWithIds.put(R.id.flContainerBaseToolbar, 7);
        sViewsWithIds.put(R.id.flRightContainer, 8);
    }

    @NonNull
    private final RelativeLayout mboundView01;
    @NonNull
    private final ProgressbarToolbarBinding mboundView0;
    /**
     * Listener for ivButton; its callback id 2 runs the model's action.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Listener for ivBack; its callback id 1 calls the click handler.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Bits: 0x1 toolbar model, 0x2 click handler, 0x4 full rebind; 0x8 and 0x10 are added only
     * inside executeBindings to pick the back icon source.
     */
    private long mDirtyFlags;

    public ActivityBaseCustomToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    private ActivityBaseCustomToolbarBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar model LiveData, observed as field id 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[7], (LinearLayout) bindings[8],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[3],
                (ConstraintLayout) bindings[1], (TextView) bindings[2]);
        mDirtyFlags = -1L;
        ivBack.setTag(null);
        ivButton.setTag(null);
        ivLogo.setTag(null);
        mboundView0 = (ProgressbarToolbarBinding) bindings[6];
        setContainedBinding(mboundView0);
        mboundView01 = (RelativeLayout) bindings[0];
        mboundView01.setTag(null);
        toolbar.setTag(null);
        toolbarTitle.setTag(null);
        setRootTag(root);
        // The ids passed here are the sourceIds that _internalCallbackOnClick switches on.
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Queues the first full pass, which installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, but the 0x5 checks still match, so all model-driven views refresh
            // along with the listeners.
            mDirtyFlags = 4;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending in the include alone still counts as pending.
        return mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matches the id against the generated BR constants and returns false for any other id, so
        // the caller knows it was ignored.
        if (BR.toolbarModel == variableId) {
            setToolbarModel((MutableLiveData<ToolbarModel>) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolbarModel(@Nullable MutableLiveData<ToolbarModel> ToolbarModel) {
        // Moves observation to the new LiveData under field id 0, so its value changes reach
        // onFieldChange.
        updateLiveDataRegistration(0, ToolbarModel);
        this.mToolbarModel = ToolbarModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarModel);
        // Requests a rebind; the 0x1 bit set just above makes the next pass reread the model.
        super.requestRebind();
    }

    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // No view in executeBindings depends on 0x2, because the handler is read at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without an owner, changes to the LiveData's value are not observed, so the included
        // binding needs it as well.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field id 0 is the only observed field and always means the toolbar model.
                return onChangeToolbarModel((MutableLiveData<ToolbarModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarModel(@Nullable MutableLiveData<ToolbarModel> ToolbarModel, int fieldId) {
        // A new value is reported with BR._all; other field ids are rejected so nothing is
        // rebound.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets bits that trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<ToolbarModel> toolbarModel = mToolbarModel;
        ToolbarModel toolbarModelGet = null;
        String toolbarModelCustomBackButtonIconUrl = null;
        boolean toolbarModelShowToolbar = false;
        boolean toolbarModelShowLogo = false;
        boolean toolbarModelBackButtonSelected = false;
        boolean toolbarModelShowButton = false;
        boolean toolbarModelButtonSelected = false;
        boolean toolbarModelShowBack = false;
        Integer toolbarModelIconButtonValue = null;
        int toolbarModelGetValueIconButtonUnboxInt = 0;
        String toolbarModelTitle = null;
        Drawable toolbarModelCustomBackButtonIcon = null;
        boolean toolbarModelCustomBackButtonIconJavaLangObjectNull = false;
        boolean toolbarModelShowTitle = false;
        Drawable backButtonIcon = null;

        // Runs when the model changed (0x1) or on a full pass (0x4). A null LiveData or value
        // leaves every default, which hides the toolbar and shows the title.
        if ((dirtyFlags & 0x5L) != 0) {

            if (toolbarModel != null) {
                // read toolbarModel.get()
                toolbarModelGet = toolbarModel.getValue();
            }

            // All properties are read in one go so later steps use a consistent snapshot of the
            // model.
            if (toolbarModelGet != null) {
                // read toolbarModel.get().showButton
                toolbarModelShowButton = toolbarModelGet.getShowButton();
                // read toolbarModel.get().isButtonSelected
                toolbarModelButtonSelected = toolbarModelGet.isButtonSelected();
                // read toolbarModel.get().showToolbar
                toolbarModelShowToolbar = toolbarModelGet.getShowToolbar();
                // read toolbarModel.get().showBack
                toolbarModelShowBack = toolbarModelGet.getShowBack();
                // read toolbarModel.get().customBackButtonIcon
                toolbarModelCustomBackButtonIcon = toolbarModelGet.getCustomBackButtonIcon();
                // read toolbarModel.get().title
                toolbarModelTitle = toolbarModelGet.getTitle();
                // read toolbarModel.get().iconButton
                toolbarModelIconButtonValue = toolbarModelGet.getIconButton();
                // read toolbarModel.get().showLogo
                toolbarModelShowLogo = toolbarModelGet.getShowLogo();
                // read toolbarModel.get().backButtonSelected
                toolbarModelBackButtonSelected = toolbarModelGet.isBackButtonSelected();
                // read toolbarModel.get().customBackButtonIconUrl
                toolbarModelCustomBackButtonIconUrl = toolbarModelGet.getCustomBackButtonIconUrl();
            }

            // read toolbarModel.get().customBackButtonIcon != null
            toolbarModelCustomBackButtonIconJavaLangObjectNull = (toolbarModelCustomBackButtonIcon) != (null);
            // read unbox(toolbarModel.get().iconButton)
            toolbarModelGetValueIconButtonUnboxInt = ViewDataBinding.safeUnbox(toolbarModelIconButtonValue);
            // the title is shown only when the logo is hidden
            toolbarModelShowTitle = !toolbarModelShowLogo;

            // For example, a non-null customBackButtonIcon adds 0x10, so the custom drawable
            // becomes the back icon below.
            if ((dirtyFlags & 0x5L) != 0) {
                if (toolbarModelCustomBackButtonIconJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            backButtonIcon = toolbarModelCustomBackButtonIcon;
        }

        // The ic_back fallback branch tests the same boolean as the bits above, so exactly one
        // source supplies backButtonIcon on each model pass.
        if ((dirtyFlags & 0x5L) != 0) {
            // fall back to the default back icon when no custom one is set
            if (!toolbarModelCustomBackButtonIconJavaLangObjectNull) {
                backButtonIcon = AppCompatResources.getDrawable(this.ivBack.getContext(), R.drawable.ic_back);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtKt.setSelected(this.ivBack, toolbarModelBackButtonSelected);
            ViewExtKt.setVisibility(this.ivBack, toolbarModelShowBack);
            // The URL and the drawable chosen above both go to loadUrlImage, and ivBack shows what
            // it produces.
            ImageViewExtKt.loadUrlImage(this.ivBack, toolbarModelCustomBackButtonIconUrl, backButtonIcon, false, false, null, false, null, null, false);
            ViewExtKt.setSelected(this.ivButton, toolbarModelButtonSelected);
            ViewExtKt.setVisibility(this.ivButton, toolbarModelShowButton);
            // The button icon is an int resource that safeUnbox turns into 0 when the model has
            // none.
            ImageViewExtKt.loadUrlImage(this.ivButton, null, toolbarModelGetValueIconButtonUnboxInt, false, false, null, false, null, null, false);
            ViewExtKt.setVisibility(this.ivLogo, toolbarModelShowLogo);
            // The included progress bar is shown or hidden along with the toolbar.
            ViewExtKt.setVisibility(this.mboundView0.getRoot(), toolbarModelShowToolbar);
            ViewExtKt.setVisibility(this.toolbar, toolbarModelShowToolbar);
            TextViewBindingAdapter.setText(this.toolbarTitle, toolbarModelTitle);
            ViewExtKt.setVisibility(this.toolbarTitle, toolbarModelShowTitle);
        }
        // Listeners are set only on full passes, since they never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback5);
            this.ivButton.setOnClickListener(mCallback6);
        }
        // The included binding runs last, after this layout's views are updated.
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Back clicks come from ivBack via callback id 1 and button clicks from ivButton via
            // id 2.
            case 2: {
                // localize variables for thread safety
                MutableLiveData<ToolbarModel> toolbarModel = mToolbarModel;
                if (toolbarModel != null) {
                    ToolbarModel toolbarModelGet = toolbarModel.getValue();
                    if (toolbarModelGet != null) {
                        Function0<Unit> toolbarModelActionButton = toolbarModelGet.getActionButton();
                        if (toolbarModelActionButton != null) {
                            // Nothing happens at any null step: no model, no value or no action.
                            toolbarModelActionButton.invoke();
                        }
                    }
                }
                break;
            }
            case 1: {
                ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    // A null handler makes the back click do nothing.
                    clickHandler.onBackClick();
                }
                break;
            }
        }
    }
}
