/*
 * Converts a stored route with its point rows to TrackerRouteModel and back, passing each point to
 * the injected point mapper. Start and end epoch milliseconds become separate Calendar instances
 * when reading. When writing, each point entity gets idRoute set to the route's id, matching the
 * relation's id_route join column.
 */
package com.norlebex.data.database.mapper

import com.norlebex.data.database.entity.TrackerPointEntity
import com.norlebex.data.database.entity.TrackerRouteEntity
import com.norlebex.data.database.relation.TrackerRouteWithPointsRelation
import com.norlebex.domain.model.TrackerPointModel
import com.norlebex.domain.model.TrackerRouteModel
import com.midatix.zappbase.data.mapper.IMapper
import java.util.Calendar

class TrackerRouteMapper(val trackerPointMapper: IMapper<TrackerPointEntity, TrackerPointModel>) :
    IMapper<TrackerRouteWithPointsRelation, TrackerRouteModel> {
    override fun toModel(entity: TrackerRouteWithPointsRelation): TrackerRouteModel {
        val routeEntity = entity.routeEntity
        val start: Calendar = Calendar.getInstance()
        start.timeInMillis = routeEntity.start
        val end: Calendar = Calendar.getInstance()
        end.timeInMillis = routeEntity.end
        return TrackerRouteModel(
            routeEntity.id,
            start,
            end,
            trackerPointMapper.toListModel(entity.points).toMutableList()
        )
    }

    /**
     * The route's idActivity is not set here; TrackerActivityMapper fills it in after this
     * returns.
     */
    override fun toEntity(model: TrackerRouteModel): TrackerRouteWithPointsRelation {
        var entity = TrackerRouteEntity(
            model.id,
            model.start.timeInMillis,
            model.end.timeInMillis
        )

        // apply changes each point entity in place and returns it, so map yields the same objects
        // with their route link filled in.
        return TrackerRouteWithPointsRelation(entity,
            trackerPointMapper.toListEntity(model.points)
                .map { it.apply { it.idRoute = model.id } }
                .toMutableList())
    }
}
