/*
 * Drives password recovery and the three-step sign-up from the login screen, against a backend
 * server that is started once for the class and stopped after it. Each test begins in fromLogin,
 * which launches the login screen, waits for its options, clicks one and takes the activity that
 * click starts. popupTexts then reads the newest CustomDialog to check validation messages. The
 * sign-up test dismisses each popup or bottom sheet before the next step, and ends by signing in
 * with the account it just made.
 */
package com.norlebex.app

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.norlebex.app.ui.login.tos.TosActivity
import com.norlebex.app.ui.recoverpassword.RecoverPasswordActivity
import com.norlebex.app.ui.register.RegisterActivity
import com.norlebex.app.ui.register.registersecond.RegisterSecondFragment
import com.norlebex.app.social.tapInDialog
import com.norlebex.app.ui.register.registerthird.RegisterThirdFragment
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Password recovery and sign-up, reached from the login screen, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    companion object {
        /**
         * Shared by every test in the class: set in startServer before the first test and stopped
         * in stopServer after the last.
         */
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Clicks the option only once llLoginOptions is visible. The started activity is cast to
     * FragmentActivity, so a plain Activity fails here with a ClassCastException.
     */
    private fun fromLogin(option: Int): FragmentActivity {
        val login = AppHost.launch()
        AppHost.waitUntil { login.findViewById<View>(R.id.llLoginOptions).visibility == View.VISIBLE }
        login.findViewById<View>(option).performClick()
        return AppHost.next(login) as FragmentActivity
    }

    private fun popupTexts(activity: FragmentActivity): List<String> {
        // requireView throws while a fragment has no view, so this waits for a CustomDialog with
        // one. With several dialogs attached, last reads the most recently added one.
        AppHost.waitUntil { activity.supportFragmentManager.fragments.any { it is CustomDialog && it.view != null } }
        return AppHost.texts(activity.supportFragmentManager.fragments.last { it is CustomDialog }.requireView())
    }

    @Test
    fun recoverPasswordSendsTheEmail() {
        val screen = fromLogin(R.id.tvRecoverPassword)
        assertTrue(screen is RecoverPasswordActivity)
        // The screen's title must match the password string resource.
        assertEquals(screen.getString(R.string.password), screen.findViewById<TextView>(R.id.title).text.toString())

        // Send with the email still empty must raise the required-fields popup.
        screen.findViewById<View>(R.id.tvSend).performClick()
        assertTrue(popupTexts(screen).contains(screen.getString(R.string.must_complete_required_fields)))

        screen.findViewById<TextView>(R.id.etEmail).text = "pablo.ruiz@campus.example"
        screen.findViewById<View>(R.id.tvSend).performClick()
        // With an email set, success shows only as the screen finishing; no popup is checked.
        AppHost.waitUntil { screen.isFinishing }
    }

    @Test
    fun registerInThreeStepsThenSignIn() {
        // The cast fails the test if the register option opens anything other than
        // RegisterActivity.
        val register = fromLogin(R.id.tvRegister) as RegisterActivity
        // Step 1: the personal fields, checked before going on.
        AppHost.waitUntil { register.findViewById<View>(R.id.tvNext) != null }
        register.findViewById<TextView>(R.id.etName).text = "Nora"
        register.findViewById<TextView>(R.id.etSurname).text = "Lee"
        register.findViewById<TextView>(R.id.etEmail).text = "nora.lee@campus.example"
        register.findViewById<TextView>(R.id.etPassword).text = "Nora2024"
        // The confirmation differs from the password in its last digit, so Next must raise the
        // different_passwords popup.
        register.findViewById<TextView>(R.id.etConfirmPassword).text = "Nora2025"
        register.findViewById<View>(R.id.tvNext).performClick()
        assertTrue(popupTexts(register).contains(register.getString(R.string.different_passwords)))
        // Dismissing every CustomDialog removes the mismatch popup, so a later popupTexts reads
        // the new dialog and not this one.
        register.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().forEach { it.dismiss() }
        register.findViewById<TextView>(R.id.etConfirmPassword).text = "Nora2024"
        register.findViewById<View>(R.id.tvNext).performClick()

        // Step 2: the current studies, chosen in the bottom sheet from the server's filters.
        AppHost.waitUntil { register.supportFragmentManager.fragments.any { it is RegisterSecondFragment && it.view != null } }
        // Tapping the current-studies field opens a bottom sheet whose rows come from the server.
        register.findViewById<View>(R.id.etActual).performClick()
        AppHost.waitUntil { register.supportFragmentManager.fragments.any { it is CustomBottomSheetDialog && it.view != null } }
        val sheet = register.supportFragmentManager.fragments.first { it is CustomBottomSheetDialog } as CustomBottomSheetDialog
        val rows = AppHost.firstOf<RecyclerView>(sheet.requireView())
        // The rows arrive asynchronously, so the test waits for at least one child before clicking
        // the first.
        AppHost.waitUntil { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        // Checks only that the field is no longer empty, without depending on which option comes
        // first.
        assertFalse(register.findViewById<TextView>(R.id.etActual).text.isNullOrEmpty())
        sheet.dismiss()
        register.findViewById<View>(R.id.tvNext).performClick()

        // Step 3: the kind of studies of interest, what the student wants to study within it, then send.
        AppHost.waitUntil { register.supportFragmentManager.fragments.any { it is RegisterThirdFragment && it.view != null } }
        register.findViewById<View>(R.id.etStudiesInterest).performClick()
        // tapInDialog receives the dialog type and the label of the option to choose.
        tapInDialog<CustomBottomSheetDialog>(register, "Master's degree")
        register.supportFragmentManager.fragments.filterIsInstance<CustomBottomSheetDialog>().forEach { it.dismiss() }
        register.findViewById<View>(R.id.etWantStudy).performClick()
        tapInDialog<CustomBottomSheetDialog>(register, "Data science")
        // Waits until the field shows the choice before dismissing the sheet, so closing it cannot
        // race the selection.
        AppHost.waitUntil { register.findViewById<TextView>(R.id.etWantStudy).text.toString() == "Data science" }
        register.supportFragmentManager.fragments.filterIsInstance<CustomBottomSheetDialog>().forEach { it.dismiss() }
        register.findViewById<View>(R.id.tvRegister).performClick()
        val texts = popupTexts(register)
        // The popup's texts are passed as the assertion message, so a failure shows what the popup
        // said instead.
        assertTrue(texts.toString(), texts.contains(register.getString(R.string.account_created)))

        // The new account signs in and is asked to accept the terms.
        assertTrue(AppHost.login("nora.lee@campus.example", "Nora2024") is TosActivity)
    }
}
