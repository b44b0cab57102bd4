/*
 * Recording phases; elapsed time is emitted only during RECORDING.
 */
package com.midatix.picker.ui.camera

enum  class CameraState{
    IDLE,
    RECORDING,
    STOPPED
}
