/*
 * Converts per-message info records between stored entities and models. The record id is taken
 * from the snapshot key, not the stored body, and the two trailing model constructor arguments are
 * passed as null.
 */
package com.midatix.zappchat.data.mapper

import com.google.firebase.database.DataSnapshot
import com.midatix.zappchat.data.entity.MessageInfEntity
import com.midatix.zappchat.domain.model.FirebaseDate
import com.midatix.zappchat.domain.model.MessageInfModel

internal class ChatMessageInfMapper :ChatIReactiveMapper<MessageInfEntity,MessageInfModel> {

    override fun mapToModel(entity: MessageInfEntity): MessageInfModel
        = MessageInfModel(
            id = entity.id,
            deleted = entity.deleted,
            readTimestamp = entity.readTimestamp?.let { FirebaseDate.parseUpdated(it) },
            null, null
    )

    override fun mapToEntity(model: MessageInfModel): MessageInfEntity
        = MessageInfEntity(
            id = model.id,
            deleted = model.deleted,
            readTimestamp = model.readTimestamp?.value
    )

    override fun mapFromSnapshot(data: DataSnapshot): MessageInfEntity {
        val value = data.getValue(MessageInfEntity::class.java)!!
        value.id = data.key!!
        return value
    }
}
