/*
 * Registers the app's view models with Koin, one viewModel definition per class, so that Koin
 * builds each one on request and keeps it in the requesting owner's ViewModelStore. Each get()
 * asks Koin for an instance whose type is inferred from the constructor parameter in that
 * position, resolved from definitions in other modules. A missing definition is not caught when
 * the module loads; Koin throws only when that view model is first requested. Adding or removing a
 * constructor parameter needs a matching change in the number of get() calls here, or the line
 * stops compiling.
 */
package com.norlebex.app.di

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.app.ui.carnet.CarnetViewModel
import com.norlebex.app.ui.chat.chats.ChatsViewModel
import com.norlebex.app.ui.chat.conversation.ConversationViewModel
import com.norlebex.app.ui.chat.create.CreateChatGroupViewModel
import com.norlebex.app.ui.configuration.ConfigurationViewModel
import com.norlebex.app.ui.configuration.changepassword.ChangePasswordViewModel
import com.norlebex.app.ui.attendance.historyattendance.HistoryAttendanceViewModel
import com.norlebex.app.ui.controlaccess.ControlAccessViewModel
import com.norlebex.app.ui.home.HomeViewModel
import com.norlebex.app.ui.jobsbank.JobsViewModel
import com.norlebex.app.ui.jobsbank.detail.JobDetailViewModel
import com.norlebex.app.ui.jobsbank.detail.inscription.JobInscriptionViewModel
import com.norlebex.app.ui.jobsbank.filter.JobsFilterViewModel
import com.norlebex.app.ui.login.LoginViewModel
import com.norlebex.app.ui.login.tos.TosViewModel
import com.norlebex.app.ui.login.userpass.UserPassLoginViewModel
import com.norlebex.app.ui.notification.NotificationViewModel
import com.norlebex.app.ui.printers.PrintersViewModel
import com.norlebex.app.ui.profile.PersonalAreaViewModel
import com.norlebex.app.ui.profile.detail.ContactsViewModel
import com.norlebex.app.ui.profile.detail.ProfileViewModel
import com.norlebex.app.ui.profile.detail.RequestsViewModel
import com.norlebex.app.ui.profile.detail.platforms.PlatformsViewModel
import com.norlebex.app.ui.profile.edit.EditProfileViewModel
import com.norlebex.app.ui.profile.widgets.academiccalendar.AcademicCalendarViewModel
import com.norlebex.app.ui.profile.widgets.freeclassroom.FreeClassroomViewModel
import com.norlebex.app.ui.profile.widgets.freeclassroom.list.FreeClassroomListViewModel
import com.norlebex.app.ui.profile.widgets.grades.GradesViewModel
import com.norlebex.app.ui.profile.widgets.market.detail.MarketDetailViewModel
import com.norlebex.app.ui.profile.widgets.market.detail.ProductPaymentDetailsViewModel
import com.norlebex.app.ui.profile.widgets.market.stripe.StripePaymentViewModel
import com.norlebex.app.ui.profile.widgets.surveys.SurveysViewModel
import com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysViewModel
import com.norlebex.app.ui.profile.widgets.surveys.answer.AnswerSurveyViewModel
import com.norlebex.app.ui.recoverpassword.RecoverPasswordViewModel
import com.norlebex.app.ui.register.RegisterViewModel
import com.norlebex.app.ui.schedule.ScheduleViewModel
import com.norlebex.app.ui.shoppingcart.ShoppingCartViewModel
import com.norlebex.app.ui.schedule.detail.ScheduleDetailViewModel
import com.norlebex.app.ui.schedule.saved.ScheduleSavedViewModel
import com.norlebex.app.ui.social.SocialViewModel
import com.norlebex.app.ui.social.directory.DirectoriesViewModel
import com.norlebex.app.ui.social.filters.ContactFilterViewModel
import com.norlebex.app.ui.social.groups.detail.GroupDetailViewModel
import com.norlebex.app.ui.social.groups.detail.comment.CommentDetailViewModel
import com.norlebex.app.ui.social.groups.create.CreateGroupViewModel
import com.norlebex.app.ui.social.groups.list.GroupListViewModel
import com.norlebex.app.ui.sportactivity.list.SportActivityListViewModel
import com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every view model of the app, grouped by screen area. Each get() resolves one constructor
 * argument from the other modules.
 */
