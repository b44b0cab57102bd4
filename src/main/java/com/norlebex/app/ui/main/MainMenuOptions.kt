package com.norlebex.app.ui.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norlebex.app.R

/**
 * The options of the main screen's bottom menu, in the order the menu shows them.
 */
enum class MainMenuOptions(@StringRes val title: Int, @DrawableRes val icon: Int) {
    HOME(R.string.main_menu_home, R.drawable.ic_main_home),
    SCHEDULE(R.string.main_menu_schedule, R.drawable.ic_main_schedule),
    SOCIAL(R.string.main_menu_social, R.drawable.ic_main_social),
    ACTIVITY(R.string.main_menu_activity, R.drawable.ic_main_activity),
    PROFILE(R.string.main_menu_profile, R.drawable.ic_main_profile)
}
