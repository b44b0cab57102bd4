/*
 * Checks how toResult turns each Rx type into ResultObject values. A value becomes a
 * SuccessObject, an error becomes an ErrorObject, an empty Maybe becomes an EmptyObject, and a
 * Completable becomes a single success or error event.
 */
package com.midatix.zappbase.app.ext.rx

import com.midatix.zappbase.domain.model.ResultObject
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * toResult with its default scheduler, which comes from the Koin that the app's Application starts.
 */
@RunWith(RobolectricTestRunner::class)
class ResultExtTest {

    /**
     * One shared exception, so that ErrorObject equality and assertSame both compare against the
     * same instance.
     */
    private val failure = IllegalStateException("failed")

    @Test
    fun valuesWrapIntoSuccessAndErrorsIntoError() {
        assertEquals(ResultObject.SuccessObject(3), Single.just(3).toResult().blockingGet())
        assertEquals(ResultObject.ErrorObject<Int>(failure), Single.error<Int>(failure).toResult().blockingGet())
        // An Observable keeps each value as a success and turns its error into a final
        // ErrorObject. The stream therefore ends normally, and toList gets both items.
        assertEquals(
            listOf(ResultObject.SuccessObject(1), ResultObject.ErrorObject<Int>(failure)),
            Observable.just(1).concatWith(Observable.error(failure)).toResult().toList().blockingGet()
        )
    }

    @Test
    fun maybeWithoutValueWrapsIntoEmpty() {
        assertTrue(Maybe.empty<Int>().toResult().blockingGet() is ResultObject.EmptyObject)
        assertEquals(ResultObject.SuccessObject("a"), Maybe.just("a").toResult().blockingGet())
    }

    @Test
    fun completableWrapsIntoSuccessOrErrorEvent() {
        assertTrue(Completable.complete().toResult().blockingGet().isSuccess)
        // The Completable's error comes back as the very same exception instance, not wrapped in
        // another.
        assertSame(failure, Completable.error(failure).toResult().blockingGet().getErrorOrNull())
    }
}
