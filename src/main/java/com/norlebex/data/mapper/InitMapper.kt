/*
 * Converts the startup payload between entity and domain model. The role alias and each permission
 * id become model values through lookups on the model types. Widgets are handed to the injected
 * widget mapper's list conversions. The Gson types for a single entity or a list come from the
 * last two members.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.InitEntity
import com.norlebex.data.entity.WidgetEntity
import com.norlebex.domain.model.InitModel
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.RoleTypeModel
import com.norlebex.domain.model.WidgetModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class InitMapper(private val widgetMapper: IMapperWebService<WidgetEntity, WidgetModel<*>>)
    : IMapperWebService<InitEntity, InitModel> {
    /**
     * Each permission id is looked up on its own, so the model list keeps the entity's order and
     * length.
     */
    override fun toModel(entity: InitEntity): InitModel = InitModel(
        role = RoleTypeModel.findByAlias(entity.role),
        permissions = entity.permissions.map { PermissionTypeModel.findById(it) },
        widgets = widgetMapper.toListModel(entity.widgets.toMutableList())
    )

    /**
     * The reverse direction writes back role.alias and each permission id, so a round trip relies
     * on the lookups using those same keys.
     */
    override fun toEntity(model: InitModel): InitEntity = InitEntity(
        role = model.role.alias,
        permissions = model.permissions.map { it.id },
        widgets = widgetMapper.toListEntity(model.widgets.toMutableList())
    )

    override fun getClassEntity(): Class<InitEntity> = InitEntity::class.java
    override fun getClassListEntity(): Type = object : TypeToken<List<InitEntity>>() {}.type
}
