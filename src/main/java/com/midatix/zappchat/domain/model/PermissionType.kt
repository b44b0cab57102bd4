/*
 * Maps stored integer codes to permission levels.
 */
package com.midatix.zappchat.domain.model

enum class PermissionType(val child: Int) {
    ADMIN(0),
    COMMON(1);

    companion object {
        fun getType(child: Int): PermissionType {
            // An unknown code throws instead of returning null.
            return PermissionType.values().firstOrNull { it.child == child }!!
        }
    }

}
