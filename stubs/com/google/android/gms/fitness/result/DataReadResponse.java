/*
 * Stand-in for Google Fit (play-services-fitness, not served here), a sign-in service over the
 * user's Google account: a plain one whose history holds no recorded data. Called members only.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.List;

public final class DataReadResponse {
    private final List<DataType> dataTypes;

    public DataReadResponse(List<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public DataSet getDataSet(DataType dataType) {
        return new DataSet(dataType);
    }
}
