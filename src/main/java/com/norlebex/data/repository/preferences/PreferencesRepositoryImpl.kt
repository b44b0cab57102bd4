/*
 * Keeps the device id, tokens, session JSON, commons, widgets, filters and a few flags in one
 * SecurePreferences store. Each read or write is wrapped in an RxJava Single, Maybe or
 * Completable, and the work runs only when the caller subscribes. On the way in, the injected
 * mappers turn models into JSON strings; on the way out, JsonParser and the same mappers turn
 * stored strings back into models. The stored session is the shared record: setSession writes it
 * whole, and setUser and setUserPermissions read and rewrite it, so they need a session already
 * saved. Session getters fail with SessionNotFoundException when no session is stored, while
 * optional values complete empty.
 */
package com.norlebex.data.repository.preferences

import android.content.Context

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.securepreferences.SecurePreferences
import com.norlebex.data.entity.CommonsEntity
import com.norlebex.data.entity.FilterEntity
import com.norlebex.data.entity.SessionEntity
import com.norlebex.data.entity.WidgetEntity
import com.norlebex.data.exceptions.SessionNotFoundException
import com.norlebex.data.repository.PreferencesRepository
import com.norlebex.domain.model.CommonsModel
import com.norlebex.domain.model.FilterModel
import com.norlebex.domain.model.InitModel
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.SessionModel
import com.norlebex.domain.model.UserModel
import com.norlebex.domain.model.WidgetModel
import com.midatix.zappbase.data.mapper.IMapperWebService

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.util.Calendar
import java.util.UUID

/**
 * Implementación del contrato de [PreferencesRepository],
 */
