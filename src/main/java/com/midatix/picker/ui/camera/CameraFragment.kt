/*
 * Runs a CameraView preview with picture and video capture, flash and facing toggles, and a
 * gallery shortcut, then returns the outcome to the host activity. The compressor factory comes
 * from the fragment arguments and is given to the view model in onViewCreated. View-model LiveData
 * for flash, facing and mode drive the camera and its icons. CameraView callbacks pass captures
 * back into the view model, whose cameraResponse ends the blocking loading. Layout clicks reach
 * the inner Handler, which sets RESULT_OK with an extra and finishes the activity on accept or
 * gallery pick.
 */
package com.midatix.picker.ui.camera

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.midatix.picker.compressor.factory.MultimediaCompressorFactory
import com.midatix.picker.databinding.FragmentCameraBinding
import com.midatix.zappbase.app.ext.getParcelableCompat
import com.midatix.zappbase.app.ui.context.ZappBaseNavigator
import com.midatix.zappbase.app.ui.context.ZappBaseToolbarFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraFragment: ZappBaseToolbarFragment() {
    companion object{
        private const val EXTRA_MULTIMEDIA_COMPRESSOR_FACTORY="EXTRA_MULTIMEDIA_COMPRESSOR_FACTORY"
        /**
         * Result key for the single value of cameraResponse, set in acceptPreview.
         */
        const val EXTRA_RESULT_CAMERA = "EXTRA_RESULT_CAMERA"
        /**
         * Result key for the list returned by the gallery flow.
         */
        const val EXTRA_PICKER_RESULT = "EXTRA_PICKER_RESULT"
        fun newInstance(compressorFactory: MultimediaCompressorFactory): CameraFragment {
            return CameraFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_MULTIMEDIA_COMPRESSOR_FACTORY,compressorFactory)
                }
            }
        }
    }

    private val vm: CameraViewModel by viewModel()
    override val navigator: ZappBaseNavigator by inject()

    /**
     * Throws on first access if the fragment was not built through newInstance, because the
     * arguments then lack the factory.
     */
    val compressorFactory: MultimediaCompressorFactory by lazy {
        arguments?.getParcelableCompat(EXTRA_MULTIMEDIA_COMPRESSOR_FACTORY, MultimediaCompressorFactory::class.java) ?: throw IllegalArgumentException("MultimediaCompressorFactory is required")
    }

    /**
     * Built once and kept for the fragment's life, so onCreateView returns the same root each
     * time. Its lifecycle owner is the fragment itself, not viewLifecycleOwner.
     */
    private val binding: FragmentCameraBinding by lazy {
        FragmentCameraBinding.inflate(layoutInflater).apply {
            this.lifecycleOwner = this@CameraFragment
            this.handler = Handler()
            this.viewModel = vm
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE)
        // Runs before the capture listener is attached, so the view model has the factory before
        // any picture or video reaches it.
        vm.withCompressorFactory(compressorFactory)
        // Ties camera open and close to the view lifecycle, not to the fragment's.
        binding.camera.setLifecycleOwner(viewLifecycleOwner)
        vm.flashStatus.observe(viewLifecycleOwner) {
            binding.camera.flash = it.flash
            binding.ivFlash.setImageResource(it.resource)
        }
        vm.facingStatus.observe(viewLifecycleOwner){
            binding.camera.facing = it.facing
            binding.ivChangeCamera.setImageResource(it.resource)
        }
        vm.cameraStatus.observe(viewLifecycleOwner){
            binding.camera.mode = it.mode

        }
        // Any emitted response, whatever its value, clears the blocking loading shown by the
        // capture button.
        vm.cameraResponse.observe(viewLifecycleOwner){
            hideLoading()
        }
        binding.camera.addCameraListener(object : CameraListener(){

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Only the picture result and a context are passed, and the outcome arrives later
                // through cameraResponse.
                vm.takePhoto(requireContext(),result)
            }

            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()

            }

            // The recorded file is passed to the view model only once the video has been written.
            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                // The VideoResult itself is not forwarded. The view model works from the file it
                // handed out through recording(), after stopRecording.
                vm.stopRecording()
                vm.takeVideo(requireContext())
            }


        })
        // Tab 0 switches to picture mode, tab 1 to video mode
        binding.modeSelection.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or any position other than 0 or 1 leaves the mode unchanged.
                when (tab?.position){
                    0 -> {
                        vm.cameraStatus.value = CameraMode.IMAGE
                    }
                    1 -> {
                        vm.cameraStatus.value = CameraMode.VIDEO
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Stops an ongoing recording, otherwise captures in the current mode
        binding.ivPlay.setOnClickListener {
            // Both checks must pass. A non-null file while the camera is not recording falls
            // through to a new capture.
            if(vm.videoFileRecording.value != null && binding.camera.isTakingVideo){
                showLoadingBlocking()
                binding.camera.stopVideo()
                return@setOnClickListener
            }
            if(vm.cameraStatus.value == CameraMode.IMAGE){
                // Loading stays up until cameraResponse emits.
                showLoadingBlocking()
                binding.camera.takePicture()
            }else{
                // If recording() returns null, no video starts and no loading is shown.
                val fileAux = vm.recording()
                fileAux?.let {
                    binding.camera.takeVideo(it)
                }
            }

        }
    }

    /**
     * Click target bound into the layout as its handler.
     */
    inner class Handler{
        fun deniedPreview(){
            vm.removePreview()
        }
        fun acceptPreview(){
            val result = vm.cameraResponse.value
            this@CameraFragment.activity?.apply {
                val intent = Intent().apply {
                    // The response may be null, in which case a null extra is stored under
                    // EXTRA_RESULT_CAMERA.
                    putExtra(EXTRA_RESULT_CAMERA, result as Parcelable?)
                }
                setResult(RESULT_OK, intent)

            }
            this@CameraFragment.activity?.finish()
        }
        fun clickChangeCamera(){
            // Facing changes are ignored while a picture or video is in progress.
            if(!binding.camera.isTakingPicture && !binding.camera.isTakingVideo){
                vm.updateFacingCamera()
            }
        }
        fun clickGallery(){
            // Each tap adds another observer on a fresh LiveData. The success lambda copies the
            // list into an ArrayList, which putParcelableArrayListExtra needs.
            vm.getMultiplePhotos(8, compressorFactory).observe(viewLifecycleOwner, getResultObjectObserver({ result ->

                this@CameraFragment.activity?.apply {
                    val intent = Intent().apply {
                        putParcelableArrayListExtra(EXTRA_PICKER_RESULT, ArrayList(result))
                    }
                    setResult(RESULT_OK, intent)
                }
                this@CameraFragment.activity?.finish()
            }))
        }
        fun clickFlash(){
            if(!binding.camera.isTakingPicture && !binding.camera.isTakingVideo) {
                vm.updateFlashStatus()
            }
        }
        fun clickClose(){
            // No result is set here, so the caller receives Android's default RESULT_CANCELED.
            this@CameraFragment.activity?.finish()
        }
    }
}
