/*
 * Shows an access-control failure screen that closes itself two seconds after it is created.
 * Callers get the launch intent from getCallingIntent. onCreate sets the lazily inflated layout,
 * lets it draw behind the system bars, and then starts a timed finish.
 */
package com.norlebex.app.ui.controlaccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norlebex.app.databinding.ActivityControlFailureBinding
import com.norlebex.app.ui.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccessFailureActivity : BaseActivity() {

    /**
     * The layout is inflated the first time onCreate reads it. Setting the lifecycle owner lets
     * data-bound views in the layout follow this activity's lifecycle.
     */
    private val binding by lazy {
        ActivityControlFailureBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@AccessFailureActivity
        }
    }

    override fun getAnalyticsTitle() = null

    override fun getAnalyticsEvent() = "Control acceso"

    companion object {

        val TAG = AccessFailureActivity::class.java.simpleName

        fun getCallingIntent(context: Context) =
            Intent(context, AccessFailureActivity::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN


        // Because the coroutine runs in lifecycleScope, the two-second wait is cancelled if the
        // activity is destroyed first, for example by pressing back.
        lifecycleScope.launch {
            delay(2_000)
            finish()
        }
    }

}
