/*
 * Converts sport activities between the server entity form and the domain model, and exposes the
 * entity's single and list types for Gson. toModel reads what the server returns and toEntity
 * builds the payload to send back, keeping the same field pairing in both directions.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.SportActivityEntity
import com.norlebex.domain.model.ActivityOriginModel
import com.norlebex.domain.model.ActivityStatus
import com.norlebex.domain.model.ActivityTypeModel
import com.norlebex.domain.model.SportActivityModel
import com.midatix.zappbase.app.ext.parseUnix
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type
import java.util.UUID

class SportActivityMapper : IMapperWebService<SportActivityEntity, SportActivityModel> {

    /**
     * The anonymous TypeToken subclass keeps the generic List<SportActivityEntity> type at
     * runtime, which a plain class literal would erase.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<SportActivityEntity>>() {}.type

    /**
     * Every mapped activity is marked SENT, and when idApp is null each call draws a new random
     * UUID, so mapping the same entity twice yields two different ids.
     */
    override fun toModel(entity: SportActivityEntity): SportActivityModel {
        // Activities without a local id get a freshly generated one
        return SportActivityModel(id = entity.idApp ?: UUID.randomUUID().toString(),
            idServer = entity.hash,
            type = ActivityTypeModel.fromId(entity.type),
            start = entity.dateStart.parseUnix(),
            end = entity.dateFinish.parseUnix(),
            points = entity.points,
            calories = entity.calories,
            km = entity.km,
            pace = entity.pace.toLong(),
            speed = entity.speed.toDouble(),
            altitudeUp = entity.maxHeight.toDouble(),
            altitudeDown = entity.minHeight.toDouble(),
            time = entity.time.toLong(),
            status = ActivityStatus.SENT,
            origin = ActivityOriginModel.fromId(entity.origin),
            steps = entity.steps
        )
    }

    /**
     * Narrowing steps: pace and time go from Long to Int, which wraps values beyond the Int range,
     * and speed and altitudes drop from Double to Float precision; a null step count is sent as 0.
     */
    override fun toEntity(model: SportActivityModel): SportActivityEntity {
        return SportActivityEntity(hash = model.idServer,
            idApp = model.id,
            type = model.type.typeId,
            dateStart = model.start.parseUnix(),
            dateFinish = model.end.parseUnix(),
            calories = model.calories,
            points = model.points,
            km = model.km,
            speed = model.speed.toFloat(),
            pace = model.pace.toInt(),
            time = model.time.toInt(),
            minHeight = model.altitudeDown.toFloat(),
            maxHeight = model.altitudeUp.toFloat(),
            origin = model.origin.id,
            steps = model.steps ?: 0
        )
    }

    override fun getClassEntity(): Class<SportActivityEntity> {
        return SportActivityEntity::class.java
    }
}
