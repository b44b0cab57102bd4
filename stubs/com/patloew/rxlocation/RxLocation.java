/*
 * Stand-in for RxLocation (com.patloew:rxlocation), whose served classes reach the fused location
 * provider through Google Play services, which this machine doesn't have. The called members only,
 * over Android's own LocationManager and Geocoder: last known fixes, updates from the GPS and
 * network providers, and the location-enabled check in place of Play's settings dialog.
 */
package com.patloew.rxlocation;

import android.content.Context;

public class RxLocation {

    final Context ctx;

    public RxLocation(Context context) {
        this.ctx = context.getApplicationContext();
    }

    public FusedLocation location() {
        return new FusedLocation(this);
    }

    public LocationSettings settings() {
        return new LocationSettings(this);
    }

    public Geocoding geocoding() {
        return new Geocoding(this);
    }
}
