/*
 * Loads and holds the personal area data. getWidgets zips five sources and copies user,
 * permissions, ranking, products and commons into the LiveData fields on the main thread. It also
 * sets carnetEmpty when a license widget is present and returns only the widgets not marked
 * mustBeIgnored. runWidgetsDataOperation takes such a list and fills the data items of its leading
 * widgets. getUser also writes user, while getCommons and getProductDetail only wrap interactor
 * calls.
 */
package com.norlebex.app.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.PreferencesInteractor
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.interactor.WidgetInteractor
import com.norlebex.domain.model.CommonsModel
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.ProductModel
import com.norlebex.domain.model.Quintuple
import com.norlebex.domain.model.RankingModel
import com.norlebex.domain.model.UserModel
import com.norlebex.domain.model.WidgetModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

import io.reactivex.Flowable
import io.reactivex.Maybe

class PersonalAreaViewModel(
    private val preferencesInteractor: PreferencesInteractor,
    private val userInteractor: UserInteractor,
    private val widgetInteractor: WidgetInteractor
) : BaseViewModel() {

    val user = MutableLiveData<UserModel>()
    val permissions = MutableLiveData<List<PermissionTypeModel>>()
    val commons = MutableLiveData<CommonsModel>()
    val ranking = MutableLiveData<List<RankingModel>>()
    /**
     * Holds no value until ranking is first set, after which an empty ranking list maps to true.
     */
    val rankingEmpty = ranking.map { it.isEmpty() }
    val products = MutableLiveData<List<ProductModel>>()
    val widgets = MutableLiveData<List<WidgetModel<*>>>()
    /**
     * Starts false, and getWidgets can only set it to true, never back to false.
     */
    val carnetEmpty = MutableLiveData<Boolean>().apply {
        value = false
    }


    /**
     * The JvmName keeps this from clashing on the JVM with the getter of the commons property;
     * getUser_2 and getWidgets_2 do the same for user and widgets.
     */
    @JvmName("getCommons_2")
    fun getCommons() = userInteractor.getCommons().toResult(
        backgroundThreadExecutor = schedulerProvider.io()
    ).toLiveData()

    fun getProductDetail(productId: String) = widgetInteractor.getProductDetail(productId)
        .toResult(backgroundThreadExecutor = schedulerProvider.io())
        .toLiveData()

    @JvmName("getUser_2")
    fun getUser() =
        userInteractor.getUser()
            .doOnSuccess {
                // postValue works from any thread, so this need not run on the main thread, unlike
                // the value assignments in getWidgets.
                user.postValue(
                    it
                )
            }
            .toResult(
                backgroundThreadExecutor = schedulerProvider.io()
            ).toLiveData()

    /**
     * Maybe.zip emits only when all five sources succeed; if any completes empty or fails,
     * doOnSuccess and map never run and no field is updated.
     */
    @JvmName("getWidgets_2")
    fun getWidgets(): SingleLiveEvent<ResultObject<List<WidgetModel<*>>>> =
        Maybe.zip(
            userInteractor.getMyUser().toMaybe(),
            preferencesInteractor.getUserPermissions().toMaybe(),
            widgetInteractor.getWidgetsInfo().toMaybe(),
            preferencesInteractor.getCommons(),
            preferencesInteractor.getWidgets()
        ) { user: UserModel, permissions: List<PermissionTypeModel>, rankingAndProduct: Pair<List<RankingModel>, List<ProductModel>>, commonsModel: CommonsModel, list: List<WidgetModel<*>> ->
            Quintuple(user, permissions, rankingAndProduct, commonsModel, list)
        }
            .observeOn(schedulerProvider.mainThread())
            .doOnSuccess { loaded ->
                user.value = loaded.first
                // Assigning value requires the main thread, which the observeOn above provides.
                permissions.value = loaded.second
                ranking.value = loaded.third.first
                products.value = loaded.third.second
                commons.value = loaded.fourth
                // A license widget in the list marks the carnet as empty
                loaded.fifth.forEach {
                    // The check runs over every loaded widget, including those the map step below
                    // drops.
                    if (it.type.permission.id == PermissionTypeModel.PROFILE_WIDGET_LICENSE.id) {
                        carnetEmpty.value = true
                    }
                }
            }
            .map {
                // Keeps the loaded order minus ignored widgets, so [A ignored, B, C] becomes [B,
                // C], and toList returns a read-only copy.
                val list: MutableList<WidgetModel<*>> = ArrayList()
                it.fifth.forEach { widgetModel ->
                    if (!widgetModel.type.mustBeIgnored) {
                        list.add(widgetModel)
                    }
                }
                list.toList()
            }
            .toResult(
                backgroundThreadExecutor = schedulerProvider.io()
            ).toLiveData()

    // Loads the data of those among the first two widgets whose type provides a data operation
    fun runWidgetsDataOperation(widgets: List<WidgetModel<*>>) =
        Flowable.fromIterable(widgets.subList(0, ProfileWidgetAdapter.MAIN_ITEMS_COUNT).map { it.type }.filterIsInstance<WidgetModel.TypeStrategy.OnWidgetCreateDatable<Any?>>())
            .flatMapSingle { onWidgetCreateDatable ->
                onWidgetCreateDatable.getDataOperation()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .doOnSuccess {
                        // The widgets list must hold at least MAIN_ITEMS_COUNT entries or subList
                        // throws. Each operation runs on the IO scheduler and its value is written
                        // on the main thread as it arrives, so writes follow completion order.
                        // ignoreElements leaves the result reporting only completion or the first
                        // error.
                        onWidgetCreateDatable.getDatableItem().value = it
                    }
            }
            .ignoreElements()
            .toResult(
                backgroundThreadExecutor = schedulerProvider.io()
            ).toLiveData()

}
