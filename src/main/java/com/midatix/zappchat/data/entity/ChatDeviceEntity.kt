/*
 * Holds one device record mapped to the Realtime Database fields "type" and "token". The id is
 * excluded from serialization, and the default values give the no-argument constructor that
 * Firebase mapping needs.
 */
package com.midatix.zappchat.data.entity

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

data class ChatDeviceEntity(
    @Exclude
    @get:Exclude
    @set:Exclude
    var id: String = "",
    @PropertyName("type")
    @get:PropertyName("type")
    @set:PropertyName("type")
    var device_type: Int = 0,
    @PropertyName("token")
    @get:PropertyName("token")
    @set:PropertyName("token")
    var token: String = "",
)
