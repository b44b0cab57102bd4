/*
 * Maps a professor between entity and domain model by copying hash, name and surname field for
 * field, with no nested objects or transformation.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ProfessorEntity
import com.norlebex.domain.model.ProfessorModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ProfessorMapper : IMapperWebService<ProfessorEntity, ProfessorModel> {

    override fun getClassListEntity(): Type {
        return object : TypeToken<List<ProfessorEntity>>() {}.type
    }

    override fun toModel(entity: ProfessorEntity): ProfessorModel {
        return ProfessorModel(hash=entity.hash, name=entity.name, surname=entity.surname)
    }

    override fun toEntity(model: ProfessorModel): ProfessorEntity {
        // This relies on ProfessorEntity's positional order being hash, name, surname, unlike
        // toModel, which uses named arguments.
        return ProfessorEntity(model.hash, model.name, model.surname)
    }

    override fun getClassEntity(): Class<ProfessorEntity> {
        return ProfessorEntity::class.java
    }
}
