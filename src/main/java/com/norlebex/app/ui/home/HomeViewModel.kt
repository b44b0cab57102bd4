/*
 * Backs the home screen by loading data through the domain interactors and holding it in LiveData
 * fields the UI observes. getHome waits for the home content, the current user and the stored
 * widgets together, then spreads the result across the list holders, user and home. dateText is
 * derived from user, so it has no value until getHome or another poster fills user. getWeather
 * separately chains the last known location into a weather request and posts to weather. The
 * remaining methods each wrap one interactor call, run on the io scheduler, into a single-shot
 * result event and keep no state.
 */
package com.norlebex.app.ui.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norlebex.app.R
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.GroupsInteractor
import com.norlebex.domain.interactor.HomeInteractor
import com.norlebex.domain.interactor.PreferencesInteractor
import com.norlebex.domain.interactor.SchedulerInteractor
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.interactor.WidgetInteractor
import com.norlebex.domain.model.ArticleDetailModel
import com.norlebex.domain.model.ArticleModel
import com.norlebex.domain.model.BannerModel
import com.norlebex.domain.model.CommonsModel
import com.norlebex.domain.model.GenderTypeModel
import com.norlebex.domain.model.HomeModel
import com.norlebex.domain.model.LessonModel
import com.norlebex.domain.model.ProductDetailModel
import com.norlebex.domain.model.ProductModel
import com.norlebex.domain.model.UserModel
import com.norlebex.domain.model.WeatherModel
import com.norlebex.domain.model.WidgetModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.zappbase.app.ext.ZappLocation
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale

/**
 * Home view model
 */
