/*
 * Describes a group-detail list entry for a file with its user, file string, optional mime type
 * and name, and renders its creation Calendar through parseFormalDateHour.
 */
package com.norlebex.domain.model

import com.norlebex.app.ext.parseFormalDateHour
import com.norlebex.app.ui.social.groups.detail.adapter.GroupDetailListable
import java.util.Calendar

data class FileModel(
    override val id: String,
    val user: UserListModel,
    val file: String,
    val mime: String?,
    val name: String,
    val createDate: Calendar
): GroupDetailListable {
    fun getFileDate(): String = parseFormalDateHour(createDate)
}
