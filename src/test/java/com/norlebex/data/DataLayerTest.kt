/*
 * Drives the app's interactors and RestRepository, taken from Koin, against a local backend that
 * is started once for the whole class. Each test then checks what the call leaves in preferences,
 * Room or Firebase. Calls whose answer arrives on the main thread go through awaitMain, which
 * waits until a value or an error is recorded. Room work runs on the io scheduler instead. Most
 * tests begin with login(), because the backend's Api rejects "usr/" paths that carry no token.
 */
package com.norlebex.data

import backend.BackendServer
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import com.midatix.zappbase.data.exception.ShowMessageException
import com.norlebex.app.AppHost
import com.norlebex.data.exceptions.MustUpdateAppException
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.interactor.*
import com.norlebex.domain.model.ArticleTypeModel
import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.TrackerPointModel
import com.norlebex.domain.model.TrackerRouteModel
import com.norlebex.domain.model.UserModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.util.Calendar

/**
 * The data layer's jobs through the interactors, as the app's Application joins them in Koin,
 * against the backend stand-in on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    companion object {
        /**
         * Started before the first test and stopped after the last, so every test in the class
         * talks to the same server instance and its data.
         */
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()

        const val EMAIL = "laura.martin@campus.example"
        const val PASSWORD = "Campus2024"
    }

    /**
     * Resolves T from the global Koin context on each call; the reified type alone picks the
     * definition.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * These are custom getters, so both interactors are fetched from Koin on every read instead of
     * being held by the test.
     */
    private val user: UserInteractor get() = koin<UserInteractor>()
    private val preferences: PreferencesInteractor get() = koin<PreferencesInteractor>()

    // Firebase answers on the main thread, as on Android: the test's thread runs its looper meanwhile.
    private fun <T : Any> Single<T>.awaitMain(): T {
        // test() subscribes at once and records values and errors, so the wait can count them
        // instead of blocking this thread.
        val result = test()
        AppHost.waitUntil { result.valueCount() + result.errorCount() > 0 }
        // An error wins and is rethrown unchanged, so callers can check its type, as the
        // ShowMessageException and MustUpdateAppException tests do.
        result.errors().firstOrNull()?.let { throw it }
        // With no error recorded, the wait ended on a value, and the first one is returned.
        return result.values()[0]
    }

    private fun login(): UserModel = user.login(EMAIL, PASSWORD).awaitMain()

    @Test
    fun loginKeepsTheSession() {
        val logged = login()
        assertEquals("u-laura", logged.id)
        assertEquals("u-laura", preferences.getUser().blockingGet().id)
        // A non-empty token shows that login stored one, and the getMyUser call below depends on
        // it.
        assertTrue(preferences.getToken().blockingGet().isNotEmpty())
        // The kept token opens the user's own calls.
        assertEquals(EMAIL, user.getMyUser().awaitMain().email)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetriedOnce() {
        login()
        val oldToken = preferences.getToken().blockingGet()
        // Sets every session's expiry to 0, so the next call with the kept token gets 401 "Token
        // expired", while the refresh token still maps to the user.
        server.expireAccessTokens()
        assertEquals("u-laura", user.getMyUser().awaitMain().id)
        // The call succeeded and the stored access token changed, so the 401 was answered by a
        // refresh and a retry rather than surfacing as an error.
        assertNotEquals(oldToken, preferences.getToken().blockingGet())
    }

    @Test
    fun logoutForgetsTheSession() {
        login()
        user.logout().toSingleDefault(Unit).awaitMain()
        // After logout, reading the access token fails, while the refresh token reads back as
        // null.
        assertTrue(runCatching { preferences.getToken().blockingGet() }.isFailure)
        assertNull(preferences.getRefreshToken().blockingGet())
    }

    @Test
    fun pagedListWithAFilter() {
        login()
        val scheduler = koin<SchedulerInteractor>()
        // The asserts hold with four matching items at size 3: maxPages is (4 + 3 - 1) / 3 = 2,
        // and page 2 starts at index 3, leaving one item.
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
        // Five known bytes in a temporary .png, which must come back unchanged from the avatar's
        // URL.
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val updated = user.updateUser(me, null, image.path, null).blockingGet()
        val avatar = updated.avatar!!
        // A relative avatar path is joined to the server's base URL, and an absolute one is opened
        // as it is.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), URL(if (avatar.startsWith("http")) avatar else server.baseUrl + avatar).readBytes())
    }

    @Test
    fun serverErrorBecomesTheMessageTheScreenShows() {
        // A wrong password makes the backend's login answer 400 with a message, and the data layer
        // must turn that into a ShowMessageException with non-blank text.
        val error = runCatching { user.login(EMAIL, "wrong").awaitMain() }.exceptionOrNull()
        assertTrue(error is ShowMessageException)
        assertTrue((error as ShowMessageException).getText().isNotBlank())
    }

    @Test
    fun responseCacheIsUsedOnlyWhenAsked() {
        login()
        val rest = koin<RestRepository>()
        // Reads the name with the given cache value, or with none when it is null.
        fun name(cache: Long?) = rest.get("usr/users/me", emptyMap(), cache).blockingGet().asJsonObject["name"].asString
        // Trace: the cached read keeps "Laura"; the patch renames the user to "Lau"; a read
        // without cache sees "Lau"; a cached read again returns the kept "Laura".
        assertEquals("Laura", name(60_000))
        rest.patch("usr/users", JsonObject().apply { addProperty("name", "Lau") }).blockingGet()
        assertEquals("Lau", name(null))
        assertEquals("Laura", name(60_000))
    }

    @Test
    fun versionCheckReadsTheFirebaseConfiguration() {
        val node = FirebaseDatabase.getInstance().reference.child("admindata").child("labasad")
        // With versionandroid 2, checkVersion completes; with 3, it fails with a
        // MustUpdateAppException carrying urlandroid.
        node.setValue(mapOf("versionandroid" to 2L, "urlandroid" to "https://store.example/app"))
        user.checkVersion().toSingleDefault(Unit).awaitMain()
        node.setValue(mapOf("versionandroid" to 3L, "urlandroid" to "https://store.example/app"))
        val error = runCatching { user.checkVersion().toSingleDefault(Unit).awaitMain() }.exceptionOrNull()
        assertEquals("https://store.example/app", (error as MustUpdateAppException).urlUpdate)
        // An installed build of that version is up to date.
        val app = RuntimeEnvironment.getApplication()
        // Raising the installed versionCode to 3 lets the same remote value that failed before
        // pass, so the check compares the installed code with versionandroid.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 3
        user.checkVersion().toSingleDefault(Unit).awaitMain()
    }

    /**
     * A Calendar set to the given epoch milliseconds, used for the route's and the points' times.
     */
    private fun at(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

    // Room refuses the main thread, as the app's screens do: the calls run on the io scheduler.
    private fun Completable.await() = subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun trackerRouteIsSavedAndReadBack() {
        val sport = koin<SportActivityInteractor>()
        val activity = SportActivityModel()
        // The activity is stored first, because the route is inserted under activity.id and the
        // points under route.id.
        sport.insertActivity(activity).await()
        val route = TrackerRouteModel("route-1", at(0L), at(0L), mutableListOf())
        sport.insertRoute(activity.id, route).await()
        sport.insertPoint(route.id, TrackerPointModel(2.17, 41.38, 12.0, at(1_000L))).await()
        sport.insertPoint(route.id, TrackerPointModel(2.18, 41.39, 13.0, at(2_000L))).await()
        // The tracker draws the newest point.
        assertEquals(2_000L, sport.observePoints(route).subscribeOn(Schedulers.io()).blockingFirst().time.timeInMillis)
        // The route comes back holding both points inserted after it, and the activity reads back
        // as the pending one.
        val routes = sport.getActivityRoutes(activity).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf("route-1"), routes.map { it.id })
        assertEquals(2, routes.single().points.size)
        assertEquals(activity.id, sport.getPendingActivity().subscribeOn(Schedulers.io()).blockingGet().id)
    }
}
