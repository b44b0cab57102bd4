/*
 * Maps headquarter entities to models and back, field for field, and gives the web-service layer
 * the types it parses with.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.HeadquarterEntity
import com.norlebex.domain.model.HeadquarterModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class HeadquarterMapper : IMapperWebService<HeadquarterEntity, HeadquarterModel> {
    override fun getClassEntity(): Class<HeadquarterEntity> = HeadquarterEntity::class.java

    /**
     * The anonymous TypeToken subclass keeps the element type of List<HeadquarterEntity>, which a
     * class literal would erase.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<HeadquarterEntity>>() {}.type

    /**
     * The entity's hash becomes the model's id.
     */
    override fun toModel(entity: HeadquarterEntity) = HeadquarterModel(entity.hash, entity.name, entity.alias)

    override fun toEntity(model: HeadquarterModel) = HeadquarterEntity(model.id, model.name, model.alias)
}
