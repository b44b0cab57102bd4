/*
 * Converts tags between the web-service entity and the domain model in both directions, and gives
 * the reflection types for reading one tag or a list.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.TagEntity
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.TagTypeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class TagMapper : IMapperWebService<TagEntity, TagModel> {

    override fun getClassListEntity(): Type =
        object : TypeToken<List<TagEntity>>() {}.type

    /**
     * The entity hash becomes the model id, and the stored type is resolved through
     * TagTypeModel.findById; toEntity reverses both steps.
     */
    override fun toModel(entity: TagEntity): TagModel =
        TagModel(
            entity.hash,
            TagTypeModel.findById(entity.type),
            entity.group,
            entity.title,
            entity.parent
        )

    override fun toEntity(model: TagModel): TagEntity =
        TagEntity(
            model.id,
            model.type.id,
            model.group,
            model.title,
            model.parent
        )

    override fun getClassEntity(): Class<TagEntity> =
        TagEntity::class.java
}
