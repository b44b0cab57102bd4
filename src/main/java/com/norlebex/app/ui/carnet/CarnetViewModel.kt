/*
 * Loads the current user for the card screen. Each method gets a UserModel from the interactor,
 * stores it in user and returns a one-shot LiveData of the wrapped result.
 */
package com.norlebex.app.ui.carnet

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

class CarnetViewModel(
        private val userInteractor: UserInteractor
): BaseViewModel() {

    val user = MutableLiveData<UserModel>()

    fun fetchUser(): SingleLiveEvent<ResultObject<UserModel>> {
        return userInteractor.getUser()
                .doOnSuccess{ user.postValue(it) }
                .toResult(schedulerProvider.io())
                .toLiveData()
    }

    fun getMyUser(): SingleLiveEvent<ResultObject<UserModel>> {
        return userInteractor.getMyUser()
                .observeOn(schedulerProvider.mainThread())
                .doOnSuccess{ user.value = it }
                .toResult(schedulerProvider.io())
                .toLiveData()
    }
}
