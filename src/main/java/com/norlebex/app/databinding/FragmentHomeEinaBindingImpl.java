/*
 * Binds the home screen. A user, a home model, three visibility flags and a date string arrive as
 * LiveData, and a click handler receives the two see-more taps. Each LiveData setter registers its
 * observer slot (0 to 5) and marks the matching bit, and onFieldChange marks the same bit when
 * that value changes. executeBindings reads all current values and rewrites the date, the name and
 * five visibility states in one pass. Listeners are attached only when invalidateAll has set the
 * 0x100 bit, and taps route by callback id to the handler read at tap time.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ext.FlavorConstants;
import com.norlebex.app.ui.home.HomeEinaFragment;
import com.norlebex.domain.model.HomeModel;
import com.norlebex.domain.model.UserModel;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Home: the greeting and date, the user's name, and which of the schedule, news and see-more parts show; the see-more taps go to the click handler.
 */
public class FragmentHomeEinaBindingImpl extends FragmentHomeEinaBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    /**
     * There is no included layout on this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids fill slots 1 to 11 with views the base class exposes. Slot 0 is the root,
        // slot 12 the date text and slot 13 the name text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dotsArticles, 1);
        sViewsWithIds.put(R.id.lNews, 2);
        sViewsWithIds.put(R.id.llSchedule, 3);
        sViewsWithIds.put(R.id.rlArticles, 4);
        sViewsWithIds.put(R.id.rvLesson, 5);
        sViewsWithIds.put(R.id.rvNews, 6);
        sViewsWithIds.put(R.id.tvNewsTitle, 7);
        sViewsWithIds.put(R.id.tvScheduleTitle, 8);
        sViewsWithIds.put(R.id.tvSeemoreLesson, 9);
        sViewsWithIds.put(R.id.tvSeemoreNews, 10);
        sViewsWithIds.put(R.id.vpArticles, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentHomeEinaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the root, the eleven id views and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeEinaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observer slots match registration ids 0 to 5 used by the six LiveData setters. The
        // click handler and flavor constants are plain fields.
        super(bindingComponent, root, 6
            , (SpringDotsIndicator) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ViewPager2) bindings[11]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        // Leaves only 0x100 set, so the first pass attaches the listeners as well as writing all
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the only bit executeBindings tests; the other bits just mark that a
                // rebind is due.
                mDirtyFlags = 0x100L;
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
        // The BR ids are distinct, so at most one branch matches. An unknown id leaves state
        // untouched and returns false, and a value of the wrong class throws at its cast.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((MutableLiveData<UserModel>) variable);
        }
        else if (BR.home == variableId) {
            setHome((MutableLiveData<HomeModel>) variable);
        }
        else if (BR.showSchedule == variableId) {
            setShowSchedule((MutableLiveData<Boolean>) variable);
        }
        else if (BR.showScheduleMore == variableId) {
            setShowScheduleMore((MutableLiveData<Boolean>) variable);
        }
        else if (BR.showNewsMore == variableId) {
            setShowNewsMore((MutableLiveData<Boolean>) variable);
        }
        else if (BR.dateText == variableId) {
            setDateText((LiveData<String>) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((HomeEinaFragment.ClickHandler) variable);
        }
        else if (BR.flavorConstant == variableId) {
            setFlavorConstant((FlavorConstants) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable MutableLiveData<UserModel> User) {
        // Slot 0 is switched to the new LiveData before it is stored, so its later changes report
        // local id 0. Passing null stops observing the user.
        updateLiveDataRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setHome(@Nullable MutableLiveData<HomeModel> Home) {
        // The setters that follow use the same pattern with slots 1 to 5 and bits 0x2 to 0x20.
        updateLiveDataRegistration(1, Home);
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.home);
        super.requestRebind();
    }
    public void setShowSchedule(@Nullable MutableLiveData<Boolean> ShowSchedule) {
        updateLiveDataRegistration(2, ShowSchedule);
        this.mShowSchedule = ShowSchedule;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showSchedule);
        super.requestRebind();
    }
    public void setShowScheduleMore(@Nullable MutableLiveData<Boolean> ShowScheduleMore) {
        updateLiveDataRegistration(3, ShowScheduleMore);
        this.mShowScheduleMore = ShowScheduleMore;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showScheduleMore);
        super.requestRebind();
    }
    public void setShowNewsMore(@Nullable MutableLiveData<Boolean> ShowNewsMore) {
        updateLiveDataRegistration(4, ShowNewsMore);
        this.mShowNewsMore = ShowNewsMore;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showNewsMore);
        super.requestRebind();
    }
    public void setDateText(@Nullable LiveData<String> DateText) {
        // Slot 5 is the last observed slot; the date string is later shown exactly as given.
        updateLiveDataRegistration(5, DateText);
        this.mDateText = DateText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dateText);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable HomeEinaFragment.ClickHandler ClickHandler) {
        // The handler is not observed. Taps read mClickHandler when they happen, so a replaced
        // handler is used at once.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setFlavorConstant(@Nullable FlavorConstants FlavorConstant) {
        this.mFlavorConstant = FlavorConstant;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.flavorConstant);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to bit 1 << n, for example id 3 to 0x8. Only whole-object changes
        // (BR._all) count.
        switch (localFieldId) {
            case 0 :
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
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        // A slot outside 0 to 5 reports no change, so nothing is rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableLiveData<UserModel> user = mUser;
        // A missing LiveData and an unset value both become null; the expressions below treat null
        // as empty or hidden.
        UserModel userValue = user != null ? user.getValue() : null;
        MutableLiveData<HomeModel> home = mHome;
        HomeModel homeValue = home != null ? home.getValue() : null;
        MutableLiveData<Boolean> showSchedule = mShowSchedule;
        Boolean showScheduleValue = showSchedule != null ? showSchedule.getValue() : null;
        MutableLiveData<Boolean> showScheduleMore = mShowScheduleMore;
        Boolean showScheduleMoreValue = showScheduleMore != null ? showScheduleMore.getValue() : null;
        MutableLiveData<Boolean> showNewsMore = mShowNewsMore;
        Boolean showNewsMoreValue = showNewsMore != null ? showNewsMore.getValue() : null;
        LiveData<String> dateText = mDateText;
        String dateTextValue = dateText != null ? dateText.getValue() : null;
        HomeEinaFragment.ClickHandler clickHandler = mClickHandler;
        FlavorConstants flavorConstant = mFlavorConstant;

        // The date label shows dateText unchanged, and null clears it.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, dateTextValue);
        // The name comes from UserModel.getFullName. With no user or no value, the name is
        // cleared.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, userValue != null ? userValue.getFullName() : null);
        // The schedule block shows only when showSchedule is exactly TRUE; null or false hides it.
        // The two see-more links below follow the same rule.
        this.llSchedule.setVisibility(java.lang.Boolean.TRUE.equals(showScheduleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.tvSeemoreLesson.setVisibility(java.lang.Boolean.TRUE.equals(showScheduleMoreValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.tvSeemoreNews.setVisibility(java.lang.Boolean.TRUE.equals(showNewsMoreValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        // News shows only when a home value exists and its news list is not empty. For example, a
        // home with 0 news items hides lNews, and one with 3 shows it.
        this.lNews.setVisibility(homeValue != null && !homeValue.getNews().isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        // The articles strip follows the same rule, using the featured article list.
        this.rlArticles.setVisibility(homeValue != null && !homeValue.getFeaturedArticles().isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        // No setter or onFieldChange sets 0x100, so listeners are attached only on a pass after
        // invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            this.tvSeemoreLesson.setOnClickListener(mCallback1);
            this.tvSeemoreNews.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The handler is read into a local so the null check and the call use the same
                // handler.
                HomeEinaFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.seeMoreLessons();
                }
                break;
            }
            case 2: {
                // With no handler set, a tap on the news link does nothing, just as in case 1.
                HomeEinaFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.seeMoreNews();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): home
        flag 2 (0x4L): showSchedule
        flag 3 (0x8L): showScheduleMore
        flag 4 (0x10L): showNewsMore
        flag 5 (0x20L): dateText
        flag 6 (0x40L): clickHandler
        flag 7 (0x80L): flavorConstant
        flag 8 (0x100L): null
    flag mapping end*/
}
