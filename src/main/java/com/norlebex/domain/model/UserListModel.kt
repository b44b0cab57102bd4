/*
 * Holds one user's profile and their relationship to the viewer and to a group, and turns that
 * state into the labels, colors and visibility flags that list, profile and group screens show.
 * The group-member button getters share one set of rules: the text getters call the visibility
 * getters, so a hidden button always gets an empty label, and getFollowerChangesPositiveButton
 * returns the copy that a press of that button produces. The class also writes itself to a Parcel
 * by hand. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, using the same encoding: an int presence flag (0 absent, 1 present) before each nullable
 * non-string value, a size after the flag for lists, and enums written by name.
 */
package com.norlebex.domain.model

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.norlebex.app.R
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ext.isValidUrl
import com.norlebex.app.ext.parseFormalDayMonthYear
import com.norlebex.app.ui.social.groups.detail.adapter.GroupDetailListable
import com.norlebex.domain.model.StatusTypeModel.ACCEPTED
import com.norlebex.domain.model.StatusTypeModel.CANCELLED
import com.norlebex.domain.model.StatusTypeModel.PENDING

/**
 * The id property overrides the one required by GroupDetailListable. Parcelable is implemented by
 * hand instead of being generated, so every constructor parameter must also appear in both parcel
 * methods below.
 */
