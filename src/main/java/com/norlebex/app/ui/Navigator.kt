/*
 * Builds the Intents that open the app's screens, and never starts them itself: each method hands
 * back an Intent, an Intent array, a TaskStackBuilder or a PendingIntent for the caller to launch.
 * Most methods pass the context given to the base navigator, along with their own arguments, to
 * the target Activity's getCallingIntent helper unchanged. The only state shared across methods is
 * that context. The tracker and market entries rebuild a back stack with MainActivity underneath,
 * opened on a chosen menu option, so that pressing back from the pushed screen lands in Main. One
 * method returns null rather than an Intent when its input is rejected, and one other is declared
 * nullable.
 */
package com.norlebex.app.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.core.app.TaskStackBuilder

import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ui.attendance.AttendanceFailureActivity
import com.norlebex.app.ui.attendance.AttendanceSuccessActivity
import com.norlebex.app.ui.attendance.historyattendance.HistoryAttendanceActivity
import com.norlebex.app.ui.attendance.historyattendance.detail.DetailHistoryAttendance
import com.norlebex.app.ui.carnet.CarnetActivity
import com.norlebex.app.ui.chat.chats.ChatsActivity
import com.norlebex.app.ui.chat.conversation.ConversationActivity
import com.norlebex.app.ui.chat.create.CreateChatGroupActivity
import com.norlebex.app.ui.configuration.ConfigurationActivity
import com.norlebex.app.ui.configuration.changepassword.ChangePasswordActivity
import com.norlebex.app.ui.controlaccess.AccessFailureActivity
import com.norlebex.app.ui.controlaccess.AccessSuccessActivity
import com.norlebex.app.ui.controlaccess.ControlAccessActivity
import com.norlebex.app.ui.jobsbank.JobsActivity
import com.norlebex.app.ui.jobsbank.detail.JobDetailActivity
import com.norlebex.app.ui.jobsbank.detail.inscription.JobInscriptionActivity
import com.norlebex.app.ui.jobsbank.filter.JobsFilterModel
import com.norlebex.app.ui.jobsbank.filter.JobsFiltersActivity
import com.norlebex.app.ui.login.LoginActivity
import com.norlebex.app.ui.login.tos.TosActivity
import com.norlebex.app.ui.login.userpass.UserPassLoginActivity
import com.norlebex.app.ui.main.MainActivity
import com.norlebex.app.ui.main.MainMenuOptions
import com.norlebex.app.ui.notification.NotificationActivity
import com.norlebex.app.ui.printers.PrintersActivity
import com.norlebex.app.ui.profile.detail.ContactsActivity
import com.norlebex.app.ui.profile.detail.ProfileActivity
import com.norlebex.app.ui.profile.detail.RequestsActivity
import com.norlebex.app.ui.profile.detail.platforms.PlatformsActivity
import com.norlebex.app.ui.profile.edit.EditProfileActivity
import com.norlebex.app.ui.profile.widgets.academiccalendar.AcademicCalendarActivity
import com.norlebex.app.ui.profile.widgets.freeclassroom.FreeClassroomActivity
import com.norlebex.app.ui.profile.widgets.freeclassroom.list.FreeClassroomListActivity
import com.norlebex.app.ui.profile.widgets.grades.GradesActivity
import com.norlebex.app.ui.profile.widgets.market.MarketActivity
import com.norlebex.app.ui.profile.widgets.market.detail.MarketDetailActivity
import com.norlebex.app.ui.profile.widgets.market.detail.ProductPaymentDetailsActivity
import com.norlebex.app.ui.profile.widgets.market.stripe.StripePaymentActivity
import com.norlebex.app.ui.profile.widgets.surveys.SurveysActivity
import com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysActivity
import com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysDetailActivity
import com.norlebex.app.ui.profile.widgets.surveys.answer.AnswerSurveyActivity
import com.norlebex.app.ui.profile.widgets.surveys.finished.FinishedSurveyActivity
import com.norlebex.app.ui.recoverpassword.RecoverPasswordActivity
import com.norlebex.app.ui.register.RegisterActivity
import com.norlebex.app.ui.scanner.ScannerQrActivity
import com.norlebex.app.ui.scanner.ScannerQrStrategy
import com.norlebex.app.ui.schedule.ScheduleActivity
import com.norlebex.app.ui.schedule.detail.ScheduleDetailActivity
import com.norlebex.app.ui.schedule.filter.ScheduleFilterActivity
import com.norlebex.app.ui.schedule.saved.ScheduleSavedActivity
import com.norlebex.app.ui.shoppingcart.ShoppingCartActivity
import com.norlebex.app.ui.shoppingcart.orderResume.ShoppingCartOrderResumeActivity
import com.norlebex.app.ui.shoppingcart.paymentDetail.ShoppingCartPaymentDetailsActivity
import com.norlebex.app.ui.social.filters.ContactFilterActivity
import com.norlebex.app.ui.social.filters.GroupFilterActivity
import com.norlebex.app.ui.social.groups.create.CreateGroupActivity
import com.norlebex.app.ui.social.groups.detail.GroupDetailActivity
import com.norlebex.app.ui.social.groups.detail.comment.CommentDetailActivity
import com.norlebex.app.ui.sportactivity.tracker.TrackerActivity
import com.norlebex.app.ui.webview.WebViewActivity
import com.norlebex.domain.location.LocationService
import com.norlebex.domain.model.AcademicCourseModel
import com.norlebex.domain.model.ArticleDetailModel
import com.norlebex.domain.model.AttendanceGroupModel
import com.norlebex.domain.model.AttendanceModel
import com.norlebex.domain.model.CartResumeModel
import com.norlebex.domain.model.CommentModel
import com.norlebex.domain.model.JobModel
import com.norlebex.domain.model.ProductDetailModel
import com.norlebex.domain.model.ProfessorsSurveyModel
import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.SurveyDetailModel
import com.norlebex.domain.model.UserFilterModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.UserModel
import com.norlebex.domain.model.WorkgroupModel
import com.norlebex.domain.model.WorkgroupTypeModel
import com.midatix.zappbase.app.ext.isFilePath
import com.midatix.zappbase.app.ext.isUrl
import com.midatix.zappbase.app.ui.context.ZappBaseNavigator
import com.midatix.zappbase.gms.app.ui.images.ImageZoomActivity
import com.midatix.zappchat.domain.model.ChatModel

