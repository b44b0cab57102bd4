package com.midatix.zappbase.app.ui.context

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.midatix.zappbase.app.ext.util.ResultEventObserver
import com.midatix.zappbase.app.ext.util.ResultObserver
import com.midatix.zappbase.app.ui.logger.ZappBaseLogger
import com.midatix.zappbase.domain.model.CalendarTime
import com.midatix.zappbase.domain.model.Listable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import org.koin.android.ext.android.inject

/**
 * A [ZappBaseListener] that defines the base methods that have to have a Fragment of the Base android MidaTix
 * Architecture for Managing Base-Like Errors, Loading actions, Navigation, Dialogs...
 *
 * Note: The attachContext of a ZappBaseFragment (onAttach) must exists
 */
abstract class ZappBaseFragment : Fragment(), ZappBaseListener{

    /**
     * Listener that implements ZappBaseListener (the attached Context or the parent Fragment)
     */
    private lateinit var listener : ZappBaseListener
    /**
     * TAG of the derived class name
     */
    val TAG : String by lazy { this::class.java.simpleName }

    /**
     * @see ZappBaseLogger
     */
    open val logger : ZappBaseLogger by inject()

    /**
     * Wrapper for the Fragment View of a ZappBaseNavigator(Activities or other Fragments will implement his own ZappNavigator
     */
    abstract val navigator: ZappBaseNavigator

    /**
     * Disposable Wrapper: All addDisposable Rx will return here (Used for dispose all in onDestroyView())
     */
    private val disposables = CompositeDisposable()

    /**
     * Method called when a Fragment is attached to the Context
     * The attached Context, or else the parent Fragment, must be a ZappBaseListener
     * @param context The Context that will attached the Fragment
     * @throws IllegalStateException if the Fragment or Context does not derives from ZappBaseListener
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attached Context is checked first. The parent Fragment is used only when the Context
        // is not a ZappBaseListener, so a listener Activity takes precedence over a listener
        // parent.
        listener =
            if (context is ZappBaseListener) context
            else {
                if(parentFragment is ZappBaseListener) parentFragment as ZappBaseListener
                else {
                    // Throwing here makes attaching fail, so every fragment that attaches has a
                    // listener before any delegating method can run.
                    throw IllegalStateException("No ZappBaseListener attached!")
                }
            }
    }

    /**
     * onDestroyView must dispose unfinished task on Destroy views
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!disposables.isDisposed) {
            // clear keeps the container usable when the view is created again
            disposables.clear()
        }
    }

    /**
     * Adds a RxAndroid Disposable
     * @param disposable the Disposable to Add
     */
    fun addDisposable(disposable: Disposable){
        // Disposables added at any point, even before a view exists, are cleared at the next
        // onDestroyView, not at onDestroy.
        disposables.add(disposable)
    }

    /**
     * Same as ZappBaseListener
     */
    override fun onError(throwable: Throwable) {
        // listener is lateinit, so calling this or any other delegating method before onAttach
        // throws UninitializedPropertyAccessException.
        listener.onError(throwable)
    }

    /**
     * Same as ZappBaseListener
     */
    override fun showLoading() {
        listener.showLoading()
    }

    /**
     * Same as ZappBaseListener
     */
    override fun hideLoading() {
        listener.hideLoading()
    }

    /**
     * @see ZappBaseListener
     */
    override fun showPopup(title : String,
                           description : String,
                           cancelable : Boolean,
                           onCancel : (()-> Unit)?,
                           icon: Int?,
                           image: String?,
                           onDismiss : (() ->Unit)?) {

        // Dialogs are built and shown by the listener, so the fragment keeps no dialog state of
        // its own. Every argument is forwarded unchanged.
        listener.showPopup(title, description, cancelable, onCancel, icon, image, onDismiss)
    }

    /**
     * @see ZappBaseListener
     */
    override fun showPopup(title : String,
                           description : String,
                           positiveListener : (DialogInterface, Int)-> Unit,
                           positiveButton : String?,
                           cancelable : Boolean,
                           onCancel : (()-> Unit)?,
                           icon: Int?,
                           image: String?,
                           onDismiss : (() ->Unit)?) {

        listener.showPopup(title,
            description,
            positiveListener,
            positiveButton,
            cancelable,
            onCancel,
            icon,
            image,
            onDismiss)
    }

    /**
     * @see ZappBaseListener
     */
    override fun showPopup(title : String,
                           description : String,
                           positiveListener : (DialogInterface, Int)-> Unit,
                           positiveButton : String?,
                           negativeListener : ((DialogInterface, Int)-> Unit)?,
                           negativeButton : String?,
                           cancelable : Boolean,
                           onCancel : (()-> Unit)?,
                           icon: Int?,
                           image: String?,
                           onDismiss : (() ->Unit)?) {

        listener.showPopup(title,
            description,
            positiveListener,
            positiveButton,
            negativeListener,
            negativeButton,
            cancelable,
            onCancel,
            icon,
            image,
            onDismiss)
    }

