/*
 * Maps a chat node in the Realtime Database. The chat's own fields, an embedded last message and a
 * participant map are each bound to a child key through PropertyName, with defaults so the mapper
 * can build an empty instance.
 */
package com.midatix.zappchat.data.entity.chat

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import com.google.firebase.database.ServerValue
import com.midatix.zappchat.data.entity.ChatParticipantEntity
import com.midatix.zappchat.data.entity.MessageEntity
import com.midatix.zappchat.domain.model.ChatType

/**
 * participants is stored under the child key user, not participants, so raw database paths must
 * use that key. type defaults to the Int from ChatType.PRIVATE.child, lastMessage stays null until
 * set, and id is excluded from the node.
 */
data class ChatEntity(
    @field:Exclude
    @get:Exclude
    @set:Exclude
    var id: String = "",
    @field:PropertyName("last_message")
    @get:PropertyName("last_message")
    @set:PropertyName("last_message")
    var lastMessage: MessageEntity? = null,
    @field:PropertyName("timestamp")
    @get:PropertyName("timestamp")
    @set:PropertyName("timestamp")
    var timestamp: Any = ServerValue.TIMESTAMP,
    @field:PropertyName("type")
    @get:PropertyName("type")
    @set:PropertyName("type")
    var type: Int = ChatType.PRIVATE.child,
    @field:PropertyName("image")
    @get:PropertyName("image")
    @set:PropertyName("image")
    var image: String = "",
    @field:PropertyName("name")
    @get:PropertyName("name")
    @set:PropertyName("name")
    var name: String = "",
    @field:PropertyName("user")
    @get:PropertyName("user")
    @set:PropertyName("user")
    var participants: Map<String, ChatParticipantEntity> = mutableMapOf(),
)
