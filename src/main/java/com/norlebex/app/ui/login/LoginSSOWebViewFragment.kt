/*
 * Shows a single sign-on page in a bottom sheet and watches its navigations for an authorization
 * code. The WebView loads the URL from the arguments with the configuration client's headers.
 * Client inspects each later navigation, and the first URL carrying a code query parameter has its
 * value stored in the shared view model's codeResult, after which the sheet is dismissed.
 */
package com.norlebex.app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlebex.app.di.CONFIGURATION_NAME
import com.midatix.zappbase.R
import com.midatix.zappwebservices.ConfigurationRestClient
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.qualifier.named

class LoginSSOWebViewFragment: BottomSheetDialogFragment() {

    /**
     * Shared with the hosting activity, which reads codeResult from it.
     */
    private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    /**
     * Resolved from the fragment's view on first use, so it must not be read before onCreateView
     * has returned a view.
     */
    val webView: WebView by lazy {
        view?.findViewById(R.id.webView)!!
    }

    private val configurationRestClient: ConfigurationRestClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDefaultScope().get(named(CONFIGURATION_NAME))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = Client()
        webView.webChromeClient = WebChromeClient()
        // Throws if the URL argument or the headers are missing; the headers apply to this first
        // request only.
        webView.loadUrl(arguments?.getString(URL_EXTRA)!!, configurationRestClient.headersInterception!!)
    }

    private inner class Client : WebViewClient() {

        /**
         * Not called for the loadUrl call above, only for navigations the page starts afterwards.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // The SSO redirect carries the authorization code as a query parameter
            val code = request.url.getQueryParameter("code")

            // For example a redirect to …/callback?code=abc stores abc; a URL without a code
            // parameter changes nothing.
            if (null != code) {
                viewModel.codeResult.value = code
                dialog?.dismiss()
            }

            // Returning false lets the WebView go on loading every URL, including the one that
            // carried the code.
            return false
        }

    }

    companion object {

        private const val URL_EXTRA = "extra_url"

        /**
         * Stores the URL in the arguments bundle so it survives fragment recreation.
         */
        fun newInstance(url: String): LoginSSOWebViewFragment {
            val loginWebViewFragment = LoginSSOWebViewFragment()
            val arguments = Bundle()
            arguments.putString(URL_EXTRA, url)
            loginWebViewFragment.arguments = arguments
            return loginWebViewFragment
        }

    }

}