val viewModelModule = module {
    // ---- app-core: base, login and onboarding, home, personal area ----
    viewModel { BaseViewModel() }
    // Two dependencies; because each get() takes its type from its parameter, reordering
    // parameters without changing their count needs no edit here.
    viewModel { LoginViewModel(get(), get()) }
    // A separate definition from LoginViewModel, so each owner that asks for both holds one
    // instance of each.
    viewModel { UserPassLoginViewModel(get()) }
    viewModel { TosViewModel(get()) }
    viewModel { RecoverPasswordViewModel(get()) }
    viewModel { RegisterViewModel(get()) }
    // Eight dependencies, the most of any view model in this module; each is resolved when the
    // view model is created, following the scope that its own definition gives it.
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PersonalAreaViewModel(get(), get(), get()) }

    // ---- chat ----
    viewModel { ChatsViewModel(get(), get(), get(), get()) }
    // No parameters are passed at request time on any line here, so each dependency must be
    // resolvable from the other modules alone.
    viewModel { ConversationViewModel(get(), get(), get()) }
    viewModel { CreateChatGroupViewModel(get(), get(), get()) }

    // ---- schedule, notifications, printers, carnet, configuration ----
    viewModel { ScheduleViewModel(get(), get()) }
    viewModel { ScheduleDetailViewModel(get(), get()) }
    // A single get(), as for most view models in this group; view models that share a dependency
    // type receive whatever that type's definition yields, the same object if it is declared
    // single.
    viewModel { ScheduleSavedViewModel(get()) }
    viewModel { NotificationViewModel(get()) }
    viewModel { PrintersViewModel(get()) }
    viewModel { CarnetViewModel(get()) }
    viewModel { ConfigurationViewModel(get()) }
    viewModel { ChangePasswordViewModel(get()) }

    // ---- social, profile ----
    viewModel { SocialViewModel(get()) }
    viewModel { ContactFilterViewModel(get()) }
    viewModel { DirectoriesViewModel(get()) }
    viewModel { GroupDetailViewModel(get(), get()) }
    viewModel { CommentDetailViewModel(get(), get()) }
    viewModel { GroupListViewModel(get()) }
    viewModel { CreateGroupViewModel(get()) }
    // Keyed by class: requesting ProfileViewModel twice from one owner returns the stored instance
    // rather than building a new one.
    viewModel { ProfileViewModel(get(), get()) }
    viewModel { ContactsViewModel(get()) }
    viewModel { RequestsViewModel(get()) }
    viewModel { PlatformsViewModel(get()) }
    viewModel { EditProfileViewModel(get()) }

    // ---- jobs bank, widgets ----
    viewModel { JobsViewModel(get()) }
    viewModel { JobDetailViewModel(get(), get()) }
    viewModel { JobInscriptionViewModel(get(), get()) }
    viewModel { JobsFilterViewModel(get()) }
    // Each view model from the widgets packages, from here through GradesViewModel, takes a single
    // dependency.
    viewModel { AcademicCalendarViewModel(get()) }
    viewModel { SurveysViewModel(get()) }
    viewModel { AcademicSurveysViewModel(get()) }
    viewModel { AnswerSurveyViewModel(get()) }
    viewModel { FreeClassroomViewModel(get()) }
    viewModel { FreeClassroomListViewModel(get()) }
    viewModel { GradesViewModel(get()) }

    // ---- market, shopping cart ----
    viewModel { MarketDetailViewModel(get(), get()) }
    viewModel { ProductPaymentDetailsViewModel(get()) }
    // Takes no arguments, like BaseViewModel, so this definition depends on no other module.
    viewModel { StripePaymentViewModel() }
    viewModel { ShoppingCartViewModel(get()) }

    // ---- control access, scanner, attendance, sport activity ----
    viewModel { ControlAccessViewModel(get(), get()) }
    viewModel { HistoryAttendanceViewModel(get()) }
    viewModel { SportActivityListViewModel(get(), get(), get()) }
    // Like every definition here, the instance lives until its owner's ViewModelStore is cleared,
    // so any state kept in TrackerViewModel ends with that owner.
    viewModel { TrackerViewModel(get(), get()) }
}
