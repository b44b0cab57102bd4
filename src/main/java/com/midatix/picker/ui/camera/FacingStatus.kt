/*
 * Maps each facing choice to an icon and a CameraView Facing value; both entries share one
 * drawable.
 */
package com.midatix.picker.ui.camera

import com.otaliastudios.cameraview.controls.Facing
import com.midatix.picker.R

enum class FacingStatus(val resource : Int, val facing: Facing){
    FRONT(R.drawable.icn_selfy, Facing.FRONT) ,
    BACK(R.drawable.icn_selfy, Facing.BACK)
}
