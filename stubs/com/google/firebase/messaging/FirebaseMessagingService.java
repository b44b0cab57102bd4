/*
 * Stand-in for Firebase Cloud Messaging (firebase-messaging): its token and pushes need Google's
 * servers, so a plain stand-in answers in its place. The app gets a token of its own, made once
 * per process; no push ever arrives. Called members only. Replaces the served artifact, which the
 * pom must leave out (firebase-messaging) so that these classes are the only ones.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onDeletedMessages() {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }
}
