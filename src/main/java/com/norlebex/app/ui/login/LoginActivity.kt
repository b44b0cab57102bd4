package com.norlebex.app.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norlebex.app.R
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ui.base.BaseActivity
import com.norlebex.data.exceptions.SessionNotFoundException
import com.norlebex.domain.model.NotificationModel.DeepLinkType
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: a splash that checks the app version and signs in with a saved session. Without
 * one it offers the ways to log in: e-mail and password, the university account (LDAP), single
 * sign-on, SAML, sign up and password recovery. A push notification opens it with its deep link
 * in the extras, which is followed once the user is signed in.
 */
class LoginActivity : BaseActivity() {

    private val viewModel: LoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        findViewById<View>(R.id.btnLoginEmail).setOnClickListener {
            startActivity(navigator.navigateToUserPassLogin(FlavorConstants.LoginUserPassStrategy.NORMAL))
        }
        findViewById<View>(R.id.btnLoginLdap).setOnClickListener {
            startActivity(navigator.navigateToUserPassLogin(FlavorConstants.LoginUserPassStrategy.LDAP))
        }
        findViewById<View>(R.id.btnLoginSso).setOnClickListener { openSSO() }
        findViewById<View>(R.id.btnLoginSaml).setOnClickListener { openSAML() }
        findViewById<View>(R.id.tvRegister).setOnClickListener { startActivity(navigator.navigateToRegister()) }
        findViewById<View>(R.id.tvRecoverPassword).setOnClickListener {
            startActivity(navigator.navigateToRecoverPassword())
        }

        // The web sign-in sheets hand their answer back through the shared view model.
        viewModel.codeResult.observe(this) { code ->
            showLoading()
            viewModel.loginSSO(code).observe(this, getResultObjectObserver { onLogged(it) })
        }
        viewModel.SAMLResult.observe(this) { json ->
            showLoading()
            viewModel.getUserSaml(json).observe(this, getResultObjectObserver { onLogged(it) })
        }

        splash()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A tapped push reopens this screen on top of the task: follow its link again.
        setIntent(intent)
        splash()
    }

    private fun splash() {
        viewModel.splash().observe(this, getResultObjectObserver({ onLogged(it) }, null, { error, default ->
            showLoginOptions()
            // Without a saved session the options are all there is to show.
            if (error !is SessionNotFoundException) default(error)
        }))
    }

    private fun showLoginOptions() {
        findViewById<View>(R.id.pbSplash).visibility = View.GONE
        findViewById<View>(R.id.llLoginOptions).visibility = View.VISIBLE
    }

    private fun openSSO() {
        showLoading()
        viewModel.userInteractor.getSSOLoginUrl().toResult().toLiveData()
            .observe(this, getResultObjectObserver { url ->
                hideLoading()
                LoginSSOWebViewFragment.newInstance(url).show(supportFragmentManager, null)
            })
    }

    private fun openSAML() {
        showLoading()
        viewModel.userInteractor.getSamlLoginUrl().toResult().toLiveData()
            .observe(this, getResultObjectObserver { url ->
                hideLoading()
                LoginSAMLWebViewFragment.newInstance(url).show(supportFragmentManager, null)
            })
    }

    /**
     * A signed-in user first accepts the terms; then the main screen opens, with the push's deep
     * link on top of it when this screen was opened from a notification.
     */
    private fun onLogged(user: UserModel) {
        hideLoading()
        if (!user.tosAccepted) {
            startActivity(navigator.navigateToTos())
            finish()
            return
        }
        val deepLink = intent.getStringExtra(DeepLinkType.DEEPLINK_PARAM)
        if (deepLink == null) {
            startActivity(navigator.navigateToMain())
            finish()
            return
        }
        val id = intent.getStringExtra(DeepLinkType.ID_PARAM)
        intent.removeExtra(DeepLinkType.DEEPLINK_PARAM)
        val pushIntent = try {
            DeepLinkType.findById(deepLink).getPushIntent(this, id)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
        if (pushIntent == null) {
            startActivity(navigator.navigateToMain())
            finish()
            return
        }
        pushIntent.toResult().toLiveData()
            .observe(this, getResultObjectObserver({ target ->
                startActivities(arrayOf(navigator.navigateToMain(), target))
                finish()
            }, {
                startActivity(navigator.navigateToMain())
                finish()
            }, { error, _ ->
                error.printStackTrace()
                startActivity(navigator.navigateToMain())
                finish()
            }))
    }

    override fun getAnalyticsEvent(): String = "Login"

    override fun getAnalyticsTitle(): String? = null

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }
}
