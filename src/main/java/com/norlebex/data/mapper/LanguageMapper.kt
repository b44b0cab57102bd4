/*
 * Maps language records between entity and domain model by copying the code and name fields one to
 * one, and exposes the entity's class and list type.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.LanguageEntity
import com.norlebex.domain.model.LanguageModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class LanguageMapper : IMapperWebService<LanguageEntity, LanguageModel> {
    /**
     * The TypeToken subclass keeps the List<LanguageEntity> element type at runtime.
     */
    override fun getClassListEntity(): Type =
        object : TypeToken<List<LanguageEntity>>() {}.type

    override fun toModel(entity: LanguageEntity) = LanguageModel(
        code = entity.code,
        name = entity.name
    )

    override fun toEntity(model: LanguageModel) = LanguageEntity(
        code = model.code,
        name = model.name
    )

    override fun getClassEntity() = LanguageEntity::class.java

}