import java.util.ArrayList

/**
 * No public method here calls startActivity; launching, and checking for null where a method can
 * return it, is the caller's job. navigateToLogin adds CLEAR_TOP and SINGLE_TOP, so an existing
 * LoginActivity in the task is brought forward with everything above it cleared instead of being
 * stacked again. navigateToMarketTaskStackBuilder returns the builder itself, Main on PROFILE
 * under MarketActivity, so the caller decides whether to start it or turn it into a PendingIntent.
 * Default arguments, such as NORMAL for the login strategy or false for isFavorite and
 * requiredSurvey, let callers omit them.
 */
class Navigator(context: Context) : ZappBaseNavigator(context) {

    /* Navigate to Login */
    override fun navigateToLogin() = LoginActivity.getCallingIntent(context)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    /* Navigate to UserPass Login */
    fun navigateToUserPassLogin(strategy: FlavorConstants.LoginUserPassStrategy = FlavorConstants.LoginUserPassStrategy.NORMAL)
        = UserPassLoginActivity.getCallingIntent(context, strategy)

    /* Navigate to Location Service */
    fun locationService() = LocationService.getCallingIntent(context)

    /* Navigate to Tos */
    fun navigateToTos() = TosActivity.getCallingIntent(context)

    /* Navigate to Recover Password */
    fun navigateToRecoverPassword() = RecoverPasswordActivity.getCallingIntent(context)

    /* Navigate to Main */
    fun navigateToMain() = MainActivity.getCallingIntent(context)
    /**
     * The overload passes the menu option on to MainActivity's calling intent. The tracker and
     * market stacks use it so the Main screen rebuilt under them is opened with ACTIVITY or
     * PROFILE rather than the no-argument default.
     */
    fun navigateToMain(option: MainMenuOptions) = MainActivity.getCallingIntent(context, option)

