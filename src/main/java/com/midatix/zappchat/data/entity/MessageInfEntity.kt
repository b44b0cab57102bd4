/*
 * Holds per-entry state kept in a message's user map, using the same Firebase mapping pattern.
 */
package com.midatix.zappchat.data.entity

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

/**
 * readTimestamp is nullable, null by default, and typed Any? so it can hold a placeholder or a
 * stored value.
 */
data class MessageInfEntity(
    @field:Exclude
    @get:Exclude
    @set:Exclude
    var id: String = "",
    @field:PropertyName("deleted")
    @get:PropertyName("deleted")
    @set:PropertyName("deleted")
    var deleted: Boolean = false,
    @field:PropertyName("read_timestamp")
    @get:PropertyName("read_timestamp")
    @set:PropertyName("read_timestamp")
    var readTimestamp: Any? = null,
)
