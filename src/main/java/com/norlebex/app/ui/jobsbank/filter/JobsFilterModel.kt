/*
 * Holds the job filter choices (contract type, tag ids, location), flattens them into a string
 * map, and writes them to and reads them from a Parcel. createFromParcel must read fields in the
 * exact order writeToParcel writes them.
 */
package com.norlebex.app.ui.jobsbank.filter

import android.os.Parcel
import android.os.Parcelable

import com.norlebex.domain.model.JobContractTypeModel

data class JobsFilterModel(
    var contractType: JobContractTypeModel? = null,
    var tags: List<String>? = null,
    var location: String? = null
) : Parcelable {
    fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        contractType?.let { map["contract"] = it.id }
        // Tags become indexed keys, e.g. ["a","b"] gives tags[0]=a and tags[1]=b; a null or empty
        // list adds nothing.
        tags?.forEachIndexed { index, s ->
            map["tags[$index]"] = s
        }
        location?.let { map["location"] = it }
        return map
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Presence flag followed by the enum name
        val contract = contractType
        if (contract == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(contract.name)
        }
        writeStringList(tags)
        writeString(location)
    }

    companion object CREATOR : Parcelable.Creator<JobsFilterModel> {
        override fun createFromParcel(parcel: Parcel): JobsFilterModel = with(parcel) {
            // A 0 flag means no contract and skips the name read; otherwise the name is turned
            // back into the enum with valueOf.
            JobsFilterModel(
                if (readInt() == 0) null else JobContractTypeModel.valueOf(readString()!!),
                createStringArrayList(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<JobsFilterModel?> = arrayOfNulls(size)
    }
}
