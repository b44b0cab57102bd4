/*
 * Converts a professor's survey between entity and domain model. It copies the hash and hands the
 * nested professor and survey detail to the two injected mappers. toModel and toEntity mirror each
 * other, so a round trip keeps the same shape as long as the nested mappers do. The type getters
 * let a caller deserialize one entity or a list of them.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ProfessorEntity
import com.norlebex.data.entity.ProfessorsSurveyEntity
import com.norlebex.data.entity.SurveyDetailEntity
import com.norlebex.domain.model.ProfessorModel
import com.norlebex.domain.model.ProfessorsSurveyModel
import com.norlebex.domain.model.SurveyDetailModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ProfessorsSurveyMapper(private val professorMapper: IMapperWebService<ProfessorEntity, ProfessorModel>,
                             private val surveyDetailMapper: IMapperWebService<SurveyDetailEntity, SurveyDetailModel>) : IMapperWebService<ProfessorsSurveyEntity, ProfessorsSurveyModel> {

    override fun getClassListEntity(): Type {
        return object : TypeToken<List<ProfessorsSurveyEntity>>() {}.type
    }

    override fun toModel(entity: ProfessorsSurveyEntity): ProfessorsSurveyModel {
        // Each nested value is mapped only when present, so a null professor or professorSurvey
        // passes through as null.
        return ProfessorsSurveyModel(entity.hash, entity.professor?.let { professorMapper.toModel(it) }, entity.professorSurvey?.let { surveyDetailMapper.toModel(it) })
    }

    override fun toEntity(model: ProfessorsSurveyModel): ProfessorsSurveyEntity {
        return ProfessorsSurveyEntity(hash = model.hash, professor = model.professor?.let{professorMapper.toEntity(it)}, professorSurvey = model.professorSurvey?.let{surveyDetailMapper.toEntity(it)})
    }

    override fun getClassEntity(): Class<ProfessorsSurveyEntity> {
        return ProfessorsSurveyEntity::class.java
    }
}
