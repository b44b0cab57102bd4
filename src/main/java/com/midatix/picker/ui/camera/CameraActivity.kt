/*
 * Hosts the camera screen. A caller builds the launch intent with a MultimediaCompressorFactory,
 * and the activity reads it back from its own intent. When the base container asks for its
 * fragment, the factory is handed to a new CameraFragment.
 */
package com.midatix.picker.ui.camera

import android.content.Context
import android.content.Intent
import com.midatix.picker.ZappBaseActivityContainer
import com.midatix.picker.compressor.factory.MultimediaCompressorFactory
import com.midatix.zappbase.app.ext.getParcelableCompat
import com.midatix.zappbase.app.ui.context.ZappBaseNavigator
import com.midatix.zappbase.app.ui.context.ZappBaseToolbarFragment
import org.koin.android.ext.android.inject

class CameraActivity: ZappBaseActivityContainer() {

    companion object{
        private const val EXTRA_MULTIMEDIA_COMPRESSOR_FACTORY="EXTRA_MULTIMEDIA_COMPRESSOR_FACTORY"
        /**
         * The factory must be Parcelable, since it travels inside the intent and is read back
         * under the same key by compressorFactory.
         */
        fun getCallingIntent(context: Context,factory: MultimediaCompressorFactory): Intent {
            return Intent(context, CameraActivity::class.java).apply {
                putExtra(EXTRA_MULTIMEDIA_COMPRESSOR_FACTORY,factory)
            }
        }
    }

    override val navigator: ZappBaseNavigator by inject()

    private val compressorFactory: MultimediaCompressorFactory by lazy {
        // Lazy, so a launch without the extra throws IllegalArgumentException only when
        // getFragment first reads it, not when the activity is created.
        intent.getParcelableCompat(EXTRA_MULTIMEDIA_COMPRESSOR_FACTORY, MultimediaCompressorFactory::class.java) ?: throw IllegalArgumentException("MultimediaCompressorFactory is required")
        }


    override fun getFragment(): ZappBaseToolbarFragment {
        return CameraFragment.newInstance(compressorFactory)
    }
}
