/*
 * Holds one workgroup as the current user sees it, derives button colors, labels and styled count
 * text from the user's subscription status, and flattens itself into a Parcel. writeToParcel and
 * CREATOR must keep one field order: the id, then the type (handed to WorkgroupTypeModel's own
 * writer and creator), then strings, the two counts, three booleans as ints, and the status as a
 * presence flag followed by its name. isEmpty is declared in the body, not the constructor, so it
 * is not parcelled and is left out of equals, hashCode, copy and toString.
 */
package com.norlebex.domain.model

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.norlebex.app.R
import com.norlebex.app.ui.social.groups.detail.adapter.GroupDetailListable
import com.midatix.zappbase.app.ext.asSpannableFromTags
import com.midatix.zappbase.app.ext.getFontSpan

data class WorkgroupModel(
    override val id: String,
    val type: WorkgroupTypeModel,
    val image: String?,
    val title: String,
    val slug: String,
    val intro: String?,
    val content: String?,
    val commentsNumber: Int,
    val subcribedUsersNum: Int,
    val subscribedByMe: Boolean,
    val subscribedAcceptedByMe: Boolean,
    val subscribedStatusdByMe: StatusTypeModel?,
    val adminByMe: Boolean
) : Parcelable, GroupDetailListable {
    var isEmpty = false

    /**
     * Fills the string resource with members then posts, in that order; the span for the b tag
     * uses the bold font only when the status is ACCEPTED, while PENDING, CANCELLED or no status
     * give the regular font.
     */
    fun getMembersCommentsText(context: Context): SpannableStringBuilder =
        context
            .getString(R.string.x_members_x_posts, subcribedUsersNum, commentsNumber)
            .asSpannableFromTags {
                addTag("b") {
                    getFontSpan(
                        context,
                        if (subscribedStatusdByMe == StatusTypeModel.ACCEPTED)
                            R.font.poppins_bold
                        else R.font.poppins_regular
                    )
                }
            }

    /**
     * With no status the button gets one selector, and all three statuses share the other one, so
     * only getFollowButtonText tells them apart.
     */
    fun getFollowButtonBackground(context: Context): ColorStateList = when (subscribedStatusdByMe) {
        null -> context.getColorStateList(R.color.selector_colorsecondary_colorsecondaryalpha70)
        StatusTypeModel.PENDING,
        StatusTypeModel.ACCEPTED,
        StatusTypeModel.CANCELLED -> context.getColorStateList(R.color.selector_color3_colorsecondary)
    }

    fun getFollowButtonText(context: Context): String = when (subscribedStatusdByMe) {
        null -> context.getString(R.string.follow)
        StatusTypeModel.PENDING -> context.getString(R.string.pending)
        StatusTypeModel.ACCEPTED -> context.getString(R.string.following)
        StatusTypeModel.CANCELLED -> context.getString(R.string.cancelled)
    }

    /**
     * Only PENDING and CANCELLED get their own text; ACCEPTED and no status both fall through to
     * the follow text.
     */
    fun getGroupNotSubscribedText(context: Context): String = when (subscribedStatusdByMe) {
        StatusTypeModel.PENDING -> context.getString(R.string.workgroup_text_pending)
        StatusTypeModel.CANCELLED -> context.getString(R.string.workgroup_text_cancelled)
        else -> context.getString(R.string.workgroup_text_follow)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            type.writeToParcel(this, flags)
            writeString(image)
            writeString(title)
            writeString(slug)
            writeString(intro)
            writeString(content)
            writeInt(commentsNumber)
            writeInt(subcribedUsersNum)
            writeInt(if (subscribedByMe) 1 else 0)
            writeInt(if (subscribedAcceptedByMe) 1 else 0)
            // A status is written as 1 plus its enum name, and no status as a lone 0, so the
            // reader checks the flag before it reads a name.
            subscribedStatusdByMe?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            writeInt(if(adminByMe) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkgroupModel> {
            override fun createFromParcel(parcel: Parcel): WorkgroupModel {
                // Reads values in exactly the order writeToParcel wrote them; any nonzero int
                // reads back as true, and id, title and slug are forced non-null with !!.
                return WorkgroupModel(
                    parcel.readString()!!,
                    WorkgroupTypeModel.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null
                    else StatusTypeModel.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WorkgroupModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
