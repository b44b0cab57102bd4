/*
 * Declares token refresh as a Completable; success or failure is its only result.
 */
package com.norlebex.data.repository

import io.reactivex.Completable

interface TokenRepository{
    fun refreshToken(): Completable
}
