/*
 * Stand-in for Firebase Realtime Database (not served by any registry here): one in-process tree
 * per app process (see Repo), with no server, persistence or security rules behind it.
 */
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Repo repo = new Repo();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(repo, Collections.emptyList());
    }
}
