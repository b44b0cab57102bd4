/*
 * Copies an image's name and file unchanged between entity and domain model in both directions,
 * and supplies the Gson types used to parse a single entity or a list.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ImageEntity
import com.norlebex.domain.model.ImageModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ImageMapper
    : IMapperWebService<ImageEntity, ImageModel> {
    override fun toModel(entity: ImageEntity): ImageModel = ImageModel(
        name = entity.name,
        file = entity.file
    )

    override fun toEntity(model: ImageModel): ImageEntity = ImageEntity(
        name = model.name,
        file = model.file
    )

    override fun getClassEntity(): Class<ImageEntity> = ImageEntity::class.java
    // An anonymous TypeToken subclass keeps the generic List element type available at runtime.
    override fun getClassListEntity(): Type = object : TypeToken<List<ImageEntity>>() {}.type
}
