/*
 * Models a comment with its author, optional attachment, creation time, optional nested replies
 * and like counts, and moves it through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, since nothing in the
 * stream labels them.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.ext.parseFormalDateHour
import com.norlebex.app.ui.social.groups.detail.adapter.GroupDetailListable
import java.util.Calendar

data class CommentModel(
        override val id: String,
        val user: UserListModel,
        val content: String,
        val fileName: String?,
        val file: String?,
        val mime: String?,
        val createDate: Calendar,
        val children: List<CommentModel>?,
        val childrenNum: Int,
        val likesNum: Int,
        val likeByMe :Boolean?
) : GroupDetailListable, Parcelable {

    /**
     * Worked out from createDate on each read, so it is never written to the parcel.
     */
    val commentDate:String
        get() = parseFormalDateHour(createDate)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(id)
        // The author is written inline with no marker, so the reader must call
        // UserListModel.CREATOR at exactly this point.
        user.writeToParcel(this, flags)
        writeString(content)
        writeString(fileName)
        writeString(file)
        writeString(mime)
        writeSerializable(createDate)
        // Nullable values are prefixed with 0 (null) or 1 (present)
        if(children == null){
            writeInt(0)
        }else{
            writeInt(1)
            // The count tells the reader how many replies to rebuild, and each child writes its
            // own subtree. An empty list writes 1 then 0 and reads back as empty, not null.
            writeInt(children.size)
            for (child in children) {
                child.writeToParcel(this, flags)
            }
        }
        writeInt(childrenNum)
        writeInt(likesNum)
        if(likeByMe == null){
            writeInt(0)
        }else{
            writeInt(1)
            // A present likeByMe takes two ints: true writes 1,1 and false writes 1,0, while null
            // writes only 0.
            writeInt(if (likeByMe) 1 else 0)
        }
        Unit
    }

    class Creator : Parcelable.Creator<CommentModel> {
        /**
         * The !! on id and content throws if the parcel held null there; fileName, file and mime
         * stay nullable.
         */
        override fun createFromParcel(parcel: Parcel): CommentModel = CommentModel(
                parcel.readString()!!,
                UserListModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Calendar,
                if(parcel.readInt() == 0){
                    null
                }else{
                    val size = parcel.readInt()
                    val list = ArrayList<CommentModel>(size)
                    repeat(size) {
                        list.add(CommentModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt(),
                parcel.readInt(),
                if(parcel.readInt() == 0){
                    null
                }else{
                    parcel.readInt() != 0
                }
        )

        override fun newArray(size: Int): Array<CommentModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentModel> = Creator()

    }
}
