/*
 * Shows a job-offer filter screen for area tag, specialty tag, contract type and location, and
 * returns the chosen filters to the screen that opened it. The caller may pass a JobsFilterModel
 * as a parcelable extra, which onCreate hands to the view model's init while a loading state is
 * shown. The data-bound layout reads the view model's selection values, and the click handler
 * fills them with one-item lists from chooser popups. search builds a filter model from the view
 * model and sends it back with RESULT_OK.
 */
package com.norlebex.app.ui.jobsbank.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityJobsFilterBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.JobContractTypeModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class JobsFiltersActivity : BaseToolbarActivity() {

    override fun getAnalyticsEvent(): String = "Filtro ofertas"

    override fun getAnalyticsTitle(): String? = null

    /**
     * Lazy, so the layout is inflated on first use in onCreate, when the viewModel delegate can
     * resolve; setting lifecycleOwner lets bound observable values refresh the views.
     */
    private val binding: ActivityJobsFilterBinding by lazy {
        ActivityJobsFilterBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@JobsFiltersActivity
            tagAreaSelected = viewModel.currentTagAreaSelected
            tagSpecialtySelected = viewModel.currentTagSpecialtySelected
            contractTypeSelected = viewModel.currentContractTypeSelected
            location = viewModel.location

            handler = ClickHandler()
        }
    }

    companion object {
        /**
         * jobFilters may be null; init then receives null from getParcelable.
         */
        fun getCallingIntent(context: Context, jobFilters: JobsFilterModel?): Intent {
            return Intent(context, JobsFiltersActivity::class.java)
                .putExtra(JOB_FILTERS_PARAM, jobFilters)
        }

        /**
         * The same key carries the incoming filters and the result returned by search.
         */
        const val JOB_FILTERS_PARAM = "JOB_FILTERS_PARAM"
    }

    private val viewModel: JobsFilterViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        title = getString(R.string.filter_offers)

        // Loading stays visible until the init result event reaches the observer.
        showLoading()
        viewModel.init(
            intent.extras?.getParcelable(
                JOB_FILTERS_PARAM
            )
        ).observe(this, getResultEventObserver {
            hideLoading()
        })
    }

    inner class ClickHandler {
        fun tagAreaClicked() {
            // With no area tags loaded the tap does nothing, so the popup never opens empty.
            if (viewModel.areaTagsList.isNotEmpty()) {
                showChooserPopup(
                    title = R.string.job_offer_tag_area_field,
                    selected = viewModel.tagAreaSelected,
                    list = viewModel.areaTagsList,
                    listener = {
                        with(arrayListOf<ChooserListable>()) {
                            // Each pick replaces the whole selection, so choosing B after A leaves
                            // the list as [B]; the negative button clears it to an empty list.
                            add(it)
                            viewModel.tagAreaSelected.value = this
                        }
                    },
                    negativeButtonListener = {
                        viewModel.tagAreaSelected.value = arrayListOf()
                    }
                )
            }
        }

        fun tagSpecialtyClicked() {
            if (viewModel.specialtyTagsList.isNotEmpty()) {
                showChooserPopup(
                    title = R.string.job_offer_tag_specialty_field,
                    selected = viewModel.tagSpecialtySelected,
                    list = viewModel.specialtyTagsList,
                    listener = {
                        with(arrayListOf<ChooserListable>()) {
                            add(it)
                            viewModel.tagSpecialtySelected.value = this
                        }
                    },
                    negativeButtonListener = {
                        viewModel.tagSpecialtySelected.value = arrayListOf()
                    }
                )
            }
        }

        fun contractTypeClicked() {
            // No emptiness check here, because the list is every JobContractTypeModel enum value.
            showChooserPopup(
                title = R.string.contract_type,
                selected = viewModel.contractTypeSelected,
                list = JobContractTypeModel.values().toList(),
                listener = {
                    with(arrayListOf<ChooserListable>()) {
                        add(it)
                        viewModel.contractTypeSelected.value = this
                    }
                },
                negativeButtonListener = {
                    viewModel.contractTypeSelected.value = arrayListOf()
                }
            )
        }

        fun search() {
            Intent().run {
                // setResult runs before finish so the caller receives the filters.
                putExtra(JOB_FILTERS_PARAM, viewModel.getFilterModel())
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
    }
}
