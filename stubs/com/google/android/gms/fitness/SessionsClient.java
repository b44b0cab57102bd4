/*
 * Stand-in for Google Fit (play-services-fitness, not served here), a sign-in service over the
 * user's Google account: it holds the sessions and data sets a caller records through Fitness and
 * reads them back by type and time. Called members only.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SessionsClient {
    /** The recorded sessions that started within the interval, each with its sets of the requested types. */
    public Task<SessionReadResponse> readSession(SessionReadRequest request) {
        Map<Session, List<DataSet>> result = new LinkedHashMap<>();
        synchronized (Fitness.class) {
            for (Map.Entry<Session, List<DataSet>> e : Fitness.SESSIONS.entrySet()) {
                long start = e.getKey().getStartTime(TimeUnit.MILLISECONDS);
                if (start < request.getStartMillis() || start >= request.getEndMillis()) continue;
                List<DataSet> sets = new ArrayList<>();
                for (DataSet set : e.getValue()) {
                    if (request.getDataTypes().contains(set.getDataType())) sets.add(set);
                }
                result.put(e.getKey(), sets);
            }
        }
        return Tasks.forResult(new SessionReadResponse(result));
    }
}
