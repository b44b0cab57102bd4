/*
 * Pairs a Firebase DataSnapshot with a nullable event type that can be reassigned.
 */
package com.norlebex.data.entity

import com.google.firebase.database.DataSnapshot
import com.norlebex.domain.model.ReactiveEvent

data class FirebaseResponse(
    val dataSnapshot: DataSnapshot,
    var event : ReactiveEvent.TYPE?
)
