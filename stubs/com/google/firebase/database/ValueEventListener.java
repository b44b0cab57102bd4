/* Stand-in for Firebase Realtime Database's ValueEventListener (not served by any registry here):
 * told the whole value at a reference or query, at once and after every change. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
