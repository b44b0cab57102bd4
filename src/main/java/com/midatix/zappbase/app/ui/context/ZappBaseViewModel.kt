/*
 * Base ViewModel that gets a scheduler provider and a logger from Koin. It holds Rx subscriptions
 * until the ViewModel is cleared, and then disposes all of them together.
 */
package com.midatix.zappbase.app.ui.context

import androidx.lifecycle.ViewModel
import com.midatix.zappbase.app.di.scheduler.BaseSchedulerProvider
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ui.logger.ZappBaseLogger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class ZappBaseViewModel : ViewModel(), KoinComponent {
    protected val schedulerProvider: BaseSchedulerProvider by inject()
    protected val logger: ZappBaseLogger by inject()
    private val compositeDisposable = CompositeDisposable()

    fun getImage(observable: Observable<File>): SingleLiveEvent<String> =
        observable.firstElement().map { it.absolutePath }.toLiveData()

    /**
     * If the composite was already disposed, this disposes the argument and returns false.
     */
    fun addDisposable(disposable: Disposable) = compositeDisposable.add(disposable)

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
