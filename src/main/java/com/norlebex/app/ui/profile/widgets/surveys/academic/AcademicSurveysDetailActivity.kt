/*
 * Keeps one course's surveys on screen: three LiveData fields bind the course survey and the two
 * professor surveys, and the RecyclerView shows the list passed in the intent. onCreate reads the
 * course and the list, and show() pushes both into those bindings and the adapter. The binding's
 * handler is a ClickHandler, and adapter rows reach openSurvey through it. openSurvey either opens
 * the results or starts the answering screen. A successful answer makes the view model fetch the
 * list again, and that result goes through show() once more.
 */
package com.norlebex.app.ui.profile.widgets.surveys.academic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.inlineactivityresult.startActivityForResult
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityAcademicSurveysDetailBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.AcademicCourseModel
import com.norlebex.domain.model.ProfessorsSurveyModel
import com.norlebex.domain.model.SurveyDetailModel
import com.midatix.zappbase.app.ui.listener.BaseClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

/**
 * The surveys of a started course: the course survey first, then one per chosen professor. An
 * open survey is answered; an answered one shows its results. After answering, the list is
 * fetched again.
 */
class AcademicSurveysDetailActivity : BaseToolbarActivity() {

    companion object {
        const val EXTRA_COURSE = "EXTRA_COURSE"
        const val EXTRA_SURVEYS = "EXTRA_SURVEYS"

        /**
         * The course travels as a parcelable extra and the list as a parcelable array list, the
         * same two keys onCreate reads back.
         */
        fun getCallingIntent(context: Context, course: AcademicCourseModel, list: ArrayList<ProfessorsSurveyModel>): Intent =
            Intent(context, AcademicSurveysDetailActivity::class.java)
                .putExtra(EXTRA_COURSE, course)
                .putParcelableArrayListExtra(EXTRA_SURVEYS, list)
    }

    private val viewModel: AcademicSurveysViewModel by viewModel()
    /**
     * show() sets all three of these from course; a survey the course lacks stays null in the
     * binding.
     */
    private val courseSurvey = MutableLiveData<SurveyDetailModel>()
    private val profesorSurvey = MutableLiveData<SurveyDetailModel>()
    private val profesorSurvey2 = MutableLiveData<SurveyDetailModel>()

    private val binding by lazy {
        ActivityAcademicSurveysDetailBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@AcademicSurveysDetailActivity
            courseSurvey = this@AcademicSurveysDetailActivity.courseSurvey
            profesorSurvey = this@AcademicSurveysDetailActivity.profesorSurvey
            profesorSurvey2 = this@AcademicSurveysDetailActivity.profesorSurvey2
            handler = ClickHandler()
        }
    }

    private val adapter = AcademicSurveysDetailAdapter(object : BaseClickHandler<ProfessorsSurveyModel> {
        override fun onItemClick(item: ProfessorsSurveyModel) {
            // Rows go through the binding's handler, so a row tap takes the same answered or
            // unanswered path as the layout's own taps.
            item.professorSurvey?.let { binding.handler?.openSurvey(it) }
        }
    })

    private lateinit var course: AcademicCourseModel

    override fun getAnalyticsEvent() = "Encuestas académicas detalle"
    override fun getAnalyticsTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.widgets_academic_surveys))
        setBackIcon()

        // Without a course there is nothing to show, so the activity closes before the adapter is
        // set up; return finish() leaves onCreate at this point.
        course = intent.extras?.getParcelable(EXTRA_COURSE) ?: return finish()
        binding.rvSurveys.layoutManager = LinearLayoutManager(this)
        binding.rvSurveys.adapter = adapter
        // A missing surveys extra still shows the three course surveys, with an empty list.
        show(intent.extras?.getParcelableArrayList(EXTRA_SURVEYS) ?: arrayListOf())
    }

    private fun show(list: List<ProfessorsSurveyModel>) {
        courseSurvey.value = course.courseSurvey
        profesorSurvey.value = course.professorSurvey
        profesorSurvey2.value = course.secondaryProfessorSurvey
        // Only rows with a professor survey reach the adapter; e.g. a list of three where one has
        // none shows two rows, which is why the tap handler's null check never skips a row.
        adapter.update(list.filter { it.professorSurvey != null })
    }

    inner class ClickHandler {
        fun openSurvey(survey: SurveyDetailModel) {
            if (survey.isAnswered()) {
                startActivity(navigator.navigateToFinishedSurvey(survey))
            } else {
                // success reports whether the answering screen finished with an OK result; a
                // cancelled or failed answer leaves the screen as it was.
                startActivityForResult(navigator.navigateToAnswerSurvey(survey, survey.isRequired)) { success, _ ->
                    if (success) {
                        showLoading()
                        // The new list replaces the adapter rows through show(), and the three
                        // bound surveys are set again from course.
                        viewModel.getListSurveysUpdated(course).observe(this@AcademicSurveysDetailActivity, getResultObjectObserver { list: ArrayList<ProfessorsSurveyModel> ->
                            hideLoading()
                            show(list)
                        })
                    }
                }
            }
        }
    }
}
