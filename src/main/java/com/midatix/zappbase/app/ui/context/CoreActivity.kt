package com.midatix.zappbase.app.ui.context

/**
 * The activity the pickers' popups run in: the base activity, with its dialogs and observers.
 */
typealias CoreActivity = ZappBaseActivity
