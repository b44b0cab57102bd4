/*
 * Copies one SAML token string between its entity and domain forms without conversion, and
 * supplies the entity class and list type that the mapper interface asks for.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.SamlTokenEntity
import com.norlebex.domain.model.SamlTokenModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class SamlTokenMapper: IMapperWebService<SamlTokenEntity, SamlTokenModel> {
    override fun getClassListEntity(): Type = object: TypeToken<List<SamlTokenEntity>>(){}.type

    override fun toModel(entity: SamlTokenEntity): SamlTokenModel = SamlTokenModel(
        token = entity.token
    )

    override fun toEntity(model: SamlTokenModel): SamlTokenEntity = SamlTokenEntity(
        token = model.token
    )

    override fun getClassEntity(): Class<SamlTokenEntity> = SamlTokenEntity::class.java
}
