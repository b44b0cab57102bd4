/*
 * Backs a chat conversation screen by holding the open chat, the typed message text and the
 * current chat user, and by turning interactor calls into one-shot LiveData results. Each method
 * runs its interactor call on an IO scheduler and wraps the outcome as a result object emitted
 * through a SingleLiveEvent. sendMessage reads the chat and message fields, so both must be set
 * before it is called, and getMyUser also fills user as a side effect.
 */
package com.norlebex.app.ui.chat.conversation

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject
import com.midatix.zappchat.domain.interactor.ChatMessageInteractor
import com.midatix.zappchat.domain.interactor.ChatUserInteractor
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatUserModel
import io.reactivex.schedulers.Schedulers

class ConversationViewModel(
    private val chatMessageInteractor: ChatMessageInteractor,
    private val chatUserInteractor: ChatUserInteractor,
    private val userInteractor: UserInteractor

) : BaseViewModel() {

    val chat = MutableLiveData<ChatModel>()
    val message = ObservableField<String>()
    val user = MutableLiveData<ChatUserModel>()

    /**
     * On success the loaded user is posted to user before the result is wrapped, so observers of
     * user get it as well as the returned event.
     */
    fun getMyUser(): SingleLiveEvent<ResultObject<ChatUserModel>> =
        chatUserInteractor.getMyUser().doOnSuccess(user::postValue).toResult(Schedulers.io()).toLiveData()

    /**
     * Throws if chat has no value or message is null; surrounding whitespace is trimmed, so "  hi
     * " is sent as "hi".
     */
    fun sendMessage(): SingleLiveEvent<ResultEvent> =
        chatMessageInteractor.sendTextMessage(chat.value!!, message.get()!!.trim()).toResult(Schedulers.io())
            .toLiveData()


    fun getUserDetail(userId: String): SingleLiveEvent<ResultObject<UserListModel>> {
        return userInteractor
            .getUserSocialDetail(
                userId = userId
            )
            .toResult(schedulerProvider.io())
            .toLiveData()
    }

    fun getUserPermissions(): SingleLiveEvent<ResultObject<List<PermissionTypeModel>>> =
        userInteractor
            .getUserPermissions().toResult(schedulerProvider.io()).toLiveData()
}
