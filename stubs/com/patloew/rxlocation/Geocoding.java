/* Part of the RxLocation stand-in (see RxLocation): Android's own Geocoder. */
package com.patloew.rxlocation;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import io.reactivex.Maybe;

public class Geocoding {

    private final Geocoder geocoder;

    Geocoding(RxLocation rxLocation) {
        geocoder = new Geocoder(rxLocation.ctx, Locale.getDefault());
    }

    /** The first address found for the name, or empty. */
    public Maybe<Address> fromLocationName(String name) {
        return Maybe.fromCallable(() -> {
            List<Address> found = geocoder.getFromLocationName(name, 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        });
    }
}
