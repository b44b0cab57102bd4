/*
 * Hosts the bottom menu and swaps the fragment under the toolbar. The menu is built from
 * MainMenuOptions, with each option's ordinal as the item id and order, and a selection replaces
 * the fragment in flMain. Intents, whether the first launch or a later one delivered to the
 * running instance, choose an option through changeFragment by selecting its menu item. The option
 * travels in OPTION_EXTRA and defaults to HOME.
 */
package com.norlebex.app.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norlebex.app.R
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.home.HomeEinaFragment
import com.norlebex.app.ui.profile.PersonalAreaFragment
import com.norlebex.app.ui.schedule.ScheduleFragment
import com.norlebex.app.ui.social.SocialFragment
import com.norlebex.app.ui.sportactivity.list.SportActivityListFragment

/**
 * The main screen: a bottom menu whose options each show their fragment under the toolbar.
 */
class MainActivity : BaseToolbarActivity(), MainListener {

    private val bottomMenu: BottomNavigationView by lazy { findViewById(R.id.bnvMain) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MainMenuOptions.values().forEach {
            // The item id is the ordinal so the listener can index MainMenuOptions.values() with
            // it; a new constant also needs its branch in showFragment.
            bottomMenu.menu.add(Menu.NONE, it.ordinal, it.ordinal, it.title).setIcon(it.icon)
        }
        bottomMenu.setOnItemSelectedListener {
            showFragment(MainMenuOptions.values()[it.itemId])
            true
        }
        // On recreation the fragment manager restores the last fragment itself, so only a fresh
        // start picks the option from the intent.
        if (savedInstanceState == null) {
            changeFragment(optionOf(intent))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        changeFragment(optionOf(intent))
    }

    override fun changeFragment(option: MainMenuOptions) {
        // Skipped only when the option is already selected and a fragment fills flMain, so asking
        // again for the shown option does not rebuild it.
        if (bottomMenu.selectedItemId == option.ordinal && supportFragmentManager.findFragmentById(R.id.flMain) != null) return
        // Selecting the item runs the listener, which shows the fragment.
        bottomMenu.selectedItemId = option.ordinal
    }

    private fun showFragment(option: MainMenuOptions) {
        // Each option's fragment sets its own title and icons on the shared toolbar.
        clearLeftIcon()
        clearRightIcon()
        clearSecondaryRightIcon()
        setRightSecondaryBadge(false)
        setTitle("")
        val fragment = when (option) {
            MainMenuOptions.HOME -> HomeEinaFragment()
            MainMenuOptions.SCHEDULE -> ScheduleFragment()
            MainMenuOptions.SOCIAL -> SocialFragment()
            MainMenuOptions.ACTIVITY -> SportActivityListFragment()
            MainMenuOptions.PROFILE -> PersonalAreaFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.flMain, fragment).commit()
    }

    private fun optionOf(intent: Intent?) =
        intent?.getSerializableExtra(OPTION_EXTRA) as? MainMenuOptions ?: MainMenuOptions.HOME

    // The fragments report their own screens.
    override fun getAnalyticsEvent(): String? = null

    override fun getAnalyticsTitle(): String? = null

    companion object {
        private const val OPTION_EXTRA = "extra_main_option"

        fun getCallingIntent(context: Context) = Intent(context, MainActivity::class.java)

        /**
         * CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, closing the activities above
         * it, and delivers the intent to onNewIntent instead of creating a new instance.
         */
        fun getCallingIntent(context: Context, option: MainMenuOptions): Intent =
            getCallingIntent(context).putExtra(OPTION_EXTRA, option)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
