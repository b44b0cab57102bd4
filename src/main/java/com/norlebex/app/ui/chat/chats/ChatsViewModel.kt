/*
 * Chat-list view model that builds on ChViewModel's conversation and user state to search loaded
 * chats, find friends without a private chat, and open a conversation with a chosen user. Both
 * lookups run on the IO scheduler and come back as one-shot LiveData results. Conversation
 * filtering needs conversations and myUser loaded first.
 */
package com.norlebex.app.ui.chat.chats

import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.app.ui.chats.ChViewModel
import com.midatix.zappchat.domain.interactor.ChatInteractor
import com.midatix.zappchat.domain.interactor.ChatUserInteractor
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatType
import io.reactivex.schedulers.Schedulers

class ChatsViewModel(private val userInteractor: UserInteractor, chatInteractor: ChatInteractor,
                     chatUserInteractor: ChatUserInteractor, chatConf: ZappChatConfiguration)
    : ChViewModel(chatInteractor, chatUserInteractor, chatConf) {

    /**
     * Needs conversations and myUser loaded first. Matches the search case-insensitively against
     * the chat's title, so an empty search returns every conversation.
     */
    fun filteredConversations(search: String) = conversations.value!!.filter { it.getChatTitle(myUser.value!!.id, chatConf).contains(search,true) }

    /**
     * Asks for the first page of up to 1000 friendship users matching search, then drops anyone in
     * a PRIVATE conversation. For example, a user who is only in a group chat stays, but one who
     * is in a private chat is removed. Conversations must already hold a value when this mapping
     * runs.
     */
    fun getOtherContacts(search: String): SingleLiveEvent<ResultObject<List<UserListModel>>> =
            toLiveData(
                    userInteractor.getFriendshipUsers(search,null,1,1000)
                            .map  { it.list }
                            // Keep only users who don't already share a private chat with the current user
                            .map { it.filter { it1 -> conversations.value!!.none { it2 -> it2.participants.any { it3 -> it3.id == it1.id } and (it2.type == ChatType.PRIVATE) } } }
                            .toResult(Schedulers.io())
            )

    /**
     * Looks up the conversation with this user's id on the IO scheduler and delivers it once.
     */
    fun getChat(user: UserListModel): SingleLiveEvent<ResultObject<ChatModel>> =
            toLiveData(
                    chatInteractor.getConversation(user.id)
                            .toResult(Schedulers.io())
            )
}
