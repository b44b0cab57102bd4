/*
 * Stand-in for Google Fit (play-services-fitness, not served here), a sign-in service over the
 * user's Google account: a plain one whose history holds no recorded data. Called members only.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SessionsClient {
    /** No sessions were recorded. */
    public Task<SessionReadResponse> readSession(SessionReadRequest request) {
        return Tasks.forResult(new SessionReadResponse());
    }
}
