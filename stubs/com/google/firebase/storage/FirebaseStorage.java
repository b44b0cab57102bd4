/*
 * Stand-in for Firebase Cloud Storage (not served by any registry here): objects are files under
 * the app's cache directory ("firebase-storage/<path>"), kept in the process, with no server behind
 * them.
 */
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    final Context context;
    final File root;

    private FirebaseStorage(Context context) {
        this.context = context;
        this.root = new File(context.getCacheDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage(applicationContext());
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** A path in the bucket; a full URL or an empty location is refused, as they name no path. */
    public StorageReference getReference(String location) {
        if (location == null || location.trim().isEmpty()) {
            throw new IllegalArgumentException("location must not be null or empty");
        }
        if (location.contains("://")) throw new IllegalArgumentException("location should not be a full URL.");
        return getReference().child(location);
    }

    private static Context applicationContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            try {
                return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application context for FirebaseStorage", e);
            }
        }
    }
}
