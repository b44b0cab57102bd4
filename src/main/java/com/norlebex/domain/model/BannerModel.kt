/*
 * Carries a banner's image, title and link as a list item bound to the schedule list layout.
 */
package com.norlebex.domain.model

import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable

data class BannerModel (
    override val id: String,
    val image: String,
    val title: String,
    val link: String
):ItemViewable{
    override val layout: Int
        get() = R.layout.item_schedule_list
}
