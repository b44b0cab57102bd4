/*
 * Stand-in for Google Fit (play-services-fitness, not served here), a sign-in service over the
 * user's Google account: it holds the sessions and data sets a caller records through Fitness and
 * reads them back by type and time. Called members only.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Fitness {
    /** The account's history: every recorded data set, and the sessions with their own sets. */
    static final List<DataSet> HISTORY = new ArrayList<>();
    static final Map<Session, List<DataSet>> SESSIONS = new LinkedHashMap<>();

    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        return new SessionsClient();
    }

    /** Records data sets in the history, as a fitness app or sensor does. */
    public static synchronized void record(DataSet... dataSets) {
        HISTORY.addAll(Arrays.asList(dataSets));
    }

    /** Records a session (an activity) with its data sets, which join the history too. */
    public static synchronized void record(Session session, DataSet... dataSets) {
        SESSIONS.put(session, new ArrayList<>(Arrays.asList(dataSets)));
        record(dataSets);
    }

    /** Forgets everything recorded. */
    public static synchronized void clear() {
        HISTORY.clear();
        SESSIONS.clear();
    }
}
