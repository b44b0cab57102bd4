/*
 * Lets the user apply to a job and hands the result back to the calling screen. onCreate reads a
 * JobModel from the intent, stores it in the view model and loads the current user, which sets
 * whether the profile already holds a CV. The layout is bound straight to the view model's
 * LiveData, so ClickHandler only writes those fields and the views follow. Each picked file is
 * copied into the cache directory and kept as a File until sendRequest submits everything.
 * sendRequest then returns the job as RESULT_OK. The job must be set in onCreate, or sendRequest
 * does nothing.
 */
package com.norlebex.app.ui.jobsbank.detail.inscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toFile
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityJobInscriptionBinding
import com.norlebex.app.ext.underline
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.JobModel
import com.midatix.picker.picker.PermissionsType
import com.midatix.picker.util.PickerExt
import com.midatix.zappbase.app.ext.observeOnce
import org.koin.androidx.viewmodel.ext.android.viewModel

class JobInscriptionActivity : BaseToolbarActivity() {

    companion object {

        const val JOB_PARAM = "JOB_PARAM"

        /**
         * The job goes in under JOB_PARAM, and onCreate reads it back from there with
         * getParcelable.
         */
        fun getCallingIntent(context: Context, job: JobModel): Intent {
            val intent = Intent(context, JobInscriptionActivity::class.java)
            intent.putExtra(JOB_PARAM, job)
            return intent
        }

    }

    internal val viewModel: JobInscriptionViewModel by viewModel()

    /**
     * Inflation waits until setContentView first touches binding. It ties the view model's
     * LiveData and the click handler to the layout, so views refresh on every value change.
     */
    private val binding: ActivityJobInscriptionBinding by lazy {
        ActivityJobInscriptionBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@JobInscriptionActivity
            cv = viewModel.cv
            firstDocument = viewModel.firstDocument
            secondDocument = viewModel.secondDocument
            message = viewModel.message
            isProfileCv = viewModel.isProfileCv
            handler = ClickHandler()
        }
    }

    override fun getAnalyticsTitle(): String? {
        return "Bolsa de trabajo inscripción"
    }

    override fun getAnalyticsEvent(): String? {
        // This is null until onCreate has stored the job.
        return viewModel.job.value?.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.inscription))
        setBackIcon()
        // The screen closes if the extras or the job parcel are missing. Otherwise loading stays
        // on until the user request returns; the useful result is the isProfileCv value set inside
        // getUser.
        intent.extras?.let {
            val param = it.getParcelable<JobModel>(JOB_PARAM)
            if (param != null) {
                viewModel.job.value = param
                showLoading()
                viewModel.getUser().observe(this, getResultObjectObserver { user ->
                    hideLoading()
                })
            } else {
                finish()
            }
        } ?: finish()

        binding.tvSeeCv.underline()
        binding.tvAddFirstDocument.underline()
        binding.tvAddSecondDocument.underline()
    }

    inner class ClickHandler {

        /**
         * This is a toggle. With no picked CV and no profile CV in use, it opens the picker.
         * Otherwise it clears both, so one tap removes whichever CV is active. Example: the
         * profile has a CV, so isProfileCv is true; the first tap clears it and the next tap opens
         * the picker.
         */
        fun addDeleteCv() {


            if(viewModel.cv.value == null && viewModel.isProfileCv.value != true) {
            viewModel.getFile(
                arrayOf(
                    "application/pdf",
                    "application/msword",
                    "image/*"
                ),
                permissionType = listOf(PermissionsType.STORAGE_IMAGES)
            ).observeOnce(this@JobInscriptionActivity, getResultObjectObserver {
                // A null result or a missing contentUri leaves cv unchanged. The cache copy yields
                // a file URI that toFile accepts, and a failed copy only shows a popup.
                it?.contentUri?.let { uri ->
                    try {
                        viewModel.cv.value = with(PickerExt) { uri.copyToCacheDirectory(this@JobInscriptionActivity) }.toFile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showPopup(getString(R.string.inscription), e.localizedMessage ?: e.toString())
                    }
                } ?: Unit
            })
            }
            else{
                viewModel.cv.value = null

                viewModel.isProfileCv.value = false}
        }

        /**
         * Same toggle for the first attachment, without a profile fallback: a set file is cleared
         * and the picker is not opened.
         */
        fun addDeleteFirstDocument() {
            if (viewModel.firstDocument.value != null) {
                viewModel.firstDocument.value = null
                return
            }

            viewModel.getFile(
                arrayOf(
                    "application/pdf",
                    "application/msword",
                    "image/*"
                ),
                permissionType = listOf(PermissionsType.STORAGE_IMAGES)
            ).observeOnce(this@JobInscriptionActivity, getResultObjectObserver {
                it?.contentUri?.let { uri ->
                    try {
                        viewModel.firstDocument.value = with(PickerExt) { uri.copyToCacheDirectory(this@JobInscriptionActivity) }.toFile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showPopup(getString(R.string.inscription), e.localizedMessage ?: e.toString())
                    }
                } ?: Unit
            })
        }

        /**
         * Mirrors addDeleteFirstDocument for the second attachment slot.
         */
        fun addDeleteSecondDocument() {
            if (viewModel.secondDocument.value != null) {
                viewModel.secondDocument.value = null
                return
            }

            viewModel.getFile(
                arrayOf(
                    "application/pdf",
                    "application/msword",
                    "image/*"
                ),
                permissionType = listOf(PermissionsType.STORAGE_IMAGES)
            ).observeOnce(this@JobInscriptionActivity, getResultObjectObserver {
                it?.contentUri?.let { uri ->
                    try {
                        viewModel.secondDocument.value = with(PickerExt) { uri.copyToCacheDirectory(this@JobInscriptionActivity) }.toFile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showPopup(getString(R.string.inscription), e.localizedMessage ?: e.toString())
                    }
                } ?: Unit
            })
        }

        fun sendRequest() {
            // The CV is the only required input; either a picked file or the profile CV satisfies
            // it.
            if (viewModel.cv.value == null && viewModel.isProfileCv.value != true) {
                showPopup(
                    getString(R.string.required_fields),
                    getString(R.string.must_complete_required_fields)
                )
                return
            }

            // A null job makes this a no-op, with no popup and no loading shown.
            viewModel.job.value?.let {
                showLoading()
                viewModel.subscribe(it).observe(this@JobInscriptionActivity, getResultObjectObserver { job ->
                    hideLoading()
                    val intent = Intent()
                    // The caller gets the job emitted by subscribe under the same JOB_PARAM key
                    // used to open this screen.
                    intent.putExtra(JOB_PARAM, job)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                })
            }
        }
    }

}
