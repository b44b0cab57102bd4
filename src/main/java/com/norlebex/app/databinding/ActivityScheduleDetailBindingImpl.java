/*
 * Binds the article detail screen from four variables: three LiveData values the binding observes
 * and a click handler. Each setter stores its value, raises one dirty bit and requests a rebind; a
 * change inside an observed LiveData arrives through onFieldChange and raises the same bit.
 * executeBindings reads the current values and derives every text, selection and visibility from
 * the article and the two permissions. It writes all of them on each pass, and attaches the two
 * click listeners only on a full rebind. Clicks read the handler and article at the moment of the
 * tap, not at the last bind.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ui.schedule.detail.ScheduleDetailActivity;
import com.norlebex.domain.model.ArticleDetailModel;
import com.rd.PageIndicatorView;

/**
 * The article's title, type, dates and text; the saved mark (selected when saved, shown with the
 * save permission on an article that allows saving) and the sign-up button (its text from the
 * subscription state, shown with the subscribe permission). Both taps go to the handler with the slug.
 */
public class ActivityScheduleDetailBindingImpl extends ActivityScheduleDetailBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eleven slots: 0 is the ScrollView root, and 1 to 10 are the views found by these ids, in
        // the order the constructor passes them to the superclass.
        sViewsWithIds.put(R.id.buttonLogin, 1);
        sViewsWithIds.put(R.id.imagesPageIndicator, 2);
        sViewsWithIds.put(R.id.ivScheduleFav, 3);
        sViewsWithIds.put(R.id.rvImages, 4);
        sViewsWithIds.put(R.id.rvLinks, 5);
        sViewsWithIds.put(R.id.rvTags, 6);
        sViewsWithIds.put(R.id.tvArticleType, 7);
        sViewsWithIds.put(R.id.tvDate, 8);
        sViewsWithIds.put(R.id.tvDescription, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Together with mCallback1, routes taps back to _internalCallbackOnClick with source id 1 or
     * 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityScheduleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots mapped from the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityScheduleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed fields: local ids 0, 1 and 2, one for each LiveData setter's
        // registration.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[1]
            , (PageIndicatorView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (FlexboxLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Each listener carries its source id: case 1 handles the ivScheduleFav tap and case 2 the
        // buttonLogin tap.
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind starts from 0x10 alone. That bit's only own effect in
                // executeBindings is reattaching the click listeners.
                mDirtyFlags = 0x10L;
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
        if (BR.article == variableId) {
            setArticle((MutableLiveData<ArticleDetailModel>) variable);
        }
        else if (BR.savePermission == variableId) {
            setSavePermission((MutableLiveData<Boolean>) variable);
        }
        else if (BR.subscribePermission == variableId) {
            setSubscribePermission((MutableLiveData<Boolean>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ScheduleDetailActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable MutableLiveData<ArticleDetailModel> Article) {
        // Registers the new LiveData under local id 0 and replaces any earlier registration, so
        // once a lifecycle owner is set, a value change calls onFieldChange with id 0. The two
        // permission setters do the same with ids 1 and 2.
        updateLiveDataRegistration(0, Article);
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }
    public void setSavePermission(@Nullable MutableLiveData<Boolean> SavePermission) {
        updateLiveDataRegistration(1, SavePermission);
        this.mSavePermission = SavePermission;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.savePermission);
        super.requestRebind();
    }
    public void setSubscribePermission(@Nullable MutableLiveData<Boolean> SubscribePermission) {
        updateLiveDataRegistration(2, SubscribePermission);
        this.mSubscribePermission = SubscribePermission;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subscribePermission);
        super.requestRebind();
    }
    public void setHandler(@Nullable ScheduleDetailActivity.ClickHandler Handler) {
        // The handler is not observed; a new handler takes effect on the next tap, because the
        // callbacks read mHandler then.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A LiveData change arrives with the _all field id. It raises 0x1, and returning
                // true lets the base class request a rebind; any other field id is ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Local id 1, the save permission, maps to bit 0x2.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // Local id 2, the subscribe permission, maps to bit 0x4.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        ArticleDetailModel articleValue = mArticle != null ? mArticle.getValue() : null;
        Boolean savePermissionValue = mSavePermission != null ? mSavePermission.getValue() : null;
        Boolean subscribePermissionValue = mSubscribePermission != null ? mSubscribePermission.getValue() : null;
        android.content.Context context = getRoot().getContext();
        String title = null;
        String type = null;
        String date = null;
        String content = null;
        String subscribeText = null;
        // With no article, every text is set to null, the mark is not selected, and both
        // visibility calls get false.
        boolean saved = false;
        boolean allowSave = false;
        boolean subscribeVisible = false;
        if (articleValue != null) {
            title = articleValue.getTitle();
            // getType() must not return null; its getTitle() is passed to getString as a resource
            // id.
            type = context.getString(articleValue.getType().getTitle());
            date = articleValue.getDate(context);
            content = articleValue.getContent();
            subscribeText = articleValue.getSubscribeText(context);
            saved = articleValue.getSavedByMe();
            allowSave = articleValue.getAllowSave();
            // safeUnbox turns an unset or null subscribe permission into false before
            // isSubscribeVisible sees it.
            subscribeVisible = articleValue.isSubscribeVisible(ViewDataBinding.safeUnbox(subscribePermissionValue));
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleType, type);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, date);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, content);
        this.ivScheduleFav.setSelected(saved);
        // The argument is true only when the article allows saving and the save permission is
        // true. For example, allowSave true with a null permission gives true && false, which is
        // false.
        com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.ivScheduleFav, allowSave && ViewDataBinding.safeUnbox(savePermissionValue));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonLogin, subscribeText);
        com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.buttonLogin, subscribeVisible);
        // Texts, selection and visibility are rewritten on every pass, whichever bit is dirty. The
        // listeners never change, so they are set only when 0x10 is present, as after the
        // constructor's invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivScheduleFav.setOnClickListener(mCallback1);
            this.buttonLogin.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Handler and article are read at tap time; if either is missing, the tap does
                // nothing.
                ScheduleDetailActivity.ClickHandler handler = mHandler;
                ArticleDetailModel article = mArticle != null ? mArticle.getValue() : null;
                if (handler != null && article != null) {
                    handler.saveArticle(article.getSlug());
                }
                break;
            }
            case 2: {
                ScheduleDetailActivity.ClickHandler handler = mHandler;
                ArticleDetailModel article = mArticle != null ? mArticle.getValue() : null;
                // Same guard as case 1; the button passes the article's slug to subscribeArticle
                // instead.
                if (handler != null && article != null) {
                    handler.subscribeArticle(article.getSlug());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): savePermission
        flag 2 (0x4L): subscribePermission
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
