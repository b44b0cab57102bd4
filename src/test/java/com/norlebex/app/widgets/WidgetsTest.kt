/*
 * Opens each personal-area widget through JobsTest's openWidget, against a backend started once
 * for the class, and checks what each screen lists or does with the backend's data. Asynchronous
 * loads are awaited with AppHost.waitUntil on row counts or texts, and views are found by walking
 * view trees with AppHost.all and AppHost.texts. A screen started for a result is followed with
 * waitNext or start, and its result is handed back to the caller with Robolectric's receiveResult,
 * which the caller needs to reload. Dialogs are answered with tapInDialog, typed by the dialog
 * class, and dates come from monday(), relative to the current month.
 */
package com.norlebex.app.widgets

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.norlebex.app.AppHost
import com.norlebex.app.R
import com.norlebex.app.jobs.JobsTest.Companion.openWidget
import com.norlebex.app.social.tapInDialog
import com.norlebex.app.ui.profile.widgets.academiccalendar.AcademicCalendarActivity
import com.norlebex.app.ui.profile.widgets.freeclassroom.FreeClassroomActivity
import com.norlebex.app.ui.profile.widgets.freeclassroom.list.FreeClassroomListActivity
import com.norlebex.app.ui.profile.widgets.grades.GradesActivity
import com.norlebex.app.ui.profile.widgets.surveys.SurveysActivity
import com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysActivity
import com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysDetailActivity
import com.norlebex.app.ui.profile.widgets.surveys.answer.AnswerSurveyActivity
import com.norlebex.app.ui.profile.widgets.surveys.finished.FinishedSurveyActivity
import com.norlebex.app.ui.webview.WebViewActivity
import com.roomorama.caldroid.CellView
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * The personal area's widgets: academic calendar, free classrooms, grades, surveys, academic
 * surveys and links, on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    companion object {
        /**
         * One backend serves every test in the class: it is set before the first test and stopped
         * after the last.
         */
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** A Monday of this month that no other month's day in the grid can be mistaken for. */
    private fun monday(): Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 8)
        // Moves forward from the 8th to the first Monday, so the day falls between 8 and 14; if
        // the 8th is a Thursday, the 12th is returned.
        while (get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) add(Calendar.DAY_OF_MONTH, 1)
    }

    /**
     * The texts found under the view with this id in the activity.
     */
    private fun texts(activity: Activity, id: Int) = AppHost.texts(activity.findViewById<View>(id))

    @Test
    fun academicCalendarShowsTheLessonsOfThePickedDay() {
        // The cast fails at once if the widget opens any other screen.
        val calendar = openWidget("Academic calendar") as AcademicCalendarActivity
        val day = monday().get(Calendar.DAY_OF_MONTH).toString()
        // Today's lessons load first; the picked day is tapped once they are in.
        val loaded = { calendar.findViewById<View>(R.id.frmProgress).visibility == View.GONE }
        // The day is tapped only after today's lessons have loaded and the day's cell is in the
        // grid.
        AppHost.waitUntil { loaded() && AppHost.all(calendar.findViewById(R.id.flCalendar)).any { it is CellView && it.text == day } }
        AppHost.all(calendar.findViewById(R.id.flCalendar)).first { it is CellView && it.text == day }.performClick()
        // Picking the Monday leaves exactly one lesson row once loading ends.
        AppHost.waitUntil { loaded() && calendar.findViewById<RecyclerView>(R.id.recyclerview).childCount == 1 }
        // The first text in the list is the lesson's name; the room may appear anywhere in the
        // row.
        assertEquals(listOf("Algorithms and Data Structures"), texts(calendar, R.id.recyclerview).take(1))
        assertTrue(texts(calendar, R.id.recyclerview).contains("A-204"))
    }

    @Test
    fun freeClassroomsNeedADateAndListTheRoomsFreeThen() {
        val form = openWidget("Free classrooms") as FreeClassroomActivity
        form.findViewById<View>(R.id.tvSearch).performClick()
        // Searching before a date is chosen brings up a dialog instead of results.
        AppHost.waitUntil { form.supportFragmentManager.fragments.any { it is CustomDialog } }

        val monday = monday()
        // The selector opens a DatePickerDialog, found as Robolectric's latest dialog and
        // confirmed with its positive button.
        form.findViewById<View>(R.id.DateSelector).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(monday.get(Calendar.YEAR), monday.get(Calendar.MONTH), monday.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        form.findViewById<View>(R.id.TimeSelector).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // 10:00; the wait below checks the selector shows it before the search is made.
            updateTime(10, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppHost.waitUntil { form.findViewById<TextView>(R.id.TimeSelector).text.toString() == "10:00" }
        form.findViewById<View>(R.id.tvSearch).performClick()
        val list = AppHost.next(form) as FreeClassroomListActivity
        // Three free rooms are expected for that Monday at 10:00.
        AppHost.waitUntil { list.findViewById<RecyclerView>(R.id.recyclerview).childCount == 3 }
        // A-101 is taken on Mondays.
        assertTrue("Study room A-101" !in texts(list, R.id.recyclerview))
    }

    @Test
    fun linkWidgetOpensItsAddressInTheAppsWebView() {
        val page = openWidget("Library catalogue")
        assertTrue(page is WebViewActivity)
        // The WebView is added after the screen opens, so the test waits for it before reading the
        // URL it loaded.
        AppHost.waitUntil { AppHost.all(page.window.decorView).any { it is WebView } }
        assertEquals("https://library.campus-app.example/catalogue", shadowOf(AppHost.firstOf<WebView>(page.window.decorView)).lastLoadedUrl)
    }

    @Test
    fun gradesAreListed() {
        val grades = openWidget("Grades") as GradesActivity
        // Four grade rows are expected, among them a course name and its mark.
        AppHost.waitUntil { grades.findViewById<RecyclerView>(R.id.recyclerview).childCount == 4 }
        assertTrue(texts(grades, R.id.recyclerview).containsAll(listOf("Linear Algebra", "9.1")))
    }

    @Test
    fun surveyIsAnsweredQuestionByQuestionThenShowsItsResults() {
        val surveys = openWidget("Surveys") as SurveysActivity
        val list = { surveys.findViewById<RecyclerView>(R.id.recyclerview) }
        // Two surveys are listed.
        AppHost.waitUntil { list().childCount == 2 }
        // The click goes to the title's parent view, the row that handles it.
        AppHost.all(list()).first { it is TextView && it.text == "Campus services satisfaction" }.let { (it.parent as View).performClick() }
        val answer = AppHost.waitNext(surveys) as AnswerSurveyActivity
        // The starting intent is kept to hand the result back to the list later.
        val request = answer.intent
        val next = answer.findViewById<TextView>(R.id.tvNext)

        // A required rating can't be skipped.
        AppHost.waitUntil { answer.findViewById<View>(R.id.tvRate4) != null }
        // Next is pressed with no rating chosen; the rating question stays shown.
        next.performClick()
        AppHost.waitUntil { answer.findViewById<View>(R.id.tvRate4) != null }
        answer.findViewById<View>(R.id.tvRate4).performClick()
        next.performClick()
        // The second question's option text appears once the rating is accepted.
        AppHost.waitUntil { AppHost.texts(answer).contains("Study rooms") }
        // Going back, the rating is changed to 5, and it is the first question that keeps it.
        answer.findViewById<View>(R.id.tvPrevious).performClick()
        AppHost.waitUntil { answer.findViewById<View>(R.id.tvRate5) != null }
        answer.findViewById<View>(R.id.tvRate5).performClick()
        next.performClick()
        AppHost.waitUntil { AppHost.texts(answer).contains("Study rooms") }
        AppHost.all(answer.findViewById(R.id.flQuestion)).first { it is TextView && it.text == "Study rooms" }.let { (it.parent as View).performClick() }
        next.performClick()
        AppHost.waitUntil { answer.findViewById<TextView>(R.id.etAnswer) != null }
        // On the last question the Next button reads as the send label.
        assertEquals(answer.getString(R.string.widgets_send), next.text.toString())
        answer.findViewById<TextView>(R.id.etAnswer).text = "Longer opening hours"
        next.performClick()
        tapInDialog<CustomDialog>(answer, answer.getString(R.string.accept))
        AppHost.waitUntil { answer.isFinishing }
        // The finished screen returns RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(answer).resultCode)

        // Back on the list it reloads; the answered survey now opens its results.
        shadowOf(surveys).receiveResult(request, Activity.RESULT_OK, Intent())
        AppHost.all(list()).first { it is TextView && it.text == "Campus services satisfaction" }.let { (it.parent as View).performClick() }
        val finished = AppHost.waitNext(surveys) as FinishedSurveyActivity
        // Two earlier answers chose loans and study rooms; this one study rooms again.
        AppHost.waitUntil { AppHost.texts(finished).contains("66.667%") }
        assertTrue(AppHost.texts(finished).contains("Longer opening hours"))
        // The rating of 5 chosen on going back is the one shown in the primary colour.
        assertEquals(finished.getColor(R.color.colorPrimary), (finished.findViewById<View>(R.id.tvRate5).background as ColorDrawable).color)
    }

    @Test
    fun academicSurveysStartWithTheChosenProfessorsAndAreAnswered() {
        val courses = openWidget("Academic surveys") as AcademicSurveysActivity
        val list = { courses.findViewById<RecyclerView>(R.id.rvSurveys) }
        AppHost.waitUntil { list().childCount == 1 }
        // Start stays disabled until a professor has been chosen.
        assertTrue(!courses.findViewById<View>(R.id.tvStart).isEnabled)
        list().getChildAt(0).performClick()
        // Tapping the course row shows its professor choice.
        AppHost.waitUntil { list().getChildAt(0).findViewById<View>(R.id.tvMagistral).isShown }
        list().getChildAt(0).findViewById<View>(R.id.tvMagistral).performClick()
        // The professor is picked in the bottom sheet, then confirmed there.
        tapInDialog<CustomBottomSheetDialog>(courses, "Elena Costa")
        tapInDialog<CustomBottomSheetDialog>(courses, courses.getString(R.string.accept))
        // The row then ends with the chosen professor's name.
        AppHost.waitUntil { AppHost.texts(list()).any { it.endsWith("Elena Costa") } }

        courses.findViewById<View>(R.id.tvStart).performClick()
        val detail = AppHost.waitNext(courses) as AcademicSurveysDetailActivity
        val surveys = detail.findViewById<RecyclerView>(R.id.rvSurveys)
        // The detail lists two surveys, one of them for the chosen professor.
        AppHost.waitUntil { surveys.childCount == 2 }
        assertTrue(AppHost.texts(surveys).contains("Elena Costa"))
        surveys.getChildAt(1).performClick()
        // Tapping the second survey only records the intent it starts; start launches it so the
        // answer screen can be driven.
        val request = shadowOf(detail).nextStartedActivityForResult.intent
        val answer = AppHost.start(request) as AnswerSurveyActivity

        // The professor's survey is answered, then shows as answered.
        AppHost.waitUntil { answer.findViewById<View>(R.id.tvRate4) != null }
        answer.findViewById<View>(R.id.tvRate4).performClick()
        answer.findViewById<View>(R.id.tvNext).performClick()
        AppHost.waitUntil { answer.findViewById<TextView>(R.id.etAnswer) != null }
        answer.findViewById<TextView>(R.id.etAnswer).text = "Clear and patient"
        answer.findViewById<View>(R.id.tvNext).performClick()
        tapInDialog<CustomDialog>(answer, answer.getString(R.string.accept))
        AppHost.waitUntil { answer.isFinishing }
        // The result goes back to the detail with the original request, which updates that
        // survey's status.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, Intent())
        val answered = detail.getString(R.string.widgets_survey_answered)
        // The ?. calls let the wait continue while the row is not yet laid out again after
        // reloading.
        AppHost.waitUntil { surveys.getChildAt(1)?.findViewById<TextView>(R.id.tvStatus)?.text == answered }
    }
}
