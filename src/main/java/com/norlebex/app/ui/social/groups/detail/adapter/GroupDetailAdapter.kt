/*
 * Draws every row of a group's detail in one RecyclerView and forwards taps to a
 * GroupDetailHandler. Each item's class picks its row layout, whose resource id doubles as the
 * view type, and the matching bind method in Holder fills it. group, myUserId and showReplies are
 * read at bind time, so changes to them show only after the next update.
 */
package com.norlebex.app.ui.social.groups.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.R
import com.norlebex.domain.model.CommentFileModel
import com.norlebex.domain.model.CommentModel
import com.norlebex.domain.model.FileModel
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.zappbase.app.ext.loadUrlImage

/**
 * What the rows of a group's detail ask for. The comment detail screen reuses the comment rows and
 * implements only what they call.
 */
interface GroupDetailHandler {
    /**
     * Every method defaults to doing nothing, so a tap whose handler doesn't override it is
     * ignored.
     */
    fun onFollow(group: WorkgroupModel) {}
    fun onTab(tab: CurrentTab) {}
    fun onAttachImage() {}
    fun onAttachFile() {}
    fun onSend(text: String) {}
    fun onLike(comment: CommentModel) {}
    fun onReplies(comment: CommentModel) {}
    fun onDelete(comment: CommentModel) {}
    fun onReport(comment: CommentModel) {}
    fun onFollowerPositive(user: UserListModel) {}
    fun onFollowerNegative(user: UserListModel) {}
    fun onFile(file: FileModel) {}
}

/**
 * One list for the whole group detail: the group header with its tabs, then the rows of the
 * current tab. group and myUserId decide which buttons each row shows.
 */
class GroupDetailAdapter(private val actions: GroupDetailHandler) : RecyclerView.Adapter<GroupDetailAdapter.Holder>() {

    var data: List<GroupDetailListable> = emptyList()
    var group: WorkgroupModel? = null
    var myUserId: String? = null
    /** False on the comment detail, where only the parent comment can be liked and nothing opens replies. */
    var showReplies = true

