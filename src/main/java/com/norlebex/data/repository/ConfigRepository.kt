/*
 * Declares the version check as a Completable, which reports only completion or error.
 */
package com.norlebex.data.repository

import io.reactivex.Completable

interface ConfigRepository{
    fun checkVersion(): Completable


}
