/*
 * Builds the data layer's Koin graph in three modules: mappers, the tracker database with its DAO,
 * and repositories bound to their interfaces. Every definition is a single, so each type has one
 * shared instance, and composite mappers receive the very instances their parts are registered as.
 * Repositories draw mappers from mapperModule, the DAO from databaseModule and the rest clients
 * from appModule by qualifier. A get() here fails unless all those modules are loaded together.
 */
package com.norlebex.data.di

import com.norlebex.data.database.ERoomDatabase
import com.norlebex.data.database.mapper.TrackerActivityMapper
import com.norlebex.data.database.mapper.TrackerPointMapper
import com.norlebex.data.database.mapper.TrackerRouteMapper
import com.norlebex.data.mapper.*
import com.norlebex.data.repository.*
import com.norlebex.data.repository.database.RoutesRepositoryImpl
import com.norlebex.data.repository.firebase.ConfigRepositoryImpl
import com.norlebex.data.repository.googlefit.GoogleFitRepositoryImpl
import com.norlebex.data.repository.firebase.RxFirebaseRepository
import com.norlebex.data.repository.firebase.RxFirebaseRepositoryImpl
import com.norlebex.data.repository.preferences.PreferencesRepositoryImpl
import com.norlebex.data.repository.rest.*
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.data.repository.rest.config.RestRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The qualifiers under which appModule (app/di/AppModule.kt) defines the two rest clients.
 */
private val MAIN_CLIENT = named("CONFIGURATION_NAME")
private val WEATHER_CLIENT = named("CONFIGURATION_WEATHER_NAME")

/**
 * Every mapper, under its own class; the repositories below hand each one on by that class.
 */
val mapperModule = module {
    // ExceptionMapper is the only mapper here built with the Android context.
    single { GenericMapper() }
    // The untyped get() is resolved by the constructor's parameter type and needs a matching
    // definition in one of the loaded modules.
    single { ExceptionMapper(androidContext(), get()) }
    single { ArticleMapper() }
    single { AttendanceMapper() }
    single { AttendanceSubjectMapper() }
    single { BannerMapper() }
    single { CartResumeMapper() }
    single { CategoryMapper() }
    single { CommonsMapper() }
    single { ControlAccessMapper() }
    single { CountryMapper() }
    single { CourseMapper() }
    single { CourseSurveyMapper() }
    single { FreeClassroomMapper() }
    single { GoogleActivityMapper() }
    single { GradeMapper() }
    single { GroupMapper() }
    single { HeadquarterInfoMapper() }
    single { HeadquarterMapper() }
    single { ImageMapper() }
    single { JobCompanyMapper() }
    single { LanguageMapper() }
    single { LessonMapper() }
    single { LinkMapper() }
    single { NotificationMapper() }
    single { PrinterMapper() }
    single { ProductMapper() }
    single { ProductOrderMapper() }
    single { ProductVariantMapper() }
    single { ProfessorMapper() }
    single { RoleMapper() }
    single { SamlTokenMapper() }
    single { SportActivityMapper() }
    single { StudentDataMapper() }
    single { SubscriptionCarnetMapper() }
    single { SubscriptionMapper() }
    single { SurveyAnswerMapper() }
    single { SurveyAnswerRequestMapper() }
    single { SurveyMapper() }
    single { TagMapper() }
    single { UserDataMapper() }
    single { WidgetMapper() }
    single { WorkgroupMapper() }
    single { TrackerPointMapper() }
    // Declaration order does not matter, as Koin builds each single on first request; the tracker
    // mappers chain point into route into activity, and RoutesRepositoryImpl takes all three.
    single { TrackerRouteMapper(get<TrackerPointMapper>()) }
    single { TrackerActivityMapper(get<TrackerRouteMapper>()) }
    single { SurveyQuestionMapper(get<SurveyAnswerMapper>()) }
    // Being singles, the one SurveyDetailMapper built here is the same object inside
    // ProfessorsSurveyMapper and AcademicCourseMapper, and likewise for ProfessorCourseMapper.
    single { SurveyDetailMapper(get<SurveyQuestionMapper>()) }
    single { ProfessorCourseMapper(get<CourseMapper>(), get<ProfessorMapper>()) }
    single { ProfessorsSurveyMapper(get<ProfessorMapper>(), get<SurveyDetailMapper>()) }
    single { ProfessorAcademicCourseMapper(get<ProfessorCourseMapper>()) }
    single { AcademicCourseMapper(get<CourseMapper>(), get<SurveyDetailMapper>(), get<ProfessorCourseMapper>(), get<ProfessorsSurveyMapper>()) }
    single { ArticleDetailMapper(get<ImageMapper>(), get<LinkMapper>(), get<TagMapper>()) }
    // UserListMapper is in turn shared by CommentMapper and FileMapper and by the user and groups
    // repositories.
    single { UserListMapper(get<CategoryMapper>(), get<HeadquarterMapper>(), get<UserDataMapper>(), get<StudentDataMapper>(), get<TagMapper>(), get<RoleMapper>()) }
    single { CommentMapper(get<UserListMapper>()) }
    single { FileMapper(get<UserListMapper>()) }
    single { FilterMapper(get<HeadquarterMapper>(), get<CategoryMapper>(), get<TagMapper>()) }
    single { HistoryAttendanceMapper(get()) }
    single { HistorySubjectMapper(get()) }
    single { ScheduleHomeMapper(get<LessonMapper>()) }
    // The last, untyped get() takes whatever type HomeMapper's fifth parameter declares.
    single { HomeMapper(get<ArticleMapper>(), get<WorkgroupMapper>(), get<ProductMapper>(), get<ScheduleHomeMapper>(), get()) }
    single { InitMapper(get<WidgetMapper>()) }
    single { JobMapper(get<JobCompanyMapper>(), get<TagMapper>()) }
    single { ProductDetailMapper(get<ImageMapper>(), get<ProductVariantMapper>(), get<LinkMapper>()) }
    single { RankingMapper(get<CategoryMapper>()) }
    single { ShoppingCartProductMapper(get<ProductMapper>(), get<ProductVariantMapper>()) }
    single { ShoppingCartProductListMapper(get<ShoppingCartProductMapper>()) }
    single { UserMapper(get<HeadquarterMapper>(), get<LanguageMapper>(), get<RoleMapper>(), get<CategoryMapper>(), get<UserDataMapper>(),
        get<StudentDataMapper>(), get<TagMapper>(), get<SubscriptionMapper>(), get<SubscriptionCarnetMapper>()) }
    // SessionMapper wraps the nine-part UserMapper and is shared by the token, preferences and
    // user repositories.
    single { SessionMapper(get<UserMapper>()) }
}

