/* Stand-in for Firebase Authentication's FirebaseUser (not served by any registry here): a signed-in
 * account of the in-process FirebaseAuth. */
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
