/*
 * Part of the RxLocation stand-in (see RxLocation): the settings check is whether location is on
 * in Android's settings; there is no Play dialog to resolve it.
 */
package com.patloew.rxlocation;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

public class LocationSettings {

    private final LocationManager manager;

    LocationSettings(RxLocation rxLocation) {
        manager = (LocationManager) rxLocation.ctx.getSystemService(Context.LOCATION_SERVICE);
    }

    public Single<Boolean> checkAndHandleResolution(LocationRequest request) {
        return Single.fromCallable(manager::isLocationEnabled);
    }

    public Completable checkAndHandleResolutionCompletable(LocationRequest request) {
        return checkAndHandleResolution(request).flatMapCompletable(enabled -> enabled ? Completable.complete()
                : Completable.error(new LocationSettingsNotSatisfiedException()));
    }
}
