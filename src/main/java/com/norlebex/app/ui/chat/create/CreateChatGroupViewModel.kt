/*
 * Backs a screen that builds or edits a group chat: it loads the current user and a paged friends
 * list, then sends the chat with its selected members to the chat interactor to create or update
 * it. State lives in LiveData fields (user, myParticipant, chat, which starts as an empty GROUP
 * chat, and members), which the UI fills before calling createChat or updateChat. Each request
 * method returns a SingleLiveEvent built by toResult and toLiveData, passing an io scheduler to
 * toResult. updateChat needs getMyUser to have set user first.
 */
package com.norlebex.app.ui.chat.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject
import com.midatix.zappchat.domain.interactor.ChatInteractor
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatParticipantModel
import com.midatix.zappchat.domain.model.ChatType
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.FirebaseDate
import com.midatix.zappchat.domain.model.PermissionType
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class CreateChatGroupViewModel(
    private val chatUserInteractor: UserInteractor,
    private val chatInteractor: ChatInteractor,
    private val userInteractor: UserInteractor
) :
    BaseViewModel() {

    val user = MutableLiveData<UserModel>()
    val myParticipant = MutableLiveData<ChatParticipantModel>()
    /**
     * True only when myParticipant's permission is ADMIN; it has no value until myParticipant is
     * set.
     */
    val isAdmin = Transformations.map(this.myParticipant) {
        it.permission == PermissionType.ADMIN
    }
    /**
     * Collects friends across pages; a page 0 request clears it first.
     */
    val myFriends = mutableListOf<UserListModel>()

    // region Create group
    val chat = MutableLiveData<ChatModel>(ChatModel(type = ChatType.GROUP))
    /**
     * Starts as an empty list so the non-null assertions in createChat and updateChat hold before
     * any member is picked.
     */
    val members = MutableLiveData<MutableList<ChatUserModel>>().also { it.value = mutableListOf() }

    fun getMyUser(): SingleLiveEvent<ResultObject<UserModel>> {
        return chatUserInteractor.getUser()
            .let { observable ->
                observable.observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { user.value = it }
                    .toResult(Schedulers.io())
                    .toLiveData()
            }
    }

    fun getFriends(
        text: String? = null,
        page: Int = 0
    ): SingleLiveEvent<ResultObject<PagedResponseModel<UserListModel>>> {
        // page is zero-based here, but the interactor gets page + 1, so page 0 asks for page 1.
        return userInteractor.getFriendshipUsers(text, null, page + 1)
            .doOnSuccess {
                if (page == 0) myFriends.clear()
                myFriends.addAll(it.list)
            }.toResult(schedulerProvider.io())
            .toLiveData()
    }

    fun createChat(): SingleLiveEvent<ResultEvent> {
        // Only member ids are sent, and ignoreElement drops the returned value, so the caller sees
        // only success or failure.
        return chatInteractor.createChat(chat.value!!, members.value!!.map { it.id }.toMutableList())
            .ignoreElement()
            .toResult(Schedulers.io())
            .toLiveData()
    }

    fun updateChat(): SingleLiveEvent<ResultObject<ChatModel>> {
        // Sync the chat's participants in place with the selected members, always keeping the current user
        chat.value!!.participants.run {
            // Drops every participant who is neither the current user nor a selected member;
            // user.value must already be set.
            removeAll {
                it.id != user.value!!.id && members.value!!.none { m -> m.id == it.id }
            }
            members.value!!.forEach { member ->
                if (none { p -> p.id == member.id })
                    add(
                        ChatParticipantModel(
                            member.id,
                            FirebaseDate(),
                            PermissionType.COMMON
                        )
                    )
            }
        }
        // The participant list was changed in place, so observers of chat are not notified before
        // the update is sent.
        return chatInteractor.updateChat(chat.value!!).toResult(Schedulers.io()).toLiveData()
    }
    // endregion

    // region ChatUserModel
    fun getUserDetail(userId: String): SingleLiveEvent<ResultObject<UserListModel>> {
        return userInteractor.getUserSocialDetail(userId).toResult(schedulerProvider.io()).toLiveData()
    }
    // endregion

    // region UserPermission
    fun getUserPermissions(): SingleLiveEvent<ResultObject<List<PermissionTypeModel>>> {
        return userInteractor.getUserPermissions().toResult(schedulerProvider.io()).toLiveData()
    }
    // endregion
}
