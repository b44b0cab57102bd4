/*
 * Fetches the course list, the professors for a course hash, and the result of starting a course's
 * surveys, each through widgetInteractor. Each result comes back as a SingleLiveEvent wrapping a
 * ResultObject. The course list is also stored in academicCourses. courseSelected,
 * magistralSelected and seminarySelected hold the selection state that AcademicSurveyAdapter2
 * binds into its rows.
 */
package com.norlebex.app.ui.profile.widgets.surveys.academic

import androidx.lifecycle.MutableLiveData

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.WidgetInteractor
import com.norlebex.domain.model.AcademicCourseModel
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.ProfessorsAcademicCourseModel
import com.norlebex.domain.model.ProfessorsSurveyModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

import java.util.ArrayList

class AcademicSurveysViewModel(private val widgetInteractor: WidgetInteractor) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers see a non-null value before getSurveysCourses
     * succeeds.
     */
    var academicCourses: MutableLiveData<MutableList<AcademicCourseModel>> = MutableLiveData<MutableList<AcademicCourseModel>>().apply { value = ArrayList() }
    var courseSelected: MutableLiveData<AcademicCourseModel> = MutableLiveData()
    val magistralSelected: MutableLiveData<List<ChooserListable>> = MutableLiveData()
    val seminarySelected: MutableLiveData<List<ChooserListable>> = MutableLiveData()

    /**
     * On success the courses are also copied into academicCourses with postValue, which may be
     * called from any thread.
     */
    fun getSurveysCourses(): SingleLiveEvent<ResultObject<List<AcademicCourseModel>>> = widgetInteractor.getSurverysCourses()
            .doOnSuccess { academicCourses.postValue(it.toMutableList())}.toResult(schedulerProvider.io()).toLiveData()

    fun getProfessors(hash: String): SingleLiveEvent<ResultObject<ProfessorsAcademicCourseModel>> {
        return widgetInteractor.getProfessors(hash).toResult(schedulerProvider.io()).toLiveData()
    }

    fun startSurveys(course: AcademicCourseModel): SingleLiveEvent<ResultObject<AcademicCourseModel>> = widgetInteractor.startSurveys(course).toResult(schedulerProvider.io()).toLiveData()

    fun getListSurveysUpdated(course: AcademicCourseModel): SingleLiveEvent<ResultObject<ArrayList<ProfessorsSurveyModel>>> {
        // Flattens the startSurveys result into one list: the course survey first, then
        // professors, then secondary professors, and a null group adds nothing. For example, a
        // course survey, two professors and null secondary professors give three entries.
        val surveyList = widgetInteractor.startSurveys(course).map {
            val ps = arrayListOf<ProfessorsSurveyModel>()
            // The course survey is wrapped in a ProfessorsSurveyModel with an empty string and
            // null, so it fits the same list type as the professors.
            it.courseSurvey?.let {survey -> ps.add(ProfessorsSurveyModel("", null, survey))}

            it.professors?.let{ professors ->
                for (prof in professors){
                    ps.add(prof)
                }
            }

            it.secondaryProfessors?.let{ secondaryProfessors ->
                for (prof in secondaryProfessors){
                    ps.add(prof)
                }
            }

            return@map ps
        }

        return surveyList.toResult().toLiveData()
    }
}
