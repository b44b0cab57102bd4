package com.midatix.zappbase.app.ui.logger

/**
 * Logger shared through Koin by the base activities, fragments and view models.
 */
open class ZappBaseLogger
