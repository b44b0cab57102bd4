/*
 * Holds the six social-link fields of a profile edit screen as LiveData and, in updatePlatforms,
 * copies them into the user's student data and sends the result through UserInteractor.updateUser.
 * On success the returned user is cached in user and profileEdited is raised, so callers can read
 * both once the event reports success.
 */
package com.norlebex.app.ui.profile.detail.platforms

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ext.addHttps
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

class PlatformsViewModel(
    private val userInteractor: UserInteractor
) : BaseViewModel() {

    /**
     * Only ever set to true, after a successful update; nothing here resets it.
     */
    var profileEdited: Boolean = false

    val linkedIn = MutableLiveData<String>()
    val behance = MutableLiveData<String>()
    val twitter = MutableLiveData<String>()
    val instagram = MutableLiveData<String>()
    val facebook = MutableLiveData<String>()
    val website = MutableLiveData<String>()

    var user: UserModel? = null

    fun updatePlatforms(userModel: UserModel): SingleLiveEvent<ResultObject<UserModel>> {
        // If studentData is null, the safe-call copy leaves it null, so none of the entered links
        // reach the request.
        val updateUser = userModel.copy(
            studentData = userModel.studentData?.copy(
                linkedInUrl = linkedIn.value.addHttps(),
                behanceUrl = behance.value.addHttps(),
                twitterUrl = twitter.value.addHttps(),
                instagramUrl = instagram.value.addHttps(),
                facebookUrl = facebook.value.addHttps(),
                otherUrl = website.value.addHttps()
            )
        )
        // doOnSuccess runs only when the update succeeds, so a failed call leaves user and
        // profileEdited as they were.
        return userInteractor.updateUser(updateUser, null, null, null).doOnSuccess {
            this.user = it
            profileEdited = true
        }
            .toResult(schedulerProvider.io())
            .toLiveData()
    }
}
