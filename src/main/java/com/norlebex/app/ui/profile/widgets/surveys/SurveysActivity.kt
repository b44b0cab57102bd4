/*
 * Shows a paged list of surveys and opens either the finished-survey screen or the answering
 * screen for a tapped one. The activity requests pages from SurveysViewModel and observes its
 * surveys LiveData to refill the adapter and re-arm a scroll listener that fetches the next page
 * near the list end. The view model's currentPage and maxPages are the shared state that decides
 * whether more pages exist, and setting currentPage to 0 before calling getSurveys reloads from
 * page one.
 */
package com.norlebex.app.ui.profile.widgets.surveys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.inlineactivityresult.startActivityForResult
import com.norlebex.app.R
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.SurveyDetailModel
import com.norlebex.domain.model.SurveyModel
import com.midatix.zappbase.app.ext.observeOnce
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SurveysActivity : BaseToolbarActivity(){

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, SurveysActivity::class.java)
    }

    internal val viewModel: SurveysViewModel by viewModel()

    override fun getAnalyticsEvent(): String = "Encuestas"
    override fun getAnalyticsTitle(): String? = null

    /**
     * Tapping an item fetches its detail first, and the loading indicator stays up until that
     * detail arrives and decides which screen opens.
     */
    private val adapter = AutoAdapter<SurveyModel> {
        showLoading()
        viewModel.getSurveyDetail(it).observe(this, getResultObjectObserver {
            hideLoading()
            goToDetail(it)
        })
    }

    private val binding by lazy {
        OnlyRecyclerWithEmptyTextBinding.inflate(layoutInflater).apply {
            // The empty text is bound to isEmpty, which the view model derives from the survey
            // list, so it can only show once a list has been posted.
            setIsEmpty(viewModel.isEmpty)
            setText(getString(R.string.empty_surveys))
            setLifecycleOwner(this@SurveysActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setTitle(getString(R.string.surveys))
        setBackIcon()

        binding.recyclerview.setPadding(0,50,0,0)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
        // Removing before adding keeps one listener attached however many pages are posted, and it
        // is attached only while currentPage is below maxPages, so being on page 3 of 3 leaves it
        // off.
        viewModel.surveys.observe(this){ surveys ->
            if (viewModel.currentPage < viewModel.maxPages) {
                binding.recyclerview.removeOnScrollListener(scrollViewListener)
                binding.recyclerview.addOnScrollListener(scrollViewListener)
            }
            adapter.update(surveys)
        }
        getSurveys()
    }

    fun getSurveys(){
        showLoading()
        viewModel.getSurveys().observeOnce(this, getResultObjectObserver {
            hideLoading()
        })
    }


    // Loads the next page once the list is scrolled close to its end
    private val scrollViewListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = binding.recyclerview.layoutManager as LinearLayoutManager
            // This fires once the last visible position passes itemCount - 4; with 20 items, that
            // happens when position 17 is visible. The listener detaches itself first, so later
            // scroll events cannot start a second request while this one runs.
            if (adapter.itemCount - 4 < layoutManager.findLastVisibleItemPosition() && viewModel.currentPage < viewModel.maxPages) {
                binding.recyclerview.removeOnScrollListener(this)
                showLoading()

                viewModel.getSurveys().observe(this@SurveysActivity, getResultObjectObserver({
                    hideLoading()
                }, null) { error, default ->
                    // A failed page posts no list, so the listener comes back here for the next scroll.
                    binding.recyclerview.addOnScrollListener(this)
                    default(error)
                })
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    internal fun goToDetail(survey: SurveyDetailModel){
        if(survey.isAnswered()){
            startActivity(navigator.navigateToFinishedSurvey(survey))
        }
        else {
            lifecycleScope.launch {
                startActivityForResult(navigator.navigateToAnswerSurvey(survey, survey.isRequired)) { success, _ ->
                if (success) {
                    // With currentPage at 0, getSurveys requests page 1, which replaces the list
                    // rather than appending to it, so the newly answered survey shows its updated
                    // state.
                    viewModel.currentPage = 0
                    getSurveys()
                }
            }
        }
        }
    }

}
