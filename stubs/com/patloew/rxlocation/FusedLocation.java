/* Part of the RxLocation stand-in (see RxLocation): fixes from Android's LocationManager. */
package com.patloew.rxlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public class FusedLocation {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager manager;

    FusedLocation(RxLocation rxLocation) {
        manager = (LocationManager) rxLocation.ctx.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of the providers, or empty. */
    public Maybe<Location> lastLocation() {
        return Maybe.fromCallable(() -> {
            Location newest = null;
            for (String provider : PROVIDERS) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
            }
            return newest;
        });
    }

    /** Every fix of the providers, at the request's interval, until disposed. */
    public Observable<Location> updates(LocationRequest request) {
        return Observable.<Location>create(emitter -> {
            LocationListener listener = emitter::onNext;
            for (String provider : PROVIDERS) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, Looper.getMainLooper());
            }
            emitter.setCancellable(() -> manager.removeUpdates(listener));
        });
    }
}
