package com.norlebex.app.sport

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import com.norlebex.app.AppHost
import com.norlebex.app.LoginTest
import com.norlebex.app.R
import com.norlebex.app.ui.main.MainActivity
import com.norlebex.app.ui.main.MainMenuOptions
import com.norlebex.app.ui.sportactivity.list.SportActivityListFragment
import com.norlebex.app.ui.sportactivity.list.SportsActivityAdapter
import com.norlebex.data.database.ERoomDatabase
import com.norlebex.domain.location.LocationService
import com.norlebex.domain.model.SportActivityModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The activity tab as the user reaches it, and what Android does around the tracker. */
object SportScreens {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The tracker database is one per process: each test starts with it empty. */
    fun clearTrackerDatabase() = thread { ERoomDatabase.getInstance(app).clearAllTables() }.join()

    fun MainActivity.list() = supportFragmentManager.findFragmentById(R.id.flMain) as? SportActivityListFragment

    private fun MainActivity.rows() = list()?.view?.findViewById<RecyclerView>(R.id.recyclerview)

    /** The activities the list holds, in its order. */
    fun activities(main: MainActivity): List<SportActivityModel> =
        (main.rows()?.adapter as? SportsActivityAdapter)?.data?.filterIsInstance<SportActivityModel>() ?: emptyList()

    /** Opens (or opens again) the activity tab and waits for its first page. */
    fun openTab(main: MainActivity): MainActivity {
        val menu = main.findViewById<BottomNavigationView>(R.id.bnvMain)
        val before = main.list()
        menu.findViewById<View>(MainMenuOptions.HOME.ordinal).performClick()
        menu.findViewById<View>(MainMenuOptions.ACTIVITY.ordinal).performClick()
        AppHost.waitUntil { main.list().let { it != null && it !== before } && activities(main).isNotEmpty() }
        return main
    }

    fun activityTab() = openTab(AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD) as MainActivity)

    fun startButton(main: MainActivity): View = main.list()!!.requireView().findViewById(R.id.tvStartActivityButton)

    /** The laid-out row of the first activity that matches. */
    fun rowOf(main: MainActivity, item: (SportActivityModel) -> Boolean): View {
        val list = main.rows()!!
        val position = (list.adapter as SportsActivityAdapter).data.indexOfFirst { it is SportActivityModel && item(it) }
        list.scrollToPosition(position)
        AppHost.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the text in the popup that shows it (and the message, when given). */
    fun tapInDialog(activity: FragmentActivity, text: String, message: String? = null) {
        fun button() = activity.supportFragmentManager.fragments.filterIsInstance<CustomDialog>()
            .map { dialog -> dialog.view?.let { AppHost.all(it) } ?: emptyList() }
            .filter { views -> message == null || views.any { it is TextView && it.text.toString() == message } }
            .flatten().firstOrNull { it is TextView && it.text.toString() == text }
        AppHost.waitUntil { button() != null }
        generateSequence(button()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** GPS on and allowed, and a running location service bound whenever the app binds it. */
    fun hostLocationService(): LocationService {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val service = Robolectric.buildService(LocationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LocationService::class.java), service.onBind(Intent()))
        return service
    }
}
