package com.norlebex.domain.model

/**
 * Estados posibles de una actividad.
 */
enum class ActivityStatus {
    /**
     * Declaration order sets ordinals; reordering entries changes ordinal comparisons and values.
     */
    STARTED,
    FINALIZED,
    SENT
}
