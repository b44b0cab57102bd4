/*
 * Records GPS positions into a stored route while a sport activity is tracked. A client binds,
 * gets the service from the binder and calls startTracker with an activity id and a route id. That
 * moves the service to the foreground with a notification and requests GPS updates through
 * KalmanLocationManager. Each update that passes validation becomes a tracker point, inserted on
 * an io thread, and its subscription is kept in a shared container until onDestroy. pauseTracker
 * clears both ids and stops updates, and changeRoute sends later points to another route without
 * restarting updates.
 */
package com.norlebex.domain.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.norlebex.app.R
import com.norlebex.app.ui.Navigator
import com.norlebex.domain.interactor.SportActivityInteractor
import com.norlebex.domain.location.configuration.PLConfiguration
import com.norlebex.domain.location.configuration.PLGeolocation
import com.norlebex.domain.location.util.SystemLocation
import com.norlebex.domain.location.util.Systems
import com.norlebex.domain.model.TrackerPointModel
import com.norlebex.domain.util.kalmanlocationmanager.KalmanLocationManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import org.koin.android.ext.android.inject

class LocationService : Service() {

    /**
     * Set in onCreate; startLocationEmission reads it with a non-null assertion, so it must be set
     * before tracking starts.
     */
    private var plConfiguration: PLConfiguration? = null
    private lateinit var locationListener: LocationListener
    private lateinit var kalmanLocationManager: KalmanLocationManager
    /**
     * A point is stored only while both this and routeId are non-null; pauseTracker nulls them so
     * late updates are dropped.
     */
    private var activityId: String? = null
    private var routeId: String? = null

    private val binder = LocationServiceBinder()
    /**
     * Only startTracker and pauseTracker change this; the service itself never reads it.
     */
    var isTracking: Boolean = false

    val trackerInteractor: SportActivityInteractor by inject()
    val navigator: Navigator by inject()
    val compositeDisposable = CompositeDisposable()

    override fun onBind(arg0: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        // The cast throws ClassCastException unless the Application class implements
        // PLGeolocation.
        plConfiguration = (application as PLGeolocation).configuration
        Systems.saveBootCompletedConfiguration(this, plConfiguration!!)
        kalmanLocationManager = KalmanLocationManager(this)
        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // Guards against updates that arrive after pauseTracker has cleared the ids.
                if(activityId != null && routeId != null) {
                    if (SystemLocation.getInstance().validate(plConfiguration, location)) {
                        val trackerPointModel = TrackerPointModel(location.longitude, location.latitude, location.altitude, Calendar.getInstance())
                        // routeId is read when the update arrives, so a changeRoute call affects
                        // the next point. Adding the subscription here lets onDestroy cancel
                        // pending inserts.
                        compositeDisposable.add(
                            trackerInteractor.insertPoint(routeId!!, trackerPointModel)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe (Action {
                                    Log.d(TAG, "Point saved => ${trackerPointModel.id}")
                                }, Consumer {
                                    it.printStackTrace()
                                })
                        )
                    }
                }
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // The system will not recreate the service after killing it, so tracking resumes only when
        // a client binds and calls startTracker again.
        return START_NOT_STICKY
    }

    fun startTracker(idActivity: String, idRoute: String) {
        isTracking = true
        activityId = idActivity
        routeId = idRoute
        // Notification id 1 ties this notification to the foreground state; stopForeground(true)
        // in pauseTracker removes it.
        startForeground(1, getNotification())
        startLocationEmission()
    }

    fun pauseTracker() {
        isTracking = false
        activityId = null
        routeId = null
        stopForeground(true)
        stopLocationEmission()
    }

    /**
     * Only the target route changes. If tracking is paused, activityId is still null, so points
     * stay blocked.
     */
    fun changeRoute(routeId: String) {
        this.routeId = routeId
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLocationEmission()
        if(!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    private fun startLocationEmission() {
        // The configured interval is multiplied by 1000L, so a value of 5 becomes 5000.
        kalmanLocationManager.requestLocationUpdates(KalmanLocationManager.UseProvider.GPS, plConfiguration!!.getMinimumLoggingInterval() * 1000L, 0L, 0L, locationListener, false)
    }

    private fun stopLocationEmission() {
        kalmanLocationManager.removeUpdates(locationListener)
    }


    private fun getNotification(): Notification {
        // Channels are created only on API 26 and later, where the builder needs the returned
        // channel id.
        val notificationChannel = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel() else ""
        val builder = NotificationCompat.Builder(this, notificationChannel)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.on_activity))
            .setContentIntent(navigator.navigateToTrackerPending())
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setOngoing(true)
        return builder.build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        val channel = NotificationChannel("my_service", "My Background Service", NotificationManager.IMPORTANCE_NONE).apply {
            lightColor = R.color.color1
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not add a duplicate, so this can run on
        // every start.
        notificationManager.createNotificationChannel(channel)
        return "my_service"
    }

    /**
     * Returns the outer service instance, so clients in the same process call its methods
     * directly.
     */
    inner class LocationServiceBinder : Binder() {
        fun getService(): LocationService {
            return this@LocationService
        }
    }

    companion object {
        private const val TAG = "LocationService"
        /**
         * Builds the explicit intent that clients use to bind this service.
         */
        fun getCallingIntent(context: Context) = Intent(context, LocationService::class.java)
    }
}
