/* Stand-in for Google Fit's DataSource (not served by any registry here): where a data point came
 * from, named by its stream (e.g. one containing "user_input" for hand-entered data). */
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
