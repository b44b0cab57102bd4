/*
 * Holds one job posting and carries it between Android components by writing and reading its
 * fields by hand in a fixed order. The parcel constructor must read every field in exactly the
 * order writeToParcel writes it, since the format holds no field names. Nullable Boolean, Int and
 * enum fields are written as a presence int (0 for null, 1 for set) followed by the value. Tag
 * lists are prefixed with their size. The company is written inline by its own writeToParcel and
 * read back through its CREATOR.
 */
package com.norlebex.domain.model

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.norlebex.app.ext.parseFormalDayMonthYear
import com.midatix.zappbase.domain.model.CalendarDate
import com.midatix.zappbase.domain.model.Idable
import java.util.Calendar

data class JobModel (
    override val id: String,
    val company: JobCompanyModel,
    val contract: JobContractTypeModel,
    val working: JobWorkingTypeModel,
    val dateIncorporation: CalendarDate?,
    val location: String,
    val allowSubscribe: Boolean?,
    val subscriptionLink: String?,
    val subscriptionEmail: String?,
    val title: String,
    val slug: String,
    val workstation: String?,
    val content: String?,
    val fileAttach: String?,
    val cdate: Calendar,
    val numUsersSubscribed: Int?,
    val areaTags: List<TagModel>,
    val specialtyTags: List<TagModel>,
    val subscribedByMe: Boolean,
    val subscribedStatusByMe: JobSubscribedStatusTypeModel?,
    val savedByMe: Boolean
): Idable, Parcelable {

    /**
     * Reading out of step with writeToParcel shifts every later field. The !! calls throw if a
     * null string is read where a value is required, and valueOf throws on an enum name it does
     * not know.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        company = JobCompanyModel.CREATOR.createFromParcel(parcel),
        contract = JobContractTypeModel.valueOf(parcel.readString()!!),
        working = JobWorkingTypeModel.valueOf(parcel.readString()!!),
        dateIncorporation = parcel.readParcelable(JobModel::class.java.classLoader),
        location = parcel.readString()!!,
        allowSubscribe = parcel.readInt().run { if (this == 0) null else parcel.readInt() != 0 },
        subscriptionLink = parcel.readString(),
        subscriptionEmail = parcel.readString(),
        title = parcel.readString()!!,
        slug = parcel.readString()!!,
        workstation = parcel.readString(),
        content = parcel.readString(),
        fileAttach = parcel.readString(),
        cdate = parcel.readSerializable()!! as Calendar,
        numUsersSubscribed = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
        areaTags = mutableListOf<TagModel>().also { res ->
            for (i in 0 until parcel.readInt()) {
                // The loop bound is read from the parcel once, before the loop starts, so a stored
                // count of 2 reads exactly two tags.
                res.add(parcelableCreator<TagModel>().createFromParcel(parcel))
            }
        },
        specialtyTags = mutableListOf<TagModel>().also { res ->
            for (i in 0 until parcel.readInt()) {
                res.add(parcelableCreator<TagModel>().createFromParcel(parcel))
            }
        },
        subscribedByMe = parcel.readInt() != 0,
        subscribedStatusByMe = parcel.readInt().run { if (this == 0) null else JobSubscribedStatusTypeModel.valueOf(parcel.readString()!!) },
        savedByMe = parcel.readInt() != 0
    )

    /**
     * Joins the localized publication_date label and cdate formatted by parseFormalDayMonthYear,
     * giving "<label>: <date>".
     */
    fun getPublicationDateText(context: Context): String {
        return context.getString(R.string.publication_date) + ": " + cdate.parseFormalDayMonthYear()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            company.writeToParcel(parcel, flags)
            writeString(contract.name)
            writeString(working.name)
            writeParcelable(dateIncorporation, flags)
            writeString(location)
            // A null value writes only 0; true writes 1 then 1; false writes 1 then 0. The
            // constructor reads the second int only when the first is non-zero.
            allowSubscribe?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }?:writeInt(0)
            writeString(subscriptionLink)
            writeString(subscriptionEmail)
            writeString(title)
            writeString(slug)
            writeString(workstation)
            writeString(content)
            writeString(fileAttach)
            // The Calendar is written as a Serializable, and the constructor casts it back to
            // Calendar.
            writeSerializable(cdate)
            numUsersSubscribed?.let {
                writeInt(1)
                writeInt(it)
            }?:writeInt(0)
            // The size goes first so the reader knows how many tags follow. An empty list writes
            // just 0.
            writeInt(areaTags.size)
            areaTags.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeInt(specialtyTags.size)
            specialtyTags.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeInt(if (subscribedByMe) 1 else 0)
            // The status is stored by its enum name after the presence flag, and is restored with
            // valueOf.
            subscribedStatusByMe?.let {
                writeInt(1)
                writeString(it.name)
            }?:writeInt(0)
            writeInt(if (savedByMe) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR companion is the entry point Android uses to rebuild JobModel instances from a
     * parcel. It delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<JobModel> {
        override fun createFromParcel(parcel: Parcel): JobModel {
            return JobModel(parcel)
        }

        override fun newArray(size: Int): Array<JobModel?> {
            return arrayOfNulls(size)
        }
    }
}
