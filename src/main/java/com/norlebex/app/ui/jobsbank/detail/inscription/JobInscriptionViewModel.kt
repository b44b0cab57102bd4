/*
 * Holds the job inscription form as LiveData that the activity's binding observes, and turns it
 * into interactor calls. subscribe reads the message and the three files at call time. It wraps
 * each present file as an application-typed upload and runs the call on the io scheduler. The
 * outcome arrives as a single-event result. getUser records whether the user's profile already has
 * a CV, and that relaxes the CV requirement.
 */
package com.norlebex.app.ui.jobsbank.detail.inscription

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.JobsInteractor
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.JobModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject
import com.midatix.zappwebservices.model.Typed
import com.midatix.zappwebservices.model.TypedFile
import java.io.File

class JobInscriptionViewModel(private val jobsInteractor: JobsInteractor,
                              private val userInteractor: UserInteractor
) : BaseViewModel() {

    val job: MutableLiveData<JobModel> = MutableLiveData()
    val cv: MutableLiveData<File> = MutableLiveData()
    val firstDocument: MutableLiveData<File> = MutableLiveData()
    val secondDocument: MutableLiveData<File> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as false, so a CV must be picked until getUser reports one on the profile.
     */
    var isProfileCv: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Values are captured when this is called, so later edits do not reach a request already sent,
     * and absent files go as null. On success it posts the job passed in as the argument.
     */
    fun subscribe(job: JobModel): SingleLiveEvent<ResultObject<JobModel>> =
        jobsInteractor.subscribeJob(
            job,
            message.value,
            cv.value?.let { TypedFile(Typed.APPLICATION, it) },
            firstDocument.value?.let { TypedFile(Typed.APPLICATION, it) },
            secondDocument.value?.let { TypedFile(Typed.APPLICATION, it) })
        .doOnSuccess { this.job.postValue(job) }.toResult(schedulerProvider.io()).toLiveData()

    fun getUser(): SingleLiveEvent<ResultObject<UserModel>> = userInteractor.getMyUser().doOnSuccess { isProfileCv.postValue(it.cv != null) }.toResult(schedulerProvider.io()).toLiveData()
}
