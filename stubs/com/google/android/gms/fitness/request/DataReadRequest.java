/*
 * Stand-in for Google Fit (play-services-fitness, not served here), a sign-in service over the
 * user's Google account: a plain one whose history holds no recorded data. Called members only.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final List<DataType> dataTypes;

    private DataReadRequest(List<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();

        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            return this;
        }

        public DataReadRequest build() {
            return new DataReadRequest(dataTypes);
        }
    }
}
