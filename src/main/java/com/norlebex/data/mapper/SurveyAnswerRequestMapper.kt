/*
 * Converts between the survey answer request entity and its domain model in both directions, field
 * by field, and supplies the Gson class and list type that the mapper interface requires.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.SurveyAnswerRequestEntity
import com.norlebex.domain.model.SurveyAnswerRequestModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class SurveyAnswerRequestMapper : IMapperWebService<SurveyAnswerRequestEntity, SurveyAnswerRequestModel> {
    override fun getClassEntity(): Class<SurveyAnswerRequestEntity> = SurveyAnswerRequestEntity::class.java

    /**
     * The anonymous TypeToken subclass keeps the List element type, which erasure would otherwise
     * drop.
     */
    override fun getClassListEntity(): Type = object: TypeToken<List<SurveyAnswerRequestEntity>>(){}.type

    override fun toModel(entity: SurveyAnswerRequestEntity): SurveyAnswerRequestModel {
        return SurveyAnswerRequestModel(
            entity.hash,
            entity.value
        )
    }

    /**
     * The model's questionId and answer fill the entity's two constructor slots in order.
     */
    override fun toEntity(model: SurveyAnswerRequestModel): SurveyAnswerRequestEntity {
        return SurveyAnswerRequestEntity(
            model.questionId,
            model.answer
        )
    }
}
