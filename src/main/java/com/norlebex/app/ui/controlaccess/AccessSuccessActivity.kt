/*
 * Shows an access-control success screen and dismisses it automatically after 2_000 milliseconds.
 * Analytics reports no title and the same event name as the failure screen. onCreate sets the
 * lazily built binding as the content, extends the layout under the system bars, and then
 * schedules finish.
 */
package com.norlebex.app.ui.controlaccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norlebex.app.databinding.ActivitySuccessControlBinding
import com.norlebex.app.ui.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccessSuccessActivity : BaseActivity() {

    private val binding by lazy {
        ActivitySuccessControlBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@AccessSuccessActivity
        }
    }

    override fun getAnalyticsTitle() = null

    override fun getAnalyticsEvent() = "Control acceso"

    companion object {

        val TAG = AccessSuccessActivity::class.java.simpleName

        fun getCallingIntent(context: Context) =
            Intent(context, AccessSuccessActivity::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // These flags let the content sit under the status bar while the layout insets stay
        // stable.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The timer is scoped to the lifecycle, so it is cancelled if the activity is destroyed
        // before the delay ends.
        lifecycleScope.launch {
            delay(2_000)
            finish()
        }
    }

}
