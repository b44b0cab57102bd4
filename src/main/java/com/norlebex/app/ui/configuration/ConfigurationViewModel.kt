/*
 * Holds the configuration screen's user and Google Fit flag as LiveData and turns each user action
 * into a one-shot result stream. Both fields load lazily from UserInteractor the first time they
 * are read. The notification, Google Fit and fetch actions post their successful results back into
 * those fields, so observers see the change. Logout and account deletion return only their
 * outcome.
 */
package com.norlebex.app.ui.configuration

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfigurationViewModel(
    private val userInteractor: UserInteractor
) : BaseViewModel() {

    /**
     * Reading this field for the first time starts the load. The value stays null until the
     * asynchronous getUser succeeds, and a failure is ignored, which leaves it unset.
     */
    val user: MutableLiveData<UserModel> by lazy {
        val liveData = MutableLiveData<UserModel>()
        userInteractor.getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveData.value = it }, {})
        liveData
    }

    val googleFit: MutableLiveData<Boolean> by lazy {
        val liveData = MutableLiveData<Boolean>()
        userInteractor.getGoogleFit()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ liveData.value = it}, {it.printStackTrace()})
        liveData
    }

    fun onSwitchNotifications(): SingleLiveEvent<ResultObject<UserModel>>{
        // Uses the loaded user, or fetches it first while it is still null. postValue is
        // used because the callback may run off the main thread.
        val current = user.value
        val source = if (current != null) userInteractor.onSwitchNotifications(current)
            else userInteractor.getUser().flatMap { userInteractor.onSwitchNotifications(it) }
        return source.doOnSuccess {
            user.postValue(it)
        }.toResult(schedulerProvider.io()).toLiveData()
    }

    fun onSwitchGoogleFit(enableGoogleFit: Boolean): SingleLiveEvent<ResultEvent>{
        // The flag is posted only when the switch call completes, so on failure googleFit keeps
        // its previous value.
        return userInteractor.setGoogleFit(enableGoogleFit).doOnComplete { googleFit.postValue(enableGoogleFit) }
            .toResult(schedulerProvider.io()).toLiveData()
    }

    fun logout(): SingleLiveEvent<ResultEvent> {
        return userInteractor.logout().toResult(schedulerProvider.io()).toLiveData()
    }

    fun deleteAccount(): SingleLiveEvent<ResultEvent> {
        return userInteractor.deleteAccount().toResult(schedulerProvider.io()).toLiveData()
    }

    fun fetchUser(): SingleLiveEvent<ResultObject<UserModel>> {
        return userInteractor.getUser().doOnSuccess {
            user.postValue(it)
        }.toResult(schedulerProvider.io()).toLiveData()
    }
}
