package com.midatix.zappchat.data.entity

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import com.google.firebase.database.ServerValue

/**
 * Holds one chat participant as stored in the Realtime Database. The id stays out of the stored
 * data. join_timestamp defaults to ServerValue.TIMESTAMP, a placeholder that the server replaces
 * with its own time on write. It is typed Any so that it can hold that placeholder before writing
 * and a number after reading.
 */
data class ChatParticipantEntity(
    @Exclude
    @get:Exclude
    @set:Exclude
    var id: String = "",
    @PropertyName("join_timestamp")
    @get:PropertyName("join_timestamp")
    @set:PropertyName("join_timestamp")
    var join_timestamp: Any = ServerValue.TIMESTAMP,
    @PropertyName("permission")
    @get:PropertyName("permission")
    @set:PropertyName("permission")
    var permission: Int = 0,
    @PropertyName("push_active")
    @get:PropertyName("push_active")
    @set:PropertyName("push_active")
    var push_active: Boolean = false,
    @PropertyName("unread")
    @get:PropertyName("unread")
    @set:PropertyName("unread")
    var unread: Int = 0
)
