/*
 * Exposes the login-screen flows to the UI as single-shot events. The flows are a splash step and
 * two sign-in paths, one from an SSO token and one from SAML JSON. Each builds an Rx chain on
 * userInteractor that yields the user, passes it through toResult with the io scheduler and turns
 * it into a SingleLiveEvent. Nothing runs until the returned event is observed.
 */
package com.norlebex.app.ui.login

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

class LoginViewModel(val userInteractor: UserInteractor, val flavorConstants: FlavorConstants) : BaseViewModel() {


    /**
     * Single.timer is cold, so each subscription starts a fresh two-second countdown.
     */
    private val timer: Single<Long> = Single.timer(2, TimeUnit.SECONDS)
    var codeResult: MutableLiveData<String> = MutableLiveData()
    var SAMLResult: MutableLiveData<String> = MutableLiveData()

    fun splash(): SingleLiveEvent<ResultObject<UserModel>> {
        // zip emits only after all four sources succeed, so the splash lasts at least two seconds
        // (if getUser takes three seconds, it emits at about three). toSingleDefault(Any()) turns
        // the completables into Singles so they can join the zip. Only the user is kept, and any
        // failure fails the whole splash.
        return Single.zip(timer,
                        userInteractor.checkVersion().toSingleDefault(Any()),
                        userInteractor.getUser(),
                        userInteractor.initAndSetFilters().toSingleDefault(Any()),
                        Function4<Long, Any, UserModel, Any, UserModel> { _, _, user, _ ->
                    user
                })
                .observeOn(AndroidSchedulers.mainThread())
                .toResult(schedulerProvider.io())
                .toLiveData()
    }

    fun loginSSO(token: String): SingleLiveEvent<ResultObject<UserModel>> {
        return userInteractor
                .loginSSO(token)
                .flatMap {
                    // toSingleDefault(it) passes the logged-in user on once the filters are set. A
                    // filter failure fails the login.
                    userInteractor.initAndSetFilters().toSingleDefault(it)
                }
                .toResult(schedulerProvider.io())
                .toLiveData()
    }

    fun getUserSaml(json: String): SingleLiveEvent<ResultObject<UserModel>> {
        return userInteractor
                .getUserSaml(json)
                .flatMap {
                    // Same as loginSSO: the user is emitted only after filter setup completes.
                    userInteractor.initAndSetFilters().toSingleDefault(it)
                }
                .toResult(schedulerProvider.io())
                .toLiveData()
    }
}
