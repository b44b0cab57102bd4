/*
 * Reads SharedPreferences values by the runtime type of a default value, and exposes one key as a
 * Flow that emits its current value, then a fresh read after each change to that key.
 */
package com.midatix.zappbase.app.ext

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

inline fun <reified T> SharedPreferences.observeKey(key: String, default: T): Flow<T> = callbackFlow {
    // Emits the stored value at once, before any change happens.
    trySend(getItem(key, default))

    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key)
            trySend(getItem(key, default))
    }
    registerOnSharedPreferenceChangeListener(listener)

    // Keeps the flow open until the collector cancels, then removes the listener.
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}

inline fun <reified T> SharedPreferences.getItem(key: String, default: T): T {
    // The branch follows the runtime type of default, not T; for example, a default of 5 reads
    // through getInt, and a null default throws.
    @Suppress("UNCHECKED_CAST")
    return when (default) {
        is String -> getString(key, default) as T
        is Int -> getInt(key, default) as T
        is Long -> getLong(key, default) as T
        is Boolean -> getBoolean(key, default) as T
        is Float -> getFloat(key, default) as T
        is Set<*> -> getStringSet(key, default as Set<String>) as T
        is MutableSet<*> -> getStringSet(key, default as MutableSet<String>) as T
        else -> throw IllegalArgumentException("generic type not handle ${T::class.java.name}")
    }
}
