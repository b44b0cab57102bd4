/*
 * Callbacks a course row can make: choose the course, its magistral or its seminary.
 */
package com.norlebex.app.ui.profile.widgets.surveys.academic

import com.norlebex.domain.model.AcademicCourseModel

interface AcademicSurveyHandler {
    fun notifyAdapterCourse(item: AcademicCourseModel)
    fun chooseMagistral(item: AcademicCourseModel)
    fun chooseSeminary(item: AcademicCourseModel)
}
