package com.midatix.zappchat.data.entity

import com.google.firebase.database.DataSnapshot
import com.midatix.zappchat.domain.model.ReactiveEvent

/**
 * Pairs a Realtime Database snapshot with an optional, mutable ReactiveEvent.TYPE tag.
 */
data class FirebaseResponse (
    val dataSnapshot: DataSnapshot,
    var event: ReactiveEvent.TYPE?
)
