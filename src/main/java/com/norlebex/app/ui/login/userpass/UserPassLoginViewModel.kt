/*
 * Holds the email and password typed on the login screen, checks them, and runs two sign-in flows
 * that each return a single-fire LiveData result. login passes the credentials to the flavor
 * strategy and then initializes filters before emitting the user. splash runs a two-second timer,
 * the version check, user loading and filter setup together, and emits the user. strategy must be
 * set before login is called.
 */
package com.norlebex.app.ui.login.userpass

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
class UserPassLoginViewModel(private val userInteractor: UserInteractor) : BaseViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var strategy: FlavorConstants.LoginUserPassStrategy
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    /**
     * Zipped into splash, so splash cannot emit before two seconds pass, even when every other
     * source finishes sooner.
     */
    private val timer = Single.timer(2, TimeUnit.SECONDS)

    fun login(): SingleLiveEvent<ResultObject<UserModel>> =
        strategy.run {
            // Null field values are sent as empty strings, never as null.
            onLoginClick(
                userInteractor,
                email.value ?: "",
                password.value ?: ""
            ).flatMap {
                // The user from the strategy is re-emitted once filter setup completes; a filter
                // error fails the whole login.
                userInteractor.initAndSetFilters().toSingleDefault(it)
            }.toResult(schedulerProvider.io())
                .toLiveData()
        }

    /**
     * If any of the four sources fails, the zip fails; only getUser's value is kept.
     */
    fun splash(): SingleLiveEvent<ResultObject<UserModel>> {
        @Suppress("CheckResult")
        return Single.zip(
            timer,
            userInteractor.checkVersion().toSingleDefault(Any()),
            userInteractor.getUser(),
            userInteractor.initAndSetFilters().toSingleDefault(Any()),
            Function4 { _: Long, _: Any, user: UserModel, _: Any -> user }
        ).observeOn(AndroidSchedulers.mainThread())
            .toResult(schedulerProvider.io())
            .toLiveData()
    }

    /**
     * Email must be non-blank and well-formed, password must not be empty
     */
    fun validate(): Boolean =
        (email.value?.run { !isBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches() }
            ?: false)
                && (password.value?.run { isNotEmpty() } ?: false)

    /**
     * Email validation rules:
     * blank is not allowed, must be well-formed
     */
    fun validateEmail() =
        (email.value?.run { !isBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches() } ?: false)

    /**
     * Password must not be empty
     */
    fun validatePassword() = password.value?.run { isNotEmpty() } ?: false
}
