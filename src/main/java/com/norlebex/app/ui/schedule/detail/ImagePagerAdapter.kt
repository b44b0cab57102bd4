package com.norlebex.app.ui.schedule.detail

import com.norlebex.domain.model.ImageModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter

/**
 * The article's images, one page each (ImageModel names its row, item_image_schedule_detail).
 */
class ImagePagerAdapter : AutoAdapter<ImageModel>() {

    fun updateData(images: List<ImageModel>?) = update(images.orEmpty())
}
