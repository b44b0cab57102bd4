/*
 * Converts chats between their stored form and the domain model, passing the last message and the
 * participants to the injected mappers. Stored participants are a map keyed by participant id,
 * while the model holds a list. Reading copies each key into its participant's id, and writing
 * rebuilds the map from those ids. Enum-like fields are stored as their child value and come back
 * through getType.
 */
package com.midatix.zappchat.data.mapper

import com.google.firebase.database.DataSnapshot
import com.midatix.zappchat.data.entity.ChatParticipantEntity
import com.midatix.zappchat.data.entity.MessageEntity
import com.midatix.zappchat.data.entity.chat.ChatEntity
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatParticipantModel
import com.midatix.zappchat.domain.model.ChatType
import com.midatix.zappchat.domain.model.FirebaseDate
import com.midatix.zappchat.domain.model.MessageModel

internal class ChatMapperChat (private val messageMapper: ChatIReactiveMapper<MessageEntity,MessageModel>,
                               private val chatUserInfMapper: ChatIReactiveMapper<ChatParticipantEntity, ChatParticipantModel>):
    ChatIReactiveMapper<ChatEntity,ChatModel> {

    override fun mapToModel(entity: ChatEntity): ChatModel
        =  ChatModel(
            type = ChatType.getType(entity.type),
            id = entity.id,
            lastMessage = entity.lastMessage?.let { messageMapper.mapToModel(it) },
            timestamp = FirebaseDate.parseUpdated(entity.timestamp),
            participants = chatUserInfMapper.mapToModelList(entity.participants.map {
                // Writing the key into the stored participant changes the entity's own objects,
                // not copies.
                val value = it.value
                value.id = it.key
                return@map value
            }.toMutableList()).toMutableList(),
            image = entity.image, name = entity.name, null)

    override fun mapToEntity(model: ChatModel) = ChatEntity(
        id = model.id,
        lastMessage = model.lastMessage?.let { messageMapper.mapToEntity(it) },
        timestamp = model.timestamp.value,
        type = model.type.child,
        image = model.image, name = model.name,
        // One participant per id; the first one wins
        participants = chatUserInfMapper.mapToEntityList(model.participants.toMutableList())
            .groupBy { it.id }.mapValues { it.value.first() }
    )

    override fun mapFromSnapshot(data: DataSnapshot) : ChatEntity {
        // Both !! throw: getValue is null when the node holds no data, and key is null only at the
        // database root.
        val value = data.getValue(ChatEntity::class.java)!!
        value.id = data.key!!
        return value
    }


}
