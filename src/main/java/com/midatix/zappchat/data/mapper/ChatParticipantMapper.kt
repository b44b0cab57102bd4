/*
 * Converts chat participants between stored entities and models. The join time and the permission
 * are reshaped on the way: the join timestamp goes through FirebaseDate, and the permission
 * through PermissionType and its child value.
 */
package com.midatix.zappchat.data.mapper

import com.google.firebase.database.DataSnapshot
import com.midatix.zappchat.data.entity.ChatParticipantEntity
import com.midatix.zappchat.domain.model.ChatParticipantModel
import com.midatix.zappchat.domain.model.FirebaseDate
import com.midatix.zappchat.domain.model.PermissionType

internal class ChatParticipantMapper :ChatIReactiveMapper<ChatParticipantEntity, ChatParticipantModel> {

    override fun mapToModel(entity: ChatParticipantEntity) : ChatParticipantModel
        = ChatParticipantModel(
            id = entity.id,
            joinTimestamp = FirebaseDate.parseUpdated(entity.join_timestamp),
            permission = PermissionType.getType(entity.permission),
            push_active = entity.push_active,
            unread = entity.unread,
            null, null)

    override fun mapToEntity(model: ChatParticipantModel) : ChatParticipantEntity
        = ChatParticipantEntity(
            id = model.id, join_timestamp = model.joinTimestamp.value,
            permission = model.permission.child, push_active = model.push_active,
            unread = model.unread)

    override fun mapFromSnapshot(data: DataSnapshot): ChatParticipantEntity {
        val value = data.getValue(ChatParticipantEntity::class.java)!!
        // The id is the node key, and any id inside the stored body is overwritten.
        value.id = data.key!!
        return value
    }
}
