/*
 * Shows one chat conversation. The chat arrives as an intent extra and is stored in the view
 * model's chat LiveData. The first value placed there attaches the conversation fragment to the
 * frame layout. Once the current user has loaded, the layout's binding variables are filled so it
 * can show the header and input and send clicks to the inner click handler. The activity also acts
 * as the chat library's listener: it routes loading and error callbacks to its own progress bar
 * and error handling, and writes chats it receives back into the same LiveData.
 */
package com.norlebex.app.ui.chat.conversation

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityConversationBinding
import com.norlebex.app.ui.base.BaseActivity
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.UserListModel
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.app.ui.base.ChatBaseListener
import com.midatix.zappchat.app.ui.conversation.CoAdapter
import com.midatix.zappchat.app.ui.conversation.CoFragment
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatType
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.ContentEventActions
import com.midatix.zappchat.domain.model.MessageModel
import com.midatix.zappchat.domain.model.messages.TextMessage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConversationActivity : BaseActivity(), ChatBaseListener, ContentEventActions {

    internal val viewModel : ConversationViewModel by viewModel()
    private val chatConf : ZappChatConfiguration by inject()
    override fun getAnalyticsEvent(): String = "Chat conversación"
    override fun getAnalyticsTitle(): String? = null

    lateinit var binding : ActivityConversationBinding

    companion object {
        /**
         * The same key writes the parcelable chat in getCallingIntent and reads it back in
         * onCreate, so build intents for this screen through that method.
         */
        val EXTRA_CHAT = "extra_chat"
        fun getCallingIntent(context: Context, chatModel: ChatModel): Intent =
            Intent(context, ConversationActivity::class.java)
                .putExtra(EXTRA_CHAT, chatModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_conversation, null, false)
        setContentView(binding.root)

        // This observer is registered before the chat value is set below, so it receives the
        // initial chat. The tag lookup means later chat updates, and fragments the fragment
        // manager restores after recreation, never add a second fragment.
        viewModel.chat.observe(this) {
            if (supportFragmentManager.findFragmentByTag("CoFragment_tag") == null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        binding.flConversationFragment.id,
                        CoFragment.newInstance(it!!),
                        "CoFragment_tag"
                    )
                    .commit()
            }
        }

        // Setting the value here triggers the observer above.
        viewModel.chat.value = intent.getParcelableExtra(EXTRA_CHAT)

        // The binding variables are set only after the current user loads, because the layout
        // needs meUserId to tell the user's own messages from the others.
        viewModel.getMyUser().observe(this, getResultObjectObserver {
            binding.chat = viewModel.chat
            binding.meUserId = it.id
            binding.message = viewModel.message
            binding.config = chatConf
            binding.clickHandler = ClickHandler()
        })

        // With a lifecycle owner set, the layout follows changes to the bound chat LiveData
        // without manual refreshes.
        binding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        // Notifications are cleared on every resume, not just on first creation.
        clearNotifications()
    }

    override fun showLoading() {
        binding.incProgress.progressbarToolbar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.incProgress.progressbarToolbar.visibility = View.GONE
    }

    /**
     * The chat library's loading callbacks reuse the toolbar progress bar that showLoading and
     * hideLoading toggle.
     */
    override fun chatHideLoading() = hideLoading()
    override fun chatShowLoading() = showLoading()

    /**
     * A refreshed chat replaces the current value. Bound views update, but the fragment is not
     * replaced because its tag already exists.
     */
    override fun onChatReceived(chat: ChatModel?) {
        viewModel.chat.value = chat
    }

    override fun onChatErrorResult(throwable: Throwable) = onError(throwable)

    /**
     * The permission check runs first. The user detail is fetched, with the progress bar shown,
     * and handed to navigation only when USER_VIEW is granted. Otherwise the no-permission popup
     * appears.
     */
    private fun navigateToProfile(userId: String, navigation: (UserListModel) -> Unit) {
        viewModel.getUserPermissions().observe(this, getResultObjectObserver { permissions ->
            if (permissions.contains(PermissionTypeModel.USER_VIEW)) {
                showLoading()
                viewModel.getUserDetail(userId).observe(this, getResultObjectObserver {
                    hideLoading()
                    navigation.invoke(it)
                })
            } else showNoFeaturePermissionPopup()
        })
    }

    //region ClickHandler
    inner class ClickHandler {
        fun onBackClick() {
            onBackPressed()
        }

        fun onSendMessageClick() {
            viewModel.message.get()?.let {
                // Messages that are empty or only whitespace are ignored, so nothing is sent and
                // the button stays enabled.
                if (it.trim().isNotEmpty()) {
                    // Block repeated sends until the current message has been delivered
                    binding.ivSendBtn.isClickable = false
                    viewModel.sendMessage().observe(this@ConversationActivity, getResultEventObserver {
                        // The input is cleared and the button re-enabled only when the send
                        // observer delivers its event.
                        viewModel.message.set("")
                        binding.ivSendBtn.isClickable = true
                    })
                }
            }
        }

        fun goToImage(meUserId: String) {
            // The navigator may return null, and in that case no activity starts.
            navigator.navigateToImageDetail(viewModel.chat.value!!.image)?.let { safeIntent ->
                startActivity(safeIntent)
            }
        }

        /**
         * For a private chat this opens the other participant's profile, subject to the permission
         * check. Any other chat type opens the group editor with the current chat.
         */
        fun onEditClick() {
            viewModel.chat.value?.let {
                if (it.type == ChatType.PRIVATE) {
                    // The other participant of a private chat is the one that is not the current user
                    it.participants.find { participant ->
                        participant.id != (viewModel.user.value?.id ?: "")
                    }?.id?.let { userId ->
                        navigateToProfile(userId) { user ->
                            startActivity(navigator.navigateToProfile(user, false, false))
                        }
                    }
                } else startActivity(navigator.navigateToCreateChatGroup(viewModel.chat.value!!))
            }
        }
    }
    //endregion

    override fun eventOnUserProfileClick(user: ChatUserModel, chat: ChatModel) {
    }

    override fun eventImageClick(
        message: MessageModel,
        chat: ChatModel,
        generatedUrl: String?
    ) {
    }

    override fun eventFileClick(message: MessageModel, chat: ChatModel) {
    }

    override fun eventTextClick(message: TextMessage, chat: ChatModel) {
    }

    override fun eventLocationClick(location: Location, chat: ChatModel) {
    }

    override fun eventOnGenericClick(adapter: CoAdapter, message: MessageModel, type: Int) {
    }
}
