/*
 * Stand-in for Google Maps (play-services-maps; the served library draws through Google Play
 * services, which is not on this machine): a plain map that keeps its camera, lines and markers
 * in memory and draws nothing. Called members only.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Nothing to load: returns ConnectionResult.SUCCESS. */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
