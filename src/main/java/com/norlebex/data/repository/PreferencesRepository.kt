/*
 * Device storage contract. Getters answer Maybe where a value may never have been stored and
 * Single where one is expected. Setters answer a Completable.
 */
package com.norlebex.data.repository

import com.google.gson.JsonObject
import com.norlebex.domain.model.CommonsModel
import com.norlebex.domain.model.FilterModel
import com.norlebex.domain.model.InitModel
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.SessionModel
import com.norlebex.domain.model.UserModel
import com.norlebex.domain.model.WidgetModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Calendar

/**
 * What the app keeps on the device: session, tokens, commons, widgets, filters and flags.
 */
interface PreferencesRepository {
    fun getDeviceId(): Single<String>
    fun getToken(): Single<String>
    fun setToken(token: String): Completable
    /**
     * Maybe, because a session can come without a refresh token; SessionEntity declares it
     * nullable.
     */
    fun getRefreshToken(): Maybe<String>
    fun setRefreshToken(refreshToken: String): Completable
    fun getCommons(): Maybe<CommonsModel>
    /**
     * Commons are stored from the raw JSON object, while getCommons answers the parsed model.
     */
    fun setCommons(json: JsonObject): Completable
    fun getUser(): Single<UserModel>
    fun setUser(user: UserModel): Completable
    fun getUserPermissions(): Single<List<PermissionTypeModel>>
    /**
     * Permissions are taken from an InitModel rather than passed in as a list.
     */
    fun setUserPermissions(init: InitModel): Completable
    fun getWidgets(): Maybe<List<WidgetModel<*>>>
    /**
     * A whole login session is stored in one call.
     */
    fun setSession(session: SessionModel): Completable
    fun getUrlPaymentFlywire(): Single<String>
    fun logout(): Completable
    fun setIsNotRemindBatteryOptimization(): Completable
    fun isNotRemindBatteryOptimization(): Single<Boolean>
    fun getFilters(): Maybe<List<FilterModel>>
    fun setFilters(filters: List<FilterModel>): Completable
    fun clearFilters(): Completable
    /**
     * The Google Fit sync time and the on/off flag are kept here beside the other device values.
     */
    fun getGoogleFitSynchronizedTime(): Single<Calendar>
    fun setGoogleFitSynchronizedTime(time: Calendar): Completable
    fun getGoogleFit(): Single<Boolean>
    fun setGoogleFit(googleFit: Boolean): Completable
    fun deleteSession(): Completable
    fun getPremiumPopupTime(): Single<Boolean>
}
