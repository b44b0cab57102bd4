/*
 * A base activity that puts each subclass layout inside a shared shell, which holds a content
 * frame and a progress overlay, and turns errors into popups or navigation. onCreate inflates the
 * shell and looks up both frames, so subclasses must call super.onCreate before setting their own
 * content. The overridden setContentView methods then place the subclass views inside the content
 * frame. onError picks a reaction by exception type, and the popup and picker methods pass this
 * activity and its supportFragmentManager on to shared helper functions. Two CompositeDisposables
 * hold subscriptions: one is renewed on every resume and disposed on pause, and the other is
 * disposed on destroy.
 */
package com.midatix.zappbase.app.ui.context

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.midatix.zappbase.R
import com.midatix.zappbase.app.di.scheduler.BaseSchedulerProvider
import com.midatix.zappbase.app.ext.hasNetworkConnection
import com.midatix.zappbase.app.ext.util.ResultEventObserver
import com.midatix.zappbase.app.ext.util.ResultObserver
import com.midatix.zappbase.app.ui.logger.ZappBaseLogger
import com.midatix.zappbase.app.ui.util.showDatePickerDialog
import com.midatix.zappbase.app.ui.util.showPopup
import com.midatix.zappbase.app.ui.util.showPopupEdittext
import com.midatix.zappbase.app.ui.util.showPopupList
import com.midatix.zappbase.app.ui.util.showTimePickerDialog
import com.midatix.zappbase.data.exception.ErrorLoginException
import com.midatix.zappbase.data.exception.ShowMessageException
import com.midatix.zappbase.domain.model.CalendarTime
import com.midatix.zappbase.domain.model.Listable
import com.midatix.zappwebservices.exception.MTimeoutException
import com.midatix.zappwebservices.exception.NetworkNotConnectionException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import java.net.UnknownHostException
import java.util.Calendar

abstract class ZappBaseActivity : AppCompatActivity(), ZappBaseListener {

    /**
     * Assigned in onCreate, so calling setContentView before super.onCreate throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var flContainerBase: FrameLayout

    /**
     * Progress overlay in the shell, shown and hidden only by changing its visibility.
     */
    protected lateinit var frmProgress: FrameLayout

