/*
 * Pairs each capture mode with the CameraView Mode applied through mode.
 */
package com.midatix.picker.ui.camera

import com.otaliastudios.cameraview.controls.Mode

enum class CameraMode(val mode: Mode){
    VIDEO(Mode.VIDEO),
    IMAGE(Mode.PICTURE)
}
