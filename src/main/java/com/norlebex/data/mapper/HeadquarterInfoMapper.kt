/*
 * Maps headquarter information both ways, field by field; only the identifier is renamed, hash on
 * the entity and id on the model, and the other eight fields keep their names.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.HeadquarterInfoEntity
import com.norlebex.domain.model.HeadquarterInfoModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * Mapper used to convert between the entity [HeadquarterInfoEntity] and the model
 * [HeadquarterInfoModel].
 *
 */
class HeadquarterInfoMapper : IMapperWebService<HeadquarterInfoEntity, HeadquarterInfoModel> {
    /**
     * The anonymous TypeToken subclass records List<HeadquarterInfoEntity> together with its
     * element type, which erasure would drop from a plain Class.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<HeadquarterInfoEntity>>() {}.type
    override fun toModel(entity: HeadquarterInfoEntity): HeadquarterInfoModel =
        HeadquarterInfoModel(
            id = entity.hash,
            name = entity.name,
            alias = entity.alias,
            logo = entity.logo,
            address = entity.address,
            city = entity.city,
            postal = entity.postal,
            region = entity.region,
            country = entity.country
        )

    /**
     * Mirrors toModel exactly, so converting a model to an entity and back yields equal values for
     * these nine fields.
     */
    override fun toEntity(model: HeadquarterInfoModel): HeadquarterInfoEntity =
        HeadquarterInfoEntity(
            hash = model.id,
            name = model.name,
            alias = model.alias,
            logo = model.logo,
            address = model.address,
            city = model.city,
            postal = model.postal,
            region = model.region,
            country = model.country
        )

    override fun getClassEntity(): Class<HeadquarterInfoEntity> = HeadquarterInfoEntity::class.java
}
