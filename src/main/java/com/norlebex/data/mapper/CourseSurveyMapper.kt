/*
 * Turns course-survey entities into domain models by looking up the survey type through
 * SurveyTypeModel.findById and copying the title, dates, required flag and both result-visibility
 * flags; mapping back to an entity is refused.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CourseSurveyEntity
import com.norlebex.domain.model.CourseSurveyModel
import com.norlebex.domain.model.SurveyTypeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class CourseSurveyMapper : IMapperWebService<CourseSurveyEntity, CourseSurveyModel> {

  override fun getClassEntity(): Class<CourseSurveyEntity> {
    return CourseSurveyEntity::class.java
  }

  override fun getClassListEntity(): Type {
    return object : TypeToken<List<CourseSurveyEntity>>() {}.type
  }

  override fun toModel(entity: CourseSurveyEntity): CourseSurveyModel {
    return CourseSurveyModel(entity.hash, SurveyTypeModel.findById(entity.type), entity.title,
        entity.dateStart, entity.dateFinish, entity.dateExpiration, entity.isRequired,
        entity.seeResultsBeforeEnd, entity.seeResultsAfterEnd)
  }

  override fun toEntity(model: CourseSurveyModel): CourseSurveyEntity {
    // Every call throws UnsupportedOperationException, so survey data only goes from entity to
    // model.
    throw UnsupportedOperationException("Not allowed operation")
  }
}