    /* Navigate to Schedule Detail */
    fun navigateToScheduleDetail(article: ArticleDetailModel)
        = ScheduleDetailActivity.getCallingIntent(context, article)

    /* Navigate to Schedule Saved */
    fun navigateToScheduleSaved() = ScheduleSavedActivity.getCallingIntent(context)

    /* Navigate to Notification */
    fun navigateToNotification() = NotificationActivity.getCallingIntent(context)

    /* Navigate to Contact Filter */
    fun navigateToContactFilter(filters: UserFilterModel?)
        = ContactFilterActivity.getCallingIntent(context, filters)

    /* Navigate to Group Filter */
    fun navigateToGroupFilter(selectedWorkgroupTypeModel: WorkgroupTypeModel?)
        = GroupFilterActivity.getCallingIntent(context, selectedWorkgroupTypeModel)

    /* Navigate to Schedule Filter */
    fun navigateToScheduleFilter(type: String?, tags: ArrayList<String>?, since: String?, until: String?)
        = ScheduleFilterActivity.getCallingIntent(context, type, tags, since, until)

    /* Navigate to Create group */
    fun navigateToCreateGroup(group: WorkgroupModel? = null)
        = CreateGroupActivity.getCallingIntent(context, group)

    /* Navigate to Chats */
    fun navigateToChats() = ChatsActivity.getCallingIntent(context)

    /* Navigate to Conversation */
    fun navigateToConversation(chat: ChatModel)
        = ConversationActivity.getCallingIntent(context, chat)

    /* Navigate to Create Chat Group */
    fun navigateToCreateChatGroup(chat: ChatModel? = null)
        = CreateChatGroupActivity.getCallingIntent(context, chat)

    /* Navigate to Image Detail */
    fun navigateToImageDetail(imageUrl: String): Intent? {
        // The empty check runs first, so "" returns null without calling either extension. Any
        // other string must satisfy isUrl or isFilePath, otherwise the result is also null. For
        // example, an empty avatar field gives null, and the caller must skip launching instead of
        // passing null to startActivity.
        return if(imageUrl.isNotEmpty() && (imageUrl.isUrl() || imageUrl.isFilePath())) {
            // The accepted string goes to ImageZoomActivity as given, with no trimming or
            // rewriting, together with the fixed false flag.
            ImageZoomActivity.getCallingIntent(context, imageUrl, false)
        } else null
    }

    /* Navigate to Group Detail */
    fun navigateToGroupDetail(group: WorkgroupModel)
        = GroupDetailActivity.getCallingIntent(context, group)

    /* Navigate to Comment Detail */
    fun navigateToCommentDetail(user: UserModel, group: WorkgroupModel, comment: CommentModel)
        = CommentDetailActivity.getCallingIntent(context, user, group, comment)

    /* Navigate to Tracker */
    fun navigateToTracker(item: SportActivityModel)
        = TrackerActivity.getCallingIntentForTracker(context, item)

    /* Navigate to Activity Detail */
    fun navigateToActivityDetail(item: SportActivityModel)
        = TrackerActivity.getCallingIntentForDetail(context, item)

