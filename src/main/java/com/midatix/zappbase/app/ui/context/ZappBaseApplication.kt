/*
 * Abstract Application base that, at process start, logs RxJava errors through a global handler
 * instead of letting them propagate, initializes the permission requester and Firebase, records
 * itself as the process-wide instance, and then starts Koin with the modules supplied by the
 * subclass's injector. The static get() hands out that stored instance. Screen width and height
 * sit in mutable companion fields that start at 0.
 */
package com.midatix.zappbase.app.ui.context

import android.app.Application
import android.util.Log
import com.google.firebase.FirebaseApp
import com.markodevcic.peko.PermissionRequester
import com.midatix.zappbase.app.di.BaseInjector
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

abstract class ZappBaseApplication : Application() {

    abstract val injector: BaseInjector

    override fun onCreate() {
        super.onCreate()
        RxJavaPlugins.setErrorHandler { error ->
            Log.e(
                "ZappBaseApplication",
                "RxJavaPlugins Error",
                error
            )
        }
        PermissionRequester.initialize(this)
        ZappBaseApplication.instance = this
        FirebaseApp.initializeApp(this)
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@ZappBaseApplication)
            androidFileProperties()
            // The subclass must have injector ready when onCreate runs, because mergedModules is
            // read here, once, to build the Koin graph.
            modules(injector.mergedModules)
        }
    }

    companion object {
        /**
         * Anchura de la pantalla del dispositivo actual
         */
        var SCREEN_WIDTH: Int = 0

        /**
         * Altura de la pantalla del dispositivo actual
         */
        var SCREEN_HEIGHT: Int = 0

        @JvmStatic
        fun get(): ZappBaseApplication {
            // Throws NullPointerException if called before onCreate has assigned the instance.
            return instance!!
        }

        private var instance: ZappBaseApplication? = null
    }
}
