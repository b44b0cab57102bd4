/*
 * Maps a single point row to TrackerPointModel and back, turning the stored epoch-millisecond time
 * into a fresh Calendar and reading it back with timeInMillis. toEntity passes no route link;
 * TrackerRouteMapper sets idRoute afterwards.
 */
package com.norlebex.data.database.mapper

import com.norlebex.data.database.entity.TrackerPointEntity
import com.norlebex.domain.model.TrackerPointModel
import com.midatix.zappbase.data.mapper.IMapper
import java.util.Calendar

class TrackerPointMapper: IMapper<TrackerPointEntity, TrackerPointModel> {
    override fun toModel(entity: TrackerPointEntity): TrackerPointModel {
        val time = Calendar.getInstance()
        time.timeInMillis = entity.time
        return TrackerPointModel(
            entity.id,
            entity.longitude,
            entity.latitude,
            entity.altitude,
            time
        )
    }

    override fun toEntity(model: TrackerPointModel): TrackerPointEntity =
        TrackerPointEntity(model.id, model.longitude, model.latitude, model.altitude, model.time.timeInMillis)
}
