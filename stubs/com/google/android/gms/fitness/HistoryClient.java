/*
 * Stand-in for Google Fit (play-services-fitness, not served here), a sign-in service over the
 * user's Google account: it holds the sessions and data sets a caller records through Fitness and
 * reads them back by type and time. Called members only.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HistoryClient {
    /** One data set per requested type with the recorded points that lie within the time range. */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        List<DataSet> result = new ArrayList<>();
        synchronized (Fitness.class) {
            for (DataType type : request.getDataTypes()) {
                DataSet set = new DataSet(type);
                for (DataSet recorded : Fitness.HISTORY) {
                    if (recorded.getDataType() != type) continue;
                    for (DataPoint point : recorded.getDataPoints()) {
                        if (point.getStartTime(TimeUnit.MILLISECONDS) >= request.getStartMillis()
                                && point.getEndTime(TimeUnit.MILLISECONDS) <= request.getEndMillis()) {
                            set.add(point);
                        }
                    }
                }
                result.add(set);
            }
        }
        return Tasks.forResult(new DataReadResponse(result));
    }
}
