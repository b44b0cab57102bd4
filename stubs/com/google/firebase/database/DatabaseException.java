/* Stand-in for Firebase Realtime Database's DatabaseException (not served by any registry here):
 * thrown when a value can't be written to or read from the in-process tree. */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
