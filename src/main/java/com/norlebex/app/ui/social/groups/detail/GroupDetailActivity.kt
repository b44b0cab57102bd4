/*
 * Shows one group's header and, below it, its wall, followers or files, fed by
 * GroupDetailViewModel and drawn by GroupDetailAdapter. The group from the extra seeds
 * viewModel.group; every change of it retitles the screen, updates the adapter and the edit
 * action, and refreshes the list. Data arrives through requests (details, pages, comment and
 * follower actions) whose callbacks call refresh, which re-emits currentTab so currentList is
 * rebuilt. Actions that alter the group set changed, which becomes RESULT_OK when the screen
 * closes.
 */
package com.norlebex.app.ui.social.groups.detail

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityGroupDetailBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.social.groups.create.CreateGroupActivity
import com.norlebex.app.ui.social.groups.detail.adapter.CurrentFileState
import com.norlebex.app.ui.social.groups.detail.adapter.CurrentTab
import com.norlebex.app.ui.social.groups.detail.adapter.GroupDetailAdapter
import com.norlebex.app.ui.social.groups.detail.adapter.GroupDetailHandler
import com.norlebex.domain.model.CommentFileModel
import com.norlebex.domain.model.CommentModel
import com.norlebex.domain.model.FileModel
import com.norlebex.domain.model.ReportBlockUserTypeModel
import com.norlebex.domain.model.ReportType
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.picker.util.PickerExt
import com.midatix.zappbase.app.ext.observeOnce
import com.midatix.zappwebservices.model.Typed
import com.midatix.zappwebservices.model.TypedFile
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx_activity_result2.RxActivityResult
import java.io.File

/**
 * A group's wall, followers and files in one list under the group's header. Returns RESULT_OK when
 * anything of the group changed, so the list that opened it reloads.
 */
class GroupDetailActivity : BaseToolbarActivity() {

    companion object {
        const val GROUP_EXTRA = "GROUP_EXTRA"

        fun getCallingIntent(context: Context, group: WorkgroupModel): Intent =
            Intent(context, GroupDetailActivity::class.java).putExtra(GROUP_EXTRA, group)
    }

    private lateinit var binding: ActivityGroupDetailBinding
    internal val viewModel: GroupDetailViewModel by viewModel()
    /**
     * Built at construction with the inner ClickHandler, so every row tap reaches this activity's
     * view model.
     */
    private val adapter = GroupDetailAdapter(ClickHandler())
    /**
     * Set by any action that alters the group or its content; read only when the screen closes.
     */
    private var changed = false

    override fun getAnalyticsEvent() = "Grupos detalle"

    override fun getAnalyticsTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupDetailBinding.inflate(layoutInflater)
        binding.rvGroups.layoutManager = LinearLayoutManager(this)
        binding.rvGroups.adapter = adapter
        setContentView(binding.root)
        setBackIcon()

