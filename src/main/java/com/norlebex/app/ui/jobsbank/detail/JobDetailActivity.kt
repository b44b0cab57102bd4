/*
 * Shows one job that arrives as a parcelable extra and keeps it in the view model's LiveData,
 * which the data-bound layout observes. onCreate stores that job and fills the area and specialty
 * tag lists, or finishes when the extra is missing. ClickHandler serves the layout's actions:
 * toggling the favorite, opening the inscription screen and taking the job it returns, and opening
 * web or mail links only after they pass validation. When the view model is marked updated, going
 * back returns RESULT_OK so the caller can react.
 */
package com.norlebex.app.ui.jobsbank.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.flexbox.FlexboxLayoutManager
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityJobDetailBinding
import com.norlebex.app.ext.isValidUrl
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.JobModel
import com.norlebex.domain.model.TagModel
import com.midatix.zappbase.app.ext.isValidEmail
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx_activity_result2.RxActivityResult

class JobDetailActivity : BaseToolbarActivity() {

    companion object {
        const val JOB_PARAM = "JOB_PARAM"

        fun getCallingIntent(context: Context, job: JobModel): Intent {
            val intent = Intent(context, JobDetailActivity::class.java)
            intent.putExtra(JOB_PARAM, job)
            return intent
        }
    }

    /**
     * Built on first access in onCreate; the lifecycleOwner lets the layout follow later changes
     * to viewModel.getJob().
     */
    private val binding: ActivityJobDetailBinding by lazy {
        ActivityJobDetailBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@JobDetailActivity
            job = viewModel.getJob()
            handler = ClickHandler()
        }
    }

    override fun getAnalyticsTitle() = "Bolsa de trabajo detalle"
    /**
     * This is null until onCreate has put the job into the view model.
     */
    override fun getAnalyticsEvent() = viewModel.getJob().value?.title

    private val viewModel: JobDetailViewModel by viewModel()

    private val areasAdapter = AutoAdapter<TagModel>()

    private val specialtiesAdapter = AutoAdapter<TagModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here runs its lazy block, so the layout is bound to the view model's
        // LiveData before the job is set below.
        setContentView(binding.root)

        title = getString(R.string.offer)
        setBackIcon()

        binding.rvAreas.adapter = areasAdapter
        binding.rvAreas.layoutManager = FlexboxLayoutManager(this)

        binding.rvSpecialty.adapter = specialtiesAdapter
        binding.rvSpecialty.layoutManager = FlexboxLayoutManager(this)

        // The tag lists are filled once from this job; a job set later in inscribeJob does not
        // refresh them.
        intent.extras?.getParcelable<JobModel>(JOB_PARAM)?.let {
            viewModel.getJob().value = it
            areasAdapter.update(it.areaTags)
            specialtiesAdapter.update(it.specialtyTags)
        } ?: run {
            finish()
        }
    }

    override fun onBackPressed() {
        // updated is set after a successful inscription, so the caller only gets RESULT_OK when
        // something changed.
        if (viewModel.updated) setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    inner class ClickHandler {
        fun onFavoriteClick() {
            viewModel.getJob().value?.let { job ->
                showLoading()
                // The loading indicator is hidden in the lambda that receives the returned
                // JobModel.
                viewModel.favoriteJob(job).observe(this@JobDetailActivity, getResultObjectObserver { _: JobModel ->
                    hideLoading()
                })
            }
        }

        /**
         * Example: the button shows only for a job not yet subscribed, with allowSubscribe exactly
         * true (null counts as false), and when the view model grants permission.
         */
        fun inscriptionVisibility(job: JobModel) =
            !job.subscribedByMe && job.allowSubscribe == true && viewModel.inscriptionPermission

        fun inscribeJob() {
            viewModel.getJob().value?.let {
                // The subscription is added to the activity's disposables. An OK result carrying a
                // job replaces the shown job, marks updated and shows a popup whose negative
                // button goes back with RESULT_OK.
                RxActivityResult.on(this@JobDetailActivity)
                    .startIntent(navigator.navigateToJobInscription(it))
                    .subscribe { result ->
                        // Check result of inscription screen
                        if (result.resultCode() == Activity.RESULT_OK) {
                            // result ok, store new Job for render
                            result.data().getParcelableExtra<JobModel>(JOB_PARAM)?.let {
                                viewModel.getJob().value = it
                                viewModel.updated = true

                                // show congratulations popup
                                showPopup(
                                    title = getString(R.string.congratulations),
                                    description = getString(R.string.offer_signed_up),
                                    positiveListener = { _, _ -> },
                                    negativeListener = { _, _ -> this@JobDetailActivity.onBackPressed() },
                                    negativeButton = getString(R.string.go_offers)
                                )
                            }
                        }
                    }.apply { addDisposable(this) }
            }
        }

        fun onCompanyLinkClick(url: String?) {
            if (url.isValidUrl()) {
                startActivity(navigator.navigateToWeb(url ?: ""))
            }
        }

        fun onSubscriptionLinkClick(url: String?) {
            if (url.isValidUrl()) {
                startActivity(navigator.navigateToWeb(url ?: ""))
            }
        }

        fun onMailtoSubscription(mail: String?) {
            // A null address is dropped before it reaches isValidEmail.
            if (mail != null && isValidEmail(mail)) {
                startActivity(navigator.navigateToSendMail(mail))
            }
        }
    }

}
