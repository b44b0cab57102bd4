/*
 * Turns a survey question entity into its domain model, resolving the question type through
 * SurveyQuestionTypeModel.findById and handing the answer list to the injected answer mapper; its
 * type matches the question mapper that SurveyDetailMapper takes.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.SurveyAnswerEntity
import com.norlebex.data.entity.SurveyQuestionEntity
import com.norlebex.domain.model.SurveyAnswerModel
import com.norlebex.domain.model.SurveyQuestionModel
import com.norlebex.domain.model.SurveyQuestionTypeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class SurveyQuestionMapper(
    private val answerMapper: IMapperWebService<SurveyAnswerEntity, SurveyAnswerModel>
) : IMapperWebService<SurveyQuestionEntity, SurveyQuestionModel> {
    override fun getClassEntity(): Class<SurveyQuestionEntity> = SurveyQuestionEntity::class.java

    override fun getClassListEntity(): Type = object: TypeToken<List<SurveyQuestionEntity>>(){}.type

    override fun toModel(entity: SurveyQuestionEntity): SurveyQuestionModel {
        return SurveyQuestionModel(
            entity.hash,
            entity.title,
            SurveyQuestionTypeModel.findById(entity.type),
            entity.answers?.let { answerMapper.toListModel(ArrayList(it)) },
            entity.answeredByMe,
            entity.answeredNumber
        )
    }

    override fun toEntity(model: SurveyQuestionModel): SurveyQuestionEntity = throw UnsupportedOperationException("Not allowed operation")
}
