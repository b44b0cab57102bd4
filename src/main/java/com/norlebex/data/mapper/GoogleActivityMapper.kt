/*
 * Turns a GoogleActivity into a SportActivityModel; conversion runs one way only, since the
 * reverse direction throws.
 */
package com.norlebex.data.mapper

import com.norlebex.data.entity.GoogleActivity
import com.norlebex.domain.model.ActivityStatus
import com.norlebex.domain.model.SportActivityModel
import com.midatix.zappbase.data.mapper.IMapper
import java.util.Calendar

/**
 * Mapper to transform a [GoogleActivity] on a [SportActivityModel].
 *
 */
class GoogleActivityMapper : IMapper<GoogleActivity, SportActivityModel> {
    override fun toModel(entity: GoogleActivity): SportActivityModel {
        return with(entity) {
            val distance = distanceInM / 1000 // Meters to kilometers
            // A NaN speed becomes 0.0 so the model never carries NaN; every other value passes
            // through unchanged.
            val speedValue = if(speed.isNaN()) 0.0 else speed

            // Each Calendar is a fresh instance set from the epoch milliseconds, and every
            // converted activity is marked FINALIZED whatever its source state.
            SportActivityModel(
                id = id,
                type = typeModel,
                start = Calendar.getInstance().apply { timeInMillis = startTime },
                end = Calendar.getInstance().apply { timeInMillis = endTime },
                km = distance,
                calories = calories,
                points = points,
                status = ActivityStatus.FINALIZED,
                speed = speedValue,
                origin = origin,
                steps = steps
            )
        }
    }

    /**
     * Always throws, so callers can only convert toward the model.
     */
    override fun toEntity(model: SportActivityModel): GoogleActivity =
        throw UnsupportedOperationException("Not allowed operation")
}
