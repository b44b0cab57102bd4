package com.norlebex.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import com.midatix.zappbase.data.exception.ShowMessageException
import com.midatix.zappchat.app.di.ChatInjector
import com.midatix.zappwebservices.ConfigurationRestClient
import com.norlebex.data.di.dataModules
import com.norlebex.data.exceptions.MustUpdateAppException
import com.norlebex.data.repository.rest.config.ConfigurationRestClientImpl
import com.norlebex.data.repository.rest.config.ConfigurationRestClientWeatherImpl
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.interactor.*
import com.norlebex.domain.model.ArticleTypeModel
import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.TrackerPointModel
import com.norlebex.domain.model.TrackerRouteModel
import com.norlebex.domain.model.UserModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL
import java.util.Calendar

/**
 * The data layer's jobs through the interactors, with Koin joined as the app joins it (the rest
 * clients of appModule, interactorModule's interactors, the chat's modules and the data modules),
 * against the backend stand-in on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty(ConfigurationRestClientImpl.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()

        const val EMAIL = "laura.martin@campus.example"
        const val PASSWORD = "Campus2024"
    }

    // appModule's rest clients and interactorModule's interactors, as app/di declares them.
    private val appClients = module {
        single<ConfigurationRestClient>(named("CONFIGURATION_NAME")) { ConfigurationRestClientImpl(get(), get(), get()) }
        single<ConfigurationRestClient>(named("CONFIGURATION_WEATHER_NAME")) { ConfigurationRestClientWeatherImpl() }
    }
    private val interactors = module {
        single { PreferencesInteractor(get()) }
        single { UserInteractor(get(), get(), get(), get(), get(), get()) }
        single { SchedulerInteractor(get()) }
        single { HomeInteractor(get()) }
        single { GroupsInteractor(get()) }
        single { SportActivityInteractor(get(), get(), get()) }
        single { WidgetInteractor(get()) }
        single { JobsInteractor(get()) }
    }

    private val user: UserInteractor get() = get(UserInteractor::class.java)
    private val preferences: PreferencesInteractor get() = get(PreferencesInteractor::class.java)

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setProjectId("norlebex").setApiKey("local").build())
        startKoin {
            androidContext(app)
            modules(listOf(appClients, interactors) + ChatInjector.getKoinModules() + dataModules)
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun login(): UserModel = user.login(EMAIL, PASSWORD).blockingGet()

    @Test
    fun loginKeepsTheSession() {
        val logged = login()
        assertEquals("u-laura", logged.id)
        assertEquals("u-laura", preferences.getUser().blockingGet().id)
        assertTrue(preferences.getToken().blockingGet().isNotEmpty())
        // The kept token opens the user's own calls.
        assertEquals(EMAIL, user.getMyUser().blockingGet().email)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetriedOnce() {
        login()
        val oldToken = preferences.getToken().blockingGet()
        server.expireAccessTokens()
        assertEquals("u-laura", user.getMyUser().blockingGet().id)
        assertNotEquals(oldToken, preferences.getToken().blockingGet())
    }

    @Test
    fun logoutForgetsTheSession() {
        login()
        user.logout().blockingAwait()
        assertTrue(runCatching { preferences.getToken().blockingGet() }.isFailure)
        assertNull(preferences.getRefreshToken().blockingGet())
    }

    @Test
    fun pagedListWithAFilter() {
        login()
        val scheduler = get(SchedulerInteractor::class.java)
        val page = scheduler.getScheduleFilterList(false, "EVENT", null, null, null, 1, 3).blockingGet()
        assertEquals(1, page.currentPage)
        assertEquals(2, page.maxPages)
        assertEquals(3, page.list.size)
        assertTrue(page.list.all { it.type == ArticleTypeModel.EVENT })
        val last = scheduler.getScheduleFilterList(false, "EVENT", null, null, null, 2, 3).blockingGet()
        assertEquals(1, last.list.size)
    }

    @Test
    fun multipartUploadOfTheAvatar() {
        val me = login()
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val updated = user.updateUser(me, null, image.path, null).blockingGet()
        val avatar = updated.avatar!!
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), URL(if (avatar.startsWith("http")) avatar else server.baseUrl + avatar).readBytes())
    }

    @Test
    fun serverErrorBecomesTheMessageTheScreenShows() {
        val error = runCatching { user.login(EMAIL, "wrong").blockingGet() }.exceptionOrNull()
        assertTrue(error is ShowMessageException)
        assertTrue((error as ShowMessageException).getText().isNotBlank())
    }

    @Test
    fun responseCacheIsUsedOnlyWhenAsked() {
        login()
        val rest = get(RestRepository::class.java)
        fun name(cache: Long?) = rest.get("usr/users/me", emptyMap(), cache).blockingGet().asJsonObject["name"].asString
        assertEquals("Laura", name(60_000))
        rest.patch("usr/users", JsonObject().apply { addProperty("name", "Lau") }).blockingGet()
        assertEquals("Lau", name(null))
        assertEquals("Laura", name(60_000))
    }

    @Test
    fun versionCheckReadsTheFirebaseConfiguration() {
        val node = FirebaseDatabase.getInstance().reference.child("admindata").child("labasad")
        node.setValue(mapOf("versionandroid" to 2L, "urlandroid" to "https://store.example/app"))
        user.checkVersion().blockingAwait()
        node.setValue(mapOf("versionandroid" to 3L, "urlandroid" to "https://store.example/app"))
        val error = user.checkVersion().blockingGet()
        assertEquals("https://store.example/app", (error as MustUpdateAppException).urlUpdate)
    }

    private fun at(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

    @Test
    fun trackerRouteIsSavedAndReadBack() {
        val sport = get(SportActivityInteractor::class.java)
        val activity = SportActivityModel()
        sport.insertActivity(activity).blockingAwait()
        val start = Calendar.getInstance()
        val route = TrackerRouteModel("route-1", start, start, mutableListOf())
        sport.insertRoute(activity.id, route).blockingAwait()
        sport.insertPoint(route.id, TrackerPointModel(2.17, 41.38, 12.0, at(1_000L))).blockingAwait()
        sport.insertPoint(route.id, TrackerPointModel(2.18, 41.39, 13.0, at(2_000L))).blockingAwait()
        // The tracker draws the newest point.
        assertEquals(2_000L, sport.observePoints(route).blockingFirst().time.timeInMillis)
        val routes = sport.getActivityRoutes(activity).blockingGet()
        assertEquals(listOf("route-1"), routes.map { it.id })
        assertEquals(2, routes.single().points.size)
        assertEquals(activity.id, sport.getPendingActivity().blockingGet().id)
    }
}
