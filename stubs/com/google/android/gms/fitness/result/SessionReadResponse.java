/*
 * Stand-in for Google Fit (play-services-fitness, not served here), a sign-in service over the
 * user's Google account: a plain one whose history holds no recorded data. Called members only.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionReadResponse {
    public List<Session> getSessions() {
        return Collections.emptyList();
    }

    public List<DataSet> getDataSet(Session session) {
        return new ArrayList<DataSet>();
    }
}
