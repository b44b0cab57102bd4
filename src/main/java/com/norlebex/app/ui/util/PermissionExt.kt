package com.norlebex.app.ui.util

import android.Manifest
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.markodevcic.peko.PermissionRequester
import com.markodevcic.peko.allGranted
import kotlinx.coroutines.launch

/**
 * Runs onGranted once the permissions a BLE scan needs are granted: BLUETOOTH_SCAN and
 * BLUETOOTH_CONNECT from Android 12, fine location before it.
 */
fun AppCompatActivity.checkBlePermission(requester: PermissionRequester, onGranted: () -> Unit) {
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    if (requester.areGranted(*permissions)) {
        onGranted()
    } else {
        lifecycleScope.launch {
            if (requester.request(*permissions).allGranted()) onGranted()
        }
    }
}
