package com.midatix.picker.ext

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.midatix.zappbase.app.ui.context.ZappBaseActivity
import java.lang.ref.WeakReference

// Tracks the last started or resumed ZappBaseActivity through a weak reference.
class ActivityProvider(val application: Application) : Application.ActivityLifecycleCallbacks{

    /**
     * Registers at construction, so every extra instance adds another set of callbacks.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Both started and resumed update the reference; other activity types leave it unchanged.
        if(activity is ZappBaseActivity)
            _currentActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if(activity is ZappBaseActivity)
            _currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if(_currentActivity.get() === activity)
            _currentActivity = WeakReference(null)
    }

    /**
     * Weak so a finished activity can be collected; pause and stop never clear it, destroy of the referenced one does.
     */
    private var _currentActivity = WeakReference<ZappBaseActivity?>(null)

    /**
     * Null before any ZappBaseActivity starts, or once the referenced one is destroyed or collected.
     */
    val currentActivity get() = _currentActivity.get()



}
