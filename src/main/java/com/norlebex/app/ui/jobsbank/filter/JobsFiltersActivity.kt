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
     * Built on first access, which is setContentView in onCreate, so these fields are read from
     * the view model before init() gets the filters passed in the intent.
     */
    private val binding: ActivityJobsFilterBinding by lazy {
        ActivityJobsFilterBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@JobsFiltersActivity
            tagAreaSelected = viewModel.getCurrentTagAreaSelected()
            tagSpecialtySelected = viewModel.getCurrentTagSpecialtySelected()
            contractTypeSelected = viewModel.getCurrentContractTypeSelected()
            location = viewModel.getLocation()

            handler = ClickHandler()
        }
    }

    companion object {
        /**
         * The same key carries the incoming filters and the result returned by search(). A null
         * jobFilters reaches init() as null.
         */
        fun getCallingIntent(context: Context, jobFilters: JobsFilterModel?): Intent {
            return Intent(context, JobsFiltersActivity::class.java)
                .putExtra(JOB_FILTERS_PARAM, jobFilters)
        }

        const val JOB_FILTERS_PARAM = "JOB_FILTERS_PARAM"
    }

    private val viewModel: JobsFilterViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        title = getString(R.string.filter_offers)

        // The loading state stays until init()'s result event arrives.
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
            // If the area tags are still empty, the click does nothing.
            if (viewModel.areaTagsList.isNotEmpty()) {
                showChooserPopup(
                    titleId = R.string.job_offer_tag_area_field,
                    originLiveData = viewModel.tagAreaSelected,
                    dataList = viewModel.areaTagsList,
                    selectedItem = {
                        with(arrayListOf<ChooserListable>()) {
                            // Selection is single: each pick replaces the list with a one-item
                            // list.
                            add(it)
                            viewModel.tagAreaSelected.value = this
                        }
                    },
                    deselectedItem = {
                        viewModel.tagAreaSelected.value = arrayListOf()
                    }
                )
            }
        }

        fun tagSpecialtyClicked() {
            if (viewModel.specialtyTagsList.isNotEmpty()) {
                showChooserPopup(
                    titleId = R.string.job_offer_tag_specialty_field,
                    originLiveData = viewModel.tagSpecialtySelected,
                    dataList = viewModel.specialtyTagsList,
                    selectedItem = {
                        with(arrayListOf<ChooserListable>()) {
                            add(it)
                            viewModel.tagSpecialtySelected.value = this
                        }
                    },
                    deselectedItem = {
                        viewModel.tagSpecialtySelected.value = arrayListOf()
                    }
                )
            }
        }

        fun contractTypeClicked() {
            showChooserPopup(
                titleId = R.string.contract_type,
                originLiveData = viewModel.contractTypeSelected,
                dataList = JobContractTypeModel.values().toList(),
                selectedItem = {
                    with(arrayListOf<ChooserListable>()) {
                        add(it)
                        viewModel.contractTypeSelected.value = this
                    }
                },
                deselectedItem = {
                    viewModel.contractTypeSelected.value = arrayListOf()
                }
            )
        }

        fun search() {
            Intent().run {
                // The caller gets the current filters under JOB_FILTERS_PARAM with RESULT_OK.
                putExtra(JOB_FILTERS_PARAM, viewModel.getFilterModel())
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
    }
}
