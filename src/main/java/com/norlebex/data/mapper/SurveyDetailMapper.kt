/*
 * Builds a survey detail model from its entity, resolving the type id through
 * SurveyTypeModel.findById and converting each nested question with the injected question mapper;
 * conversion back to an entity is refused.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.SurveyDetailEntity
import com.norlebex.data.entity.SurveyQuestionEntity
import com.norlebex.domain.model.SurveyDetailModel
import com.norlebex.domain.model.SurveyQuestionModel
import com.norlebex.domain.model.SurveyTypeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class SurveyDetailMapper(
    private val questionMapper: IMapperWebService<SurveyQuestionEntity, SurveyQuestionModel>
) : IMapperWebService<SurveyDetailEntity, SurveyDetailModel> {
    override fun getClassEntity(): Class<SurveyDetailEntity> = SurveyDetailEntity::class.java

    override fun getClassListEntity(): Type = object: TypeToken<List<SurveyDetailEntity>>(){}.type

    override fun toModel(entity: SurveyDetailEntity): SurveyDetailModel {
        return SurveyDetailModel(
            entity.hash,
            entity.templateHash.orEmpty(),
            SurveyTypeModel.findById(entity.type),
            entity.expirationDate,
            entity.title,
            entity.startDate,
            entity.finishDate,
            entity.isRequired,
            entity.seeResultsBeforeEnd,
            entity.seeResultsAfterEnd,
            entity.questions?.let { questionMapper.toListModel(ArrayList(it)) },
            entity.answeredByMe
        )
    }

    override fun toEntity(model: SurveyDetailModel): SurveyDetailEntity = throw UnsupportedOperationException("Not allowed operation")
}
