/*
 * Copies hash, title, code and credits one to one between the course web-service entity and its
 * domain model, in both directions.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CourseEntity
import com.norlebex.domain.model.CourseModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class CourseMapper : IMapperWebService<CourseEntity, CourseModel> {

  override fun getClassEntity(): Class<CourseEntity> {
    // This gives the class for a single entity, while getClassListEntity gives the type for a list
    // of them.
    return CourseEntity::class.java
  }

  override fun getClassListEntity(): Type {
    return object : TypeToken<List<CourseEntity>>() {}.type
  }

  override fun toModel(entity: CourseEntity): CourseModel {
    return CourseModel(entity.hash, entity.title, entity.code, entity.credits)
  }

  override fun toEntity(model: CourseModel): CourseEntity {
    return CourseEntity(model.hash, model.title, model.code, model.credits)
  }
}
