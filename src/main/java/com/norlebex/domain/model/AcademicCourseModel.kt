/*
 * Holds one course enrolment's group, dates, survey state and main and secondary professors, can
 * be sent in a Parcel, and gives a list screen the row layout to show.
 */
package com.norlebex.domain.model

import android.os.Parcelable
import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable
import kotlinx.parcelize.Parcelize
import java.util.Calendar

@Parcelize
data class AcademicCourseModel(
    override val id: String,
    val course: CourseModel,
    val courseGroup: String,
    val courseSurveyAnswered: Boolean,
    val courseSurvey: SurveyDetailModel?,
    val dateStart: Calendar,
    val dateFinish: Calendar?,
    val dateExpiration: Calendar,
    var professor: ProfessorCourseModel?,
    val professorSurvey: SurveyDetailModel?,
    val professorSurveyAnswered: Boolean,
    var secondaryProfessor: ProfessorCourseModel?,
    val secondaryProfessorSurvey: SurveyDetailModel?,
    val secondaryProfessorSurveyAnswered: Boolean,
    var professors: List<ProfessorsSurveyModel>?,
    var secondaryProfessors: List<ProfessorsSurveyModel>?,
    var professorList: List<ProfessorCourseModel>?,
    var secondaryProfessorList: List<ProfessorCourseModel>?
) : Parcelable,
    ItemViewable {


    /**
     * Joins the names of the passed professors with ", ", ignoring this model's own lists; an
     * empty list yields an empty string.
     */
    fun professorListText(selected: List<ProfessorCourseModel>): String {
        return selected.joinToString(", ") { it.nameSurnameProfesor }
    }

    /**
     * True only when professorList is non-null and holds at least one entry.
     */
    fun hasMagistral(): Boolean {
        return !professorList.isNullOrEmpty()
    }

    /**
     * Tests the argument, which shadows the property of the same name, so the model's own
     * secondaryProfessorList is never read here.
     */
    fun hasSeminary(secondaryProfessorList: List<ProfessorCourseModel>?): Boolean {
        return !secondaryProfessorList.isNullOrEmpty()
    }

    /**
     * Every instance returns the same row layout resource.
     */
    override val layout: Int
        get() = R.layout.item_survey_academic
}
