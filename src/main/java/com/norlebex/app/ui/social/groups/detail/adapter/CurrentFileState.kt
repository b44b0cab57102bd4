package com.norlebex.app.ui.social.groups.detail.adapter

/**
 * Whether the comment box of a group's wall holds a file to send with the next comment.
 */
enum class CurrentFileState {
    NONE,
    ATTACHED
}
