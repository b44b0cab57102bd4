/*
 * The camera starts only once the CAMERA permission is held or granted; otherwise the strategy's
 * message is shown in a popup. Each preview frame from cameraView goes to onFrame on the frame
 * processor's thread, and a decoded text is moved to the UI thread for onCodeRead. The reading
 * flag is only touched on the UI thread and lets one request to the strategy run at a time.
 * Success opens the returned intent and closes the scanner.
 */
package com.norlebex.app.ui.scanner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.markodevcic.peko.PermissionRequester
import com.markodevcic.peko.allGranted
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityScannerQrBinding
import com.norlebex.app.ui.base.BaseActivity
import com.midatix.zappbase.domain.model.ResultObject
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Reads a QR code from the camera's preview frames (decoded with zxing) and hands it to the
 * strategy, which gives the screen to open next.
 */
class ScannerQrActivity : BaseActivity() {

    override fun getAnalyticsEvent(): String = "Escaner QR"

    override fun getAnalyticsTitle(): String? = null

    companion object {
        private const val EXTRA_STRATEGY = "extra_strategy"

        fun getCallingIntent(context: Context, strategy: ScannerQrStrategy): Intent =
            Intent(context, ScannerQrActivity::class.java).putExtra(EXTRA_STRATEGY, strategy)
    }

    private val requester: PermissionRequester by inject()

    @Suppress("DEPRECATION")
    private val strategy: ScannerQrStrategy by lazy {
        // The strategy extra is required: launching without it makes the first use of strategy
        // throw, which getCallingIntent avoids by always putting it.
        intent.getParcelableExtra<ScannerQrStrategy>(EXTRA_STRATEGY)!!
    }

    /** A code is handled once; a failed answer lets the next frame try again. */
    private var reading = false

    private val binding by lazy {
        ActivityScannerQrBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@ScannerQrActivity
            clickHandler = ClickHandler()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The permission calls suspend, so they run in lifecycleScope and are cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            if (requester.areGranted(Manifest.permission.CAMERA) ||
                requester.request(Manifest.permission.CAMERA).allGranted()
            ) {
                startCamera()
            } else {
                showPopup(getString(R.string.error), getString(strategy.getPermissionErrorString()))
            }
        }
    }

    private fun startCamera() {
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addFrameProcessor { frame ->
            if (frame.dataClass == ByteArray::class.java) {
                onFrame(frame.getData(), frame.size.width, frame.size.height)
            }
        }
    }

    /** Decodes a preview frame (its luminance plane first, as NV21 has it). */
    fun onFrame(data: ByteArray, width: Int, height: Int) {
        val text = try {
            // Uses the whole frame as the crop (left and top 0, full width and height), not
            // mirrored, so only the first width*height bytes are read; e.g. a 640x480 frame reads
            // 307200 bytes.
            val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            return
        }
        runOnUiThread { onCodeRead(text) }
    }

    private fun onCodeRead(value: String) {
        // Frames keep arriving while a request runs; this check drops their codes until the result
        // resets the flag.
        if (reading) return
        reading = true
        showLoading()
        addDisposable(strategy.onScanQrCode(value)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                hideLoading()
                when (result) {
                    is ResultObject.SuccessObject -> {
                        // A successful result with a null intent still closes the scanner without
                        // opening anything.
                        result.data?.let { startActivity(it) }
                        finish()
                    }
                    is ResultObject.ErrorObject -> {
                        // Error and empty results both reopen reading, so the next decoded frame
                        // is sent to the strategy again; only an error shows a message.
                        reading = false
                        onError(result.t)
                    }
                    is ResultObject.EmptyObject -> reading = false
                }
            })
    }

    inner class ClickHandler {
        fun close() {
            finish()
        }
    }
}
