/*
 * Converts chat messages between the Firebase entity form and the domain model. The per-user map
 * of a message becomes a list, with each key stamped into its entry's id, and that list goes to
 * the injected message-info mapper. On the way back the list is rebuilt as a map keyed by id.
 * Content is turned into a typed object by its type code, and the configuration gets the first
 * chance to map it.
 */
package com.midatix.zappchat.data.mapper

import com.google.firebase.database.DataSnapshot
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.data.entity.MessageEntity
import com.midatix.zappchat.data.entity.MessageInfEntity
import com.midatix.zappchat.domain.model.ContentMessage
import com.midatix.zappchat.domain.model.FirebaseDate
import com.midatix.zappchat.domain.model.MessageInfModel
import com.midatix.zappchat.domain.model.MessageModel
import com.midatix.zappchat.domain.model.messages.FileMessage
import com.midatix.zappchat.domain.model.messages.ImageMessage
import com.midatix.zappchat.domain.model.messages.LocationMessage
import com.midatix.zappchat.domain.model.messages.TextMessage
import com.midatix.zappchat.domain.model.messages.UnavailableMessage

class MessageMapperChat(
    private val zappChatConfiguration: ZappChatConfiguration,
    private val messageInfMapper: ChatIReactiveMapper<MessageInfEntity, MessageInfModel>
) : ChatIReactiveMapper<MessageEntity, MessageModel> {
    override fun mapToModel(entity: MessageEntity): MessageModel = MessageModel(
        id = entity.id,
        timestamp = FirebaseDate.parseUpdated(entity.timestamp),
        type = entity.type,
        senderId = entity.sender,
        content = mapContent(entity.type, entity.content),
        users = messageInfMapper.mapToModelList(mapUsersToList(entity.user)).toMutableList()
    )

    override fun mapToEntity(model: MessageModel): MessageEntity = MessageEntity(
        id = model.id,
        timestamp = model.timestamp.value,
        type = model.type,
        sender = model.senderId,
        content = model.content?.data as HashMap<String, Any>,
        user = mapListToMap(messageInfMapper.mapToEntityList(model.users.toMutableList()))
    )

    override fun mapFromSnapshot(data: DataSnapshot): MessageEntity =
        data.getValue(MessageEntity::class.java)!!.also {
            // The snapshot key is written into id after deserializing and replaces any id the
            // value held.
            it.id = data.key!!
        }

    private fun mapUsersToList(entities: Map<String, MessageInfEntity>): List<MessageInfEntity> =
        mutableListOf<MessageInfEntity>().apply {
            // This changes the entities passed in: each one's id is set to its map key, so the
            // original map also sees the new ids.
            entities.entries.forEach {
                it.value.id = it.key
                add(it.value)
            }
        }

    private fun mapListToMap(entityList: List<MessageInfEntity>): Map<String, MessageInfEntity> =
        hashMapOf<String, MessageInfEntity>().apply {
            // Entities that share an id collapse into one entry, and the last one in list order
            // wins.
            entityList.forEach {
                this[it.id] = it
            }
        }

    /**
     * For example, type 2 with no custom mapping gives ImageMessage, and type 9 gives
     * UnavailableMessage. A non-null custom result wins even for the built-in codes.
     */
    private fun mapContent(type: Int, data: Map<String, Any>): ContentMessage<*> =
        zappChatConfiguration.mapContentCustom(type, data)
            ?: when (type) {
                TYPE_MESSAGE_TEXT -> TextMessage(data)
                TYPE_MESSAGE_IMAGE_APP -> ImageMessage(data)
                TYPE_MESSAGE_IMAGE_MODULE -> ImageMessage(data)
                TYPE_MESSAGE_FILE_APP -> FileMessage(data)
                TYPE_MESSAGE_FILE_MODULE -> FileMessage(data)
                TYPE_MESSAGE_LOCATION_MODULE -> LocationMessage(data)
                TYPE_MESSAGE_LOCATION_APP -> LocationMessage(data)
                else -> UnavailableMessage()
            }
}