class PreferencesRepositoryImpl(private val sessionMapper: IMapperWebService<SessionEntity, SessionModel>,
                                private val commonsMapper: IMapperWebService<CommonsEntity, CommonsModel>,
                                private val filterMapper: IMapperWebService<FilterEntity, FilterModel>,
                                private val widgetsMapper: IMapperWebService<WidgetEntity, WidgetModel<*>>,
                                context: Context) : PreferencesRepository {

    /**
     * The single backing store; every method in this class reads and writes through it under the
     * keys in the companion object.
     */
    private val preferences: SecurePreferences

    init {
        preferences = SecurePreferences(context)
    }

    /**
     * The id is created on the first subscription and saved with commit, so later calls return the
     * same value. Neither logout nor deleteSession removes it.
     */
    override fun getDeviceId(): Single<String> {
        return Single.fromCallable {
            var deviceId = preferences.getString(DEVICE_ID_KEY, null)
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString()
                preferences.edit().putString(DEVICE_ID_KEY, deviceId).commit()
            }
            deviceId
        }
    }

    /**
     * A missing token ends the Single with SessionNotFoundException instead of a value.
     */
    override fun getToken(): Single<String> {
        return Single.fromCallable {
            val token = preferences.getString(TOKEN_KEY, null)
            token ?: throw SessionNotFoundException()
        }
    }

    override fun setToken(token: String): Completable {
        return Completable.fromAction {
            preferences.edit().putString(TOKEN_KEY, token).commit()
        }
    }


    /**
     * A missing refresh token completes the Maybe empty rather than with an error.
     */
    override fun getRefreshToken(): Maybe<String> {
        return Maybe.create { emitter ->
            val refreshToken = preferences.getString(REFRESH_TOKEN_KEY, null)
            refreshToken?.let {
                emitter.onSuccess(it)
            } ?: emitter.onComplete()
        }
    }


    override fun setRefreshToken(refreshToken: String): Completable {
        return Completable.fromAction {
            preferences.edit().putString(REFRESH_TOKEN_KEY, refreshToken).commit()
        }
    }

    /**
     * Commons are kept as the raw JSON text written by setCommons and are parsed and mapped again
     * on every read.
     */
    override fun getCommons(): Maybe<CommonsModel> {
        return Maybe.create { emitter ->
            val commonsString = preferences.getString(COMMONS_KEY, null)
            if (commonsString == null) {
                emitter.onComplete()
            } else {
                val commons = JsonParser().parse(commonsString).asJsonObject
                emitter.onSuccess(commonsMapper.toModel(commons))
            }
        }
    }

    /**
     * The object is stored as given, without the mapper, so getCommons' mapper must accept exactly
     * this shape.
     */
    override fun setCommons(json: JsonObject): Completable {
        return Completable.fromAction {
            preferences.edit().putString(COMMONS_KEY, json.toString()).commit()
        }
    }

    /**
     * Decodes the full session but returns only its user part.
     */
    override fun getUser(): Single<UserModel> {
        return Single.fromCallable {
            val sessionString = preferences.getString(SESSION_KEY, null)
            sessionString ?: throw SessionNotFoundException()
            val session = JsonParser().parse(sessionString).asJsonObject
            sessionMapper.toModel(session).user
        }
    }

    /**
     * Read, modify, write: only the user is replaced in the decoded session, and the rest is kept
     * and serialised again through the mapper.
     */
    override fun setUser(user: UserModel): Completable {
        return Completable.fromAction {
            val sessionString = preferences.getString(SESSION_KEY, null)
            val session = JsonParser().parse(sessionString).asJsonObject
            val sessionModel = sessionMapper.toModel(session).copy(user = user.copy())
            val newSes = sessionMapper.modelToJson(sessionModel)
            preferences.edit().putString(SESSION_KEY, newSes.toString()).commit()
        }
    }


    override fun getUserPermissions(): Single<List<PermissionTypeModel>> {
        return Single.fromCallable {
            val sessionString = preferences.getString(SESSION_KEY, null)
            sessionString ?: throw SessionNotFoundException()
            val session = JsonParser().parse(sessionString).asJsonObject
            sessionMapper.toModel(session).permissions
        }
    }

    /**
     * Role and permissions replace those in the stored session. The widgets go under their own key
     * and are written in the same edit, so one commit saves both.
     */
    override fun setUserPermissions(init: InitModel): Completable {
        return Completable.fromAction {
            val sessionString = preferences.getString(SESSION_KEY, null)
            val session = JsonParser().parse(sessionString).asJsonObject
            val sessionModel = sessionMapper.toModel(session)
                    .copy(role = init.role, permissions = init.permissions)
            val newSes = sessionMapper.modelToJson(sessionModel)
            val widgetsArray = widgetsMapper.modelToJsonArray(init.widgets.toMutableList())
            preferences.edit()
                    .putString(SESSION_KEY, newSes.toString())
                    .putString(WIDGETS_KEY, widgetsArray.toString()).commit()
        }
    }

    /**
     * Empty until setUserPermissions has stored a widget array.
     */
    override fun getWidgets(): Maybe<List<WidgetModel<*>>> {
        return Maybe.create { emitter ->
            val widgetsString = preferences.getString(WIDGETS_KEY, null)
            widgetsString?.let {
                val json = JsonParser().parse(it).asJsonArray
                emitter.onSuccess(widgetsMapper.toListModel(json))
            } ?: emitter.onComplete()
        }
    }

    /**
     * Overwrites the whole session record that getUser, getUserPermissions and the payment URL
     * getter decode.
     */
    override fun setSession(session: SessionModel): Completable {
        return Completable.fromAction {
            val sessionJson = sessionMapper.modelToJson(session)
            preferences.edit().putString(SESSION_KEY, sessionJson.toString()).commit()
        }
    }

    override fun getUrlPaymentFlywire(): Single<String> {
        return Single.fromCallable {
            val sessionString = preferences.getString(SESSION_KEY, null)
            sessionString ?: throw SessionNotFoundException()
            val session = JsonParser().parse(sessionString).asJsonObject
            // A null URL in the session becomes an empty string, so the Single still succeeds.
            sessionMapper.toModel(session).urlPaymentFlywire ?: ""
        }
    }

    /**
     * logout uses apply, so the write may finish after completion. It keeps the widgets, filters,
     * sync time and device id.
     */
    override fun logout(): Completable {
        return Completable.fromAction {
            // Besides the keys named above, the battery reminder flag and the per-user fit flags
            // also survive.
            preferences.edit()
                    .remove(TOKEN_KEY)
                    .remove(REFRESH_TOKEN_KEY)
                    .remove(SESSION_KEY)
                    .remove(COMMONS_KEY)
                    .apply()
        }
    }

    /**
     * Only ever writes true. No method here clears this key.
     */
    override fun setIsNotRemindBatteryOptimization(): Completable {
        return Completable.fromAction {
            preferences.edit().putBoolean(NOT_REMIND_BATTERY_OPTIMIZATION, true).apply()
        }
    }

    /**
     * Defaults to false when the flag was never set.
     */
    override fun isNotRemindBatteryOptimization(): Single<Boolean> {
        return Single.fromCallable {
            preferences.getBoolean(NOT_REMIND_BATTERY_OPTIMIZATION, false)
        }
    }

    /**
     * Empty when no filters were saved or after clearFilters removed them.
     */
    override fun getFilters(): Maybe<List<FilterModel>> {
        return Maybe.create { emitter ->
            val filtersString = preferences.getString(FILTER_KEY, null)
            filtersString?.let {
                val json = JsonParser().parse(it).asJsonArray
                emitter.onSuccess(filterMapper.toListModel(json))
            } ?: emitter.onComplete()
        }
    }

    override fun setFilters(filters: List<FilterModel>): Completable {
        return Completable.fromAction {
            val filtersArray = filterMapper.modelToJsonArray(filters.toMutableList())
            // Uses apply, so the disk write may finish after the Completable completes.
            // clearFilters, by contrast, uses commit.
            preferences.edit().putString(FILTER_KEY, filtersArray.toString()).apply()
        }
    }

    override fun clearFilters(): Completable {
        return Completable.fromAction {
            preferences.edit().remove(FILTER_KEY).commit()
        }
    }

    /**
     * When nothing is stored, getLong returns the sentinel -1, which is below zero, so the current
     * time is returned. A stored value of 0 is not negative and yields the epoch.
     */
    override fun getGoogleFitSynchronizedTime(): Single<Calendar> {
        return Single.create { emitter ->
            val time = preferences.getLong(GOOGLE_FIT_SYNCHRONIZED_TIME_KEY, -1)
            if (time < 0) {
                emitter.onSuccess(Calendar.getInstance())
            } else {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = time
                emitter.onSuccess(calendar)
            }
        }
    }

    override fun setGoogleFitSynchronizedTime(time: Calendar): Completable {
        return Completable.fromAction {
            // Saved as epoch milliseconds. deleteSession removes this key, but logout keeps it.
            preferences.edit().putLong(GOOGLE_FIT_SYNCHRONIZED_TIME_KEY, time.timeInMillis).commit()
        }
    }

    /**
     * The key includes the user id; for example, user id 42 gives "GOOGLE_FIT_ACTIVE_KEY+42", so
     * each user has a separate flag. It defaults to false, and with no session stored, getUser's
     * error ends the Single first.
     */
    override fun getGoogleFit(): Single<Boolean> {
        return getUser().flatMap { user ->
            Single.create { e ->
                val active = preferences.getBoolean(GOOGLE_FIT_ACTIVE_KEY + "+" + user.id, false)
                e.onSuccess(active)
            }
        }
    }

    override fun setGoogleFit(googleFit: Boolean): Completable {
        // Writes under the same per-user key as getGoogleFit, so it also needs a stored session.
        return getUser().flatMapCompletable { user ->
            Completable.fromAction {
                preferences.edit().putBoolean(GOOGLE_FIT_ACTIVE_KEY + "+" + user.id, googleFit).commit()
            }
        }
    }

    /**
     * Clears the same keys as logout plus the sync time, and uses commit, so the removals are on
     * disk before completion.
     */
    override fun deleteSession(): Completable {
        return Completable.fromAction {
            preferences.edit()
                    .remove(TOKEN_KEY)
                    .remove(REFRESH_TOKEN_KEY)
                    .remove(COMMONS_KEY)
                    .remove(SESSION_KEY)
                    .remove(GOOGLE_FIT_SYNCHRONIZED_TIME_KEY)
                    .commit()
        }
    }

    /**
     * Returns true at most once per day, and it records the showing itself. It reads the
     * last-shown time (0, the epoch, if never shown), adds one day and checks whether now is
     * later. For example, with a last showing at 10:00 on day 1, a check at 09:00 on day 2 gives
     * false, while one at 10:01 gives true and resets the stamp. Each subscription that returns
     * true therefore uses up that day's showing.
     */
    override fun getPremiumPopupTime(): Single<Boolean> {
        return Single.create { emitter ->
            // Obtenemos fecha de última vez que se mostró
            val popupTime = Calendar.getInstance()
            popupTime.timeInMillis = preferences.getLong(PREMIUM_POPUP_TIME_KEY, 0)

            // Sumamos 1 día
            popupTime.add(Calendar.DAY_OF_YEAR, 1)

            // after is strict, so a check at exactly the one-day mark still returns false.
            val show = Calendar.getInstance().after(popupTime)
            if (show) {
                preferences.edit().putLong(PREMIUM_POPUP_TIME_KEY, Calendar.getInstance().timeInMillis).commit()
            }
            emitter.onSuccess(show)
        }
    }

    /**
     * These strings are the stored key names; changing one leaves existing data under the old name
     * unread.
     */
    companion object {
        const val DEVICE_ID_KEY = "DEVICE_ID_KEY"
        const val TOKEN_KEY = "TOKEN_KEY"
        const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY"
        const val COMMONS_KEY = "COMMONS_KEY"
        const val SESSION_KEY = "SESSION_KEY"
        const val WIDGETS_KEY = "WIDGETS_KEY"
        const val GOOGLE_FIT_SYNCHRONIZED_TIME_KEY = "GOOGLE_FIT_SYNCHRONIZED_TIME_KEY"
        private val NOT_REMIND_BATTERY_OPTIMIZATION = "not_remind_battery_optimization"

        const val GOOGLE_FIT_ACTIVE_KEY = "GOOGLE_FIT_ACTIVE_KEY"
        private val PROMOS_PENDING_SEND = "promos_pending_send"
        const val PREMIUM_POPUP_TIME_KEY = "PREMIUM_POPUP_TIME_KEY"
        const val FILTER_KEY = "FILTER_KEY"
    }

}
