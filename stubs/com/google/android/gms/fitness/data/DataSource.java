/*
 * Stand-in for Google Fit (play-services-fitness, not served here): the data classes the app reads
 * recorded activity from. Called members only.
 */
package com.google.android.gms.fitness.data;

public final class DataSource {
    private final String streamName;

    public DataSource(String streamName) {
        this.streamName = streamName;
    }

    public String getStreamName() {
        return streamName;
    }
}