        // Without a group nothing below can run, so the screen closes.
        val group = intent.extras?.getParcelable<WorkgroupModel>(GROUP_EXTRA) ?: return finish()
        viewModel.group.value = group
        viewModel.currentList.observe(this) { adapter.update(it) }
        viewModel.user.observe(this) { adapter.myUserId = it.id }
        // Added after the value is set, so it also runs with the group from the extra once the
        // screen starts; later runs come from an edit.
        viewModel.group.observe(this) {
            title = it.title
            adapter.group = it
            showGroupActions(it)
            refresh()
        }
        binding.rvGroups.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Asks for the next page once the last visible row is within two of the end: with
                // 20 rows, at position 18 or 19; loadNextPage drops repeated calls.
                if (manager.findLastVisibleItemPosition() >= adapter.itemCount - 2) loadNextPage()
            }
        })

        showLoading()
        // The first load; its callback refreshes so currentList picks up what arrived.
        viewModel.getGroupDetails(group).observe(this, getResultEventObserver {
            hideLoading()
            refresh()
        })
    }

    /** currentList is mapped from currentTab only, so setting the tab again shows new data. */
    private fun refresh() {
        viewModel.currentTab.value = viewModel.currentTab.value
    }

    /**
     * Blocks a second page request while one is pending, since scroll events fire many times
     * during one fling.
     */
    private var loadingPage = false

    private fun loadNextPage() {
        val group = viewModel.group.value ?: return
        // Only accepted members see the tabs, so nobody else pages.
        if (loadingPage || group.subscribedStatusdByMe != StatusTypeModel.ACCEPTED) return
        // Each tab keeps its own page counter; once it reaches the maximum, say 3 of 3, the branch
        // yields null and nothing is requested. Followers are asked by id and as admin when the
        // user administers the group, otherwise by slug. The else branch covers the wall and a tab
        // not yet set.
        val event = when (viewModel.currentTab.value) {
            CurrentTab.FOLLOWERS -> if (viewModel.followersCurrentPage < viewModel.followersMaxPages)
                viewModel.getFollowersResult(if (group.adminByMe) group.id else group.slug, group.adminByMe) else null
            CurrentTab.FILES -> if (viewModel.filesCurrentPage < viewModel.filesMaxPages)
                viewModel.getFilesResult(group.slug) else null
            else -> if (viewModel.commentsCurrentPage < viewModel.commentsMaxPages)
                viewModel.getCommentsResult(group.slug) else null
        } ?: return
        loadingPage = true
        event.observe(this, getResultEventObserver {
            loadingPage = false
            refresh()
        })
    }

    /** The group's admin may edit or delete it. */
    private fun showGroupActions(group: WorkgroupModel) {
        if (!group.adminByMe) return
        // A RESULT_OK carrying a group replaces the current one, so the group observer redraws;
        // one without a group closes this screen, reporting the change.
        setRightIcon(R.drawable.ic_edit_group, R.color.color1) {
            addDisposable(
                RxActivityResult.on(this).startIntent(navigator.navigateToCreateGroup(group)).subscribe { result ->
                    if (result.resultCode() == Activity.RESULT_OK) {
                        changed = true
                        val edited = result.data()?.getParcelableExtra<WorkgroupModel>(CreateGroupActivity.GROUP_EXTRA)
                        if (edited != null) viewModel.group.value = edited else finishWithResult()
                    }
                }
            )
        }
    }

    /**
     * Used when the edit screen answers without a group; the same RESULT_OK rule as onBackPressed
     * applies.
     */
    private fun finishWithResult() {
        if (changed) setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // Set before super, which finishes the activity, so the result reaches the caller.
        if (changed) setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Counters go back to 0 first so getGroupDetails reloads from the first page.
     */
    private fun reloadAll() {
        val group = viewModel.group.value ?: return
        viewModel.commentsCurrentPage = 0
        viewModel.followersCurrentPage = 0
        viewModel.filesCurrentPage = 0
        viewModel.getGroupDetails(group).observe(this, getResultEventObserver { refresh() })
    }

    inner class ClickHandler : GroupDetailHandler {

        override fun onFollow(group: WorkgroupModel) {
            showLoading()
            viewModel.subscribeUnsubscribeGroup(group).observe(this@GroupDetailActivity, getResultEventObserver {
                hideLoading()
                changed = true
                // A membership change alters which tabs and lists the user may see, so the whole
                // detail reloads.
                reloadAll()
            })
        }

        override fun onTab(tab: CurrentTab) {
            viewModel.currentTab.value = tab
        }

        override fun onAttachImage() {
            // The picked photo's URI is read as a file path, so it must be a file URI.
            showPhotoPopup { uri ->
                attach(TypedFile(Typed.IMAGE, File(uri.path!!)))
            }
        }

        override fun onAttachFile() {
            // Accepts PDF, Word and image documents; observeOnce keeps a later emission from
            // attaching again.
            viewModel.getFile(arrayOf("application/pdf", "application/msword", "image/*"), listOf())
                .observeOnce(this@GroupDetailActivity, getResultObjectObserver { response ->
                    response?.contentUri?.let { uri ->
                        val file = with(PickerExt) { uri.copyToCacheDirectory(this@GroupDetailActivity) }
                        // Sent from the copy in the cache directory, since a content URI has no
                        // path of its own.
                        attach(TypedFile(Typed.APPLICATION, File(file.path!!)))
                    }
                })
        }

        private fun attach(file: TypedFile) {
            // Replaces any earlier attachment; the comment box row shows its name after the
            // refresh, and onSend resets it.
            viewModel.currentFile.value = CommentFileModel(file = file).also {
                it.currentFileState.value = CurrentFileState.ATTACHED
            }
            refresh()
        }

        override fun onSend(text: String) {
            showLoading()
            // A null parent makes a top-level wall comment; the comment detail passes the parent
            // comment's id here instead.
            viewModel.sendComment(text, null).observe(this@GroupDetailActivity, getResultObjectObserver {
                hideLoading()
                changed = true
                // A fresh empty CommentFileModel clears the attachment, so the next comment starts
                // without a file.
                viewModel.currentFile.value = CommentFileModel()
                refresh()
            })
        }

        override fun onLike(comment: CommentModel) {
            viewModel.likeComment(comment).observe(this@GroupDetailActivity, getResultObjectObserver { refresh() })
        }

        override fun onReplies(comment: CommentModel) {
            val user = viewModel.user.value ?: return
            val group = viewModel.group.value ?: return
            // The comment detail answers RESULT_OK when anything changed there; the wall then
            // reloads from page 0 so new replies and deletions show.
            addDisposable(
                RxActivityResult.on(this@GroupDetailActivity)
                    .startIntent(navigator.navigateToCommentDetail(user, group, comment))
                    .subscribe { result ->
                        if (result.resultCode() == Activity.RESULT_OK) {
                            changed = true
                            viewModel.commentsCurrentPage = 0
                            viewModel.getCommentsResult(group.slug)
                                .observe(this@GroupDetailActivity, getResultEventObserver { refresh() })
                        }
                    }
            )
        }

        override fun onDelete(comment: CommentModel) {
            showPopup(getString(R.string.delete), getString(R.string.social_delete_comment_confirmation), { _, _ ->
                showLoading()
                viewModel.deleteComment(comment).observe(this@GroupDetailActivity, getResultObjectObserver {
                    hideLoading()
                    changed = true
                    refresh()
                })
            }, getString(R.string.accept), negativeButton = getString(R.string.cancel))
        }

        override fun onReport(comment: CommentModel) {
            // Both selections are cleared before their chooser opens, so a previous choice is not
            // preselected.
            viewModel.blockOrReportSelected.value = arrayListOf()
            showChooserPopupActionButton(
                getString(R.string.report_or_block),
                selected = viewModel.blockOrReportSelected,
                list = ReportBlockUserTypeModel.values().toList(),
            ) { choice ->
                if (choice == ReportBlockUserTypeModel.REPORT) {
                    // REPORT asks for a reason and reports the comment under this group's id; the
                    // other choice blocks the comment's author straight away.
                    viewModel.reportTypeSelected.value = arrayListOf()
                    showChooserPopupActionButton(
                        getString(R.string.user_report),
                        getString(R.string.user_report_description),
                        viewModel.reportTypeSelected,
                        ReportType.values().toList(),
                    ) { reason ->
                        viewModel.reportUser(viewModel.group.value?.id.orEmpty(), comment.id, reason as ReportType)
                            .observe(this@GroupDetailActivity, getResultEventObserver { thanks() })
                    }
                } else {
                    viewModel.blockUser(comment.user.id).observe(this@GroupDetailActivity, getResultEventObserver { thanks() })
                }
            }
        }

        private fun thanks() {
            // The button's listener does nothing; the popup only closes.
            showPopup(getString(R.string.thanks_for_letting), getString(R.string.feedback_important_to_help), { _, _ -> }, getString(R.string.accept))
        }

        override fun onFollowerPositive(user: UserListModel) {
            // The new follower state comes from UserListModel, and the list redraws when the view
            // model answers.
            viewModel.changeFollowerStatus(user.getFollowerChangesPositiveButton())
                .observe(this@GroupDetailActivity, getResultObjectObserver { refresh() })
        }

        override fun onFollowerNegative(user: UserListModel) {
            // A follower already CANCELLED is removed; any other, pending or accepted, is set to
            // CANCELLED and loses admin rights.
            if (user.groupStatus == StatusTypeModel.CANCELLED) {
                viewModel.deleteFollower(user.id).observe(this@GroupDetailActivity, getResultEventObserver { refresh() })
            } else {
                viewModel.changeFollowerStatus(user.copy(groupStatus = StatusTypeModel.CANCELLED, isGroupAdmin = false))
                    .observe(this@GroupDetailActivity, getResultObjectObserver { refresh() })
            }
        }

        override fun onFile(file: FileModel) {
            val request = DownloadManager.Request(Uri.parse(file.file))
                .setTitle(file.name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // DownloadManager saves the file in the background with a notification that stays
            // after completion; the returned id is kept in the view model.
            viewModel.downloadId = (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        }
    }
}
