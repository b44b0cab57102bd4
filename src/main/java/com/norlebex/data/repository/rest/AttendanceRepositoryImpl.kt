/*
 * Reads and updates attendance records over REST and turns each JSON reply into a domain model.
 * Every method fills in a path under the attendance base, sends it through the shared
 * RestRepository and maps the reply with one of the three mappers. Each reply must therefore be a
 * JSON object: Gson's asJsonObject throws otherwise, and the Single ends in error.
 */
package com.norlebex.data.repository.rest

import com.google.gson.JsonObject
import com.norlebex.data.mapper.AttendanceMapper
import com.norlebex.data.mapper.HistoryAttendanceMapper
import com.norlebex.data.mapper.HistorySubjectMapper
import com.norlebex.data.repository.AttendanceRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.AttendanceModel
import com.norlebex.domain.model.HistoryAttendanceModel
import com.norlebex.domain.model.HistorySubjectModel
import io.reactivex.Single

class AttendanceRepositoryImpl(private val restRepository: RestRepository,
                               private val mapper : AttendanceMapper,
                               private val historyAttendanceMapper : HistoryAttendanceMapper,
                               private val historySubjectMapper : HistorySubjectMapper)
    : BaseRestRepository(), AttendanceRepository {

    companion object {
        const val ENDPOINT_ATTENDANCE = "usr/sigma/attendances"

        /**
         * The detail and QR templates have the same shape, so both resolve to one path per value;
         * only the HTTP method (GET for detail, PATCH for scans) tells the two calls apart.
         */
        const val ENDPOINT_ATTENDANCE_DETAIL = "$ENDPOINT_ATTENDANCE/{hash}"

        const val ENDPOINT_ATTENDANCE_QR = "$ENDPOINT_ATTENDANCE/{qr}"
    }

    override fun scanAttendance(value : String): Single<AttendanceModel> {
        // The scanned value becomes the last path segment, e.g. "abc" gives
        // "usr/sigma/attendances/abc", and the PATCH body is an empty JSON object.
        return restRepository.patch(ENDPOINT_ATTENDANCE_QR.replace("{qr}",value), JsonObject())
                .map { mapper.toModel(it.asJsonObject) }
    }

    override fun historyAttendance(value : String?): Single<HistoryAttendanceModel> {

        val params = mutableMapOf<String, String>()
        // Create parameters
        value?.let{params.put("year", it)}

        // Return web service call
        return restRepository
                .get(ENDPOINT_ATTENDANCE, params)
                .map {historyAttendanceMapper.toModel(it.asJsonObject)}
    }

    override fun getSubjectAttendance(value : String): Single<HistorySubjectModel> {

        val params = mutableMapOf<String, String>()

        // Return web service call
        return restRepository
                .get(ENDPOINT_ATTENDANCE_DETAIL.replace("{hash}",value), params)
                .map {historySubjectMapper.toModel(it.asJsonObject)}
    }


}
