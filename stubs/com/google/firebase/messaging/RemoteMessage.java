/*
 * Stand-in for Firebase Cloud Messaging (firebase-messaging): its token and pushes need Google's
 * servers, so a plain stand-in answers in its place. The app gets a token of its own, made once
 * per process; no push ever arrives. Called members only. Replaces the served artifact, which the
 * pom must leave out (firebase-messaging) so that these classes are the only ones.
 */
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The push as an intent whose extras are its data. */
    public Intent toIntent() {
        Intent intent = new Intent();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }
}
