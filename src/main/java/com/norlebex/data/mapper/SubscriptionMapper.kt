/*
 * Maps a subscription between its web-service entity and its domain model, passing the same seven
 * fields by name and unchanged in both directions: hash, code, duration, the two dates,
 * daysToFinish and status. A round trip therefore leaves them as they were. The class and
 * list-type accessors describe the entity to the shared mapper interface.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.SubscriptionEntity
import com.norlebex.domain.model.SubscriptionModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class SubscriptionMapper :
    IMapperWebService<SubscriptionEntity, SubscriptionModel> {

    override fun getClassListEntity(): Type {
        return object : TypeToken<List<SubscriptionEntity>>() {}.type
    }

    override fun toModel(entity: SubscriptionEntity) =
        SubscriptionModel(hash = entity.hash,
            code = entity.code,
            duration = entity.duration,
            startDate = entity.startDate,
            endDate = entity.endDate,
            daysToFinish = entity.daysToFinish,
            status = entity.status)

    override fun toEntity(model: SubscriptionModel) =
        SubscriptionEntity(hash = model.hash,
            code = model.code,
            duration = model.duration,
            startDate = model.startDate,
            endDate = model.endDate,
            daysToFinish = model.daysToFinish,
            status = model.status)

    override fun getClassEntity(): Class<SubscriptionEntity> {
        return SubscriptionEntity::class.java
    }
}