    /**
     * Injected lazily by Koin on first access, and open so subclasses can supply another logger.
     */
    open val logger: ZappBaseLogger by inject()
    /**
     * onError asks this for the login intent; a null intent means no activity is started.
     */
    abstract val navigator: ZappBaseNavigator
    /**
     * Lifetime runs from onResume to onPause; a fresh instance replaces the old one on each
     * resume.
     */
    private var busDisposable = CompositeDisposable()
    /**
     * Filled through addDisposable and disposed in onDestroy; RxJava disposes anything added to an
     * already disposed composite at once.
     */
    private var disposables = CompositeDisposable()
    private val schedulers: BaseSchedulerProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null parent with attachToRoot false returns the unattached shell, which is then set
        // directly as the window content.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.activity_base,
            null,
            false
        )
        // Calls the superclass method because this class's own setContentView would add into
        // flContainerBase, which is not assigned yet.
        super.setContentView(binding.root)
        // Lets LiveData-bound expressions in the shell layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        // Screen size is cached once for the whole application
        if (ZappBaseApplication.SCREEN_WIDTH == 0 && ZappBaseApplication.SCREEN_HEIGHT == 0) {
            // Runs only while both cached values are zero, so the first activity created stores
            // its size in its orientation at that moment, and later activities reuse it even after
            // rotation.
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            ZappBaseApplication.SCREEN_HEIGHT = size.y
            ZappBaseApplication.SCREEN_WIDTH = size.x
        }

        // These lookups only work after the shell has been set as content just above.
        flContainerBase = findViewById(R.id.flContainerBase)
        frmProgress = findViewById(R.id.frmProgress)
    }


    /**
     * Keeps the shell in place and nests the given view inside the content frame.
     */
    override fun setContentView(view: View?) {
        flContainerBase.addView(view)
    }

    override fun setContentView(layoutResID: Int) {
        // Passing flContainerBase as the root attaches the inflated layout to it.
        View.inflate(this, layoutResID, flContainerBase)
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onResume() {
        super.onResume()
        // A disposed CompositeDisposable cannot be reused, so each resume needs a new one.
        busDisposable = CompositeDisposable()
    }

    override fun onPause() {
        super.onPause()
        if (!busDisposable.isDisposed) busDisposable.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.isDisposed) disposables.dispose()
    }

    /**
     * The branches are checked in order. For example, an ErrorLoginException leads to login with
     * no popup, and an UnknownHostException shows no_internet without checking connectivity.
     */
    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()

        // Hides the overlay first, so a failed request does not leave the progress overlay
        // covering the screen.
        this.hideLoading()

        if (throwable is ErrorLoginException) {
            this.navigator.navigateToLogin()?.let { startActivity(it) }
        } else if (throwable is ShowMessageException) {
            // Falls back to the generic error title when the exception gives no title.
            showPopup(title = throwable.getTitle() ?: resources.getString(R.string.error), description = throwable.getText(), icon = null)
        } else if (throwable is NetworkNotConnectionException
            || throwable is MTimeoutException
            || throwable is UnknownHostException) {
            showPopup(title = getString(R.string.error), description = getString(R.string.no_internet), icon = null)
        } else {
            onErrorDefaultCase(throwable)
        }
    }

    /**
     * Handles any exception type not matched above, and subclasses can override it. The network
     * state is checked at the time of the error: an unknown exception raised while offline shows
     * no_internet, otherwise unexpected_error.
     */
    open fun onErrorDefaultCase(throwable: Throwable) {
        if (!this.hasNetworkConnection()) {
            showPopup(title = getString(R.string.error), description = getString(R.string.no_internet), icon = null)
        } else {
            showPopup(title = getString(R.string.error), description = getString(R.string.unexpected_error), icon = null)
        }
    }

    override fun showLoading() {
        this.frmProgress.visibility = View.VISIBLE
    }

    /**
     * GONE instead of INVISIBLE also removes the overlay from layout.
     */
    override fun hideLoading() {
        this.frmProgress.visibility = View.GONE
    }

    /**
     * Message-only popup with no buttons passed. It adds this activity and its fragment manager
     * and forwards every argument unchanged.
     */
    override fun showPopup(
            title: String,
            description: String,
            cancelable: Boolean,
            onCancel: (() -> Unit)?,
            icon: Int?,
            image: String?,
            onDismiss: (() -> Unit)?
    ) {
        showPopup(
                context = this,
                fragmentManager = supportFragmentManager,
                title = title,
                description = description,
                cancelable = cancelable,
                onCancel = onCancel,
                icon = icon,
                image = image,
                onDismiss = onDismiss
        )
    }

    /**
     * Same as above but with one positive button and its listener.
     */
    override fun showPopup(
            title: String,
            description: String,
            positiveListener: (DialogInterface, Int) -> Unit,
            positiveButton: String?,
            cancelable: Boolean,
            onCancel: (() -> Unit)?,
            icon: Int?,
            image: String?,
            onDismiss: (() -> Unit)?
    ) {
        showPopup(
                context = this,
                fragmentManager = supportFragmentManager,
                title = title,
                description = description,
                positiveListener = positiveListener,
                positiveButton = positiveButton,
                cancelable = cancelable,
                onCancel = onCancel,
                icon = icon,
                image = image,
                onDismiss = onDismiss
        )
    }

    /**
     * Two-button variant; the negative listener and label may be null.
     */
    override fun showPopup(
            title: String,
            description: String,
            positiveListener: (DialogInterface, Int) -> Unit,
            positiveButton: String?,
            negativeListener: ((DialogInterface, Int) -> Unit)?,
            negativeButton: String?,
            cancelable: Boolean,
            onCancel: (() -> Unit)?,
            icon: Int?,
            image: String?,
            onDismiss: (() -> Unit)?
    ) {
        showPopup(
                context = this,
                fragmentManager = supportFragmentManager,
                title = title,
                description = description,
                positiveListener = positiveListener,
                positiveButton = positiveButton,
                negativeListener = negativeListener,
                negativeButton = negativeButton,
                cancelable = cancelable,
                onCancel = onCancel,
                icon = icon,
                image = image,
                onDismiss = onDismiss
        )
    }

    /**
     * Forwards a list popup. The selected LiveData, when given, is passed on unchanged with the
     * other options.
     */
    override fun showPopupList(title: String, list: List<Listable>, icon: Int?, image: String?, callback: ((DialogInterface, Int) -> Unit)?, onDismiss: (() -> Unit)?, selected: LiveData<List<Listable>>?, hideButtons: Boolean, cancelable: Boolean) {
        showPopupList(
                context = this,
                fragmentManager = supportFragmentManager,
                title = title,
                list = list,
                icon = icon,
                image = image,
                callback = callback,
                onDismiss = onDismiss,
                selected = selected,
                hideButtons = hideButtons,
                cancelable = cancelable
        )
    }

    /**
     * Forwards a text-input popup; editTextListener receives the entered text and the TextView.
     */
    override fun showPopupEdittext(title: String, editTextListener: (String, TextView) -> Unit, initText: String?, hint: String?, imeAction: Int?, inputType: Int?, message: String?, cancelable: Boolean, okButton: String?, cancelButton: String?, onCancelAction: (() -> Unit)?, onDismiss: (() -> Unit)?) {
        showPopupEdittext(
                context = this,
                fragmentManager = supportFragmentManager,
                title = title,
                editTextListener = editTextListener,
                initText = initText,
                hint = hint,
                imeAction = imeAction,
                inputType = inputType,
                message = message,
                cancelable = cancelable,
                okButton = okButton,
                cancelButton = cancelButton,
                onCancelAction = onCancelAction,
                onDismiss = onDismiss
        )
    }

    /**
     * Passes the optional max and min bounds through to the picker helper.
     */
    override fun showDatePickerDialog(date: Calendar, maxDate: Calendar?, minDate: Calendar?, callback: (Calendar) -> Unit) {
        showDatePickerDialog(this, date, maxDate, minDate, callback)
    }

    override fun showTimePickerDialog(time: CalendarTime, callback: (CalendarTime) -> Unit) {
        showTimePickerDialog(this, time, callback)
    }

    /**
     * actionError receives the exception plus a fallback that runs the default ResultEventObserver
     * error handling, so a caller can handle some errors and pass others on. For example, the
     * callback { ex, fallback -> if (ex is X) retry() else fallback(ex) } retries on X and passes
     * everything else to the default handling.
     */
    fun getResultEventObserver(action: () -> Unit, actionError: ((Throwable, (Throwable) -> Unit) -> Unit)? = null): ResultEventObserver {
        return object : ResultEventObserver(this) {
            override fun onSuccess() {
                action()
            }

            override fun onError(ex: Throwable) {
                // Without actionError the default handling runs. With actionError, the default
                // handling runs only if the callback calls the fallback it was given.
                actionError?.let { actionError(ex) { super.onError(it) } } ?: super.onError(ex)
            }
        }
    }

    /**
     * Same error routing as getResultEventObserver; action gets each received value, and
     * actionEmpty handles the empty case.
     */
    fun <T> getResultObjectObserver(action: (T) -> Unit, actionEmpty: (() -> Unit)? = null, actionError: ((Throwable, (Throwable) -> Unit) -> Unit)? = null): ResultObserver<T> {
        return object : ResultObserver<T>(this) {
            override fun onReceived(t: T) {
                action(t)
            }

            override fun onError(ex: Throwable) {
                actionError?.let { actionError(ex) { super.onError(it) } } ?: super.onError(ex)
            }

            override fun onEmpty() {
                // When actionEmpty is null, an empty result does nothing, and the loading state is
                // left as it is.
                actionEmpty?.invoke()
            }
        }
    }

    /**
     * Single-action forms, so the action can be given as a trailing lambda.
     */
    fun getResultEventObserver(action: () -> Unit) = getResultEventObserver(action, null)

    fun <T> getResultObjectObserver(action: (T) -> Unit) = getResultObjectObserver(action, null, null)

    /**
     * On success it only hides the overlay, and only when hideLoading is true; errors use the
     * default ResultEventObserver handling.
     */
    fun getResultEventEmptyObserver(hideLoading: Boolean = true): ResultEventObserver {
        return object : ResultEventObserver(this) {
            override fun onSuccess() {
                if (hideLoading) this@ZappBaseActivity.hideLoading()
            }
        }
    }
}
