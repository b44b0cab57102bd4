package com.norlebex.app.ui.main

/**
 * A screen that shows one of the main menu's options.
 */
interface MainListener {
    fun changeFragment(option: MainMenuOptions)
}
