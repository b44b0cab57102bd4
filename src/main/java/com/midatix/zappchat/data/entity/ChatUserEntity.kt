package com.midatix.zappchat.data.entity

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

/**
 * Holds a chat user record. The id is excluded from storage, and each property is annotated on the
 * field, getter and setter so that mapping uses the stored name. "device" maps child keys to
 * device records, and "chat" maps keys to Long values and is exposed as conversation. push_active
 * defaults to true here.
 */
data class ChatUserEntity(
    @Exclude
    @get:Exclude
    @set:Exclude
    var id: String = "",
    @PropertyName("name")
    @get:PropertyName("name")
    @set:PropertyName("name")
    var name: String = "",
    @PropertyName("image")
    @get:PropertyName("image")
    @set:PropertyName("image")
    var image: String = "",
    @PropertyName("device")
    @get:PropertyName("device")
    @set:PropertyName("device")
    var device: Map<String, ChatDeviceEntity> = HashMap(),
    @PropertyName("unread")
    @get:PropertyName("unread")
    @set:PropertyName("unread")
    var unread: Int = 0,
    @PropertyName("push_active")
    @get:PropertyName("push_active")
    @set:PropertyName("push_active")
    var push_active: Boolean = true,
    @PropertyName("chat")
    @get:PropertyName("chat")
    @set:PropertyName("chat")
    var conversation: Map<String,Long> = HashMap()
)
