/*
 * Declares the door-access lookup as a Single returning one ControlAccess.
 */
package com.norlebex.data.repository

import com.norlebex.domain.model.ControlAccess
import io.reactivex.Single

interface ControlAccessRepository {
    fun getDoorAccess(): Single<ControlAccess>

}
