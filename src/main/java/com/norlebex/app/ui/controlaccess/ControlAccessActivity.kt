/*
 * Lists the doors the user can open and starts a door-opening run through ControlAccessViewModel
 * once NFC is on and the BLE permission is granted. onCreate shows the lazily built binding with a
 * loading state, then observes three LiveData streams: the door list fills the adapter and
 * switches to the empty layout, the open result launches a success or failure screen, and an error
 * shows a popup. The open-result and error paths, and the end of onCreate, reset the screen to its
 * waiting state. The layout calls the inner Handler for its back and open actions.
 */
package com.norlebex.app.ui.controlaccess

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.markodevcic.peko.PermissionRequester
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityControlAccessBinding
import com.norlebex.app.ui.base.BaseActivity
import com.norlebex.app.ui.util.checkBlePermission
import com.norlebex.domain.model.DoorModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ControlAccessActivity : BaseActivity() {

    override fun getAnalyticsEvent(): String = "Control acceso"

    override fun getAnalyticsTitle(): String? = null

    companion object {
        val TAG: String = ControlAccessActivity::class.java.simpleName
        fun getCallingIntent(context: Context): Intent =
            Intent(context, ControlAccessActivity::class.java)
    }

    private val viewModel: ControlAccessViewModel by viewModel()

    private val requester: PermissionRequester by inject()

    private val adapter: AutoAdapter<DoorModel> by lazy {
        AutoAdapter<DoorModel>()
    }

    /**
     * Null when the system returns no NfcManager or the device has no default adapter; it is
     * resolved once, on first use.
     */
    private val nfcAdapter: NfcAdapter? by lazy {
        (getSystemService(NFC_SERVICE) as? NfcManager)?.defaultAdapter
    }

    /**
     * Built on first access from setContentView; the lifecycle owner lets layout LiveData bindings
     * update, and the Handler gives the layout its click targets.
     */
    private val binding: ActivityControlAccessBinding by lazy {
        ActivityControlAccessBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@ControlAccessActivity
            rvDoors.layoutManager =
                LinearLayoutManager(this@ControlAccessActivity, RecyclerView.VERTICAL, false)
            rvDoors.adapter = adapter
            handler = Handler()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Lets the content draw behind the status bar while keeping insets stable.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        showLoading()
        viewModel.data.observe(this, getResultObjectObserver { control ->
            hideLoading()
            adapter.update(control.doorModels)
            if (control.doorModels.isEmpty()) {
                showEmpty()
            } else {
                hideEmpty()
            }
        })
        // A null result is treated like false and opens the failure screen.
        viewModel.doorOpen.observe(this, Observer { success ->
            if (success == true) {
                startActivity(navigator.navigateToControlAccessSuccess())
            } else {
                startActivity(navigator.navigateToControlAccessFailure())
            }
            showWaitingToUnlock()
        })
        viewModel.error.observe(this, Observer {
            showPopup(
                getString(R.string.error), it.message ?: ""
            )
            showWaitingToUnlock()
        })
        // Starts with the animation hidden and the static icon shown.
        showWaitingToUnlock()
    }

    inner class Handler {
        fun back() {
            finish()
        }

        fun openDoor() {
            // An adapter that exists but is switched off in settings also ends in the popup.
            if (nfcAdapter != null && nfcAdapter?.isEnabled == true) {
                this@ControlAccessActivity.checkBlePermission(requester) {
                    // A null isRunning fails this check too, so no run starts until the view model
                    // has set it to false.
                    if (viewModel.isRunning.value == false) {
                        viewModel.openAndListen()
                        // No run starts before the doors have loaded or without a token, and then
                        // nothing would end the animation.
                        if (viewModel.isRunning.value == true) showUnlocking()
                    }
                }
            } else
                showPopup(
                    getString(R.string.error), getString(R.string.error_nfc_not_found)
                )
        }
    }

    /**
     * The empty layout and the access screen are always switched together, so exactly one of them
     * is visible.
     */
    private fun showEmpty() {
        binding.clEmptyLayout.visibility = View.VISIBLE
        binding.clAccessScreen.visibility = View.GONE
    }

    private fun hideEmpty() {
        binding.clEmptyLayout.visibility = View.GONE
        binding.clAccessScreen.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the hidden view's layout space, so swapping the animation and the icon does
     * not shift the screen.
     */
    private fun showWaitingToUnlock() {
        binding.lottieAnimationOpen.pauseAnimation()
        binding.lottieAnimationOpen.visibility = View.INVISIBLE
        binding.ivOpen.visibility = View.VISIBLE
    }

    fun showUnlocking() {
        binding.lottieAnimationOpen.playAnimation()
        binding.lottieAnimationOpen.visibility = View.VISIBLE
        binding.ivOpen.visibility = View.INVISIBLE
    }
}
