/*
 * Feeds sixty simulated GPS fixes, one per second, through a KalmanLocationManager registered on
 * Robolectric's shadow LocationManager. It then compares how far the raw and the filtered
 * positions lie from the true track. Errors are summed as straight distances in degrees from
 * second 10 on, and the filtered sum must stay under 70% of the raw sum.
 */
package com.norlebex.domain

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.norlebex.domain.util.kalmanlocationmanager.KalmanLocationManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Random
import kotlin.math.hypot

/**
 * The tracker's location source: GPS fixes with metres of noise come out nearer the true track.
 */
@RunWith(RobolectricTestRunner::class)
class KalmanLocationManagerTest {

    @Test
    fun kalmanFilterSmoothsANoisyTrack() {
        val app = RuntimeEnvironment.getApplication()
        // The fine-location permission and an enabled GPS provider let the manager register for
        // GPS updates on the shadow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val filtered = mutableListOf<Location>()
        KalmanLocationManager(app).requestLocationUpdates(KalmanLocationManager.UseProvider.GPS, 0L, 0L, 0L,
            LocationListener { filtered += it }, false)

        // Walking north at 1.5 m/s, one fix a second, each off by about 8 m.
        val degree = 111_320.0
        // A fixed seed makes the noise, and so the outcome, the same on every run.
        val random = Random(7)
        var rawError = 0.0
        var filteredError = 0.0
        for (second in 0 until 60) {
            // The true position moves 1.5 m north each second, turned into degrees at 111,320 m
            // per degree; at second 10 it lies 15 m north of 41.0.
            val latitude = 41.0 + second * 1.5 / degree
            val fix = Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude + random.nextGaussian() * 8 / degree
                longitude = 2.0 + random.nextGaussian() * 8 / degree
                accuracy = 8f
                time = 1_000_000L + second * 1000L
            }
            shadowOf(locationManager).simulateLocation(fix)
            // Running the main looper's queued work delivers the fix to the listener before
            // filtered.last() is read.
            shadowOf(Looper.getMainLooper()).idle()
            if (second >= 10) {
                rawError += hypot(fix.latitude - latitude, fix.longitude - 2.0)
                filteredError += filtered.last().let { hypot(it.latitude - latitude, it.longitude - 2.0) }
            }
        }
        // One filtered location must come out for each simulated fix.
        assertTrue(filtered.size == 60)
        assertTrue("filtered $filteredError vs raw $rawError", filteredError < rawError * 0.7)
    }
}
