/*
 * Hosts a single web page screen: getCallingIntent packs a title, URL, header map and document
 * flag into intent extras, and onCreate reads them back, sets the toolbar title and places a
 * WebViewFragment built from the other three into the frame layout.
 */
package com.midatix.zappbase.app.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.midatix.zappbase.R
import com.midatix.zappbase.app.ui.context.ZappBaseNavigator
import com.midatix.zappbase.app.ui.context.ZappBaseToolbarActivity
import com.midatix.zappbase.app.ui.logger.ZappBaseLogger
import org.koin.android.ext.android.inject

open class WebViewActivity : ZappBaseToolbarActivity() {
    companion object {
        private const val TITLE_EXTRA = "extra_title"
        private const val URL_EXTRA = "extra_url"
        private const val MAP_HEADERS_EXTRA = "extra_map_headers"
        private const val IS_DOCUMENT_EXTRA = "extra_is_document"

        /**
         * Always targets WebViewActivity itself, even when called for a subclass; the headers map
         * travels as a Serializable extra, which onCreate casts back to a HashMap.
         */
        fun getCallingIntent(
            context: Context,
            title: String,
            url: String,
            headers: HashMap<String, String>,
            isDocument: Boolean
        ): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra(TITLE_EXTRA, title)
                .putExtra(URL_EXTRA, url)
                .putExtra(MAP_HEADERS_EXTRA, headers)
                .putExtra(IS_DOCUMENT_EXTRA, isDocument)
        }
    }

    override val navigator: ZappBaseNavigator by inject()

    override val logger: ZappBaseLogger by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataBindingUtil = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this), R.layout.only_frame, null, false)
        setContentView(dataBindingUtil.root)

        // The double-bang requires the intent to carry a title, so the activity should be started
        // with the intent built by getCallingIntent.
        val title = intent.getStringExtra(TITLE_EXTRA)!!
        setTitle(title)
        // The URL extra is required in the same way, while a missing document flag falls back to
        // false.
        this.supportFragmentManager.beginTransaction()
            .replace(
                R.id.flOnlyFrameContent, WebViewFragment.newInstance(
                    intent.getStringExtra(URL_EXTRA)!!,
                    intent.getSerializableExtra(MAP_HEADERS_EXTRA) as HashMap<String, String>,
                    intent.getBooleanExtra(IS_DOCUMENT_EXTRA, false)
                )
            ).commit()
    }
}