data class UserListModel(
    override val id: String,
    val headquarter: HeadquarterModel?,
    val category: CategoryModel?,
    val subcategory: CategoryModel?,
    val fullName: String,
    val avatar: String?,
    val cover: String?,
    val friendshipByMe: Boolean?,
    val friendshipStatusPendingByMe: Boolean?,
    val friendshipStatusByMe: StatusTypeModel?,
    val isGroupAdmin: Boolean?,
    val groupStatus: StatusTypeModel?,
    val userData: UserDataModel?,
    val studentData: StudentDataModel?,
    val tagArea: List<TagModel>?,
    val tagSpecialty: List<TagModel>?,
    val friendshipNumAccepted: Int?,
    val points: Int?,
    val friendshipNumPending: Int?,
    val email: String?,
    val role: RoleModel?,
    val tagStudyInterestType: List<TagModel>?,
    val tagStudyInterest: List<TagModel>?,
    val tagCurrentStudy: List<TagModel>?,
    val cv: String? = null,
) : GroupDetailListable, Parcelable {

    /**
     * The category title is followed by a space, and another space is always added before the
     * headquarter. With category "A", no subcategory and headquarter "HQ", the result is "A  HQ"
     * with two spaces. With nothing set, it is a single space.
     */
    fun getDirectoryItemSubtitle(): String = buildString {
        category?.let {
            append(it.title)
            append(' ')
            subcategory?.let { d -> append(d.title) }
        }
        append(' ')
        append(headquarter?.name ?: "")
    }

    /**
     * The viewer must administer the group, and this row must not be the viewer. The user also
     * must not already be an accepted admin. An ACCEPTED user with isGroupAdmin false or null
     * still shows the button, so they can be promoted.
     */
    fun getFollowersButtonPositiveVisibility(group: WorkgroupModel, myUserId: String) =
        group.adminByMe && myUserId != id && (groupStatus != ACCEPTED || isGroupAdmin != true)

    /**
     * The button shows for every other user whenever the viewer administers the group, whatever
     * this user's status.
     */
    fun getFollowersButtonNegativeVisibility(group: WorkgroupModel, myUserId: String) =
        group.adminByMe && myUserId != id

    /**
     * For an accepted member the positive action promotes them to admin. For anyone else it
     * accepts them.
     */
    fun getFollowersButtonPositiveText(context: Context, group: WorkgroupModel, myUserId: String) =
        when (getFollowersButtonPositiveVisibility(group, myUserId)) {
            true -> if (groupStatus == ACCEPTED) context.getString(R.string.admin)
            else context.getString(R.string.accept)
            else -> ""
        }

    /**
     * A null groupStatus gives an empty label even when the button is visible.
     */
    fun getFollowersButtonNegativeText(context: Context, group: WorkgroupModel, myUserId: String) =
        if (getFollowersButtonNegativeVisibility(group, myUserId)) {
            when (groupStatus) {
                ACCEPTED, PENDING -> context.getString(R.string.cancel)
                CANCELLED -> context.getString(R.string.delete)
                else -> ""
            }
        } else ""

    /**
     * Returns a new instance and leaves this one unchanged. Both values are computed from the
     * original groupStatus, so a PENDING user is only accepted in one press and not promoted.
     * Example: ACCEPTED with isGroupAdmin false becomes ACCEPTED with true. ACCEPTED with null
     * stays null.
     */
    fun getFollowerChangesPositiveButton(): UserListModel {
        val status = when (groupStatus) {
            PENDING, CANCELLED -> ACCEPTED
            else -> groupStatus
        }
        val admin = when {
            groupStatus == ACCEPTED && isGroupAdmin == false -> true
            else -> isGroupAdmin
        }
        return this.copy(groupStatus = status, isGroupAdmin = admin)
    }

    /**
     * Only the category gets a trailing space. Category "A" with no subcategory gives "A ", and
     * subcategory "B" alone gives "B".
     */
    fun getCategoryProfile(): String {
        var text = ""
        category?.title?.let {
            text = "$text$it "
        }
        subcategory?.title?.let {
            text = "$text$it"
        }
        return text
    }

    /**
     * The graduation year is appended only when the flavor hides enterprise fields, and only if it
     * is non-empty. Headquarter "HQ" with year "2020" gives "HQ - 2020". With no headquarter, the
     * result is " - 2020".
     */
    fun getHeadquarterText(flavorConstants: FlavorConstants): String {
        var text = headquarter?.name ?: ""
        if (!flavorConstants.showEnterpriseFields()) {
            studentData?.graduationYear?.let {
                if (it.isNotEmpty()) {
                    text += " - $it"
                }
            }
        }
        return text
    }

    /**
     * Returns null when userData or its birthdate is missing. Otherwise the formatting is done by
     * parseFormalDayMonthYear.
     */
    fun getBirthdate(): String? = userData?.birthdate?.parseFormalDayMonthYear()

    /**
     * This when has no else, which shows that StatusTypeModel has exactly these three constants.
     * Adding a constant makes this getter and getFollowButtonText fail to compile until they
     * handle it.
     */
    fun getFollowButtonBackground(context: Context): ColorStateList = when (friendshipStatusByMe) {
        null, CANCELLED -> context.getColorStateList(R.color.selector_colorsecondary_colorsecondaryalpha70)
        ACCEPTED, PENDING -> context.getColorStateList(R.color.selector_colorsecondaryalpha40_colorsecondaryalpha70)
    }

    fun getFollowButtonText(context: Context) = when (friendshipStatusByMe) {
        null, CANCELLED -> context.getString(R.string.add)
        ACCEPTED -> context.getString(R.string.following)
        PENDING -> context.getString(R.string.pending)
    }

    /**
     * Each URL may be null and is passed straight to isValidUrl. The infix or is not
     * short-circuit, so all six checks run, and the result is true if any one link is valid.
     */
    fun hasPlatforms() =
        studentData?.linkedInUrl.isValidUrl()
            .or(studentData?.behanceUrl.isValidUrl())
            .or(studentData?.twitterUrl.isValidUrl())
            .or(studentData?.instagramUrl.isValidUrl())
            .or(studentData?.facebookUrl.isValidUrl())
            .or(studentData?.otherUrl.isValidUrl())


    /**
     * This reduces to isMyProfile or hasPlatforms(). The viewer's own profile shows the section
     * even when it has no valid links.
     */
    fun showPlatform(isMyProfile: Boolean) = isMyProfile || (!isMyProfile && hasPlatforms())

    /**
     * The prelife flag is required, and then either study-interest list being non-empty is enough.
     */
    fun showTagsPrelife(isPrelife: Boolean) =
        isPrelife && (!tagStudyInterestType.isNullOrEmpty() || !tagStudyInterest.isNullOrEmpty())

    /**
     * GONE removes the button's space on other users' profiles. INVISIBLE keeps the layout space
     * on the viewer's own profile when editing is off.
     */
    fun getEditProfileVisibility(isMyProfile: Boolean, isEditable: Boolean) = when {
        isMyProfile.not() -> View.GONE
        isEditable -> View.VISIBLE
        else -> View.INVISIBLE
    }

    companion object {
        /**
         * The Android Parcelable mechanism looks up a static CREATOR field. JvmField exposes this
         * property as that field instead of hiding it behind the companion.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserListModel> = object : Parcelable.Creator<UserListModel> {
            override fun createFromParcel(parcel: Parcel): UserListModel {
                // id and fullName are non-null in the constructor, so they are read back with a
                // non-null assertion. A parcel holding null at these positions throws here.
                val id = parcel.readString()!!
                val headquarter = if (parcel.readInt() == 0) null else HeadquarterModel.CREATOR.createFromParcel(parcel)

                val category = if (parcel.readInt() == 0) null else CategoryModel.CREATOR.createFromParcel(parcel)

                val subcategory = if (parcel.readInt() == 0) null else CategoryModel.CREATOR.createFromParcel(parcel)

                val fullName = parcel.readString()!!

                val avatar = parcel.readString()

                val cover = parcel.readString()

                // Nullable booleans take two ints: the presence flag, then 1 or 0 for the value.
                val friendshipByMe = if (parcel.readInt() == 0) null else parcel.readInt() != 0

                val friendshipStatusPendingByMe = if (parcel.readInt() == 0) null else parcel.readInt() != 0

                // The status is restored by enum name. A name written by a build whose constants
                // differ makes valueOf throw IllegalArgumentException.
                val friendshipStatusByMe = if (parcel.readInt() == 0) null else StatusTypeModel.valueOf(parcel.readString()!!)

                val isGroupAdmin = if (parcel.readInt() == 0) null else parcel.readInt() != 0

                val groupStatus = if (parcel.readInt() == 0) null else StatusTypeModel.valueOf(parcel.readString()!!)

                val userData = if (parcel.readInt() == 0) null else UserDataModel.CREATOR.createFromParcel(parcel)

                val studentData = if (parcel.readInt() == 0) null else StudentDataModel.CREATOR.createFromParcel(parcel)

                // Each list is preceded by a presence flag, then its size
                val tagArea = if (parcel.readInt() == 0) null else {
                    // The size read after the flag sets the list's initial capacity and the number
                    // of elements to read.
                    val tagAreaLength = parcel.readInt()
                    ArrayList<TagModel>(tagAreaLength).apply {
                        // parcelableCreator looks up the creator that kotlinx.parcelize provides
                        // for TagModel. It must read exactly what TagModel.writeToParcel writes,
                        // or every later field is misread.
                        for (i in 0 until tagAreaLength) add(parcelableCreator<TagModel>().createFromParcel(parcel))
                    }
                }

                val tagSpecialty = if (parcel.readInt() == 0) null else {
                    val tagSpecialtyLength = parcel.readInt()
                    ArrayList<TagModel>(tagSpecialtyLength).apply {
                        for (i in 0 until tagSpecialtyLength) add(parcelableCreator<TagModel>().createFromParcel(parcel))
                    }
                }

                // Nullable ints use the same flag-then-value pair as the booleans.
                val friendshipNumAccepted = if (parcel.readInt() == 0) null else parcel.readInt()

                val points = if (parcel.readInt() == 0) null else parcel.readInt()

                val friendshipNumPending = if (parcel.readInt() == 0) null else parcel.readInt()

                // Nullable strings need no presence flag, because writeString and readString carry
                // null themselves. The same holds for avatar, cover and cv.
                val email = parcel.readString()

                // role is rebuilt through its parcelize creator, mirroring role.writeToParcel on
                // the write side.
                val role = if (parcel.readInt() == 0) null else parcelableCreator<RoleModel>().createFromParcel(parcel)

                val tagStudyInterestType = if (parcel.readInt() == 0) null else {
                    val tagStudyInterestTypeLength = parcel.readInt()
                    ArrayList<TagModel>(tagStudyInterestTypeLength).apply {
                        for (i in 0 until tagStudyInterestTypeLength) add(parcelableCreator<TagModel>().createFromParcel(parcel))
                    }
                }

                val tagStudyInterest = if (parcel.readInt() == 0) null else {
                    val tagStudyInterestLength = parcel.readInt()
                    ArrayList<TagModel>(tagStudyInterestLength).apply {
                        for (i in 0 until tagStudyInterestLength) add(parcelableCreator<TagModel>().createFromParcel(parcel))
                    }
                }

                val tagCurrentStudy = if (parcel.readInt() == 0) null else {
                    val tagCurrentStudyLength = parcel.readInt()
                    ArrayList<TagModel>(tagCurrentStudyLength).apply {
                        for (i in 0 until tagCurrentStudyLength) add(parcelableCreator<TagModel>().createFromParcel(parcel))
                    }
                }

                val cv = parcel.readString()

                // Named arguments keep this call correct even if the constructor parameter order
                // changes. The parcel order is still fixed by the two methods.
                return UserListModel(
                    id = id,
                    headquarter = headquarter,
                    category = category,
                    subcategory = subcategory,
                    fullName = fullName,
                    avatar = avatar,
                    cover = cover,
                    friendshipByMe = friendshipByMe,
                    friendshipStatusPendingByMe = friendshipStatusPendingByMe,
                    friendshipStatusByMe = friendshipStatusByMe,
                    isGroupAdmin = isGroupAdmin,
                    groupStatus = groupStatus,
                    userData = userData,
                    studentData = studentData,
                    tagArea = tagArea,
                    tagSpecialty = tagSpecialty,
                    friendshipNumAccepted = friendshipNumAccepted,
                    points = points,
                    friendshipNumPending = friendshipNumPending,
                    email = email,
                    role = role,
                    tagStudyInterestType = tagStudyInterestType,
                    tagStudyInterest = tagStudyInterest,
                    tagCurrentStudy = tagCurrentStudy,
                    cv = cv,
                )
            }

            // Used by the framework when unparceling arrays. The slots start as null.
            override fun newArray(size: Int): Array<UserListModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {

        return 0

    }

    /**
     * Each write here must match a read in createFromParcel at the same position. Inserting or
     * reordering a field on one side only shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(id)

        if (headquarter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested models write their own fields with no type marker. The reader therefore calls
            // the concrete CREATOR for each nested type.
            headquarter.writeToParcel(out, flags)
        }

        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            category.writeToParcel(out, flags)
        }

        if (subcategory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subcategory.writeToParcel(out, flags)
        }

        out.writeString(fullName)

        out.writeString(avatar)

        out.writeString(cover)

        if (friendshipByMe == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is smart-cast after the null check and stored as 1 or 0.
            out.writeInt(if (friendshipByMe) 1 else 0)
        }

        if (friendshipStatusPendingByMe == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (friendshipStatusPendingByMe) 1 else 0)
        }

        if (friendshipStatusByMe == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writing the name rather than the ordinal keeps the data readable if the constants
            // are reordered, but not if they are renamed.
            out.writeString(friendshipStatusByMe.name)
        }

        if (isGroupAdmin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isGroupAdmin) 1 else 0)
        }

        if (groupStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(groupStatus.name)
        }

        if (userData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userData.writeToParcel(out, flags)
        }

        if (studentData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            studentData.writeToParcel(out, flags)
        }

        if (tagArea == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many TagModel records
            // follow.
            out.writeInt(tagArea.size)
            tagArea.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (tagSpecialty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tagSpecialty.size)
            tagSpecialty.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (friendshipNumAccepted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(friendshipNumAccepted)
        }

        if (points == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(points)
        }

        if (friendshipNumPending == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(friendshipNumPending)
        }

        out.writeString(email)

        if (role == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            role.writeToParcel(out, flags)
        }

        if (tagStudyInterestType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tagStudyInterestType.size)
            tagStudyInterestType.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (tagStudyInterest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tagStudyInterest.size)
            tagStudyInterest.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (tagCurrentStudy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tagCurrentStudy.size)
            tagCurrentStudy.forEach {
                it.writeToParcel(out, flags)
            }
        }

        // cv defaults to null in the constructor but is always written last, matching the final
        // read in createFromParcel.
        out.writeString(cv)

    }

}
