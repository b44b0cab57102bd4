/*
 * Exposes stored app preferences to the domain layer by forwarding every call to
 * PreferencesRepository, with no state of its own besides that repository reference. It covers
 * device id, access and refresh tokens, commons JSON, user, permissions, widgets, session,
 * filters, battery-optimization reminder flag, sync time and premium popup time. Return types come
 * straight from the repository, so callers get whatever synchronous value or RxJava type it
 * produces.
 */
package com.norlebex.domain.interactor

import com.google.gson.JsonObject
import com.norlebex.data.repository.PreferencesRepository
import com.norlebex.domain.model.FilterModel
import com.norlebex.domain.model.InitModel
import com.norlebex.domain.model.SessionModel
import com.norlebex.domain.model.UserModel
import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.Calendar

class PreferencesInteractor(private val preferencesRepository: PreferencesRepository) {

    fun getDeviceId() = preferencesRepository.getDeviceId()

    fun getToken() = preferencesRepository.getToken()

    /**
     * The token and refresh token are set through separate calls, so a caller that renews both
     * must call each setter.
     */
    fun setToken(token: String) = preferencesRepository.setToken(token)

    fun getRefreshToken() = preferencesRepository.getRefreshToken()

    fun setRefreshToken(refreshToken: String) = preferencesRepository.setRefreshToken(refreshToken)

    fun getCommons() = preferencesRepository.getCommons()

    fun setCommons(json: JsonObject) = preferencesRepository.setCommons(json)

    fun getUser() = preferencesRepository.getUser()

    fun setUser(user: UserModel) = preferencesRepository.setUser(user)

    fun getUserPermissions() = preferencesRepository.getUserPermissions()

    fun getWidgets() = preferencesRepository.getWidgets()

    /**
     * The whole InitModel is handed to setUserPermissions; which of its fields get stored is
     * decided by the repository.
     */
    fun updateUserRoleAndPermissions(init: InitModel) = preferencesRepository.setUserPermissions(init)

    fun setSession(sessionModel: SessionModel) = preferencesRepository.setSession(sessionModel)

    fun getUrlPaymentFlywire() = preferencesRepository.getUrlPaymentFlywire()

    fun logout() = preferencesRepository.logout()

    fun setIsNotRemindBatteryOptimization() =
        preferencesRepository.setIsNotRemindBatteryOptimization()

    fun isNotRemindBatteryOptimization() = preferencesRepository.isNotRemindBatteryOptimization()

    /**
     * A Maybe may complete without emitting, so callers must handle the no-filters case as well as
     * a list.
     */
    fun getFilters(): Maybe<List<FilterModel>> {
        return preferencesRepository.getFilters()
    }


    /**
     * Completes only through the repository's Completable; nothing here keeps the list, so later
     * reads depend on getFilters.
     */
    fun setFilters(filters: List<FilterModel>): Completable {
        return preferencesRepository.setFilters(filters)
    }

    fun clearFilters(): Completable {
        return preferencesRepository.clearFilters()
    }

    /**
     * Kept apart from logout, so the two calls are not interchangeable here.
     */
    fun deleteSession(): Completable {
        return preferencesRepository.deleteSession()
    }

    fun getGoogleFitSynchronizedTime() = preferencesRepository.getGoogleFitSynchronizedTime()

    /**
     * Takes a full Calendar, so the stored moment keeps both date and time of day.
     */
    fun setGoogleFitSynchronizedTime(time: Calendar) = preferencesRepository.setGoogleFitSynchronizedTime(time)

    fun getGoogleFit() = preferencesRepository.getGoogleFit()

    fun setGoogleFit(googleFit: Boolean) = preferencesRepository.setGoogleFit(googleFit)

    fun getPremiumPopupTime() = preferencesRepository.getPremiumPopupTime()

}