    /**
     * @see ZappBaseListener
     */
    override fun showPopupList(title: String,
                               list: List<Listable>,
                               icon : Int?,
                               image : String?,
                               callback: ((DialogInterface, Int) -> Unit)?,
                               onDismiss: (() -> Unit)?,
                               selected: LiveData<List<Listable>>?,
                               hideButtons : Boolean,
                               cancelable: Boolean) {

        listener.showPopupList(title,
            list,
            icon,
            image,
            callback,
            onDismiss,
            selected,
            hideButtons,
            cancelable)
    }

    /**
     * @see ZappBaseListener
     */
    override fun showPopupEdittext(
        title : String,
        editTextListener: (String, TextView) -> Unit,
        initText: String?,
        hint: String?,
        imeAction: Int?,
        inputType: Int?,
        message: String?,
        cancelable: Boolean,
        okButton: String?,
        cancelButton: String?,
        onCancelAction: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {

        listener.showPopupEdittext(
            title,
            editTextListener,
            initText,
            hint,
            imeAction,
            inputType,
            message,
            cancelable,
            okButton,
            cancelButton,
            onCancelAction,
            onDismiss,
        )

    }

    /**
     * @see ZappBaseListener
     */
    override fun showDatePickerDialog(
        date: Calendar,
        maxDate: Calendar?,
        minDate: Calendar?,
        callback: (Calendar) -> Unit
    ) {
        // Null maxDate or minDate are passed through as given. Any handling of them is up to the
        // listener.
        listener.showDatePickerDialog(date, maxDate, minDate, callback)
    }

    /**
     * @see ZappBaseListener
     */
    override fun showTimePickerDialog(time: CalendarTime, callback: (CalendarTime) -> Unit) {
        listener.showTimePickerDialog(time, callback)
    }

    /**
     * Gets a ResultEventObserver
     * @param action method that is going to be executed on onSuccess
     * @param actionError [optional] method that it is going to be executed on on onError (ThrowsError)
     * creates a ResultEventObserver with options: if actionError is null, execute by default
     * the throwable a using the default onError of the observer;
     * if  actionError is not null the throwable will be executed on actionError
     * @return a ResultEventObserver implementation
     */
    fun getResultEventObserver(action : () -> Unit,
                               actionError: ((Throwable, (Throwable) -> Unit) -> Unit)? = null): ResultEventObserver {
        return object : ResultEventObserver(this){

            override fun onSuccess() {
                action()
            }

            override fun onError(ex: Throwable){
                // invoke returns Unit, which is never null, so the run branch is reached only when
                // actionError is null. The second argument passed to actionError is the default
                // handler, which the caller may invoke to fall back to it.
                actionError?.invoke(ex){throwable ->
                    super.onError(throwable)
                }?:run {
                    super.onError(ex)
                }
            }
        }
    }

    /**
     * Gets a ResultObserver
     * @param action method that is going to be executed on onReceived
     * @param actionEmpty action performed on onEmpty
     * @param actionError [optional] action performed as onError override (by default the default onError
     * of the observer)
     * @return a ResultObserver implementation
     */
    fun <T> getResultObjectObserver(
        action: (T) -> Unit,
        actionEmpty: (() -> Unit)? = null,
        actionError: ((Throwable, (Throwable) -> Unit) -> Unit)? = null): ResultObserver<T> {
        return object : ResultObserver<T>(this) {

            override fun onReceived(t: T) {
                action(t)
            }

            override fun onError(ex: Throwable){
                // A given actionError fully replaces the default handling unless it calls the
                // handler passed to it. The default runs only when actionError is null.
                actionError?.invoke(ex){throwable ->
                    super.onError(throwable)
                } ?: run {
                    super.onError(ex)
                }
            }

            override fun onEmpty() {
                // With no actionEmpty, an empty result is ignored, so any loading shown for the
                // request stays visible.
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
     * Gets a ResultEventObserver with the default error handling
     * creates a ResultEventObserver whose onSuccess only hides the loading
     * @param hideLoading, if true by default hide the loading on succces
     * @return a ResultEventObserver implementation
     */
    fun getResultEventEmptyObserver(hideLoading : Boolean = true): ResultEventObserver {
        // Errors go to the observer's default onError.
        return object : ResultEventObserver(this){

            override fun onSuccess() {
                // The qualified receiver selects the fragment's hideLoading, which forwards to the
                // attached listener. With hideLoading false, a success changes nothing.
                if (hideLoading) this@ZappBaseFragment.hideLoading()
            }

        }
    }

}
