/*
 * Describes models that carry the kind and location of a change from a child-event stream.
 */
package com.midatix.zappchat.domain.model

import durdinapps.rxfirebase2.RxFirebaseChildEvent

interface ReactiveEvent {
    var eventType: TYPE?
    var path: String?

    enum class TYPE {
        ADDED,
        UPDATED,
        REMOVED,
        MOVED,
        UNKNOWN
    }

    companion object {

        /**
         * Translates the library's event kinds into TYPE; CHANGED becomes UPDATED, any other kind
         * becomes UNKNOWN, and null is never returned.
         */
        fun getType(eventType: RxFirebaseChildEvent.EventType): TYPE? {
            return when (eventType) {
                RxFirebaseChildEvent.EventType.CHANGED -> TYPE.UPDATED
                RxFirebaseChildEvent.EventType.ADDED -> TYPE.ADDED
                RxFirebaseChildEvent.EventType.REMOVED -> TYPE.REMOVED
                RxFirebaseChildEvent.EventType.MOVED -> TYPE.MOVED
                else -> TYPE.UNKNOWN
            }
        }

    }
}