class HomeViewModel(
    private val homeInteractor: HomeInteractor,
    private val userInteractor: UserInteractor,
    private val schedulerInteractor: SchedulerInteractor,
    private val groupsInteractor: GroupsInteractor,
    private val widgetInteractor: WidgetInteractor,
    private val preferencesInteractor: PreferencesInteractor,
    private val context: Context,
    private val zappLocation: ZappLocation
) : BaseViewModel() {
    /**
     * These holders are filled only by the success step of getHome, so they stay empty until it
     * completes.
     */
    val featuredArticles = MutableLiveData<List<ArticleModel>>()
    val news = MutableLiveData<List<ArticleModel>>()
    val banners = MutableLiveData<List<BannerModel>>()
    val events = MutableLiveData<List<ArticleModel>>()
    val widgets = MutableLiveData<List<WidgetModel<*>>>()
    val workgroups = MutableLiveData<List<WorkgroupModel>>()
    val products = MutableLiveData<List<ProductModel>>()
    val lessons = MutableLiveData<List<LessonModel>>()

    /**
     * Starts on TODAY; the UI reads and sets it to choose which day's lessons are shown.
     */
    val currentTab = MutableLiveData(LessonTabs.TODAY)

    val home = MutableLiveData<HomeModel>()
    val user = MutableLiveData<UserModel>()
    val weather = MutableLiveData<WeatherModel>()

    /**
     * Rebuilt on every user emission, reading the clock at that moment, so the day only changes
     * when user is posted again. For example, a FEMALE user on the 5th of March gives today_is
     * filled with "5" and "March", a newline, then ready_female.
     */
    val dateText: LiveData<String> = user.map {
        val today = Calendar.getInstance()
        // getDisplayName may return null, hence orEmpty. Some locales give lowercase month names,
        // so capitalize turns "marzo" into "Marzo".
        val capitalizedMonth =
            today.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).orEmpty()
                .capitalize()

        // As an expression over the enum, this when must cover every GenderTypeModel value. NONE
        // and NON_BINARY share the same text.
        val readyText = when (it.gender) {
            GenderTypeModel.MALE -> {
                context.getString(R.string.ready_male)
            }
            GenderTypeModel.FEMALE -> {
                context.getString(R.string.ready_female)
            }
            GenderTypeModel.NONE -> {
                context.getString(R.string.ready_other)
            }
            GenderTypeModel.NON_BINARY -> {
                context.getString(R.string.ready_other)
            }

        }

        "${
            context.getString(
            R.string.today_is,
            today[Calendar.DAY_OF_MONTH].toString(),
            capitalizedMonth
        )
        }\n$readyText"
    }

    /**
     * Method to load home
     */
    fun getHome(): SingleLiveEvent<ResultEvent> {
        // zip emits only when all three sources produce a value. If any completes empty, nothing
        // is posted. If any errors, the whole load fails.
        val completable = Maybe.zip<HomeModel, UserModel, List<WidgetModel<*>>, Triple<HomeModel, UserModel, List<WidgetModel<*>>>>(
            homeInteractor.getHome().toMaybe(),
            userInteractor.getMyUser().toMaybe(),
            preferencesInteractor.getWidgets()
        ) { homeModel: HomeModel, userModel: UserModel, widgetList: List<WidgetModel<*>> ->
            Triple(homeModel, userModel, widgetList)
        }.doOnSuccess {
            // postValue is used because this step runs off the main thread.
            featuredArticles.postValue(it.first.featuredArticles)
            news.postValue(it.first.news)
            events.postValue(it.first.events)
            banners.postValue(it.first.banners)
            workgroups.postValue(it.first.workgroups)
            products.postValue(it.first.productsFeatured)
            // When schedules is null, lessons keeps whatever value it held before.
            it.first.schedules?.let { schedules -> lessons.postValue(schedules.todayLessons) }

            // Posting user also recomputes dateText.
            user.postValue(it.second)
            home.postValue(it.first)
            // Only featured widgets reach the screen. For example, 5 stored widgets with 2
            // featured post a list of 2.
            widgets.postValue(it.third.filter { widget -> widget.isFeatured }.toMutableList())
        }.ignoreElement()
        // ignoreElement drops the zipped triple, so the caller sees only success or failure. The
        // data itself arrives through the holders above.
        return completable.toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Method to load the weather for the last known location
     */
    fun getWeather() {
        // The subscription is handed to addDisposable. Failures are only printed, so weather keeps
        // its previous value on error.
        addDisposable(
            zappLocation.getLastLocation().subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io()).flatMapMaybe { location ->
                    homeInteractor.getWeather(location)
                        .subscribeOn(Schedulers.io())
                        .toMaybe()
                }
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    // postValue still works on the main thread; the value is set on the next
                    // main-loop pass.
                    weather.postValue(it)
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * Method to get New detail
     */
    fun getNewDetail(slug: String): SingleLiveEvent<ResultObject<ArticleDetailModel>> {
        // The article detail for the slug is fetched through the scheduler interactor's schedule
        // detail call.
        return schedulerInteractor.getScheduleDetail(slug).toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Method to  get group detail
     */
    fun getGroupDetail(slug: String): SingleLiveEvent<ResultObject<WorkgroupModel>> {
        // Loads a workgroup by slug; nothing is stored in the holders.
        return groupsInteractor.getGroupInfo(slug).toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Method to  get product detail
     */
    fun getProductDetail(productId: String): SingleLiveEvent<ResultObject<ProductDetailModel>> {
        // Loads one product's detail by id for the caller to observe.
        return widgetInteractor.getProductDetail(productId).toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Method to fetch user
     */
    fun getUser(): SingleLiveEvent<ResultObject<UserModel>> {
        // Uses getUser, not getMyUser; the result goes only to the returned event and does not
        // update user.
        return userInteractor.getUser().toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Method to fetch the lessons of a day
     */
    fun getLessons(calendar: Calendar): SingleLiveEvent<ResultObject<List<LessonModel>>> {
        // Lessons for the given calendar day are returned to the caller; the lessons holder is
        // left unchanged.
        return widgetInteractor.getLessons(calendar).toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Method to fetch commons
     */
    fun getCommons(): SingleLiveEvent<ResultObject<CommonsModel>> {
        // Commons data is passed straight through to the returned event.
        return userInteractor.getCommons().toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Method to fetch my user
     */
    fun getMyUser(): SingleLiveEvent<ResultObject<UserModel>> {
        // Same call that getHome zips, but here the result is not posted into user, so dateText is
        // unaffected.
        return userInteractor.getMyUser().toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Get premium popup time
     */
    fun getPremiumPopupTime(): SingleLiveEvent<ResultObject<Boolean>> {
        // Yields a Boolean from the preferences interactor's stored premium popup timing.
        return preferencesInteractor.getPremiumPopupTime().toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Enum class with lesson tabs
     */
    enum class LessonTabs {
        /**
         * Today
         */
        TODAY,

        /**
         * Tomorrow
         */
        TOMORROW
    }
}
