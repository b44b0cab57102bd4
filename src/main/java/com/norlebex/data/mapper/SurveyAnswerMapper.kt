/*
 * Turns survey answer entities from the web service into domain models, and the reverse direction
 * is refused.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.SurveyAnswerEntity
import com.norlebex.domain.model.SurveyAnswerModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class SurveyAnswerMapper : IMapperWebService<SurveyAnswerEntity, SurveyAnswerModel> {

    override fun getClassListEntity(): Type {
        return object : TypeToken<List<SurveyAnswerEntity>>() {}.type
    }

    override fun toModel(entity: SurveyAnswerEntity) =
        SurveyAnswerModel(id = entity.hash,
            title = entity.title ?: "",
            answeredNumber = entity.answeredNumber,
            answeredPercent = entity.answeredPercent)

    /**
     * Every call throws, so these models cannot be turned back into entities here.
     */
    override fun toEntity(model: SurveyAnswerModel): SurveyAnswerEntity {
        throw UnsupportedOperationException("Not allowed operation")
    }

    override fun getClassEntity(): Class<SurveyAnswerEntity> {
        return SurveyAnswerEntity::class.java
    }
}
