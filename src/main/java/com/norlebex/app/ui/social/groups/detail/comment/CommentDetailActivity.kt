/*
 * Shows one wall comment followed by its replies with the shared GroupDetailAdapter, its reply
 * buttons turned off. The user, group and comment arrive as extras and seed both
 * CommentDetailViewModel and the adapter. Replies load page by page into viewModel.comments, which
 * the list observes. Sending posts a reply under the comment; deleting the comment itself ends the
 * screen with RESULT_OK, as a back press does once commentUpdated is set.
 */
package com.norlebex.app.ui.social.groups.detail.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.R
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.social.groups.detail.adapter.GroupDetailAdapter
import com.norlebex.app.ui.social.groups.detail.adapter.GroupDetailHandler
import com.norlebex.domain.model.CommentModel
import com.norlebex.domain.model.UserModel
import com.norlebex.domain.model.WorkgroupModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A comment of a group's wall with its replies: reply, like the comment, delete a reply or the
 * comment itself. Returns RESULT_OK when anything changed, so the wall reloads.
 */
class CommentDetailActivity : BaseToolbarActivity() {

    companion object {
        const val USER_EXTRA = "USER_EXTRA"
        const val GROUP_EXTRA = "GROUP_EXTRA"
        const val COMMENT_EXTRA = "COMMENT_EXTRA"

        fun getCallingIntent(context: Context, user: UserModel, group: WorkgroupModel, comment: CommentModel): Intent =
            Intent(context, CommentDetailActivity::class.java)
                .putExtra(USER_EXTRA, user)
                .putExtra(GROUP_EXTRA, group)
                .putExtra(COMMENT_EXTRA, comment)
    }

    internal val viewModel: CommentDetailViewModel by viewModel()
    /**
     * showReplies false hides the replies and report buttons and limits likes to the first row,
     * the parent comment.
     */
    private val adapter = GroupDetailAdapter(ClickHandler()).apply { showReplies = false }

    override fun getAnalyticsEvent() = "Grupos comentario detalle"

    override fun getAnalyticsTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_detail)
        title = getString(R.string.social_comment)
        setBackIcon()

        // Any missing extra closes the screen before the view model or list is set up.
        val extras = intent.extras ?: return finish()
        val user = extras.getParcelable<UserModel>(USER_EXTRA) ?: return finish()
        val group = extras.getParcelable<WorkgroupModel>(GROUP_EXTRA) ?: return finish()
        val comment = extras.getParcelable<CommentModel>(COMMENT_EXTRA) ?: return finish()
        viewModel.user.value = user
        viewModel.group.value = group
        viewModel.comment.value = comment
        adapter.group = group
        adapter.myUserId = user.id

        val rvComments = findViewById<RecyclerView>(R.id.rvComments)
        rvComments.layoutManager = LinearLayoutManager(this)
        rvComments.adapter = adapter
        rvComments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Same trigger as the wall: within two rows of the end, no load pending and pages
                // left; currentPage 2 of maxPages 2 stops paging.
                if (!loading && viewModel.currentPage < viewModel.maxPages &&
                    manager.findLastVisibleItemPosition() >= adapter.itemCount - 2) getComments()
            }
        })
        // The list redraws whenever the view model publishes comments, so the callbacks below only
        // manage the loading.
        viewModel.comments.observe(this) { adapter.update(it) }

        val reply = findViewById<EditText>(R.id.etComment)
        findViewById<android.view.View>(R.id.btnSend).setOnClickListener {
            val content = reply.text.toString()
            if (content.isNotBlank()) {
                reply.setText("")
                showLoading()
                // The comment's id makes the new text a reply to it.
                viewModel.sendComment(content, comment.id).observe(this, getResultObjectObserver { hideLoading() })
            }
        }
        // Loads the first page; later pages come from scrolling.
        getComments()
    }

    /**
     * True for the span of each page request so scrolling can't start another; initialised at
     * construction, before onCreate reads it.
     */
    private var loading = false

    private fun getComments() {
        loading = true
        showLoading()
        viewModel.loadComments().observe(this, getResultObjectObserver {
            loading = false
            hideLoading()
        })
    }

    override fun onBackPressed() {
        // Set before super, which finishes the activity, so the wall learns it should reload.
        if (viewModel.commentUpdated) setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    inner class ClickHandler : GroupDetailHandler {

        override fun onLike(comment: CommentModel) {
            viewModel.likeComment(comment).observe(this@CommentDetailActivity, getResultObjectObserver { })
        }

        override fun onDelete(comment: CommentModel) {
            showPopup(getString(R.string.delete), getString(R.string.social_delete_comment_confirmation), { _, _ ->
                showLoading()
                // Deleting the parent leaves nothing to show, so the screen closes with RESULT_OK
                // for the wall to reload; a reply is deleted in place.
                if (comment.id == viewModel.comment.value?.id) {
                    viewModel.deleteCommentParent(comment).observe(this@CommentDetailActivity, getResultEventObserver {
                        hideLoading()
                        setResult(Activity.RESULT_OK)
                        finish()
                    })
                } else {
                    viewModel.deleteComment(comment).observe(this@CommentDetailActivity, getResultObjectObserver { hideLoading() })
                }
            }, getString(R.string.accept), negativeButton = getString(R.string.cancel))
        }
    }
}
