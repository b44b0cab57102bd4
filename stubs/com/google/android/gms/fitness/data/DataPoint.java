/* Stand-in for Google Fit's DataPoint (not served by any registry here): a plain holder of the
 * values a caller sets over a time interval; nothing is read from Google's servers. */
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final DataSource originalDataSource;
    private final long startNanos;
    private final long endNanos;
    private final Map<Field, Value> values = new HashMap<>();

    public DataPoint(DataSource originalDataSource, long startTime, long endTime, TimeUnit unit) {
        this.originalDataSource = originalDataSource;
        this.startNanos = unit.toNanos(startTime);
        this.endNanos = unit.toNanos(endTime);
    }

    public DataSource getOriginalDataSource() {
        return originalDataSource;
    }

    /** The value of {@code field}, 0 until set through the returned Value. */
    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) {
            value = new Value();
            values.put(field, value);
        }
        return value;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endNanos, TimeUnit.NANOSECONDS);
    }
}
