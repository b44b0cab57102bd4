package com.midatix.zappbase.app.ui.context

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Builds the intents of the screens that the base libraries open; the caller starts them.
 */
abstract class ZappBaseNavigator(protected val context: Context) {

    /**
     * The app's login screen, or null when the app has none.
     */
    abstract fun navigateToLogin(): Intent?

    /* Opens url in the browser */
    fun navigateToWeb(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /* Writes an e-mail to mail */
    fun navigateToSendMail(mail: String): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mail"))
}
