/*
 * Signs a user in with e-mail and password. The strategy from the launching intent picks the title
 * and is kept on the view model. Each keystroke copies the field's text into the view model's
 * email or password. The login button validates both fields, then observes the view model's login
 * call. A successful login closes the login screens and opens either the terms screen or the main
 * screen.
 */
package com.norlebex.app.ui.login.userpass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.norlebex.app.R
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * E-mail and password login, against the app's accounts (NORMAL) or the university directory
 * (LDAP). The fields are checked before anything is sent.
 */
class UserPassLoginActivity : BaseToolbarActivity() {

    private val viewModel: UserPassLoginViewModel by viewModel()

    private val etEmail: EditText by lazy { findViewById(R.id.etEmail) }
    private val etPassword: EditText by lazy { findViewById(R.id.etPassword) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_pass_login)
        // A missing extra, or one that is not a LoginUserPassStrategy, falls back to NORMAL;
        // getCallingIntent is the way to set it.
        viewModel.strategy = intent.getSerializableExtra(STRATEGY_EXTRA) as? FlavorConstants.LoginUserPassStrategy
            ?: FlavorConstants.LoginUserPassStrategy.NORMAL
        setTitle(getString(if (viewModel.strategy == FlavorConstants.LoginUserPassStrategy.LDAP) R.string.login_ldap else R.string.login_email))
        setBackIcon()

        etEmail.doAfterTextChanged { viewModel.email.value = it?.toString() }
        etPassword.doAfterTextChanged { viewModel.password.value = it?.toString() }
        findViewById<View>(R.id.btnLogin).setOnClickListener { login() }
        findViewById<View>(R.id.tvRecoverPassword).setOnClickListener {
            startActivity(navigator.navigateToRecoverPassword())
        }
    }

    private fun login() {
        // Both fields get their error set or cleared before the overall check, so one tap marks
        // every invalid field at once instead of one at a time.
        etEmail.error = if (viewModel.validateEmail()) null else getString(R.string.invalid_email)
        etPassword.error = if (viewModel.validatePassword()) null else getString(R.string.empty_password)
        if (!viewModel.validate()) return
        hideKeyboard()
        showLoading()
        viewModel.login().observe(this, getResultObjectObserver { onLogged(it) })
    }

    /**
     * A new user accepts the terms first; the others go to the main screen. The login screens
     * are left behind.
     */
    private fun onLogged(user: UserModel) {
        hideLoading()
        startActivity(if (user.tosAccepted) navigator.navigateToMain() else navigator.navigateToTos())
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so back from the next screen does not return to login.
        finishAffinity()
    }

    override fun getAnalyticsEvent(): String = "Login usuario"

    override fun getAnalyticsTitle(): String? = null

    companion object {
        private const val STRATEGY_EXTRA = "extra_strategy"

        fun getCallingIntent(context: Context, strategy: FlavorConstants.LoginUserPassStrategy): Intent =
            Intent(context, UserPassLoginActivity::class.java).putExtra(STRATEGY_EXTRA, strategy)
    }
}
