/*
 * Stand-in for Peko's PermissionRequester (com.markodevcic.peko; not served by any registry
 * here). It reads Android's real permission state (ContextCompat.checkSelfPermission) for the
 * context given to initialize. It shows no system dialog: request() reports each permission's
 * current grant state.
 */
package com.markodevcic.peko

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PermissionRequester private constructor(private val context: Context) {

    fun areGranted(vararg permissions: String): Boolean = permissions.all { isGranted(it) }

    fun request(vararg permissions: String): Flow<PermissionResult> = flow {
        permissions.forEach { emit(if (isGranted(it)) PermissionResult.Granted(it) else PermissionResult.Denied(it)) }
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        @Volatile
        private var instance: PermissionRequester? = null

        fun initialize(context: Context) {
            instance = PermissionRequester(context.applicationContext ?: context)
        }

        fun instance(): PermissionRequester =
            instance ?: throw IllegalStateException("PermissionRequester.initialize(context) was not called")
    }
}
