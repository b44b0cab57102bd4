package com.otaliastudios.cameraview

import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size

/**
 * The camera device's part, which Robolectric has no hardware for: the picture it took, or the end
 * of a recording and then the written video, handed to CameraView as its engine hands them on.
 */
object CameraDevice {
    fun takesPicture(view: CameraView, jpeg: ByteArray, width: Int, height: Int) {
        view.mCameraCallbacks.dispatchOnPictureTaken(PictureResult.Stub().apply {
            data = jpeg
            format = PictureFormat.JPEG
            size = Size(width, height)
            facing = Facing.BACK
        })
    }

    fun endsRecording(view: CameraView) {
        view.mCameraCallbacks.dispatchOnVideoRecordingEnd()
        view.mCameraCallbacks.dispatchOnVideoTaken(VideoResult.Stub())
    }
}
