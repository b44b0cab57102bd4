/*
 * Filters location fixes against a PLConfiguration, keeping the last accepted fix in one shared
 * instance as the reference for the next check; validate applies accuracy, then distance, time gap
 * and speed, and records the fix only if every check passes.
 */
package com.norlebex.domain.location.util;

import android.location.Location;
import android.location.LocationManager;

import com.norlebex.domain.location.configuration.PLConfiguration;

public class SystemLocation {

    private static final String TAG = SystemLocation.class.getName();

    private static SystemLocation instance;
    private Location lastLocation;

    private SystemLocation() {
    }

    public static SystemLocation getInstance() {
        if (instance == null) {
            instance = new SystemLocation();
        }
        return instance;
    }

    public boolean validate(PLConfiguration configuration, Location location) {

        if (location.getAccuracy() > configuration.getMinimumAccuracy()) {
            return false;
        }
        if (!this.validateDistance(configuration, location)) {
            return false;
        }
        // Only accepted fixes become the reference, so a rejected one never moves it.
        lastLocation = location;
        return true;
    }

    private boolean validateDistance(PLConfiguration configuration, Location location) {
        // The first fix has nothing to compare against and passes.
        if (lastLocation == null) {
            return true;
        }
        double distance = Maths.calculateDistance(
                location.getLatitude(), location.getLongitude(),
                lastLocation.getLatitude(), lastLocation.getLongitude());

        if (distance < configuration.getMinimumDistanceInterval())
            return false;
        // Integer division truncates, so a 1999 ms gap counts as 1 second.
        long timeDifference = Math.abs((location.getTime() - lastLocation.getTime()) / 1000);
        if (timeDifference < configuration.getMinimumLoggingInterval())
            return false;

        // speed in meters per second
        double speed = distance / timeDifference;
        // Rejects an implied speed above 357 m/s, e.g. 1000 m over 2 s gives 500.
        return !(speed > 357.0);
    }

    /**
     * Accepts any provider when both or neither of GPS and network are chosen; only GPS requires a
     * GPS fix, only network requires a non-GPS one.
     */
    private boolean isFromValidListener(PLConfiguration configuration, Location location) {
        if (configuration.getChosenListeners().contains(LocationManager.GPS_PROVIDER) || configuration.getChosenListeners().contains(LocationManager.NETWORK_PROVIDER)) {
            if (!configuration.getChosenListeners().contains(LocationManager.NETWORK_PROVIDER)) {
                return location.getProvider().equalsIgnoreCase(LocationManager.GPS_PROVIDER);
            }
            if (!configuration.getChosenListeners().contains(LocationManager.GPS_PROVIDER)) {
                return !location.getProvider().equalsIgnoreCase(LocationManager.GPS_PROVIDER);
            }
        }
        return true;
    }
}
