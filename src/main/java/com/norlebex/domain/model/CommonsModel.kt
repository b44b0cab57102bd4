/*
 * Holds unread notification and point counts, with points also as text.
 */
package com.norlebex.domain.model

data class CommonsModel(
        val unreadNotifications:Int,
        val points:Int
) {

    val pointsString:String
    get() = if(points == 0) "0" else points.toString()

}
