package com.midatix.zappbase.app.ext

import com.midatix.zappbase.domain.model.ResultObject
import kotlinx.coroutines.CancellationException

/**
 * Runs block and wraps its outcome: a value is a success, null is empty, an exception an error.
 * Cancellation is not an outcome, so it is rethrown.
 */
suspend fun <T> toResult(block: suspend () -> T?): ResultObject<T> =
    try {
        block()?.let { ResultObject.onSuccess(it) } ?: ResultObject.onEmpty()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ResultObject.onError(e)
    }
