/*
 * requestLocationUpdates wraps the caller's listener in a Filter and registers that Filter with
 * the GPS provider, the network provider or both, with callbacks on the main looper. The filters
 * map keeps the Filter under the caller's listener so that removeUpdates can unregister it. Each
 * Filter creates its JKalman on the first fix and runs predict and correct on every later fix. It
 * may forward the raw fix first, then sends the filtered position no more often than once per
 * minTimeFilter.
 */
package com.norlebex.domain.util.kalmanlocationmanager

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.norlebex.domain.util.kamanrx.JKalman
import com.norlebex.domain.util.kamanrx.jama.Matrix

/**
 * Location updates passed through a Kalman filter (constant velocity on latitude and longitude),
 * so a jittery fix is drawn towards the track the earlier fixes describe.
 */
class KalmanLocationManager(context: Context) {

    /**
     * GPS and NET each register one provider. GPS_AND_NET registers both with the same Filter, so
     * both providers feed one estimate.
     */
    enum class UseProvider { GPS, NET, GPS_AND_NET }

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Maps each caller's listener to the Filter that is registered in its place, so that
     * removeUpdates can find what to unregister.
     */
    private val filters = HashMap<LocationListener, LocationListener>()

    /**
     * minTimeFilter is the shortest time between two filtered updates; minTimeGpsProvider and
     * minTimeNetProvider are handed to the providers. With forwardProviderUpdates the raw fixes
     * reach the listener too.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(
        useProvider: UseProvider,
        minTimeFilter: Long,
        minTimeGpsProvider: Long,
        minTimeNetProvider: Long,
        locationListener: LocationListener,
        forwardProviderUpdates: Boolean
    ) {
        // Removing any earlier registration first means a second call replaces the old Filter
        // instead of adding a second one beside it.
        removeUpdates(locationListener)
        val filter = Filter(minTimeFilter, locationListener, forwardProviderUpdates)
        filters[locationListener] = filter
        if (useProvider != UseProvider.NET)
            // A minimum distance of 0 leaves only the time interval to limit updates. Callbacks
            // arrive on the main looper, so the Filter's state is only touched from that one
            // thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTimeGpsProvider, 0f, filter, Looper.getMainLooper())
        if (useProvider != UseProvider.GPS)
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTimeNetProvider, 0f, filter, Looper.getMainLooper())
    }

    fun removeUpdates(locationListener: LocationListener) {
        filters.remove(locationListener)?.let { locationManager.removeUpdates(it) }
    }

    private class Filter(
        private val minTimeFilter: Long,
        private val listener: LocationListener,
        private val forward: Boolean
    ) : LocationListener {
        private var kalman: JKalman? = null
        /**
         * lastFixTime gives the dt between filter steps. lastUpdateTime throttles what reaches the
         * listener.
         */
        private var lastFixTime = 0L
        private var lastUpdateTime = 0L

        override fun onLocationChanged(location: Location) {
            // Raw fixes are forwarded before filtering and are not throttled.
            if (forward) listener.onLocationChanged(location)
            // Filtering runs for every fix, including one that is then held back, so the estimate
            // takes in each measurement.
            val state = filter(location)
            // Example: with minTimeFilter 1000 and fixes at t, t+400 and t+1100 ms, the first and
            // third fixes are sent. The fix at t+400 is filtered but not sent.
            if (location.time - lastUpdateTime < minTimeFilter) return
            lastUpdateTime = location.time
            // A copy of the fix keeps its time, accuracy and other fields; only latitude and
            // longitude are replaced by the filtered values.
            listener.onLocationChanged(Location(location).apply {
                latitude = state.get(0, 0)
                longitude = state.get(1, 0)
            })
        }

        private fun filter(location: Location): Matrix {
            val measurement = Matrix(arrayOf(doubleArrayOf(location.latitude), doubleArrayOf(location.longitude)))
            // Fix accuracy (m) as a variance in degrees; 10 m when the fix gives none.
            val sigma = (if (location.hasAccuracy()) location.accuracy.toDouble() else 10.0) / METERS_PER_DEGREE
            // The first fix only seeds the filter. Its position with zero velocity becomes the
            // state and is returned as it is, with no predict or correct step.
            val kalman = kalman ?: JKalman(4, 2).also {
                it.setState_post(Matrix(arrayOf(doubleArrayOf(location.latitude), doubleArrayOf(location.longitude),
                    doubleArrayOf(0.0), doubleArrayOf(0.0))))
                it.setError_cov_post(Matrix(4, 4).identity().apply {
                    set(0, 0, sigma * sigma); set(1, 1, sigma * sigma)
                    set(2, 2, VELOCITY_VARIANCE); set(3, 3, VELOCITY_VARIANCE)
                })
                kalman = it
                lastFixTime = location.time
                return it.getState_post()
            }
            // Seconds since the previous fix. A fix older than the last one gives dt 0 instead of
            // a negative step.
            val dt = ((location.time - lastFixTime).coerceAtLeast(0L)) / 1000.0
            lastFixTime = location.time
            // Constant-velocity model: each position advances by its velocity times dt, and the
            // velocities stay the same.
            kalman.setTransition_matrix(Matrix(arrayOf(
                doubleArrayOf(1.0, 0.0, dt, 0.0),
                doubleArrayOf(0.0, 1.0, 0.0, dt),
                doubleArrayOf(0.0, 0.0, 1.0, 0.0),
                doubleArrayOf(0.0, 0.0, 0.0, 1.0))))
            kalman.setProcess_noise_cov(Matrix(4, 4).identity().apply {
                // The noise grows with the gap: q·dt² on the positions and q on the velocities,
                // where q is the acceleration variance times dt. Example: dt = 2 gives 8 times the
                // acceleration variance on the positions and 2 times on the velocities.
                val q = ACCELERATION_VARIANCE * dt
                set(0, 0, q * dt * dt); set(1, 1, q * dt * dt); set(2, 2, q); set(3, 3, q)
            })
            // The measurement noise follows this fix's accuracy, so a 50 m fix moves the estimate
            // less than a 5 m fix.
            kalman.setMeasurement_noise_cov(Matrix(2, 2).identity().apply {
                set(0, 0, sigma * sigma); set(1, 1, sigma * sigma)
            })
            // Predict must run before Correct, because Correct works from the predicted state and
            // covariance.
            kalman.Predict()
            return kalman.Correct(measurement)
        }
    }

    private companion object {
        const val METERS_PER_DEGREE = 111_320.0
        // (deg/s)² of a walker or runner: about 1 m/s² of change, in degrees.
        const val ACCELERATION_VARIANCE = (1.0 / METERS_PER_DEGREE) * (1.0 / METERS_PER_DEGREE)
        /**
         * The starting velocity variance, a spread of 5 m/s expressed in degrees per second.
         */
        const val VELOCITY_VARIANCE = (5.0 / METERS_PER_DEGREE) * (5.0 / METERS_PER_DEGREE)
    }
}
