/*
 * Converts a survey summary entity into its domain model one way only: fields pass through in
 * constructor order, the type id is resolved by SurveyTypeModel.findById, and toEntity always
 * throws.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.SurveyEntity
import com.norlebex.domain.model.SurveyModel
import com.norlebex.domain.model.SurveyTypeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class SurveyMapper : IMapperWebService<SurveyEntity, SurveyModel>{
    override fun getClassEntity(): Class<SurveyEntity> = SurveyEntity::class.java

    override fun getClassListEntity(): Type = object : TypeToken<List<SurveyEntity>>(){}.type

    /**
     * Unlike the detail mapping, no template hash or question list is carried over, so the model
     * holds only the summary fields.
     */
    override fun toModel(entity: SurveyEntity): SurveyModel {
        return SurveyModel(
            entity.hash,
            SurveyTypeModel.findById(entity.type),
            entity.expirationDate,
            entity.title,
            entity.startDate,
            entity.finishDate,
            entity.isRequired,
            entity.seeResultsBeforeEnd,
            entity.seeResultsAfterEnd,
            entity.answeredByMe
        )
    }

    override fun toEntity(model: SurveyModel): SurveyEntity = throw UnsupportedOperationException("Not allowed operation")
}
