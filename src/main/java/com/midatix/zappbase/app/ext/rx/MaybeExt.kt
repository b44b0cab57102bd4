package com.midatix.zappbase.app.ext.rx

import io.reactivex.Maybe

/**
 * Allows a flatMap but returning a non marked type in a Maybe<T> instead of Maybe<T!>
 */
fun <T, R> Maybe<T>.mapToNullable(function: (T) -> R?): Maybe<R> {
    return flatMap {
        val result = function(it)
        // RxJava 2 rejects null items, so a null result completes empty instead of failing.
        if(result!=null)
            Maybe.just(result)
        else
            Maybe.empty()
    }
}
