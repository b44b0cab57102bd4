/*
 * Describes a change at a path as one of five event kinds, with getType translating RxFirebase
 * child event types into them.
 */
package com.norlebex.domain.model

import durdinapps.rxfirebase2.RxFirebaseChildEvent

interface ReactiveEvent {
    var eventType: TYPE
    var path: String
    enum class TYPE {
        ADDED,
        UPDATED,
        REMOVED,
        MOVED,
        UNKNOWN
    }
    companion object {
        fun getType(eventType: RxFirebaseChildEvent.EventType): TYPE {
            // CHANGED becomes UPDATED, and any event type not matched here falls back to UNKNOWN.
            return when (eventType) {
                RxFirebaseChildEvent.EventType.CHANGED -> TYPE.UPDATED
                RxFirebaseChildEvent.EventType.MOVED -> TYPE.MOVED
                RxFirebaseChildEvent.EventType.REMOVED -> TYPE.REMOVED
                RxFirebaseChildEvent.EventType.ADDED -> TYPE.ADDED
                else -> TYPE.UNKNOWN
            }
        }
    }
}
