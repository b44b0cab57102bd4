/*
 * Converts file records between the web-service entity and the domain model, copying each field
 * across and handing the nested user to the injected user mapper in both directions; the entity's
 * hash becomes the model's id and back again.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.FileEntity
import com.norlebex.data.entity.UserListEntity
import com.norlebex.domain.model.FileModel
import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class FileMapper(
    private val userListMapper: IMapperWebService<UserListEntity, UserListModel>
) : IMapperWebService<FileEntity, FileModel> {
    /**
     * An anonymous TypeToken subclass keeps the element type List<FileEntity> at runtime, which
     * erasure would otherwise lose when a JSON list is parsed.
     */
    override fun getClassListEntity(): Type = object: TypeToken<List<FileEntity>>() {}.type

    override fun toModel(entity: FileEntity): FileModel {
        return FileModel(
            id = entity.hash,
            user = userListMapper.toModel(entity.user),
            file = entity.file,
            mime = entity.mime,
            name = entity.name,
            createDate = entity.createDate
        )
    }

    override fun toEntity(model: FileModel): FileEntity {
        return FileEntity(
            hash = model.id,
            user = userListMapper.toEntity(model.user),
            file = model.file,
            mime = model.mime,
            name = model.name,
            createDate = model.createDate
        )
    }

    override fun getClassEntity(): Class<FileEntity> {
        return FileEntity::class.java
    }
}
