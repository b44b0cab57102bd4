/*
 * Converts between a stored activity row with its nested routes and the domain SportActivityModel,
 * passing each route to the injected route mapper. Epoch-millisecond start and end columns become
 * Calendar values and back, and the type and status enums are stored as ordinals. When writing,
 * every route's idActivity is set to the activity's id so the relation can link routes to their
 * parent.
 */
package com.norlebex.data.database.mapper

import com.norlebex.data.database.entity.TrackerActivityEntity
import com.norlebex.data.database.relation.TrackerActivityWithRoutesRelation
import com.norlebex.data.database.relation.TrackerRouteWithPointsRelation
import com.norlebex.domain.model.ActivityStatus
import com.norlebex.domain.model.ActivityTypeModel
import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.TrackerRouteModel
import com.midatix.zappbase.data.mapper.IMapper
import java.util.Calendar

class TrackerActivityMapper(val trackerRouteMapper: IMapper<TrackerRouteWithPointsRelation, TrackerRouteModel>) :
    IMapper<TrackerActivityWithRoutesRelation, SportActivityModel> {
    override fun toModel(entity: TrackerActivityWithRoutesRelation): SportActivityModel {

        val activityEntity = entity.activityEntity

        // Start and end each get their own Calendar from getInstance, so they never share one
        // mutable object; only the millisecond value is carried over.
        val start: Calendar = Calendar.getInstance()
        start.timeInMillis = activityEntity.start
        val end: Calendar = Calendar.getInstance()
        end.timeInMillis = activityEntity.end
        // Type and status ints index the enums' values() arrays by ordinal, so reordering enum
        // constants changes how saved rows decode, and an out-of-range int throws
        // ArrayIndexOutOfBoundsException.
        return SportActivityModel(
            activityEntity.id,
            activityEntity.idServer,
            ActivityTypeModel.values()[activityEntity.type],
            start,
            end,
            activityEntity.points,
            activityEntity.calories,
            activityEntity.km,
            activityEntity.pace,
            activityEntity.speed,
            activityEntity.altitudeUp,
            activityEntity.altitudeDown,
            activityEntity.time,
            ActivityStatus.values()[activityEntity.status],
            trackerRouteMapper.toListModel(entity.routes).toMutableList()
        )

    }

    override fun toEntity(model: SportActivityModel): TrackerActivityWithRoutesRelation {
        val entity = TrackerActivityEntity(
            model.id,
            model.idServer,
            model.type.ordinal,
            model.start.timeInMillis,
            model.end.timeInMillis,
            model.points,
            model.calories,
            model.km,
            model.pace,
            model.speed,
            model.time,
            model.altitudeUp,
            model.altitudeDown,
            model.status.ordinal
        )

        // apply changes each mapped route's entity in place and returns it, tying it to this
        // activity's id to match the relation's id_activity column.
        return TrackerActivityWithRoutesRelation(entity,
            trackerRouteMapper.toListEntity(model.routes)
                .map { it.apply { routeEntity.idActivity = model.id } }
                .toMutableList())
    }
}
