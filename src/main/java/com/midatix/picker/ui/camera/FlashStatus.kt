/*
 * Maps flash choices to icons and CameraView Flash values; CameraViewModel cycles through them as
 * ON, OFF, AUTO.
 */
package com.midatix.picker.ui.camera

import com.otaliastudios.cameraview.controls.Flash
import com.midatix.picker.R

enum class FlashStatus(val resource : Int, val flash: Flash){
    ON(R.drawable.icn_flash, flash = Flash.ON),
    OFF(R.drawable.icn_noflash, flash = Flash.OFF),
    AUTO(R.drawable.icn_flashauto, flash = Flash.AUTO),
}
