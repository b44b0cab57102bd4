/*
 * Copies country fields one to one between the web-service entity and the domain model, in the
 * same order both ways.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CountryEntity
import com.norlebex.domain.model.CountryModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class CountryMapper : IMapperWebService<CountryEntity, CountryModel> {

  override fun getClassEntity(): Class<CountryEntity> {
    return CountryEntity::class.java
  }

  override fun getClassListEntity(): Type {
    // The anonymous TypeToken subclass keeps the List element type, which generics erase at
    // runtime, so a parser can build a typed list.
    return object : TypeToken<List<CountryEntity>>() {}.type
  }

  override fun toModel(entity: CountryEntity): CountryModel {
    return CountryModel(entity.hash, entity.name, entity.code, entity.lat, entity.lon, entity.num_users)
  }

  override fun toEntity(model: CountryModel): CountryEntity {
    return CountryEntity(model.hash, model.name, model.code, model.lat, model.lon, model.num_users)
  }
}
