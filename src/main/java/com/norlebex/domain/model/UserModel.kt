/*
 * Holds a user's profile and lets it travel between Android components as a Parcelable.
 * writeToParcel writes every property in a fixed order, and the Parcel constructor reads them back
 * in exactly that order, so the two must always be changed together. Nullable nested models and
 * isPush are preceded by a 0/1 presence flag, and lists are preceded by their size. toUserList
 * maps the profile onto a UserListModel, and getUserDataToUpdate always returns a non-null
 * UserDataModel.
 */
package com.norlebex.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.midatix.zappbase.domain.model.Idable
import java.util.Calendar

/**
 * Because isPush is the only var and is a constructor property, changing it also changes equals
 * and hashCode for this data class.
 */
data class UserModel(
    override val id: String,
    val headquarter: HeadquarterModel,
    val preferredLanguage: LanguageModel,
    val role: RoleModel,
    val category: CategoryModel,
    val subcategory: CategoryModel?,
    val email: String,
    val name: String,
    val surname: String,
    val fullName: String,
    val gender: GenderTypeModel,
    val avatar: String?,
    val cover: String?,
    val codeAlpha: String?,
    val codeNumeric: Int,
    val points: Int,
    val isNewsletter: Boolean,
    var isPush: Boolean? = null,
    val tosAccepted: Boolean,
    val profileCompletedPercent: Int,
    val userData: UserDataModel?,
    val studentData: StudentDataModel?,
    val friendshipNum: Int,
    val friendshipNumPending: Int,
    val friendshipNumAccepted: Int,
    val status: String,
    val isRemoved: Boolean,
    val createdAt: Calendar,
    val modifiedAt: Calendar,
    val tagArea: List<TagModel>,
    val tagSpecialty: List<TagModel>,
    val subscriptions: List<SubscriptionModel>,
    val subscription: SubscriptionCarnetModel?,
    val tagStudyInterestType: List<TagModel>,
    val tagStudyInterest: List<TagModel>,
    val tagCurrentStudy: List<TagModel>,
    val cv: String?,
    val urlPaymentFlywire: String?,
) : Parcelable, Idable {
    /**
     * Arguments are positional, so their order must match UserListModel's constructor. The five
     * nulls fill slots this model has no value for.
     */
    fun toUserList() = UserListModel(
        id,
        headquarter,
        category,
        subcategory,
        fullName,
        avatar,
        cover,
        null,
        null,
        null,
        null,
        null,
        userData,
        studentData,
        tagArea,
        tagSpecialty,
        friendshipNumAccepted,
        points,
        friendshipNumPending,
        email,
        role,
        tagStudyInterestType,
        tagStudyInterest,
        tagCurrentStudy,
        cv,
    )

    /**
     * When userData is null, this builds a fresh UserDataModel with all twelve arguments null. It
     * does not store that object back into this model, so callers must keep and use the returned
     * instance.
     */
    fun getUserDataToUpdate() =
        this.userData ?: UserDataModel(null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Each read consumes the next value in the order writeToParcel wrote it, so skipping or
     * reordering one read shifts every later field. readString()!! throws if a non-null field
     * arrives as null. GenderTypeModel.valueOf throws on a name the enum lacks. For each list, the
     * size is read first, then MutableList runs its lambda once per index, so a size of 3 reads
     * three TagModels back to back. RoleModel and TagModel are created through parcelize's
     * parcelableCreator, while the other models use their CREATOR fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        HeadquarterModel.CREATOR.createFromParcel(parcel),
        LanguageModel.CREATOR.createFromParcel(parcel),
        parcelableCreator<RoleModel>().createFromParcel(parcel),
        CategoryModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CategoryModel.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        GenderTypeModel.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else UserDataModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else StudentDataModel.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readSerializable() as Calendar,
        parcel.readSerializable() as Calendar,
        MutableList(parcel.readInt()) { parcelableCreator<TagModel>().createFromParcel(parcel) },
        MutableList(parcel.readInt()) { parcelableCreator<TagModel>().createFromParcel(parcel) },
        MutableList(parcel.readInt()) { SubscriptionModel.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else SubscriptionCarnetModel.CREATOR.createFromParcel(parcel),
        MutableList(parcel.readInt()) { parcelableCreator<TagModel>().createFromParcel(parcel) },
        MutableList(parcel.readInt()) { parcelableCreator<TagModel>().createFromParcel(parcel) },
        MutableList(parcel.readInt()) { parcelableCreator<TagModel>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        headquarter.writeToParcel(parcel, flags)
        preferredLanguage.writeToParcel(parcel, flags)
        role.writeToParcel(parcel, flags)
        category.writeToParcel(parcel, flags)
        // The presence flag lets the reader tell an absent subcategory apart from the start of an
        // actual CategoryModel.
        if (subcategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subcategory.writeToParcel(parcel, flags)
        }
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(fullName)
        // The gender is written by its enum name, which is why the constructor rebuilds it with
        // valueOf.
        parcel.writeString(gender.name)
        parcel.writeString(avatar)
        parcel.writeString(cover)
        parcel.writeString(codeAlpha)
        parcel.writeInt(codeNumeric)
        parcel.writeInt(points)
        parcel.writeInt(if (isNewsletter) 1 else 0)
        // The var is copied into a local so the null check smart-casts it. The three cases are:
        // null writes 0; true writes 1 then 1; false writes 1 then 0.
        val isPush = this.isPush
        if (isPush == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPush) 1 else 0)
        }
        parcel.writeInt(if (tosAccepted) 1 else 0)
        parcel.writeInt(profileCompletedPercent)
        // This uses the same flag-then-body pattern as subcategory; the constructor reads the flag
        // before deciding whether to parse a UserDataModel.
        if (userData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userData.writeToParcel(parcel, flags)
        }
        if (studentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            studentData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(friendshipNum)
        parcel.writeInt(friendshipNumPending)
        parcel.writeInt(friendshipNumAccepted)
        parcel.writeString(status)
        parcel.writeInt(if (isRemoved) 1 else 0)
        // Calendars go through Java serialization, and the constructor casts them back with as
        // Calendar.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(modifiedAt)
        // The size goes first so the reader knows how many elements to parse. An empty list writes
        // only 0.
        parcel.writeInt(tagArea.size)
        tagArea.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(tagSpecialty.size)
        tagSpecialty.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(subscriptions.size)
        subscriptions.forEach { it.writeToParcel(parcel, flags) }
        // This single nullable subscription is flagged like the other optional models and is
        // separate from the subscriptions list written just before it.
        if (subscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscription.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tagStudyInterestType.size)
        tagStudyInterestType.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(tagStudyInterest.size)
        tagStudyInterest.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(tagCurrentStudy.size)
        tagCurrentStudy.forEach { it.writeToParcel(parcel, flags) }
        // writeString accepts null, so these nullable strings need no presence flag.
        parcel.writeString(cv)
        parcel.writeString(urlPaymentFlywire)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserModel> = object : Parcelable.Creator<UserModel> {
            override fun createFromParcel(parcel: Parcel): UserModel {
                return UserModel(parcel)
            }

            // newArray returns an array of nulls of the given size, which the framework fills in.
            override fun newArray(size: Int): Array<UserModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
