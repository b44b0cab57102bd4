/* Stand-in for Google Fit's Session (not served by any registry here): a plain holder of one
 * recorded activity's id, activity name and time interval. */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {

    private final String identifier;
    private final String activity;
    private final long startMillis;
    private final long endMillis;

    public Session(String identifier, String activity, long startTime, long endTime, TimeUnit unit) {
        this.identifier = identifier;
        this.activity = activity;
        this.startMillis = unit.toMillis(startTime);
        this.endMillis = unit.toMillis(endTime);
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
