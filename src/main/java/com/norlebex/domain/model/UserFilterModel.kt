/*
 * The filter choices a user has made. Each one is optional and stays null until it is picked, and
 * Parcelize makes the whole set parcelable.
 */
package com.norlebex.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserFilterModel(
    val headquarter: HeadquarterModel? = null,
    val category: CategoryModel? = null,
    val subcategory: CategoryModel? = null,
    val areaTag: TagModel? = null,
    val specialtyTag: TagModel? = null
) : Parcelable
