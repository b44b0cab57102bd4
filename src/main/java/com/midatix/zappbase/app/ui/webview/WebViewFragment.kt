/*
 * Shows a URL in a WebView inside a fragment, with an optional mode for viewing documents.
 * newInstance stores the URL, extra request headers and document flag in the fragment arguments;
 * onViewCreated reads them back, sets the WebView settings from the flag, attaches the Client and
 * loads the page with the headers. Client shows the base fragment's loading indicator when a page
 * starts and hides it when a page finishes with a title. It also logs load, HTTP, SSL and
 * authentication failures before handing each one to the default WebViewClient handling.
 */
package com.midatix.zappbase.app.ui.webview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.midatix.zappbase.R
import com.midatix.zappbase.app.ui.context.ZappBaseFragment
import com.midatix.zappbase.app.ui.context.ZappBaseNavigator
import com.midatix.zappbase.app.ui.logger.ZappBaseLogger
import org.koin.android.ext.android.inject

class WebViewFragment : ZappBaseFragment() {
    companion object {
        private const val URL_EXTRA = "extra_url"
        private const val MAP_HEADERS_EXTRA = "extra_map_headers"
        private const val IS_DOCUMENT_EXTRA = "extra_is_document"

        /**
         * onViewCreated needs a non-null URL and a headers entry in the arguments, and this method
         * always stores both; the defaults give an ordinary page with no extra headers.
         */
        fun newInstance(
            url: String,
            headers: HashMap<String, String> = hashMapOf(),
            isDocument: Boolean = false
        ): WebViewFragment {
            val fragment = WebViewFragment()
            val arguments = Bundle()
            arguments.putString(URL_EXTRA, url)
            arguments.putSerializable(MAP_HEADERS_EXTRA, headers)
            arguments.putBoolean(IS_DOCUMENT_EXTRA, isDocument)
            fragment.arguments = arguments
            return fragment
        }
    }

    override val navigator: ZappBaseNavigator by inject()

    override val logger: ZappBaseLogger by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super call's return value is discarded; fragment_web_view must contain the view with
        // id webView that onViewCreated looks up.
        super.onCreateView(inflater, container, savedInstanceState)
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_web_view,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.webView)

        val isDocument = requireArguments().getBoolean(IS_DOCUMENT_EXTRA, false)

        // Document mode turns on zoom controls, wide viewport, overview fitting, file access and
        // automatic window opening; ordinary pages get all of these off, while JavaScript is
        // enabled in both modes.
        if (isDocument) {
            webView.setInitialScale(100); // this value is in percentage
        }
        webView.settings.builtInZoomControls = isDocument
        webView.settings.javaScriptCanOpenWindowsAutomatically = isDocument
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = isDocument
        webView.settings.loadWithOverviewMode = isDocument
        webView.settings.useWideViewPort = isDocument
        webView.webViewClient = Client()
        webView.webChromeClient = WebChromeClient()

        // In document mode the URL is percent-encoded by Uri.encode and appended as a query
        // parameter to an embedded viewer address, so the viewer fetches the document; a space in
        // the URL, for example, becomes %20. Ordinary URLs load unchanged with no prefix.
        val urlPrefix = if (isDocument) "https://docs.google.com/gview?embedded=true&url=" else ""
        val url = requireArguments().getString(URL_EXTRA)!!
        webView.loadUrl(
            urlPrefix + (if (isDocument) Uri.encode(url) else url),
            requireArguments().getSerializable(MAP_HEADERS_EXTRA) as HashMap<String, String>
        )
    }

    private inner class Client : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            showLoading()
        }

        /**
         * Returning false from both overloads lets the WebView load every followed link itself
         * instead of passing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return false
        }

        /**
         * A non-empty title hides the loading indicator, while an empty title reloads the page,
         * which fires onPageStarted again and keeps the indicator shown; a null view or title
         * leaves the indicator as it is.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            view?.title?.let {
                if (it.isEmpty()) {
                    view.reload()
                } else {
                    hideLoading()
                }
            }
        }

        /**
         * Both error overloads only log and defer to the default handling; the older one receives
         * a numeric code and text, and the newer one a WebResourceError whose description may be
         * null, in which case the log reads null.
         */
        override fun onReceivedError(
            webView: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            Log.e("WebViewFragment", "onReceivedError -> " + errorCode + " - " + description)
            super.onReceivedError(webView, errorCode, description, failingUrl)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            Log.e("WebViewFragment", "onReceivedError -> " + error?.description)
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            Log.e("WebViewFragment", "onReceivedHttpError -> " + errorResponse)
            super.onReceivedHttpError(view, request, errorResponse)
        }

        /**
         * Logs the error, then passes the handler on to the default WebViewClient handling without
         * deciding the outcome itself.
         */
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            Log.e("WebViewFragment", "onReceivedSslError -> " + error)
            super.onReceivedSslError(view, handler, error)
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            Log.e("WebViewFragment", "onReceivedHttpAuthRequest")
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }
}
