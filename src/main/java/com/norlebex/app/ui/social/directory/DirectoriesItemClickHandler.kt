/*
 * Declares the click callbacks for directory items, adding an add-button callback to the base item
 * click.
 */
package com.norlebex.app.ui.social.directory

import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.app.ui.listener.BaseClickHandler

interface DirectoriesItemClickHandler : BaseClickHandler<UserListModel> {
    fun onAddClicked(item: UserListModel)
}
