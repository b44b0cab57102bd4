/*
 * Declares the campus lookups: a virtual campus String for a device and user, and printer data.
 */
package com.norlebex.data.repository

import com.norlebex.domain.model.PrinterModel
import com.norlebex.domain.model.UserModel
import io.reactivex.Single

interface SigmaRepository{

    fun getVirtualCampus(deviceId: String, userModel: UserModel): Single<String>
    /**
     * Returns a single PrinterModel, not a list.
     */
    fun sigmaPrinters(): Single<PrinterModel>

}