    /**
     * Replaces the list and rebinds every row, with no per-item animation.
     */
    fun update(list: List<GroupDetailListable>) {
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    /**
     * The layout id is the view type, so onCreateViewHolder inflates it directly; any row that is
     * none of the first four types gets the file layout.
     */
    override fun getItemViewType(position: Int) = when (data[position]) {
        is WorkgroupModel -> R.layout.item_group_detail_header
        is CommentFileModel -> R.layout.item_comment_header
        is CommentModel -> R.layout.item_comment
        is UserListModel -> R.layout.item_group_follower
        else -> R.layout.item_group_file
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = data[position]) {
            is WorkgroupModel -> holder.bindGroup(item)
            is CommentFileModel -> holder.bindCommentBox(item)
            is CommentModel -> holder.bindComment(item, position)
            is UserListModel -> holder.bindFollower(item)
            is FileModel -> holder.bindFile(item)
        }
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val context = view.context

        /**
         * Used for the buttons as well, which works as long as they extend TextView.
         */
        private fun text(id: Int) = itemView.findViewById<TextView>(id)

        fun bindGroup(item: WorkgroupModel) {
            itemView.findViewById<ImageView>(R.id.ivImage).loadUrlImage(item.image)
            text(R.id.tvTitle).text = item.title
            // The long content wins; the intro shows only when content is null.
            text(R.id.tvIntro).text = item.content ?: item.intro
            text(R.id.tvMembers).text = item.getMembersCommentsText(context)
            text(R.id.btnFollow).apply {
                text = item.getFollowButtonText(context)
                backgroundTintList = item.getFollowButtonBackground(context)
                setOnClickListener { actions.onFollow(item) }
            }
            // Only an accepted member sees the tabs; anyone else sees the not-subscribed text
            // instead.
            val accepted = item.subscribedStatusdByMe == StatusTypeModel.ACCEPTED
            text(R.id.tvNotSubscribed).apply {
                text = item.getGroupNotSubscribedText(context)
                visibility = if (accepted) View.GONE else View.VISIBLE
            }
            itemView.findViewById<View>(R.id.llTabs).visibility = if (accepted) View.VISIBLE else View.GONE
            text(R.id.tvTabWall).setOnClickListener { actions.onTab(CurrentTab.WALL) }
            text(R.id.tvTabFollowers).setOnClickListener { actions.onTab(CurrentTab.FOLLOWERS) }
            text(R.id.tvTabFiles).setOnClickListener { actions.onTab(CurrentTab.FILES) }
        }

        fun bindCommentBox(item: CommentFileModel) {
            val comment = itemView.findViewById<EditText>(R.id.etComment)
            text(R.id.tvAttached).apply {
                text = item.file?.file?.name
                visibility = if (item.file != null) View.VISIBLE else View.GONE
            }
            text(R.id.btnAttachImage).setOnClickListener { actions.onAttachImage() }
            text(R.id.btnAttachFile).setOnClickListener { actions.onAttachFile() }
            // Blank text is ignored; the box is cleared before onSend, so a second tap doesn't
            // send the same text again.
            text(R.id.btnSend).setOnClickListener {
                val content = comment.text.toString()
                if (content.isNotBlank()) {
                    comment.setText("")
                    actions.onSend(content)
                }
            }
        }

        fun bindComment(item: CommentModel, position: Int) {
            val mine = item.user.id == myUserId
            // On the group wall every comment is a parent row; on the comment detail, where
            // showReplies is false, only row 0, the comment itself, is one, so row 3 there is a
            // reply.
            val isParentRow = showReplies || position == 0
            text(R.id.tvUser).text = item.user.fullName
            text(R.id.tvDate).text = item.commentDate
            text(R.id.tvContent).text = item.content
            text(R.id.tvFile).apply {
                text = item.fileName
                visibility = if (item.file != null) View.VISIBLE else View.GONE
            }
            text(R.id.tvLikes).apply {
                text = context.getString(R.string.social_likes_x, item.likesNum)
                isSelected = item.likeByMe == true
                // Likes show only on parent rows, so replies on the comment detail can't be liked.
                visibility = if (isParentRow) View.VISIBLE else View.GONE
                setOnClickListener { actions.onLike(item) }
            }
            text(R.id.tvReplies).apply {
                text = context.getString(R.string.social_replies_x, item.childrenNum)
                visibility = if (showReplies) View.VISIBLE else View.GONE
                setOnClickListener { actions.onReplies(item) }
            }
            text(R.id.btnDelete).apply {
                // The comment's author or the group's admin may delete it.
                visibility = if (mine || group?.adminByMe == true) View.VISIBLE else View.GONE
                setOnClickListener { actions.onDelete(item) }
            }
            text(R.id.btnReport).apply {
                // Hidden on one's own comments and on every row of the comment detail.
                visibility = if (mine || !showReplies) View.GONE else View.VISIBLE
                setOnClickListener { actions.onReport(item) }
            }
        }

        fun bindFollower(item: UserListModel) {
            // The button texts and visibility depend on the group, so nothing is bound until it is
            // known; an unknown user id is passed as an empty string.
            val group = group ?: return
            val me = myUserId.orEmpty()
            text(R.id.tvName).text = item.fullName
            text(R.id.btnPositive).apply {
                text = item.getFollowersButtonPositiveText(context, group, me)
                visibility = if (item.getFollowersButtonPositiveVisibility(group, me)) View.VISIBLE else View.GONE
                setOnClickListener { actions.onFollowerPositive(item) }
            }
            text(R.id.btnNegative).apply {
                text = item.getFollowersButtonNegativeText(context, group, me)
                visibility = if (item.getFollowersButtonNegativeVisibility(group, me)) View.VISIBLE else View.GONE
                setOnClickListener { actions.onFollowerNegative(item) }
            }
        }

        fun bindFile(item: FileModel) {
            text(R.id.tvName).text = item.name
            text(R.id.tvDate).text = item.getFileDate()
            // A tap anywhere on the row starts the download.
            itemView.setOnClickListener { actions.onFile(item) }
        }
    }
}
