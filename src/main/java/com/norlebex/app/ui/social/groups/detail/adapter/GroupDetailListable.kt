package com.norlebex.app.ui.social.groups.detail.adapter

import com.midatix.zappbase.domain.model.Idable

/**
 * A row of a group's detail list: the group itself, the comment box, a comment, a follower or a
 * file.
 */
interface GroupDetailListable : Idable {
    override val id: String
}
