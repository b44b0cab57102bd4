/*
 * Stand-in for Google Fit (play-services-fitness, not served here), a sign-in service over the
 * user's Google account: a plain one whose history holds no recorded data. Called members only.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class SessionReadRequest {
    public static final class Builder {
        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            return this;
        }

        public Builder read(DataType dataType) {
            return this;
        }

        public Builder readSessionsFromAllApps() {
            return this;
        }

        public SessionReadRequest build() {
            return new SessionReadRequest();
        }
    }
}
