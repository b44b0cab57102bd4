/*
 * Callbacks for the three per-item actions in the requests list, each receiving the tapped user.
 */
package com.norlebex.app.ui.profile.detail

import com.norlebex.domain.model.UserListModel

interface RequestsClickHandler {
    fun onAccept(user: UserListModel)
    fun onCancel(user: UserListModel)
    fun onItemClick(user: UserListModel)
}
