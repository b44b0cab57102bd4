/*
 * Shows one image full screen, loaded with Glide either from a plain URL or from a Firebase
 * Storage path. Callers build the launching Intent with getCallingIntent, which sets both extras
 * that onCreate reads. The URL extra is required, and the Firebase flag defaults to false when it
 * is absent. The loading hooks do nothing.
 */
package com.midatix.zappbase.gms.app.ui.images

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.midatix.zappbase.app.ui.context.ZappBaseActivity
import com.midatix.zappbase.app.ui.context.ZappBaseNavigator
import com.midatix.zappbase.databinding.ActivityZoomImageBinding
import org.koin.android.ext.android.inject

open class ImageZoomActivity : ZappBaseActivity() {

    override fun showLoading() {
        // Empty implementation
    }

    override fun hideLoading() {
        // Empty implementation
    }

    override val navigator: ZappBaseNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityZoomImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing URL extra fails at creation instead of showing an empty view; an extra that is
        // present but null still falls through to the empty string below.
        if (!intent.hasExtra(EXTRA_URL)) {
            throw IllegalArgumentException(javaClass.simpleName + " necesita la url!!")
        }

        val urlImage = intent.getStringExtra(EXTRA_URL) ?: ""

        with(binding.imageView) {
            // Glide.with(view) scopes the request to the lifecycle of the screen holding the view.
            // A Firebase path is loaded through its Storage reference.
            Glide.with(this)
                .load(if (intent.getBooleanExtra(IS_FIREBASE, false)) FirebaseStorage.getInstance().getReference(urlImage) else urlImage)
                .into(this)
        }

    }

    companion object {

        val EXTRA_URL = "extra_url"
        val IS_FIREBASE = "is_firebase"


        /**
         * Example: getCallingIntent(ctx, "images/a.jpg", true) makes onCreate load the Storage
         * reference at that path instead of a web URL.
         */
        fun getCallingIntent(
            context: Context,
            urlImage: String,
            isFirebase: Boolean
        ): Intent {
            return Intent(context, ImageZoomActivity::class.java)
                .putExtra(EXTRA_URL, urlImage)
                .putExtra(IS_FIREBASE, isFirebase)
        }
    }
}
