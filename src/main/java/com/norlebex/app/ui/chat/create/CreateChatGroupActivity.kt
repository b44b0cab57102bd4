/*
 * Runs the screen for creating a chat group, or for viewing or editing one passed in the intent.
 * Once the current user loads, it seeds the view model's chat and own participant, sets the title
 * and the admin-only save button, and fills the shared members list shown by the adapter. The
 * add-participants sheet writes to that same members LiveData. Saving creates or updates depending
 * on whether the chat id is empty. The hasEdited flag, set by touches and member changes, decides
 * whether leaving asks for confirmation.
 */
package com.norlebex.app.ui.chat.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityCreateChatGroupBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.app.ext.hideKeyboard
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import com.midatix.zappbase.app.ui.recyclerview.decorator.LinearItemDecorator
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatParticipantModel
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.PermissionType
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateChatGroupActivity : BaseToolbarActivity() {
    /**
     * An existing chat gives the edit event for admins and the detail event for everyone else;
     * with no chat it gives the create event.
     */
    override fun getAnalyticsEvent() =
        if (viewModel.chat.value != null) {
            if (viewModel.isAdmin.value == true) "Chat editar grupo"
            else "Chat grupo detalle"
        } else {
            "Chat crear grupo"
        }
    /**
     * Falls back to an empty user id when the user has not loaded yet, and returns null when there
     * is no chat.
     */
    override fun getAnalyticsTitle() = viewModel.chat.value?.getChatTitle(viewModel.user.value?.id ?: "", getDefaultScope().get<ZappChatConfiguration>())
    val viewModel by viewModel<CreateChatGroupViewModel>()
    lateinit var adapter: CreateChatGroupUsersAdapter
    lateinit var binding: ActivityCreateChatGroupBinding
    /**
     * Set by field touches, image picks, adding participants and admin removals, and read only in
     * onBackPressed. Nothing here resets it.
     */
    var hasEdited = false

    companion object {
        val EXTRA_CHAT = "EXTRA_CHAT"

        /**
         * A null chat opens the screen in create mode.
         */
        fun getCallingIntent(context: Context, chat: ChatModel? = null) =
            Intent(context, CreateChatGroupActivity::class.java)
                .putExtra(EXTRA_CHAT, chat)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreateChatGroupBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.chat = viewModel.chat
        binding.isAdmin = viewModel.isAdmin
        // Edit mode comes from the intent extra, not from the view model's chat.
        binding.isEdit = intent.getParcelableExtra<ChatModel>(EXTRA_CHAT) != null
        // Mapped so the count updates whenever members is reassigned.
        binding.membersCount = viewModel.members.map { it.size }
        binding.clickHandler = ClickHandler()
        binding.lifecycleOwner = this

        // Everything that needs the user id runs in this callback, including assigning the
        // lateinit adapter, so nothing may touch the adapter before it fires.
        viewModel.getMyUser().observe(this, getResultObjectObserver(action = { user ->
            val chat = intent.getParcelableExtra<ChatModel>(EXTRA_CHAT)
            if (chat != null) {
                viewModel.chat.value = chat
                // The own participant is found in the passed chat by the loaded user's id.
                viewModel.myParticipant.value = viewModel.chat.value!!.getMyParticipant(user.id)
            } else {
                // In a new group the creator joins as ADMIN, with an empty avatar when none is
                // set.
                viewModel.myParticipant.value = ChatParticipantModel(
                    user.id,
                    permission = PermissionType.ADMIN,
                    user = ChatUserModel(
                        user.id,
                        user.name,
                        user.avatar ?: ""
                    )
                )
                // Needs the view model to hold a non-null chat even when no extra was passed.
                viewModel.chat.value!!.participants.add(viewModel.myParticipant.value!!)
            }

            title = when {
                intent.getParcelableExtra<ChatModel>(EXTRA_CHAT) == null -> getString(R.string.create_chat)
                // No extra gives the create title, an admin gets the edit title, and anyone else
                // sees the chat's own title.
                viewModel.isAdmin.value!! -> getString(R.string.edit_group)
                else -> viewModel.chat.value!!.getChatTitle(user.id, getDefaultScope().get<ZappChatConfiguration>())
            }
            if (viewModel.isAdmin.value!!) {
                // Only admins get the save action.
                showCheckButton()
            }
            setBackIcon()

            viewModel.members.value!!.addAll(viewModel.chat.value!!.participants.map { it.user!! })
            viewModel.members.value!!.removeAll { user.id == it.id }
            viewModel.members.value = viewModel.members.value

            adapter = CreateChatGroupUsersAdapter(viewModel.isAdmin.value!!, viewModel.members.value!!) { u ->
                if (viewModel.isAdmin.value == true) {
                    // An admin tap removes that member. Reassigning the value after the in-place
                    // removal makes observers, such as the count and the list refresh, fire again.
                    hasEdited = true
                    viewModel.members.value!!.removeAll { it.id == u.id }
                    viewModel.members.value = viewModel.members.value
                } else {
                    // Loading is hidden again inside navigateToProfile, either after the detail
                    // arrives or when permission is missing.
                    showLoading()
                    navigateToProfile(u.id) {
                        startActivity(navigator.navigateToProfile(it, false, false))
                    }
                }
            }
            binding.recyclerview.run {
                // The qualified reference is needed because inside run a plain adapter would be
                // the RecyclerView's own property.
                adapter = this@CreateChatGroupActivity.adapter

                viewModel.members.observe(this@CreateChatGroupActivity, Observer {
                    // The list is changed in place, so the whole adapter is refreshed rather than
                    // single items.
                    this@CreateChatGroupActivity.adapter.notifyDataSetChanged()
                })
            }

            // Any touch on the form fields counts as an edit
            binding.etTitle.setOnTouchListener { v, event -> hasEdited = true; false }
            binding.rbGroup.setOnTouchListener { v, event -> hasEdited = true; false }
            binding.rbBoard.setOnTouchListener { v, event -> hasEdited = true; false }
        }))

        // Set outside the callback, so the RecyclerView has a layout manager before the adapter
        // arrives.
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
    }

    private fun showCheckButton() {
        setRightIcon(
            R.drawable.ic_icn_save,
            R.color.selector_colorsecondary_colorsecondaryalpha70
        ) {
            hideKeyboard()
            // A name is required. When it is empty, a popup is shown instead of saving.
            if (viewModel.chat.value!!.name.isNotEmpty()) {
                showLoading()
                // An empty id means the chat has not been stored yet, so it is created; otherwise
                // it is updated. The screen closes when either call succeeds.
                if (viewModel.chat.value!!.id.isEmpty()) {
                    viewModel.createChat().observe(this, getResultEventObserver(action = {
                        finish()
                        hideLoading()
                    }))
                } else {
                    viewModel.updateChat().observe(this, getResultObjectObserver(action = {
                        finish()
                        hideLoading()
                    }))
                }
            } else {
                showPopup(getString(R.string.required_fields), getString(R.string.must_complete_required_fields))
            }
        }
    }

    override fun onBackPressed() {
        // Confirmation is only asked of admins who changed something; everyone else leaves at
        // once.
        if (viewModel.isAdmin.value!! && hasEdited) {
            CustomDialog.Builder(this)
                .setTitle(getString(R.string.exit_unfinished))
                .setMessage(getString(R.string.exit_unfinished_confirmation))
                .setPositiveButton(getString(R.string.continue_editing))
                .setNegativeButton(getString(R.string.exit)) {
                    // Only the exit button leaves the screen. The continue button has no action
                    // here.
                    super.onBackPressed()
                }
                .setWidthFactor(0.93f)
                .build()
                .show(supportFragmentManager, null)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Checks the current user's permissions first, and fetches the profile and hands it to
     * navigation only when USER_VIEW is granted.
     */
    private fun navigateToProfile(userId: String, navigation: (UserListModel) -> Unit) {
        viewModel.getUserPermissions().observe(this, getResultObjectObserver(action = { permissions ->
            if (permissions.contains(PermissionTypeModel.USER_VIEW)) {
                showLoading()
                viewModel.getUserDetail(
                    userId
                ).observe(this, getResultObjectObserver(action = { user ->
                    hideLoading()
                    navigation.invoke(user)
                }))
            } else {
                // Balances the loading shown by the caller before this method ran.
                hideLoading()
                showNoFeaturePermissionPopup()
            }
        }))
    }

    inner class ClickHandler {
        fun onImageClick() {
            hasEdited = true
            hideKeyboard()
            showPhotoPopup { uri ->
                viewModel.chat.value!!.image = uri.path!!
                // Reassigning the mutated chat lets the binding show the new image.
                viewModel.chat.value = viewModel.chat.value
            }
        }

        fun onAddParticipantsClick() {
            hasEdited = true
            showLoading()
            // The chooser shares viewModel.members, so picking friends in the sheet changes this
            // screen's member list directly.
            viewModel.getFriends().observe(this@CreateChatGroupActivity, getResultObjectObserver(action = {
                var page = 1
                val adapter = CreateChatGroupChooseUserAdapter(
                    it.list.toMutableList(),
                    viewModel.members
                )

                CustomBottomSheetDialog.Builder(this@CreateChatGroupActivity)
                    .setTitle(getString(R.string.add_participants))
                    .enableEditText(
                        getString(R.string.search),
                        inputType = 3
                    ) { text, editText ->
                        hideKeyboard(editText)
                        // A search restarts paging, then takes the page number the result reports,
                        // and refills the adapter from viewModel.myFriends.
                        page = 0
                        // Pagination asks for the stored page, stores the returned currentPage,
                        // and calls moreData only while that is below maxPages. For example,
                        // currentPage 2 with maxPages 3 allows another load, while currentPage 3
                        // stops it.
                        viewModel.getFriends(
                            text = text
                        ).observe(this@CreateChatGroupActivity, getResultObjectObserver(action = {
                            page = it.currentPage
                            adapter.update(viewModel.myFriends)
                        }))
                    }
                    .setItems(
                        adapter,
                        LinearItemDecorator(
                            this@CreateChatGroupActivity,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics),
                            color = R.color.color3_alpha70
                        )
                    ).setItemsPagination({ _, moreData ->
                        viewModel.getFriends(
                            page = page
                        ).observe(this@CreateChatGroupActivity, getResultObjectObserver(action = {
                            page = it.currentPage
                            adapter.update(viewModel.myFriends)

                            if (page < it.maxPages) moreData()
                        }))
                    }, 1)
                    .isCancelable(true)
                    .build()
                    .show(supportFragmentManager, null)

                hideLoading()
            }))
        }
    }
}
