/*
 * Maps category trees between CategoryEntity and CategoryModel, sending each node's parent and
 * children back through this same mapper so nested categories convert at every level.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CategoryEntity
import com.norlebex.domain.model.CategoryModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class CategoryMapper : IMapperWebService<CategoryEntity, CategoryModel> {
    override fun getClassListEntity(): Type =
        object : TypeToken<List<CategoryEntity?>?>() {}.getType()

    /**
     * The parent converts recursively up the chain. A null parent or null children stay null, and
     * non-null children are copied to a mutable list before list conversion.
     */
    override fun toModel(entity: CategoryEntity): CategoryModel = CategoryModel(
        entity.hash,
        entity.title,
        entity.parent?.let { toModel(it) },
        entity.children?.toMutableList()?.let { toListModel(it) },
    )

    /**
     * model.id fills the first constructor slot, which toModel fills from entity.hash.
     */
    override fun toEntity(model: CategoryModel): CategoryEntity = CategoryEntity(
        model.id,
        model.title,
        model.parent?.let { toEntity(it) },
        model.children?.toMutableList()?.let { toListEntity(it) },
    )

    override fun getClassEntity(): Class<CategoryEntity> = CategoryEntity::class.java
}