    /* Pending intent to the Tracker with Main in the back stack */
    fun navigateToTrackerPending() = TaskStackBuilder.create(context)
        .addNextIntent(navigateToMain(MainMenuOptions.ACTIVITY))
        .addNextIntent(Intent(context, TrackerActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP means that, if a TrackerActivity is already running in the
            // task, the screens above it are cleared and that instance receives the intent instead
            // of a new one being created. This Intent carries only the component and flags, with
            // no SportActivityModel extra, unlike getCallingIntentForTracker. Request code 0 with
            // FLAG_UPDATE_CURRENT makes every call refresh the same PendingIntent rather than add
            // a new one. FLAG_IMMUTABLE fixes the intents so whoever fires it cannot change them.
            // When fired, Main on ACTIVITY is recreated under Tracker, so back leads to Main.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }).getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    /* Navigate to Tracker backstack array */
    fun navigateToTrackerBackstackArray() = arrayOf(
        navigateToMain(MainMenuOptions.ACTIVITY),
        Intent(context, TrackerActivity::class.java).apply {
            // These are the same two intents, with the same flags, as the pending version, but
            // handed back as a plain array. Index 0 is the bottom of the stack, Main on ACTIVITY,
            // and the last entry, Tracker, is on top, so the order must not be swapped. Any change
            // to the flags or the menu option should be made in both methods so the two stacks
            // stay the same.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    )

    /* Navigate to Free Classroom */
    fun navigateToFreeClassroom() = FreeClassroomActivity.getCallingIntent(context)

    /* Navigate to Free Classroom List */
    fun navigateToFreeClassroomList(timeInMillis: Long)
        = FreeClassroomListActivity.getCallingIntent(context, timeInMillis)

    /* Navigate to Grades */
    fun navigateToGrades() = GradesActivity.getCallingIntent(context)

    /* Navigate to Academic Calendar */
    fun navigateToAcademicCalendar() = AcademicCalendarActivity.getCallingIntent(context)

    /* Navigate to Profile */
    fun navigateToProfile(user: UserListModel, isMyProfile: Boolean, isEditable: Boolean)
        = ProfileActivity.getCallingIntent(context, user, isMyProfile, isEditable)

    /* Navigate to Edit profile */
    fun navigateToEditProfile(user: UserModel)
        = EditProfileActivity.getCallingIntent(context, user)

    /* Navigate to Contacts */
    fun navigateToContacts() = ContactsActivity.getCallingIntent(context)

    /* Navigate to requests */
    fun navigateToRequests() = RequestsActivity.getCallingIntent(context)

    /* Navigate to Market */
    fun navigateToMarket() = MarketActivity.getCallingIntent(context)

    /* Navigate to Market TaskStackBuilder */
    fun navigateToMarketTaskStackBuilder() = TaskStackBuilder.create(context)
        .addNextIntent(navigateToMain(MainMenuOptions.PROFILE))
        .addNextIntent(Intent(context, MarketActivity::class.java))

    /* Navigate to Market Detail */
    fun navigateToMarketDetail(product: ProductDetailModel)
        = MarketDetailActivity.getCallingIntent(context, product)

    /* Navigate to Product Payment Details */
    fun navigateToProductPaymentDetails(
        product: ProductDetailModel,
        paymentOption: String,
        variant: String?,
        quantity: Int
    ) = ProductPaymentDetailsActivity.getCallingIntent(
        context, product, paymentOption, variant, quantity
    )

    /* Navigate to Stripe Payment */
    fun navigateToStripePayment(
        stripeSecret: String,
        productTitle: String,
        price: Float,
        quantity: Int
    ) =
        StripePaymentActivity.getCallingIntent(context, stripeSecret, productTitle, price, quantity)

    /* Navigate to Surveys */
    fun navigateToSurveys() = SurveysActivity.getCallingIntent(context)

    /* Navigate to Permissions */
    fun navigateToPermissions() = Intent().apply {
        // This system action opens the platform's App info page for one package, which is where
        // the user can grant permissions they earlier denied. The Intent is implicit, so no
        // Activity class of this app is named here.
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The settings screen finds the app from the data Uri. Uri.fromParts with the "package"
        // scheme and a null fragment gives "package:" followed by this app's package name. Without
        // this data the action has no package to show.
        data = Uri.fromParts("package", context.packageName, null)
    }

    /* Navigate to Config */
    fun navigateToConfig() = ConfigurationActivity.getCallingIntent(context)

    /* Navigate to Webview */
    fun navigateToWebview(title: String, url: String)
        = WebViewActivity.getCallingIntent(context, title, url, false)

    /* Navigate to Webview */
    fun navigateToWebview(title: String, url: String, strategy: Boolean) =
        WebViewActivity.getCallingIntent(context, title, url, strategy)

    /* Navigate to Answer Survey */
    fun navigateToAnswerSurvey(survey: SurveyDetailModel, requiredSurvey: Boolean = false)
        = AnswerSurveyActivity.getCallingIntent(context, survey, requiredSurvey)

    /* Navigate to Finished Survey */
    fun navigateToFinishedSurvey(survey: SurveyDetailModel)
        = FinishedSurveyActivity.getCallingIntent(context, survey)

    /* Navigate to Change Password */
    fun navigateToChangePassword() = ChangePasswordActivity.getCallingIntent(context)

    /* Navigate to Carnet */
    fun navigateToCarnet() = CarnetActivity.getCallingIntent(context)

    /* Navigate to Academic Surveys */
    fun navigateToAcademicSurveys() = AcademicSurveysActivity.getCallingIntent(context)

    /* Navigate to Academic Surveys Detail */
    fun navigateToAcademicSurveysDetail(course: AcademicCourseModel,
                                        list: ArrayList<ProfessorsSurveyModel>)
            = AcademicSurveysDetailActivity.getCallingIntent(context, course, list)

    /* Navigate to Register */
    fun navigateToRegister() = RegisterActivity.getCallingIntent(context)

    /* Navigate to Schedule */
    fun navigateToSchedule() = ScheduleActivity.getCallingIntent(context)

    /* Navigate to Platforms */
    fun navigateToPlatforms(user: UserModel) = PlatformsActivity.getCallingIntent(context, user)

    /* Navigate to Jobs */
    fun navigateToJobs(isFavorite: Boolean = false) = JobsActivity.getCallingIntent(context, isFavorite)

    /* Navigate to Filter Jobs */
    fun navigateToFilterJobs(jobFilters: JobsFilterModel?) = JobsFiltersActivity.getCallingIntent(context, jobFilters)

    /* Navigate to Job Detail */
    fun navigateToJobDetail(job: JobModel) =
        JobDetailActivity.getCallingIntent(context, job)

    /* Navigate to Job Inscription */
    fun navigateToJobInscription(job: JobModel) =
        JobInscriptionActivity.getCallingIntent(context, job)

    /* navigate to printers */
    fun navigateToPrinters() = PrintersActivity.getCallingIntent(context)

    /* Navigate to Qr Activity */
    fun navigateToQrActivity(strategy: ScannerQrStrategy) =
        ScannerQrActivity.getCallingIntent(context, strategy)

    /* Navigate to Success Attendance */
    fun navigateToSuccessAttendance(attendanceModel: AttendanceModel) =
        AttendanceSuccessActivity.getCallingIntent(context, attendanceModel)

    /* Navigate to Fail Attendance */
    fun navigateToFailAttendance() = AttendanceFailureActivity.getCallingIntent(context)

    /* Navigate to Attendance */
    fun navigateToAttendance() = HistoryAttendanceActivity.getCallingIntent(context)

    /* Navigate to Detail Attendance */
    fun navigateToAttendanceDetail(groupModel: AttendanceGroupModel): Intent? {
        // The attendance group is passed straight to DetailHistoryAttendance's calling intent.
        // Because the return type is declared Intent?, callers must handle null here just as they
        // do for navigateToImageDetail.
        return DetailHistoryAttendance.getCallingIntent(context, groupModel)
    }

    /* Navigate to Control Access */
    fun navigateToControlAccess() = ControlAccessActivity.getCallingIntent(context)

    /* Navigate to Control Access Success */
    fun navigateToControlAccessSuccess() = AccessSuccessActivity.getCallingIntent(context)

    /* Navigate to Control Access Failure */
    fun navigateToControlAccessFailure() = AccessFailureActivity.getCallingIntent(context)

    /* Navigate to Shopping Cart */
    fun navigateToShoppingCart() = ShoppingCartActivity.getCallingIntent(context)

    /* Navigate to Payment Details */
    fun navigateToShoppingCartPaymentDetails() = ShoppingCartPaymentDetailsActivity.getCallingIntent(context)

    /* Navigate to Order Resume */
    fun navigateToShoppingCartOrderResume(cartResumeModel: CartResumeModel) =
        ShoppingCartOrderResumeActivity.getCallingIntent(context, cartResumeModel)
}
