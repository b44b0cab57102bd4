package com.norlebex.app.ui.scanner

import android.content.Intent
import android.os.Parcelable
import androidx.annotation.StringRes
import com.midatix.zappbase.domain.model.ResultObject
import io.reactivex.Single

/**
 * What ScannerQrActivity does with a read code: the intent of the screen to open next.
 */
interface ScannerQrStrategy : Parcelable {
    fun onScanQrCode(value: String): Single<ResultObject<Intent?>>

    @StringRes
    fun getPermissionErrorString(): Int
}
