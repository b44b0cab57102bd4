/* Stand-in for Firebase Authentication's AuthResult (not served by any registry here): the outcome
 * of a successful sign-in. */
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
