package com.midatix.zappbase.domain.model

/**
 * Outcome of a request that carries a value: the value, the error, or nothing at all.
 */
sealed class ResultObject<out T> {

    data class SuccessObject<out T>(val data: T) : ResultObject<T>()
    data class ErrorObject<out T>(val t: Throwable) : ResultObject<T>()
    class EmptyObject<out T> : ResultObject<T>()

    /**
     * Gives the value of a SuccessObject and null for any other result.
     */
    fun getOrNull(): T? = (this as? SuccessObject<T>)?.data

    @get:JvmName("orNull")
    val orNull: T? get() = getOrNull()

    companion object {

        fun <T> onSuccess(data: T): ResultObject<T> = SuccessObject(data)

        fun <T> onError(t: Throwable): ResultObject<T> = ErrorObject(t)

        fun <T> onEmpty(): ResultObject<T> = EmptyObject()
    }
}
