/*
 * Stand-in for Firebase Cloud Messaging (firebase-messaging): its token and pushes need Google's
 * servers, so a plain stand-in answers in its place. The app gets a token of its own, made once
 * per process; no push ever arrives. Called members only. Replaces the served artifact, which the
 * pom must leave out (firebase-messaging) so that these classes are the only ones.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = "local-" + UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
