/*
 * Maps widget entities to generic widget models and back. The payload is passed through as it is.
 * The type string becomes a TypeStrategy through from() and goes back through typeId.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.WidgetEntity
import com.norlebex.domain.model.WidgetModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class WidgetMapper : IMapperWebService<WidgetEntity, WidgetModel<*>> {
    override fun getClassEntity(): Class<WidgetEntity> = WidgetEntity::class.java

    override fun getClassListEntity(): Type = object : TypeToken<List<WidgetEntity>>() {}.type

    /**
     * The model is built as WidgetModel<Any>, so its payload carries no more specific type.
     */
    override fun toModel(entity: WidgetEntity): WidgetModel<*> = WidgetModel<Any>(
        entity.name, entity.icon, WidgetModel.TypeStrategy.from(entity.type), entity.isFeatured, entity.data
    )

    /**
     * A null model payload is written as Gson's JsonNull, so the entity gets a JSON null rather
     * than a Kotlin null.
     */
    override fun toEntity(model: WidgetModel<*>): WidgetEntity = WidgetEntity(
        model.name, model.icon, model.type.typeId, model.isFeatured, model.data ?: com.google.gson.JsonNull.INSTANCE
    )
}
