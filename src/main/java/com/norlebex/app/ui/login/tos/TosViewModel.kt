/*
 * Sends terms acceptance through the interactor, passes it through toResult with the io scheduler
 * and returns it as a single-shot event.
 */
package com.norlebex.app.ui.login.tos

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent

class TosViewModel(private var userInteractor: UserInteractor) : BaseViewModel() {

    /**
     * Each call starts a new request and returns a new event.
     */
    fun acceptTos(): SingleLiveEvent<ResultEvent> {
        return userInteractor.acceptTos()
                .toResult(schedulerProvider.io())
                .toLiveData()
    }
}
