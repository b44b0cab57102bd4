/* Stand-in for Firebase Realtime Database's ServerValue (not served by any registry here): a
 * placeholder that the in-process database replaces with the current time in epoch milliseconds
 * (a Long) when it is written. */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public final class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
