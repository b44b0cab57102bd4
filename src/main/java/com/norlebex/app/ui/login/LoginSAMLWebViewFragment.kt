/*
 * Shows a sign-in page in a bottom sheet and hands the result back once a page's visible text
 * turns out to be the session payload. The WebView loads the URL from the arguments, sending the
 * configuration client's headers with it. After every finished page, Client reads the page's text
 * through JavaScript and passes it to processJson. processJson decodes that text and, if it is the
 * payload, stores it in the shared view model's SAMLResult and closes the sheet.
 */
package com.norlebex.app.ui.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlebex.app.di.CONFIGURATION_NAME
import com.norlebex.data.entity.SessionEntity
import com.midatix.zappbase.R
import com.midatix.zappwebservices.ConfigurationRestClient
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.qualifier.named
import org.json.JSONTokener

class LoginSAMLWebViewFragment : BottomSheetDialogFragment() {

    /**
     * Shared with the hosting activity, so the caller sees SAMLResult without a direct link to
     * this sheet.
     */
    private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    /**
     * Looked up from the fragment's view on first use, so it must not be read before onCreateView
     * has returned a view, or the !! throws.
     */
    val webView: WebView by lazy {
        view?.findViewById(R.id.webView)!!
    }

    /**
     * Fetched from Koin's default scope under the CONFIGURATION_NAME qualifier; only its headers
     * are used here.
     */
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
        // Throws if the URL argument or the headers are missing; the headers go on this first
        // request only.
        webView.loadUrl(arguments?.getString(URL_EXTRA)!!, configurationRestClient.headersInterception!!)
    }

    private fun processJson(json:String){
        try{
            // The page text arrives as a JSON string literal: read it back as the string it holds
            val cleanString = JSONTokener(json).nextValue() as String
            // Only text starting exactly with {"data" counts; for example page text {"data":{...}}
            // arrives as "{\"data\":{...}}", decodes back and passes, while any other page leaves
            // the sheet open.
            if (cleanString.startsWith("{\"data\"")) {
                viewModel.SAMLResult.value = cleanString
                dialog?.dismiss()

            }

        }catch (e:Exception){
            // Text that does not decode to a string, such as a plain object or number, fails the
            // cast and is only logged.
            Log.e("-->", "${e.message}")
        }

    }
    private inner class Client : WebViewClient() {


        /**
         * Fires for every page, redirects included, so each page in the sign-in flow is checked.
         */
        override fun onPageFinished(view: WebView, url: String) {
            view.evaluateJavascript("document.body.innerText") { json:String ->
                if(json!=null && json!="" && json!="\"\""){
                    processJson(json)
                }
            }

        }

    }

    companion object {

        private const val URL_EXTRA = "extra_url"

        /**
         * The URL goes in the arguments bundle so it is still there when the fragment is
         * recreated.
         */
        fun newInstance(url: String): LoginSAMLWebViewFragment {
            val loginWebViewFragment = LoginSAMLWebViewFragment()
            val arguments = Bundle()
            arguments.putString(URL_EXTRA, url)
            loginWebViewFragment.arguments = arguments
            return loginWebViewFragment
        }

    }


    data class ResponseWrapper(
        val data: SessionEntity)


}
