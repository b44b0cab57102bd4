/*
 * Maps one chat message to and from a Firebase Realtime Database node. PropertyName binds each
 * property to a fixed child key, and every parameter has a default, so the mapper gets the
 * no-argument constructor it needs.
 */
package com.midatix.zappchat.data.entity

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import com.google.firebase.database.ServerValue

/**
 * id is excluded, so it is never read from or written to the node. timestamp starts as the
 * server-time placeholder, which is replaced on write, hence its Any type.
 */
data class MessageEntity(
    @field:Exclude
    @get:Exclude
    @set:Exclude
    var id: String = "",
    @field:PropertyName("timestamp")
    @get:PropertyName("timestamp")
    @set:PropertyName("timestamp")
    var timestamp: Any = ServerValue.TIMESTAMP,
    @field:PropertyName("type")
    @get:PropertyName("type")
    @set:PropertyName("type")
    var type: Int = 0,
    @field:PropertyName("sender")
    @get:PropertyName("sender")
    @set:PropertyName("sender")
    var sender: String = "",
    @field:PropertyName("content")
    @get:PropertyName("content")
    @set:PropertyName("content")
    var content: HashMap<String, Any> = hashMapOf(),
    @field:PropertyName("user")
    @get:PropertyName("user")
    @set:PropertyName("user")
    var user: Map<String, MessageInfEntity> = mutableMapOf(),
)
