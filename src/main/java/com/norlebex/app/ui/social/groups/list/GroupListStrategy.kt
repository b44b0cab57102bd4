/*
 * Parcelable contract giving a group list its subscription flag and empty-state text.
 */
package com.norlebex.app.ui.social.groups.list

import android.content.Context
import android.os.Parcelable

interface GroupListStrategy : Parcelable {
    val subscribedByMe: Boolean

    fun getEmptyText(context: Context): String
}
