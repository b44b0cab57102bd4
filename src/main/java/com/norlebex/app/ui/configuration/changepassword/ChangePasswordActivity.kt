/*
 * Shows the change-password form and submits it through ChangePasswordViewModel. onCreate inflates
 * the layout with data binding and passes it the view model's three password LiveData fields and a
 * ClickHandler, so edits land directly in the view model. Saving checks the input first, then
 * shows loading, observes the view model's result and shows a confirmation popup on success.
 */
package com.norlebex.app.ui.configuration.changepassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityChangePasswordBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordActivity : BaseToolbarActivity() {

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, ChangePasswordActivity::class.java)
    }

    private lateinit var binding: ActivityChangePasswordBinding

    private val viewModel: ChangePasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        binding.currentPassword = viewModel.currentPassword
        binding.newPassword = viewModel.newPassword
        binding.repeatNewPassword = viewModel.repeatNewPassword
        binding.handler = ClickHandler()
        setContentView(binding.root)


        setTitle(getString(R.string.password))
        setBackIcon()
    }

    override fun getAnalyticsEvent() = "Cambiar contraseña"

    override fun getAnalyticsTitle(): String? = null

    inner class ClickHandler {

        fun savePassword() {
            // The empty check runs first, so the comparison below never sees a null or empty
            // field. A mismatch between the new and repeated password stops here, before
            // changePassword is called.
            if (viewModel.areFieldsEmpty()) {
                val title = getString(R.string.required_fields)
                val message = getString(R.string.must_complete_required_fields)
                showPopup(title, message)
            } else if (viewModel.newPassword.value != viewModel.repeatNewPassword.value) {
                showPopup(getString(R.string.error), getString(R.string.different_passwords))
            } else {
                showLoading()
                // The success callback hides the loading indicator shown just above and then
                // reports the change.
                viewModel.changePassword().observe(this@ChangePasswordActivity, getResultEventObserver({
                    hideLoading()
                    val title = getString(R.string.password)
                    val message = getString(R.string.password_changed)
                    showPopup(title, message)
                }))
            }
        }
    }
}
