/* Stand-in for Firebase Authentication's AuthCredential (not served by any registry here): proof of
 * identity handed to FirebaseAuth.signInWithCredential. */
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }
}
