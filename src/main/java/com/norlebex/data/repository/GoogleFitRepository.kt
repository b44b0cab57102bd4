package com.norlebex.data.repository

import com.norlebex.domain.model.SportActivityModel
import io.reactivex.Single
import java.util.Calendar

interface GoogleFitRepository{
    /*
     * Obtiene los pasos desde el inicio del día hasta la hora actual
     */
    fun getDailyStepCount(): Single<SportActivityModel>

    /**
     * Defaults are built on each call: from one calendar day back to one second past now.
     */
    fun getActivities(startTime: Calendar = Calendar.getInstance().apply {
        this.add(Calendar.DAY_OF_YEAR, -1)
    }, endTime: Calendar = Calendar.getInstance().apply { this.add(Calendar.SECOND, 1) }): Single<List<SportActivityModel>>
}
