package com.norlebex.app.ui.social.groups.detail.adapter

/**
 * The three lists of a group's detail: its wall of comments, its followers and its files.
 */
enum class CurrentTab {
    WALL,
    FOLLOWERS,
    FILES
}
