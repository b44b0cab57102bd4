package com.midatix.zappbase.app.ext.rx

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Allows a flatMap but returning any type including nulls into a Maybe<T> instead of Maybe<T!>
 */
fun <T, R> Single<T>.mapToNullable(function: (T) -> R?): Maybe<R> {
    return flatMapMaybe {
        val result = function(it)
        // A null result turns the success into an empty Maybe, since RxJava 2 cannot emit null.
        if(result!=null)
            Maybe.just(result)
        else
            Maybe.empty()
    }
}
