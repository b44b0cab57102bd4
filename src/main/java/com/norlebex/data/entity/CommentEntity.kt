/*
 * Holds one comment as Gson reads it from JSON, with its author, an optional attached file and its
 * likes. Replies nest as further CommentEntity values in children, so a comment and its replies
 * form a tree.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * children may be null, and childrenNum is its own JSON field, not computed from the size of
 * children.
 */
data class CommentEntity(
        @SerializedName("hash")
        val hash: String,
        @SerializedName("user")
        val user: UserListEntity,
        @SerializedName("content")
        val content: String,
        @SerializedName("name_file")
        val fileName: String?,
        @SerializedName("file")
        val file: String?,
        @SerializedName("mime")
        val mime: String?,
        @SerializedName("cdate")
        val createDate: Calendar,
        @SerializedName("children")
        val children: List<CommentEntity>?,
        @SerializedName("num_children")
        val childrenNum: Int,
        @SerializedName("num_likes")
        val likesNum: Int,
        @SerializedName("like_by_me")
        val likeByMe: Boolean?
)
