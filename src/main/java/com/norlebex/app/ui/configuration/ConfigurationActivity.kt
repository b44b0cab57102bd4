/*
 * Settings screen that binds the user, a Google Fit flag, a click handler and flavor constants
 * into a data-binding layout, and runs account actions through ConfigurationViewModel. On create
 * it checks the last signed-in Google account against the fitness options and shows the access
 * button only while permission is missing. Tapping the button starts Google's permission flow,
 * whose result comes back to onActivityResult under the request code. A granted result saves
 * Google Fit as enabled and hides the button, while a cancelled one shows an error popup and
 * records an exception. Each handler action shows loading, observes the LiveData the view model
 * returns with this activity as owner, and hides loading in the observer.
 */
package com.norlebex.app.ui.configuration

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityConfigurationBinding
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.data.exceptions.ErrorGoogleFitException
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.domain.location.util.Systems
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfigurationActivity : BaseToolbarActivity() {
    private lateinit var binding: ActivityConfigurationBinding
    /**
     * The same options object is used to request permissions and to check them in onCreate, so
     * adding a data type here changes which accounts count as already granted.
     */
    private val fitnessOptions : FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
        .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
        .addDataType(DataType.TYPE_DISTANCE_DELTA)
        .addDataType(DataType.TYPE_CALORIES_EXPENDED)
        .addDataType(DataType.TYPE_ACTIVITY_SEGMENT)
        .build()
    /*:: VIEWMODEL ::*/
    internal val viewModel: ConfigurationViewModel by viewModel()
    private val flavorConstants: FlavorConstants by inject()

    /**
     * Starts false, so the button stays hidden until onCreate has checked the account.
     */
    private val showGoogleButton = MutableLiveData(false)

    /*:: LIFECYCLE ::*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigurationBinding.inflate(layoutInflater)
        binding.user = viewModel.user
        binding.googleFit = viewModel.googleFit
        binding.handler = ClickHandler()
        binding.flavorConstant = flavorConstants
        binding.showGoogleAccessButton = showGoogleButton
        binding.googleButtonClick = View.OnClickListener {
            showLoading()
            GoogleSignIn.requestPermissions(
                this,
                GOOGLE_PERMISSION_REQUEST_CODE,
                GoogleSignIn.getAccountForExtension(this, fitnessOptions),
                fitnessOptions
            )
        }
        // Lets the layout observe the LiveData values bound above, such as the Google Fit flag and
        // button visibility.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        title = getString(R.string.configuration)
        setBackIcon()
        val account = GoogleSignIn.getLastSignedInAccount(this)

        // With no signed-in account the button always shows. With an account, it shows only when
        // hasPermissions returns false.
        showGoogleButton.value = if(account != null){
            GoogleSignIn.hasPermissions(account, fitnessOptions).not()
        }else{
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Loading is hidden for every result, including other request codes, because the Google
        // button showed it before starting the flow.
        hideLoading()
        if (resultCode == Activity.RESULT_OK && requestCode == GOOGLE_PERMISSION_REQUEST_CODE) {
            saveGoogleFit(true)
            showGoogleButton.value = false
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == GOOGLE_PERMISSION_REQUEST_CODE){
            showPopup(getString(R.string.error), getString(R.string.no_login_account))
            // When no intent comes back, the recorded exception gets an empty message.
            FirebaseCrashlytics.getInstance().recordException(ErrorGoogleFitException(data?.toString() ?: ""))
        }
    }
    /*:: UTILS ::*/
    private fun saveGoogleFit(value: Boolean) {
        // The observer block is empty, so nothing on screen changes after this save.
        viewModel.onSwitchGoogleFit(value).observe(this, getResultEventObserver { })
    }

    /*:: CLICK HANDLER ::*/
    inner class ClickHandler {
        fun goToPassword() = startActivity(navigator.navigateToChangePassword())
        fun onSwitchNotifications() {
            showLoading()
            viewModel.onSwitchNotifications().observe(this@ConfigurationActivity, getResultObjectObserver {
                hideLoading()
            })
        }
        /**
         * Saves the opposite of the current flag. If googleFit holds null, nothing is saved.
         */
        fun onSwitchGoogleFit() = viewModel.googleFit.value?.let{ saveGoogleFit(!it) }
        fun goToTracker() = startActivity(navigator.navigateToWebview(getString(R.string.tracker_use), BaseRestRepository.TRAKER))
        fun goToConditions() = startActivity(navigator.navigateToWebview(getString(R.string.tos), BaseRestRepository.TOS_URL))
        fun goToRefunds() = startActivity(navigator.navigateToWebview(getString(R.string.refund_policy), BaseRestRepository.DEVOLUTIONS))
        fun goToSuggestions() = startActivity(navigator.navigateToSendMail(getString(R.string.email_support)))
        fun logout(){
            showLoading()
            viewModel.logout().observe(this@ConfigurationActivity,
                getResultEventObserver {
                    hideLoading()
                    // Local date settings are cleared only after logout delivers its result. Login
                    // then opens and this screen is finished.
                    Systems.removeDateSettingsDataUser(this@ConfigurationActivity)
                    startActivity(navigator.navigateToLogin())
                    finish()
                }
        )
        }
        fun deleteAccount(){
            // The first callback, tied to the accept label, deletes the account. The cancel
            // callback does nothing.
            showPopup(
                getString(R.string.warning),
                getString(R.string.delete_account_confirmation),
                { _, _ ->
                    showLoading()
                    viewModel.deleteAccount().observe(this@ConfigurationActivity,
                        getResultEventObserver {
                            hideLoading()
                            startActivity(navigator.navigateToLogin())
                            finish()
                        }
                    )
                },
                getString(R.string.accept), { _, _ ->
                }, getString(R.string.cancel), true
            )
        }
    }

    /*:: COMPANION ::*/
    companion object {
        /**
         * Only used to match the permission result in onActivityResult.
         */
        private const val GOOGLE_PERMISSION_REQUEST_CODE = 5451
        fun getCallingIntent(context: Context) = Intent(
            context, ConfigurationActivity::class.java
        ).apply {
            // The component names an activity alias ending in aliasConfiguration within this
            // package, so the intent resolves through that alias rather than the class name.
            this.component = ComponentName(context.packageName,
                "${context.packageName}.aliasConfiguration")
        }
    }

    override fun getAnalyticsTitle() = null
    /**
     * No analytics title is given, only a fixed event name.
     */
    override fun getAnalyticsEvent() = "Configuración"
}
