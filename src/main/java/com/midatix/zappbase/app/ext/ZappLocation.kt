package com.midatix.zappbase.app.ext

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import com.securepreferences.SecurePreferences
import com.midatix.zappbase.app.di.scheduler.BaseSchedulerProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Requires GMS
 */
class ZappLocation internal constructor(
    private val context: Context,
    private val locationRequest: LocationRequest,
    private val rxLocation: RxLocation,
    private val schedulers: BaseSchedulerProvider
) {

    /**
     * A 1 ms interval asks for a fix as soon as the provider can give one; it is only used
     * together with firstElement.
     */
    private val instantLocationRequest by lazy {
        LocationRequest.create().apply {
            interval = 1L
            fastestInterval = 1L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    private val preferences by lazy {
        SecurePreferences(context)
    }

    /**
     * Returns an observable to get the Device Location
     * On first subscribe it will check the LocationSettings and requires them to be enabled
     * Otherwise it will raise an error
     */
    fun getUpdates(): Observable<Location> {
        val checkPermission = checkLocationPermission()

        val locationUpdates = rxLocation.location().updates(locationRequest)

        // Each fix is written to the cache before it is emitted, so getCachedLocation reflects the
        // latest delivered update.
        return checkPermission.andThen(locationUpdates.flatMap { location ->
            cacheLocation(location).toSingleDefault(location).toObservable()
        })
    }

    /**
     * Returns the last known location by the GMS GPS provider
     * On first call it will check if LocationSettings are enabled
     * If nothing is found. It will execute an update call and wait a given timeout
     * after this it will raise an error
     */
    fun getLastLocation(): Single<Location> =
        checkLocationPermission()
            .andThen(rxLocation.location().lastLocation())
            .switchIfEmpty(getOneUpdateOrError())

    @get:JvmName("lastLocation")
    val lastLocation: Single<Location> get() = getLastLocation()

    /**
     * Returns the last known location by the GMS GPS provider
     * On first call it will check if LocationSettings are enabled
     * If nothing is found. It will return a location at latitude 0.0 and longitude 0.0
     */
    fun getLastLocationOrEmpty(): Maybe<Location> =
        checkLocationPermission()
            .andThen(rxLocation.location().lastLocation())
            .defaultIfEmpty(Location("").apply {
                // Latitude 0.0 and longitude 0.0 stand for no location, and callers cannot tell
                // them apart from a real fix at that point.
                latitude = 0.0
                longitude = 0.0
            })

    /**
     * Returns a single update of the Device Location
     * On first subscribe it will check the LocationSettings and requires them to be enabled
     * If no location arrives within the timeout or anything fails,
     * it will raise a LocationNotAvailableException
     */
    fun getOneUpdateOrError(): Single<Location> {
        val checkPermission = checkLocationPermission()
        // firstElement ends the update stream after the first fix, so the high-frequency request
        // stops instead of running on.
        val locationUpdates = rxLocation.location().updates(instantLocationRequest).firstElement()

        // The timeout wraps only the update stream, so time spent in the settings check or its
        // resolution dialog does not count toward the 10 seconds.
        return checkPermission.andThen(
            locationUpdates.flatMapSingle { location ->
                cacheLocation(location).toSingleDefault(location)
            }.timeout(TIMEOUT_LOCATION, TimeUnit.SECONDS)
        )
            .onErrorResumeNext {
                // Every failure is mapped to LocationNotAvailableException here, including
                // SettingsPermissionException and the timeout.
                it.printStackTrace()
                Single.error(LocationNotAvailableException())
            }
            .observeOn(schedulers.io())
    }


    /**
     * Returns a single update of the Device Location
     * On first subscribe it will check the LocationSettings and requires them to be enabled
     * Otherwise it will raise an error
     * If no update is emitted, the cached location is used
     */
    fun getOneUpdate(): Maybe<Location> {
        val checkPermission = checkLocationPermission()
        val locationUpdates = rxLocation.location().updates(instantLocationRequest).firstElement()

        // A timeout ends in a TimeoutException, not in empty, so the cached fallback is used only
        // when updates complete without a fix.
        return checkPermission.andThen(
            locationUpdates.flatMap { location ->
                cacheLocation(location).toSingleDefault(location).toMaybe()
            }.timeout(TIMEOUT_LOCATION, TimeUnit.SECONDS)
        )
            .switchIfEmpty(getCachedLocation())
            .observeOn(schedulers.io())
    }

    /**
     * Returns the location from the cached Preferences when fetching was successfull
     */

    fun getCachedLocation(): Maybe<Location> =
        Maybe.create<Location> {
            // The values were stored unencrypted with Double.toString, so they are read raw; if
            // either key is missing the Maybe completes empty.
            val lat = preferences.getEncryptedString(CACHE_KEY_LAT, null)?.toDouble()
            val lon = preferences.getEncryptedString(CACHE_KEY_LON, null)?.toDouble()

            if (lat == null || lon == null) {
                it.onComplete()
            } else {
                it.onSuccess(Location("").apply {
                    this.latitude = lat
                    this.longitude = lon
                })

            }
        }

    /**
     * Sets the current location into the cache
     */
    private fun cacheLocation(location: Location): Completable = Completable.fromAction {
        preferences.edit().apply {
            putUnencryptedString(CACHE_KEY_LAT, location.latitude.toString())
            putUnencryptedString(CACHE_KEY_LON, location.longitude.toString())
            apply()
        }
    }

    /**
     * Checks the location settings (handling the resolution) Or throws a SettingsPermissionException
     */
    private fun checkLocationPermission(): Completable = RxLocation(context).settings()
        .checkAndHandleResolution(
            locationRequest
        ).flatMapCompletable {
            // False means the settings were not satisfied after resolution, for example when the
            // user declines the dialog.
            if (it) Completable.complete()
            else Completable.error(SettingsPermissionException())
        }

    /**
     * Returns the address for a Given Location
     */
    fun getAddress(location: Location): Maybe<Address> = Maybe.fromCallable {
        val addresses = Geocoder(context, Locale.getDefault())
            .getFromLocation(location.latitude, location.longitude, 1)

        // At most one result is requested; a null or empty list becomes null, so the Maybe
        // completes empty.
        if (addresses.isNullOrEmpty()) null
        else addresses[0]
    }

    /**
     * Returns the address for a given search String
     */
    fun getSearchLocation(location: String): Maybe<Address> = rxLocation
        .geocoding()
        .fromLocationName(location)


    /**
     * Checks the GPS Settings and shows OS Options to change it
     */
    fun checkSettings() =
        rxLocation.settings().checkAndHandleResolutionCompletable(locationRequest)


    companion object {
        const val CACHE_KEY_LAT = "location_cache_lat"
        const val CACHE_KEY_LON = "location_cache_lon"
        // In seconds.
        const val TIMEOUT_LOCATION = 10L
    }

    class SettingsPermissionException : Exception()
    class LocationNotAvailableException : Exception()
}
