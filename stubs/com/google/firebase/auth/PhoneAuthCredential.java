/* Stand-in for Firebase Authentication's PhoneAuthCredential (not served by any registry here): a
 * phone number's credential; the in-process FirebaseAuth signs in the account of that number. */
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String phoneNumber;

    public PhoneAuthCredential(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    String phoneNumber() {
        return phoneNumber;
    }
}
