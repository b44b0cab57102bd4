/*
 * Holds the camera screen's state as LiveData and turns captures into CameraResponse values.
 * recording() creates the video file and marks the state RECORDING, and takeVideo later compresses
 * that same file on the IO dispatcher. takePhoto first writes the PictureResult to a new image
 * file and then compresses it. withCompressorFactory must run before either capture finishes,
 * because compressorFactory is lateinit.
 */
package com.midatix.picker.ui.camera

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.otaliastudios.cameraview.PictureResult
import com.midatix.picker.compressor.factory.MultimediaCompressorFactory
import com.midatix.picker.ui.PickerViewModel
import com.midatix.picker.util.MimeTypes
import com.midatix.picker.util.PickerExt

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraViewModel : PickerViewModel() {

    /**
     * Set through withCompressorFactory; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var compressorFactory: MultimediaCompressorFactory
    val cameraResponse = MutableLiveData<CameraResponse?>(null)
    /**
     * Start time in epoch milliseconds, set by recording() and subtracted in getRecordingTime.
     */
    val videoInit = MutableLiveData<Long>(0L)
    val videoFileRecording = MutableLiveData<File?>(null)
    val flashStatus = MutableLiveData<FlashStatus>(FlashStatus.AUTO)
    val facingStatus = MutableLiveData<FacingStatus>(FacingStatus.BACK)
    val cameraStatus = MutableLiveData<CameraMode>(CameraMode.IMAGE)
    private val state = MutableLiveData<CameraState>(CameraState.IDLE)


    fun withCompressorFactory(compressorFactory: MultimediaCompressorFactory){
        this.compressorFactory = compressorFactory
    }

   // Emits the elapsed time since recording started while the state is RECORDING
   fun getRecordingTime() : LiveData<Long> = liveData(context = Dispatchers.IO){
       // Runs for as long as the liveData block is active; while the state is not RECORDING it
       // only waits one tick.
       while (true){
            if(state.value == CameraState.RECORDING){
                // For example, a start of 10000 and a current time of 13500 emit 3500 ms. The
                // state arrives through postValue, so the first ticks after recording() may still
                // see IDLE.
                emit(System.currentTimeMillis()-videoInit.value!!)
            }
            delay(RECORDING_TIME_TICK)
      }
   }

    fun updateStatus(state: CameraState){
        this.state.postValue(state)
    }

    fun stopRecording(){
        state.postValue(CameraState.STOPPED)
    }

    fun updateFlashStatus(){
        // Cycles ON to OFF to AUTO to ON; a null value resets to AUTO.
        flashStatus.postValue(when(flashStatus.value){
            FlashStatus.ON -> FlashStatus.OFF
            FlashStatus.OFF -> FlashStatus.AUTO
            FlashStatus.AUTO  -> FlashStatus.ON
            else -> FlashStatus.AUTO
        })
    }

    fun updateMode(mode: CameraMode){
        // Assigned with value rather than posted, so this must be called on the main thread.
        cameraStatus.value = mode

    }

    /**
     * Returns null and changes no state when PickerExt cannot create the video file.
     */
    fun recording() : File? {
        val file = PickerExt.getVideoFile(MimeTypes.VIDEO.extensionFile)
        if (file != null) {
            updateStatus(CameraState.RECORDING)
            // Set directly so the start time is in place before the posted RECORDING state
            // arrives.
            videoInit.value = System.currentTimeMillis()
            videoFileRecording.postValue(file)
        }
        return file
    }

     fun updateFacingCamera(){
        // Toggles between FRONT and BACK; a null value falls back to BACK.
        facingStatus.postValue(when(facingStatus.value){
            FacingStatus.FRONT -> FacingStatus.BACK
            FacingStatus.BACK -> FacingStatus.FRONT
            else -> FacingStatus.BACK
        })
    }

    fun takeVideo(context: Context){
        viewModelScope.launch(Dispatchers.IO) {

            // Uses the file from recording(); posts nothing if removePreview cleared it. The
            // video goes through the factory's compressor first.
            val file = videoFileRecording.value
            if(file != null ) {
               // The response carries the compressor's contentUri, not the raw recorded file.
               val compressed = compressorFactory.createVideoCompressor().compress(context, with(PickerExt) { Uri.fromFile(file).forceFileScheme() })
               cameraResponse.postValue(CameraResponse(compressed.contentUri, CameraMode.VIDEO ))
            }
        }
    }

    fun takePhoto(context: Context, result: PictureResult){
        // Nothing is saved or posted if no image file can be created.
        val imageFile = PickerExt.getImageFile(MimeTypes.IMAGE)
        if(imageFile != null)
            result.toFile(imageFile){
                // Compression runs in viewModelScope, so it is cancelled if the ViewModel is
                // cleared before it finishes.
                viewModelScope.launch {
                    val compressed = compressorFactory.createImageCompressor().compress(context, with(PickerExt) { Uri.fromFile(imageFile).forceFileScheme() })
                    cameraResponse.postValue(CameraResponse(compressed.contentUri, CameraMode.IMAGE ))
                }
            }



    }

    /**
     * Both clears are posted, so observers see the empty preview only after pending main-thread
     * work.
     */
    fun removePreview(){
        videoFileRecording.postValue(null)
        cameraResponse.postValue(null)
    }

    companion object {
        /**
         * Milliseconds between elapsed-time emissions.
         */
        private const val RECORDING_TIME_TICK = 1000L
    }
}
