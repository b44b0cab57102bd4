/*
 * Converts comment threads between CommentEntity and CommentModel. The injected user mapper
 * converts each author, and this mapper converts replies, so nested replies convert to any depth.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CommentEntity
import com.norlebex.data.entity.UserListEntity
import com.norlebex.domain.model.CommentModel
import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class CommentMapper(
    private val userListMapper: IMapperWebService<UserListEntity, UserListModel>
) : IMapperWebService<CommentEntity, CommentModel> {

    override fun getClassListEntity(): Type = object : TypeToken<List<CommentEntity?>?>() {}.type
        /**
         * The author goes to userListMapper with no null check. Non-null children are copied into
         * a mutable list and converted through toListModel, and null children stay null.
         */
        override fun toModel(entity: CommentEntity): CommentModel = CommentModel(
            entity.hash,
            userListMapper.toModel(entity.user),
            entity.content,
            entity.fileName,
            entity.file,
            entity.mime,
            entity.createDate,
            entity.children?.toMutableList()?.let { toListModel(it) },
            entity.childrenNum,
            entity.likesNum,
            entity.likeByMe
        )

        /**
         * This mirrors toModel: model.id fills the slot that toModel fills from entity.hash, and
         * the counts and like flag are copied unchanged.
         */
        override fun toEntity(model: CommentModel): CommentEntity = CommentEntity(
            model.id,
            userListMapper.toEntity(model.user),
            model.content,
            model.fileName,
            model.file,
            model.mime,
            model.createDate,
            model.children?.toMutableList()?.let { toListEntity(it) },
            model.childrenNum,
            model.likesNum,
            model.likeByMe
        )

    override fun getClassEntity(): Class<CommentEntity> = CommentEntity::class.java
}
