/*
 * A Room result type that embeds one route row and gathers every point row whose id_route matches
 * the route's id, giving the route mapper both in one object.
 */
package com.norlebex.data.database.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.norlebex.data.database.entity.TrackerPointEntity
import com.norlebex.data.database.entity.TrackerRouteEntity

data class TrackerRouteWithPointsRelation (
    @Embedded
    var routeEntity : TrackerRouteEntity = TrackerRouteEntity(),
    @Relation(
        parentColumn = "id",
        entityColumn = "id_route",
        entity = TrackerPointEntity::class
    )
    var points: List<TrackerPointEntity> = ArrayList()
)
