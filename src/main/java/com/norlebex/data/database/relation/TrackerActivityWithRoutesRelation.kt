/*
 * A Room result type that embeds one activity row and loads every route whose id_activity equals
 * the activity's id, with each route bringing its own points through the nested relation.
 */
package com.norlebex.data.database.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.norlebex.data.database.entity.TrackerActivityEntity
import com.norlebex.data.database.entity.TrackerRouteEntity

data class TrackerActivityWithRoutesRelation (
    @Embedded
    var activityEntity : TrackerActivityEntity = TrackerActivityEntity(),
    @Relation(
        parentColumn = "id",
        entityColumn = "id_activity",
        entity = TrackerRouteEntity::class
    )
    var routes: List<TrackerRouteWithPointsRelation> = ArrayList()
)
