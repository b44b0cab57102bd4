/*
 * Converts chat user records between the Firebase entity form and the domain model, and reads an
 * entity from a database snapshot. The device and conversation maps become lists in the model and
 * are rebuilt as maps on the way back, with the map keys carrying the ids.
 */
package com.midatix.zappchat.data.mapper

import com.google.firebase.database.DataSnapshot
import com.midatix.zappchat.data.entity.ChatDeviceEntity
import com.midatix.zappchat.data.entity.ChatUserEntity
import com.midatix.zappchat.domain.model.ChatDeviceModel
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.DeviceType

class ChatUserMapper : ChatIReactiveMapper<ChatUserEntity, ChatUserModel> {
    override fun mapToModel(entity: ChatUserEntity): ChatUserModel {
        // Only the conversation keys are kept and their values are dropped; each device map key
        // becomes that device's id.
        return ChatUserModel(
            id = entity.id,
            name = entity.name,
            image = entity.image,
            devices = mapDeviceEntity(entity.device).toMutableList(),
            pushActive = entity.push_active,
            unread = entity.unread,
            conversation = entity.conversation.map { it.key }.toMutableList()
        )
    }

    override fun mapToEntity(model: ChatUserModel): ChatUserEntity {
        // Every conversation is written back with the value 0L, so the values read in mapToModel
        // are not restored.
        return ChatUserEntity(
            id = model.id,
            name =  model.name,
            image = model.image,
            device = mapDeviceModel(model.devices),
            push_active = model.pushActive,
            unread = model.unread,
            conversation = model.conversation.associateWith { 0L }
        )
    }

    override fun mapFromSnapshot(data: DataSnapshot): ChatUserEntity =
        data.getValue(ChatUserEntity::class.java)!!.also {
            // The snapshot key overwrites id; if getValue returns null, the !! throws a
            // NullPointerException.
            it.id = data.key!!
        }

    private fun mapDeviceEntity(entities: Map<String, ChatDeviceEntity>): List<ChatDeviceModel> {
        val modelList = mutableListOf<ChatDeviceModel>()
        entities.forEach {
            modelList.add(ChatDeviceModel(it.key, DeviceType.getType(it.value.device_type), it.value.token))
        }
        return modelList
    }

    private fun mapDeviceModel(models: List<ChatDeviceModel>): Map<String, ChatDeviceEntity> {
        val entities = hashMapOf<String, ChatDeviceEntity>()
        models.forEach {
            entities[it.id] = ChatDeviceEntity("", it.deviceType.child, it.token)
        }
        return entities
    }

}
