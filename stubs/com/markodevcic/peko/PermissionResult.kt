/* Stand-in for Peko's PermissionResult (not served by any registry here): the outcome for one
 * permission, and allGranted() over a request's results. */
package com.markodevcic.peko

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList

sealed class PermissionResult(val permission: String) {
    class Granted(permission: String) : PermissionResult(permission)
    class Denied(permission: String) : PermissionResult(permission)
}

/** True when every result of the request is [PermissionResult.Granted]. */
suspend fun Flow<PermissionResult>.allGranted(): Boolean = toList().all { it is PermissionResult.Granted }
