/*
 * Shows the terms of service in a web view fragment. On accepting, it waits for the view model's
 * result, then opens the main screen and closes itself.
 */
package com.norlebex.app.ui.login.tos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.norlebex.app.R
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.midatix.zappbase.app.ui.webview.WebViewFragment
import com.norlebex.data.repository.rest.config.BaseRestRepository
import org.koin.androidx.viewmodel.ext.android.viewModel

class TosActivity: BaseToolbarActivity() {
    /**
     * The lazy lookup is only valid after setContentView in onCreate.
     */
    val frameWebView: FrameLayout by lazy { findViewById<FrameLayout>(R.id.frame_webview) }
    private val viewModel: TosViewModel by viewModel()

    override fun getAnalyticsEvent(): String = "Tos"
    override fun getAnalyticsTitle(): String? = null

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, TosActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tos)
        title = getString(R.string.legal_warning)

        // replace, rather than add, keeps a recreated activity from stacking a second web view in
        // the frame.
        supportFragmentManager
                .beginTransaction()
                .replace(frameWebView.id, WebViewFragment.newInstance(BaseRestRepository.TOS_URL))
                .commit()
    }

    fun acceptTos(view: View){
        showLoading()
        // Loading is hidden only in this success callback. finish() removes this screen from the
        // back stack.
        viewModel.acceptTos().observe(this, getResultEventObserver({
            hideLoading()
            startActivity(navigator.navigateToMain())
            finish()
        }))
    }
}
