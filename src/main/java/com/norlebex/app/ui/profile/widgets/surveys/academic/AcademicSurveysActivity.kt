/*
 * Lets the student pick a course and its professors before starting the surveys. The view model's
 * courseSelected, magistralSelected and seminarySelected LiveData are shared by the layout
 * binding, the adapter and this activity. As the adapter's AcademicSurveyHandler, this activity
 * reacts to the adapter's taps. The course list reaches the adapter through academicCourses, and
 * professor choices are made in a chooser popup fed by a fresh professors request. Start copies
 * the chosen professors into the course and opens the survey detail with the updated survey list.
 */
package com.norlebex.app.ui.profile.widgets.surveys.academic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityAcademicSurveysBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.AcademicCourseModel
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.ProfessorCourseModel
import com.norlebex.domain.model.ProfessorsAcademicCourseModel
import com.norlebex.domain.model.ProfessorsSurveyModel
import java.util.ArrayList
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The student's courses: one is picked, its magistral and seminary professors are chosen, and
 * start opens the course and professor surveys.
 */
class AcademicSurveysActivity : BaseToolbarActivity(), AcademicSurveyHandler {

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, AcademicSurveysActivity::class.java)
    }

    private val viewModel: AcademicSurveysViewModel by viewModel()

    /**
     * Created on first use, which is setContentView in onCreate; the layout gets the selected
     * course and a ClickHandler.
     */
    private val binding by lazy {
        ActivityAcademicSurveysBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@AcademicSurveysActivity
            academic = viewModel.courseSelected
            handler = ClickHandler()
        }
    }

    private val adapter by lazy {
        AcademicSurveyAdapter2(viewModel.courseSelected, viewModel.magistralSelected, viewModel.seminarySelected, this)
    }

    override fun getAnalyticsEvent() = "Encuestas académicas"
    override fun getAnalyticsTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.widgets_academic_surveys))
        setBackIcon()

        binding.rvSurveys.layoutManager = LinearLayoutManager(this)
        binding.rvSurveys.adapter = adapter
        viewModel.academicCourses.observe(this) { adapter.update(it) }

        showLoading()
        // The result itself is not used here; the adapter is filled only from the academicCourses
        // observer above.
        viewModel.getSurveysCourses().observe(this, getResultObjectObserver { _: List<AcademicCourseModel> ->
            hideLoading()
        })
    }

    /** Picking another course drops the professors chosen for the previous one. */
    override fun notifyAdapterCourse(item: AcademicCourseModel) {
        // Tapping the course already selected keeps its chosen professors.
        if (viewModel.courseSelected.value?.id != item.id) {
            viewModel.courseSelected.value = item
            viewModel.magistralSelected.value = listOf()
            viewModel.seminarySelected.value = listOf()
        }
    }

    override fun chooseMagistral(item: AcademicCourseModel) =
        chooseProfessors(item, R.string.widgets_magistral, viewModel.magistralSelected) { it.theory }

    override fun chooseSeminary(item: AcademicCourseModel) =
        chooseProfessors(item, R.string.widgets_seminary, viewModel.seminarySelected) { it.practice }

    /** Each tap adds or removes a professor; clean empties the choice. */
    private fun chooseProfessors(
        item: AcademicCourseModel,
        title: Int,
        selected: MutableLiveData<List<ChooserListable>>,
        side: (ProfessorsAcademicCourseModel) -> List<ProfessorCourseModel>?
    ) {
        showLoading()
        // Professors are requested again each time a chooser opens.
        viewModel.getProfessors(item.id).observe(this, getResultObjectObserver { professors: ProfessorsAcademicCourseModel ->
            hideLoading()
            // side picks the theory list for magistral and the practice list for seminary, and a
            // null list shows as empty. Each tap toggles by id: with A and B chosen, tapping B
            // leaves A and tapping C gives A, B, C, so a professor is never listed twice.
            showChooserPopup(
                title = title,
                selected = selected,
                list = side(professors).orEmpty(),
                listener = { chosen ->
                    val current = selected.value.orEmpty()
                    selected.value = if (current.any { it.id == chosen.id }) current.filter { it.id != chosen.id } else current + chosen
                },
                negativeButtonListener = { selected.value = listOf() },
                positiveButton = R.string.accept
            )
        })
    }

    inner class ClickHandler {
        /** Starts the surveys of the picked course with the chosen professors. */
        fun onStart() {
            // Nothing starts until a course is picked.
            val course = viewModel.courseSelected.value ?: return
            // The chosen lists are written into the selected course object itself; entries that
            // are not ProfessorCourseModel are dropped.
            course.professorList = viewModel.magistralSelected.value.orEmpty().filterIsInstance<ProfessorCourseModel>()
            course.secondaryProfessorList = viewModel.seminarySelected.value.orEmpty().filterIsInstance<ProfessorCourseModel>()
            showLoading()
            viewModel.getListSurveysUpdated(course).observe(this@AcademicSurveysActivity, getResultObjectObserver { list: ArrayList<ProfessorsSurveyModel> ->
                hideLoading()
                startActivity(navigator.navigateToAcademicSurveysDetail(course, list))
            })
        }
    }
}
