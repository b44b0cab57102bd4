/*
 * Converts rankings between entity and domain model, copying title and points and delegating the
 * nested parent category to the injected category mapper.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CategoryEntity
import com.norlebex.data.entity.RankingEntity
import com.norlebex.domain.model.CategoryModel
import com.norlebex.domain.model.RankingModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class RankingMapper(private val categoryMapper: IMapperWebService<CategoryEntity, CategoryModel>) : IMapperWebService<RankingEntity, RankingModel> {

    override fun getClassListEntity(): Type {
        return object : TypeToken<List<RankingEntity>>() {}.type
    }

    override fun toModel(entity: RankingEntity): RankingModel {
        // A missing parent stays null and never reaches the category mapper, and the entity's hash
        // fills the model's first constructor argument.
        return RankingModel(entity.hash, entity.parent?.let{categoryMapper.toModel(it)}, entity.title, entity.points)
    }

    override fun toEntity(model: RankingModel): RankingEntity {
        // The model's id goes into the entity's first slot, which toModel reads back as hash.
        return RankingEntity(model.id, model.parent?.let{categoryMapper.toEntity(it)}, model.title, model.points)
    }

    override fun getClassEntity(): Class<RankingEntity> {
        return RankingEntity::class.java
    }
}
