/*
 * Gives ItemViewable list rows a Long identifier for the activity list.
 */
package com.norlebex.domain.model

import com.midatix.zappbase.domain.model.ItemViewable

interface SportsActivityListItem : ItemViewable {
    val listId: Long
}
