/*
 * Supplies printer data to PrintersActivity: sigmaPrinters wraps the user interactor's request
 * with toResult on the IO scheduler and returns it as a SingleLiveEvent, and each call builds a
 * new stream.
 */
package com.norlebex.app.ui.printers

import androidx.lifecycle.MutableLiveData

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.PrinterModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

class PrintersViewModel(private val userInteractor: UserInteractor) : BaseViewModel(){

    /**
     * Filled by the activity from the sigmaPrinters result, not by this class.
     */
    val printer =  MutableLiveData<PrinterModel>()




    fun sigmaPrinters() : SingleLiveEvent<ResultObject<PrinterModel>>{
        return userInteractor.sigmaPrinters()
            .toResult(schedulerProvider.io())
            .toLiveData()
    }


}