/**
 * The Room database of the sport tracker.
 */
val databaseModule = module {
    // One database instance for the whole graph, built from the application context.
    single { ERoomDatabase.getInstance(androidContext()) }
    // The DAO comes from that single database, and locationDao caches it, so every injection gets
    // the same TrackerDao.
    single { get<ERoomDatabase>().locationDao() }
}

/**
 * Every repository, bound to its interface, over the rest client that appModule names.
 */
val repositoryModule = module {
    // get(MAIN_CLIENT) picks the main rest client by qualifier; the other untyped arguments are
    // resolved by constructor type.
    single<RestRepository> { RestRepositoryImpl(androidContext(), get(MAIN_CLIENT), get()) }
    // Token handling also asks for the main client, besides the session mapper and two by-type
    // arguments.
    single<TokenRepository> { TokenRepositoryImpl(get<SessionMapper>(), get(), get(), get(MAIN_CLIENT), androidContext()) }
    single<PreferencesRepository> { PreferencesRepositoryImpl(get<SessionMapper>(), get<CommonsMapper>(), get<FilterMapper>(), get<WidgetMapper>(), androidContext()) }
    single<RxFirebaseRepository> { RxFirebaseRepositoryImpl(androidContext()) }
    single<ConfigRepository> { ConfigRepositoryImpl(get(), androidContext()) }
    single<UserRepository> { UserRepositoryImpl(get<SessionMapper>(), get<UserMapper>(), get<UserListMapper>(), get<FilterMapper>(),
        get<UserDataMapper>(), get<StudentDataMapper>(), get<InitMapper>(), get<LanguageMapper>(), get<CountryMapper>(), get<SamlTokenMapper>(), get()) }
    single<NotificationRepository> { NotificationRepositoryImpl(get<NotificationMapper>(), get()) }
    single<SigmaRepository> { SigmaRepositoryImpl(get<PrinterMapper>(), get()) }
    // Only the home repository asks for the weather client.
    single<HomeRepository> { HomeRepositoryImpl(get<HomeMapper>(), get(WEATHER_CLIENT), get()) }
    single<ScheduleRepository> { ScheduleRepositoryImpl(get<ArticleMapper>(), get<ArticleDetailMapper>(), get()) }
    single<GroupsRepository> { GroupsRepositoryImpl(get<WorkgroupMapper>(), get<CommentMapper>(), get<UserListMapper>(), get<FileMapper>(), get()) }
    single<SportActivityRepository> { SportActivityRepositoryImpl(get<SportActivityMapper>(), get()) }
    single<JobsRepository> { JobsRepositoryImpl(get<JobMapper>(), get()) }
    // WidgetRepositoryImpl takes thirteen mappers and one by-type argument, which ties it to most
    // of mapperModule.
    single<WidgetRepository> { WidgetRepositoryImpl(get<GradeMapper>(), get<FreeClassroomMapper>(), get<LessonMapper>(), get<RankingMapper>(),
        get<ProductMapper>(), get<ProductDetailMapper>(), get<ProductOrderMapper>(), get<SurveyMapper>(), get<SurveyDetailMapper>(),
        get<SurveyAnswerRequestMapper>(), get<HeadquarterInfoMapper>(), get<AcademicCourseMapper>(), get<ProfessorAcademicCourseMapper>(), get()) }
    single<OrdersRepository> { OrdersRepositoryImpl(get<ShoppingCartProductListMapper>(), get<CartResumeMapper>(), get()) }
    // Every attendance dependency is resolved by type, so each of its four parameter types needs a
    // definition.
    single<AttendanceRepository> { AttendanceRepositoryImpl(get(), get(), get(), get()) }
    single<ControlAccessRepository> { ControlAccessRepositoryIml(get(), get()) }
    // Google Fit access needs only the context and GoogleActivityMapper, no rest client.
    single<GoogleFitRepository> { GoogleFitRepositoryImpl(androidContext(), get<GoogleActivityMapper>()) }
    // The untyped first argument is resolved by type, next to the three tracker mappers from
    // mapperModule.
    single<RoutesRepository> { RoutesRepositoryImpl(get(), get<TrackerActivityMapper>(), get<TrackerRouteMapper>(), get<TrackerPointMapper>()) }
}

/**
 * The data layer's modules, for the Application to join with appModule and interactorModule.
 */
val dataModules = listOf(mapperModule, databaseModule, repositoryModule)
