/*
 * Maps the carnet subscription between its web-service entity and its domain model, passing
 * endDate and isRecurrent through unchanged by name in both directions. The class and list-type
 * accessors describe the entity to the shared mapper interface.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.SubscriptionCarnetEntity
import com.norlebex.domain.model.SubscriptionCarnetModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class SubscriptionCarnetMapper :
    IMapperWebService<SubscriptionCarnetEntity, SubscriptionCarnetModel> {

    /**
     * TypeToken keeps the list's element type past erasure.
     */
    override fun getClassListEntity(): Type {
        return object : TypeToken<List<SubscriptionCarnetEntity>>() {}.type
    }

    override fun toModel(entity: SubscriptionCarnetEntity) =
        SubscriptionCarnetModel(endDate = entity.endDate,
            isRecurrent = entity.isRecurrent)

    override fun toEntity(model: SubscriptionCarnetModel) =
        SubscriptionCarnetEntity(endDate = model.endDate,
            isRecurrent = model.isRecurrent)

    override fun getClassEntity(): Class<SubscriptionCarnetEntity> {
        return SubscriptionCarnetEntity::class.java
    }
}
