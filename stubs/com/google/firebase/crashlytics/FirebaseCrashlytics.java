/*
 * Stand-in for Firebase Crashlytics (firebase-crashlytics), whose reports go to Google's servers:
 * a plain one that writes what the app reports to the device log. Called members only. Replaces
 * the served artifact, which the pom must leave out (firebase-crashlytics).
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "user " + identifier);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
