/*
 * Emits Unit once after initialDelay and then again after each period, looping until the
 * collecting coroutine is cancelled.
 */
package com.midatix.picker.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@ExperimentalTime
fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
    delay(initialDelay)
    while (true) {
        emit(Unit)
        delay(period)
    }
}
