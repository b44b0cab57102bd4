/*
 * Shows the user's digital card with a barcode. On create it inflates the binding, shows loading
 * and asks the view model for the user. When the result arrives, the user LiveData is bound to the
 * layout and loading is hidden. If the user has a codeAlpha, that value is encoded as a CODE_128
 * barcode as wide as the screen and 200 px high. The barcode is painted into a bitmap with two
 * colors and shown in the card's barcode image. The companion factory builds a launch intent aimed
 * at an activity alias.
 */
package com.norlebex.app.ui.carnet

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityCarnetBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.EnumMap

class CarnetActivity : BaseToolbarActivity(){

    private val viewModel by viewModel<CarnetViewModel>()

    inner class ClickHandler {

    }

    private lateinit var binding: ActivityCarnetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarnetBinding.inflate(layoutInflater).apply {

            showLoading()
            viewModel.getMyUser().observe(this@CarnetActivity, getResultObjectObserver {
                // Gives the layout the view model's user LiveData, which getMyUser's success step
                // fills before the result reaches this observer.
                this.user = viewModel.user
                hideLoading()
                //init Code-bar
                val display = (windowManager?.defaultDisplay)
                val metrics = DisplayMetrics()
                display?.getMetrics(metrics);
                val width = metrics.widthPixels
                if (viewModel.user.value?.codeAlpha != null) {
                    val hintMap = EnumMap<EncodeHintType, Any?>(EncodeHintType::class.java)
                    // A margin of 0 drops ZXing's default quiet zone, so the bars fill the
                    // requested width.
                    hintMap.put(EncodeHintType.MARGIN, 0)

                    val codeWriter = MultiFormatWriter()
                    val byteMatrix = codeWriter.encode(
                            viewModel.user.value?.codeAlpha,
                            BarcodeFormat.CODE_128, width, 200, hintMap
                    )
                    val matrixWidth = byteMatrix.width
                    val matrixHeight = byteMatrix.height
                    // Pixels are stored row by row at index y * matrixWidth + x; in a 1080-wide
                    // matrix, x=5, y=2 lands at 2165.
                    val pixels = IntArray(matrixWidth * matrixHeight)
                    for (y in 0 until matrixHeight) {
                        val offset = y * matrixWidth
                        for (x in 0 until matrixWidth) {
                            // Set modules, the bars, get color00 and the gaps get
                            // color_carnet_bot.
                            pixels[offset + x] =  if(byteMatrix[x, y]) getColor(R.color.color00) else getColor(R.color.color_carnet_bot)
                        }
                    }
                    val barcodeBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
                    barcodeBitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
                    itemCarnet.ivCodebar.setImageBitmap(barcodeBitmap)
                }
            })

            setContentView(root)

            setTitle(getString(R.string.digital_card))
            setBackIcon()
        }
    }

    override fun getAnalyticsEvent(): String? {
        return "Cambiar contraseña"
    }

    override fun getAnalyticsTitle(): String? {
        return null
    }


    companion object {
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, CarnetActivity::class.java)
            // Replacing the component makes the intent start the activity through the package's
            // aliasCarnet alias instead of the class name.
            intent.component = ComponentName(context.packageName, context.packageName + ".aliasCarnet")
            return intent
        }
    }
}
