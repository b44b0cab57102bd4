/*
 * Supplies the shared behaviour of the app's screens on top of ZappBaseActivity: an injected
 * navigator, user interactor and view model, screen-view analytics, notification display, error
 * popups, and photo and chooser dialogs. onCreate subscribes to the RxBus notification stream and
 * registers that subscription through addDisposable, and onDestroy disposes the disposables
 * composite. onStart logs a screen view only when a subclass supplies an analytics event. onError
 * turns three app exceptions into popups and hands every other throwable to the parent class. The
 * photo popup's camera and gallery actions also send copy failures into onError.
 */
package com.norlebex.app.ui.base

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.norlebex.app.R
import com.norlebex.app.databinding.LayoutDialogPhotoBinding
import com.norlebex.app.ext.RxBus
import com.norlebex.app.ext.showNotification
import com.norlebex.app.ui.Navigator
import com.norlebex.app.ui.base.view.ChooserListableAdapter
import com.norlebex.app.ui.base.view.PhotoPopupListener
import com.norlebex.data.exceptions.ForceReloadApp
import com.norlebex.data.exceptions.MustUpdateAppException
import com.norlebex.data.exceptions.PermissionErrorException
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.ChooserListable
import com.midatix.picker.util.PickerExt
import com.midatix.zappbase.app.ext.hideKeyboard
import com.midatix.zappbase.app.ext.observeOnce
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.app.ui.context.ZappBaseActivity
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import com.midatix.zappbase.app.ui.recyclerview.decorator.LinearItemDecorator
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseActivity : ZappBaseActivity(), BaseListener {

    override val navigator: Navigator by inject()
    val userInteractor: UserInteractor by inject()

    // Built on first use: the activity has no context yet while its properties are initialised.
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Disposed in onDestroy; under RxJava's CompositeDisposable contract, anything added after
     * that is disposed immediately.
     */
    protected val disposables = CompositeDisposable()

    /**
     * Resolved through Koin's viewModel delegate, so it is tied to this activity and kept across
     * configuration changes; both photo actions read from it.
     */
    val baseViewModel: BaseViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lay out behind the status bar and use dark status bar icons
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        // Each notification pushed on the bus while the subscription is live is shown through
        // showNotification; an error on the stream is only printed, and under Rx rules it ends the
        // subscription.
        val disposable = RxBus.instance.notificationReceived()
            .subscribe({
                showNotification(this, navigator, it)
            }, Throwable::printStackTrace)

        addDisposable(disposable)
    }

    override fun onStart() {
        super.onStart()
        // A subclass returning null from getAnalyticsEvent logs nothing; otherwise the event is
        // sent again on every start, including returns from the background.
        getAnalyticsEvent()?.let {
            sendAnalytics(it,getAnalyticsTitle())
        }
    }

    override fun clearNotifications() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    override fun sendAnalytics(event: String, title: String?) {
        // Example: event "Profile" with title "Edit" becomes "Profile - Edit"; a null title sends
        // "Profile" alone.
        val eventToSend = title?.run { "$event - ${title}" } ?: event
        val analyticsData = Bundle().apply {
            putString("screen_name",eventToSend)
        }
        // Logged as Firebase's standard screen_view event, with the composed name under the
        // screen_name key.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,analyticsData)
    }

    override fun onError(throwable: Throwable) {
        // Runs before the exception is examined, so the loading indicator is hidden for every
        // branch, including the one that defers to the parent.
        hideLoading()

        when (throwable) {

            is MustUpdateAppException -> {
                throwable.printStackTrace()
                val errorTitle = this.getString(R.string.update_available)
                val errorMessage = this.getString(R.string.must_update_app)
                val accept = getString(R.string.accept)
                // Not cancelable, so this popup is left only through its accept button; with a
                // null urlUpdate, pressing accept opens nothing.
                showPopup(errorTitle, errorMessage, { _, _ ->
                    throwable.urlUpdate?.run {
                        startActivity(
                            navigator.navigateToWeb(throwable.urlUpdate)
                        )
                    }
                }, positiveButton = accept, cancelable = false)
            }

            is PermissionErrorException -> {
                throwable.printStackTrace()
                val warning = this.getString(R.string.warning)
                val message = this.getString(R.string.unauthorized_section)
                // Accepting calls onErrorAccepted, whose body here is empty.
                showPopup(warning, message, { _, _ ->
                    onErrorAccepted()
                })
            }
            is ForceReloadApp -> {
                val errorTitle = this.getString(R.string.warning)
                // The popup text is the exception's own message; on accept the current user is
                // fetched again, and the block given to getResultObjectObserver starts the main
                // screen.
                showPopup(errorTitle, throwable.message, { _, _ ->
                    userInteractor.getMyUser()
                        .toResult().toLiveData().observeOnce(this, getResultObjectObserver {
                            startActivity(navigator.navigateToMain())
                        })
                })
            }

            else -> super.onError(throwable)
        }
    }

    fun onErrorAccepted() {}

    fun showPhotoPopup(
        title: String = this.getString(R.string.select_image),
        message: String = this.getString(R.string.from_camera_or_gallery),
        callback: (Uri) -> (Unit)
    ) {
        // The keyboard is hidden before the dialog is inflated and shown.
        hideKeyboard()

        val binding: LayoutDialogPhotoBinding =
            LayoutDialogPhotoBinding.inflate(layoutInflater)

        val customDialogable = CustomDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .isCancelable(true)
            .hideButtons()
            .buildAsCustomDialogable()

        binding.dialog = customDialogable
        // The binding holds the dialog and both click listeners; the lifecycle owner lets its
        // LiveData-backed expressions update while this activity is alive.
        binding.lifecycleOwner = this

        binding.clickCamera = object : PhotoPopupListener {
            override fun onClick(dialog: DialogFragment) {

                // Observed with this activity as the lifecycle owner, so the result is delivered
                // only while the activity is active and not after it is destroyed.
                baseViewModel
                    .getPhotoFromCamera()
                    .observeOnce(this@BaseActivity, getResultObjectObserver() { result ->
                        try {
                            val uri: Uri? = result?.contentUri

                            uri?.run {
                                // The picked content URI is copied into the cache directory, and
                                // the caller receives the copy's URI rather than the original; a
                                // null result or URI means no callback at all.
                                callback(with(PickerExt) { uri.copyToCacheDirectory(this@BaseActivity) })
                            }
                        } catch (e: Exception) {
                            // Copy or callback failures are printed and reported through onError;
                            // the caller gets no callback.
                            e.printStackTrace()
                            onError(e)
                        }
                    })

                // Dismissed right after the request starts, before any result arrives, so the
                // outcome is carried by the observer and not by the dialog.
                dialog.dismiss()

            }
        }

        binding.clickGallery = object : PhotoPopupListener {
            override fun onClick(dialog: DialogFragment) {

                // Same flow as the camera branch, but the image comes from getOnePhoto.
                baseViewModel
                    .getOnePhoto()
                    .observeOnce(this@BaseActivity, getResultObjectObserver() { result ->
                        try {
                            val uri: Uri? = result?.contentUri

                            uri?.run {
                                callback(with(PickerExt) { uri.copyToCacheDirectory(this@BaseActivity) })
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            onError(e)
                        }
                    })

                dialog.dismiss()

            }

        }

        customDialogable.setView(binding.root)

        // Shown with a null tag, so the fragment cannot later be looked up by tag.
        customDialogable.asDialogFragment().show(supportFragmentManager, null)
    }

    override fun showNoFeaturePermissionPopup() {
        // The positive listener is an empty lambda, so accept runs no action of its own.
        showPopup(
            title = this.getString(R.string.warning),
            description = this.getString(R.string.no_feature_permissions),
            positiveListener = { _, _ -> },
            positiveButton = this.getString(R.string.accept)
        )
    }

    fun showChooserPopupActionButton(
        title: String,
        message: String? = null,
        selected: MutableLiveData<List<ChooserListable>>?,
        list: List<ChooserListable>,
        listener: (ChooserListable) -> (Unit)

    ) {
        val bottomDialog = CustomBottomSheetDialog.Builder(this)
            .setTitle(title)
            .setItems(
                ChooserListableAdapter(
                    selected,
                    false,
                    list,
                    {
                        // A tap replaces the whole selection with that single item, making the
                        // list single-choice: tapping B after A leaves [B].
                        selected?.value = mutableListOf(it)
                    }),
                LinearItemDecorator(context = this, color = R.color.transparent),
                false
            )
            .setPositiveButton(getString(R.string.accept)) {
                // Accept hands only the first selected item to listener; with nothing selected, or
                // a null selected, listener is not called.
                selected?.value?.firstOrNull()?.let {
                    listener.invoke(it)
                }
            }
            .isCancelable(true)

        message?.let {
            bottomDialog.setMessage(it)
        }

        bottomDialog.build().show(supportFragmentManager, null)
    }

    override fun showChooserPopup(
        title: Int,
        selected: LiveData<List<ChooserListable>>?,
        list: List<ChooserListable>,
        listener: (ChooserListable) -> Unit,
        positiveButtonListener: (() -> Unit)?,
        negativeButtonListener: () -> Unit,
        positiveButton: Int?
    ) {

        // Declared before it is assigned so the button lambdas can capture it and dismiss their
        // own dialog; it holds the built dialog by the time any button can be pressed.
        var dialogFragment: DialogFragment? = null

        dialogFragment = CustomBottomSheetDialog.Builder(this)
            .setTitle(this.getString(title))
            .setItems(
                adapter = ChooserListableAdapter(selected, false, list, listener),
                decorator = LinearItemDecorator(context = this, color = R.color.transparent),
                isGrid = false
            )
            .setPositiveButton(this.getString(positiveButton ?: R.string.search)) {
                // A null positiveButton makes the label fall back to R.string.search; a null
                // positiveButtonListener means the button only dismisses.
                positiveButtonListener?.invoke()
                dialogFragment?.dismiss()
            }
            .setNegativeButton(this.getString(R.string.clean)) {
                // The clean button runs the caller's reset before dismissing; item taps reach
                // listener separately, one call per tap.
                negativeButtonListener.invoke()
                dialogFragment?.dismiss()
            }
            .isCancelable(true)
            .build()

        dialogFragment?.show(supportFragmentManager, null)
    }

    fun showChooserPopup(
        title: String,
        selected: MutableLiveData<List<ChooserListable>>,
        list: List<ChooserListable>,
        listener: (ChooserListable) -> (Unit),
        negativeButtonListener: () -> Unit
    ) {

        var dialogFragment: DialogFragment? = null

        dialogFragment = CustomBottomSheetDialog.Builder(this)
            .setTitle(title)
            .setItems(
                ChooserListableAdapter(selected, false, list, listener),
                LinearItemDecorator(context = this, color = R.color.transparent),
                false
            )
            .setPositiveButton(this.getString(R.string.accept)) {
                // Accept only closes this dialog; choices reach the caller through listener as
                // each item is tapped.
                dialogFragment?.dismiss()
            }
            .setNegativeButton(this.getString(R.string.clean)) {
                negativeButtonListener.invoke()
                dialogFragment?.dismiss()
            }
            .isCancelable(true)
            .build()

        dialogFragment?.show(supportFragmentManager, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed after super.onDestroy, which ends the notification subscription and whatever
        // else the composite holds.
        disposables.dispose()
    }
}
