/*
 * Stand-in for Google Fit (play-services-fitness, not served here): the data classes the app reads
 * recorded activity from. Called members only.
 */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {
    private final String identifier;
    private final String activity;
    private final long startMillis;
    private final long endMillis;

    public Session(String identifier, String activity, long startMillis, long endMillis) {
        this.identifier = identifier;
        this.activity = activity;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getActivity() {
        return activity;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }
}
