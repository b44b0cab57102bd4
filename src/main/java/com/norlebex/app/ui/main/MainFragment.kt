package com.norlebex.app.ui.main

import com.norlebex.app.ui.base.BaseToolbarFragment

/**
 * A fragment that fills the main screen for one menu option and sets the host's toolbar.
 */
abstract class MainFragment : BaseToolbarFragment()
