/*
 * Hooks the payment check into the base screen without changing its layout. A fragment lifecycle
 * callback finds the webView in each created fragment view. watchPayment then fetches the return
 * address and wraps that WebView's client, so every page start is checked before the old client
 * sees it.
 */
package com.norlebex.app.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.midatix.zappbase.R
import com.norlebex.domain.interactor.PreferencesInteractor
import org.koin.android.ext.android.inject
import com.midatix.zappbase.app.ui.webview.WebViewActivity as ZappBaseWebViewActivity

/**
 * The app's web page screen: zappbase's WebViewActivity with no extra headers. With the payment
 * strategy it watches the pages it loads, and once the payment provider sends the user back to
 * the session's payment return address it closes with RESULT_OK.
 */
class WebViewActivity : ZappBaseWebViewActivity() {

    private val preferencesInteractor: PreferencesInteractor by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only intents built with strategy true install the watcher; others get no extra callback.
        if (intent.getBooleanExtra(PAYMENT_STRATEGY_EXTRA, false)) {
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    // Fragments whose view has no webView are skipped.
                    v.findViewById<WebView>(R.id.webView)?.let { watchPayment(it) }
                }
            }, false)
        }
        // The callback is registered before super.onCreate so that fragment views created during
        // it are seen too.
        super.onCreate(savedInstanceState)
    }

    private fun watchPayment(webView: WebView) {
        addDisposable(preferencesInteractor.getUrlPaymentFlywire().subscribe({ returnUrl ->
            webView.post {
                // The previous client is kept so every non-return page start and each page finish
                // still reach it.
                val pageClient = webView.webViewClient
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // An empty return address matches nothing; a prefix match also catches the
                        // return address with a query appended, such as returnUrl plus ?status=ok.
                        if (returnUrl.isNotEmpty() && url?.startsWith(returnUrl) == true) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            pageClient.onPageStarted(view, url, favicon)
                        }
                    }

                    override fun onPageFinished(view: WebView?, url: String?) =
                        pageClient.onPageFinished(view, url)
                }
            }
        }, Throwable::printStackTrace))
    }

    companion object {
        private const val PAYMENT_STRATEGY_EXTRA = "extra_payment_strategy"

        /**
         * @param strategy true for a payment page, whose end returns RESULT_OK
         */
        fun getCallingIntent(context: Context, title: String, url: String, strategy: Boolean): Intent =
            ZappBaseWebViewActivity.getCallingIntent(context, title, url, hashMapOf(), false)
                .setClass(context, WebViewActivity::class.java)
                .putExtra(PAYMENT_STRATEGY_EXTRA, strategy)
    }
}
