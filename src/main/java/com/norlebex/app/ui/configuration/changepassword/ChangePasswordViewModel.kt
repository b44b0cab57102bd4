/*
 * Holds the form fields the layout binds to and sends the current and new password to
 * UserInteractor. The repeated password is only used for validation.
 */
package com.norlebex.app.ui.configuration.changepassword

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent

class ChangePasswordViewModel(
    private val userInteractor: UserInteractor
) : BaseViewModel() {

    val currentPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val repeatNewPassword = MutableLiveData<String>()

    fun changePassword(): SingleLiveEvent<ResultEvent> {
        // Null fields become empty strings through orEmpty, although the activity's checks reject
        // empty input before this call.
        return userInteractor.changePassword(currentPassword.value.orEmpty(), newPassword.value.orEmpty()).toResult(schedulerProvider.io()).toLiveData()
    }

    fun areFieldsEmpty() = currentPassword.value.isNullOrEmpty() || newPassword.value.isNullOrEmpty() || repeatNewPassword.value.isNullOrEmpty()
}
