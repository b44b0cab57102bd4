/*
 * Reports whether an operation succeeded or failed, and carries the Throwable only when it failed.
 */
package com.midatix.zappbase.domain.model

sealed class ResultEvent {

    class SuccessEvent() : ResultEvent()
    data class ErrorEvent(val t: Throwable) : ResultEvent()

    val isSuccess get() = this is SuccessEvent
    val isError get() = this is ErrorEvent

    /**
     * Returns null for SuccessEvent.
     */
    fun getErrorOrNull(): Throwable? {
        return when (this) {
            is ErrorEvent -> this.t
            else -> null
        }
    }

    companion object {

        fun onSuccess(): ResultEvent = SuccessEvent()

        fun onError(e: Throwable): ResultEvent = ErrorEvent(e)

    }

}
