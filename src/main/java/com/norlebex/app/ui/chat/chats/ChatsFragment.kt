/*
 * Shows the chat list provided by ChFragment and adds a search mode to it. Loading, errors and
 * popups are delegated to the host, which must be a BaseActivity. setFilter with non-blank text
 * builds a mixed list: a header and the matching conversations at once, then, when the view
 * model's result arrives, a header and the matching other contacts. It shows that list in a
 * ChatsFilterAdapter, while blank text restores the base adapter. `lastSearch` lets a late
 * contacts result for an older query be dropped. Tapping a contact loads a chat for it and opens
 * that conversation.
 */
package com.norlebex.app.ui.chat.chats

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.R
import com.midatix.zappbase.databinding.LayoutEmptyTextBinding
import com.norlebex.app.ui.Navigator
import com.norlebex.app.ui.base.BaseActivity
import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.app.ext.util.ResultObserver
import com.midatix.zappbase.app.ui.context.ZappBaseErrorHanderable
import com.midatix.zappchat.app.ui.chats.ChFragment
import com.midatix.zappchat.databinding.FragmentChatsBinding
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatUserModel
import org.koin.android.ext.android.inject

class ChatsFragment: ChFragment() {

    protected override val viewModel: ChatsViewModel by inject()
    override val navigator: Navigator by inject()
    /**
     * Set only in onAttach, so any use before the fragment is attached throws.
     */
    lateinit var baseActivity: BaseActivity
    /**
     * Holds the newest query so that contact results arriving late can be matched against it.
     */
    private var lastSearch: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host fails at attach time, since the loading, error and popup calls below need
        // BaseActivity.
        if(context !is BaseActivity)
            throw IllegalArgumentException()
        else
            this.baseActivity = context
    }

    override fun onResume() {
        super.onResume()
        baseActivity.clearNotifications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvChats)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color0))
    }

    override fun getEmptyView(): View {
        val emptyBinding = DataBindingUtil.inflate<LayoutEmptyTextBinding>(
            layoutInflater,
            R.layout.layout_empty_text,
            null,
            false
        )
        emptyBinding.text = getString(R.string.empty_chats)
        // Fixed at true, so the empty text is visible whenever the base class shows this view.
        emptyBinding.isEmpty = MutableLiveData(true)
        emptyBinding.lifecycleOwner = this
        return emptyBinding.root
    }





    /**
     * chatLoad and loadFinished map directly onto the host's showLoading and hideLoading.
     */
    override fun chatLoad() {
        baseActivity.showLoading()
    }

    override fun informError(throwable: Throwable) {
        baseActivity.onError(throwable)
    }

    override fun loadFinished() {
        baseActivity.hideLoading()
    }

    override fun onChatClick(chat: ChatModel) {
        startActivity(navigator.navigateToConversation(chat))
    }

    /**
     * `leftChat` runs only if the user confirms the delete popup.
     */
    override fun confirmationLeftChat(leftChat: () -> Unit) {
        baseActivity.showPopup(
            title = getString(R.string.delete_chat_title),
            description = getString(R.string.delete_chat_message),
            positiveListener = { _, _ ->
                leftChat()
            },
            positiveButton = getString(R.string.delete),
            cancelable = true
        )
    }

    override fun setFilter(search: String) {
        val chatsBinding = binding as FragmentChatsBinding
        lastSearch = search
        // Resets the empty state before new results are known.
        viewModel.isEmpty().value = false
        if(search.isNotBlank()) {
            chatLoad()
            val items = arrayListOf<Any>()

            // Conversations are filtered synchronously. The header is added only when there are
            // matches, so two matches give three items: the header plus two chats.
            val conversations = viewModel.filteredConversations(search)
            if(conversations.isNotEmpty()) {
                items.add(getString(R.string.chats))
            }
                items.addAll(conversations)


            // Each non-blank call registers another observer with this fragment as owner, so
            // earlier queries can still deliver results.
            val otherContacts = viewModel.getOtherContacts(search)
            otherContacts.observe(
                this,
                object : ResultObserver<List<UserListModel>>(activity as ZappBaseErrorHanderable) {
                    override fun onReceived(t: List<UserListModel>) {
                        // Searching "an" and then "ann" means the "an" result finds lastSearch
                        // "ann" and is discarded. If the search has since been cleared, no later
                        // call will hide the loader shown at its start, so this result hides it.
                        if(search != lastSearch) {
                            if(lastSearch.isBlank()) loadFinished()
                            return
                        }
                        if(t.isNotEmpty()) {
                            items.add(getString(R.string.other_contacts))
                        }
                        items.addAll(t)

                        // The list is empty only when neither conversations nor other contacts
                        // matched.
                        viewModel.isEmpty().value = items.isEmpty()

                        (this@ChatsFragment.binding as FragmentChatsBinding).rvChats.adapter =
                            ChatsFilterAdapter(
                                items,
                                viewModel.myUser.value as ChatUserModel,
                                chatConf,
                                this@ChatsFragment,
                                onOtherContactClick = { otherContact ->
                                    chatLoad()
                                    viewModel.getChat(otherContact).observe(
                                        this@ChatsFragment,
                                        object : ResultObserver<ChatModel>(activity as ZappBaseErrorHanderable){
                                            override fun onReceived(t: ChatModel) {
                                                // Hides the loader shown when the contact was
                                                // tapped, before opening the conversation.
                                                loadFinished()
                                                startActivity(
                                                    navigator
                                                        .navigateToConversation(t)
                                                )
                                            }
                                        }
                                    )
                                }
                            )
                        // Hides the loader shown when this search began.
                        loadFinished()
                    }
                })
        } else {
            // Blank text shows the base adapter without a loader. Any result still in flight is
            // then handled by the stale check above.
            chatsBinding.rvChats.adapter = adapter
        }





    }


}
