/*
 * Message type codes that MessageMapperChat matches to content classes; it maps unknown codes to
 * UnavailableMessage.
 */
@file:JvmName("MessageMapperChatKt")

package com.midatix.zappchat.data.mapper

const val TYPE_MESSAGE_TEXT = 0
const val TYPE_MESSAGE_IMAGE_APP = 1
const val TYPE_MESSAGE_IMAGE_MODULE = 2
const val TYPE_MESSAGE_FILE_APP = 3
const val TYPE_MESSAGE_FILE_MODULE = 4
const val TYPE_MESSAGE_LOCATION_MODULE = 5
const val TYPE_MESSAGE_LOCATION_APP = 6
