/*
 * Runs a door-unlock attempt over Bluetooth LE using the access token that the repository
 * supplies. `data` exposes the repository's door-access result as LiveData. openAndListen reads
 * its current value and, when that value holds a token, starts Justin BLE unlocking with a key
 * retriever built from the token and callbacks that report the outcome. Results reach the screen
 * only through doorOpen, error and isRunning. isRunning is set true before unlocking starts and
 * reset to false on the success, failure and thrown-exception paths.
 */
package com.norlebex.app.ui.controlaccess

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.saltosystems.justinmobile.sdk.ble.IJustinBleDigitalKeyRetriever
import com.saltosystems.justinmobile.sdk.ble.IJustinBleResultAndDiscoverCallbacks
import com.saltosystems.justinmobile.sdk.ble.JustinBle
import com.saltosystems.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.saltosystems.justinmobile.sdk.common.OpResult
import com.saltosystems.justinmobile.sdk.common.UnlockingMode
import com.saltosystems.justinmobile.sdk.common.UnlockingParams
import com.saltosystems.justinmobile.sdk.exceptions.JustinException
import com.saltosystems.justinmobile.sdk.model.DigitalKey
import com.saltosystems.justinmobile.sdk.model.JustinResult
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.data.repository.ControlAccessRepository
import com.norlebex.domain.model.ControlAccess
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

import kotlinx.coroutines.launch

class ControlAccessViewModel(val repository: ControlAccessRepository,private val applicationContext: Context) : BaseViewModel(){
    /**
     * Built once when the view model is created, by wrapping the repository stream in
     * ResultObject; openAndListen only reads its latest value.
     */
    val data: LiveData<ResultObject<ControlAccess>> = repository.getDoorAccess().toResult().toLiveData()
    // One-shot events, so a result or error already shown is not shown again when the screen is
    // recreated.
    val doorOpen = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<Throwable>()
    /**
     * Starts false so the screen shows the idle state before any attempt.
     */
    val isRunning = MutableLiveData<Boolean>(false)

    fun openAndListen(){
        viewModelScope.launch {
            // Nothing happens, and nothing is posted, if data has no value yet, getOrNull gives
            // null or the access has no token.
            data.value?.getOrNull()?.let {
                it.token?.let { token ->
                    try{
                        // Set at once on the main thread; postValue works from any thread, so the
                        // SDK callbacks below use it.
                        isRunning.value = true
                        JustinBle.getInstance(applicationContext).startUnlocking(object :
                            IJustinBleDigitalKeyRetriever {
                            // Every key request from the SDK gets a new DigitalKey from the same
                            // captured token, whatever the params say.
                            override fun retrieve(digitalKeyRetrieveParams: DigitalKeyRetrieveParams): DigitalKey {
                                return DigitalKey(token)
                            }
                        }, object : IJustinBleResultAndDiscoverCallbacks {
                            override fun onSuccess(justinResult: JustinResult) {
                                Log.d(ControlAccessActivity.TAG,"Device unlocked")
                                // ACCEPTED posts true and REJECTED posts false; any other group
                                // posts an IllegalStateException to error instead, so doorOpen
                                // gets nothing in that case.
                                when(OpResult.getGroup(justinResult.opResult)){
                                    OpResult.Group.ACCEPTED -> {
                                        doorOpen.postValue(true)
                                    }
                                    OpResult.Group.REJECTED -> {
                                        doorOpen.postValue(false)
                                    }
                                    else -> {
                                        error.postValue(IllegalStateException("Error returned by api"))
                                    }
                                }
                                // Cleared after every result group, so the running state ends even
                                // when the result was not ACCEPTED.
                                isRunning.postValue(false)
                            }

                            // Only logged; isRunning stays true until onSuccess or onFailure.
                            override fun onDeviceFound() {
                                Log.d(ControlAccessActivity.TAG,"onDeviceFound")
                            }

                            override fun onFailure(ex: JustinException) {
                                Log.d(ControlAccessActivity.TAG,ex.message ?: "")
                                ex.printStackTrace()
                                // The SDK exception itself is passed on, so observers can read its
                                // message and type.
                                error.postValue(ex)
                                isRunning.postValue(false)
                            }

                        }, UnlockingParams.Builder().unlockingMode(UnlockingMode.STANDARD_MODE).build())
                    }catch (e: JustinException){
                        // Covers exceptions thrown synchronously by getInstance or startUnlocking,
                        // before any callback runs.
                        error.postValue(e)
                        isRunning.postValue(false)
                    }

                }


            }
        }
    }
}
