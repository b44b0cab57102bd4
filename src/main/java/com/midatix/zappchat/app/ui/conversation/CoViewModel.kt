package com.midatix.zappchat.app.ui.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject
import com.midatix.zappchat.domain.interactor.ChatInteractor
import com.midatix.zappchat.domain.interactor.ChatMessageInteractor
import com.midatix.zappchat.domain.interactor.ChatUserInteractor
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.MessageInfModel
import com.midatix.zappchat.domain.model.MessageModel
import com.midatix.zappchat.domain.model.ReactiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CoViewModel(
    private val messageInteractor: ChatMessageInteractor,
    private val chatUserInteractor: ChatUserInteractor,
    private val chatInteractor: ChatInteractor
) : ViewModel() {
    /**
     * ResultObject of Messages
     */
    val messages: MutableLiveData<ResultObject<MutableList<MessageModel>>> by lazy {
        val data = MutableLiveData<ResultObject<MutableList<MessageModel>>>()
        data.value = ResultObject.onSuccess(ArrayList())
        data
    }

    private val isEmpty = MutableLiveData<Boolean>().apply { value = false }
    fun isEmpty(): MutableLiveData<Boolean> = isEmpty

    val pageMessages = MutableLiveData<List<MessageModel>>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Current User
     */
    val me: MutableLiveData<ChatUserModel> by lazy {
        val data = MutableLiveData<ChatUserModel>()
        chatUserInteractor.getMyUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { data.value = it },
            Throwable::printStackTrace
        )
        data
    }

    fun observeChat(chatModel: ChatModel, chatUserModel: ChatUserModel): LiveData<ResultObject<ChatModel>> {
        val data = MutableLiveData<ResultObject<ChatModel>>()
        addDisposable(
            chatInteractor.observeChat(chatModel.id).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val participant = it.getMyParticipant(chatUserModel.id)
                    if (participant.unread != 0) {
                        chatInteractor.updateUnreadConversation(chatUserModel, chatModel, 0).subscribe()
                    }
                }
                .toResult(Schedulers.io())
                .subscribe({ data.value = it }, Throwable::printStackTrace)
        )
        return data
    }

    fun readMessage(messageModel: MessageModel, chatModel: ChatModel, messageInfModel: MessageInfModel) {
        messageInteractor.updateInfMessage(chatModel, messageModel, messageInfModel).subscribeOn(Schedulers.io()).subscribe()
    }

    fun observeMessage(chatModel: ChatModel): LiveData<ResultObject<MutableList<MessageModel>>> {
        addDisposable(
            messageInteractor.hasMessages(chatModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isEmpty.value = !it }, Throwable::printStackTrace, { isEmpty.value = true })
        )
        addDisposable(
            messageInteractor.observeMessages(chatModel, chatModel.timestamp.asCalendar.timeInMillis).subscribe(
                {
                    val list = messages.value?.getOrNull()?.toMutableList()
                    if (list != null) {
                        when (it.eventType) {
                            ReactiveEvent.TYPE.REMOVED -> {
                                list.remove(it)
                            }
                            ReactiveEvent.TYPE.ADDED -> {
                                list.add(it)
                            }
                            ReactiveEvent.TYPE.UPDATED -> {
                                val index = list.indexOf(it)
                                list.set(index, it)
                            }
                            else -> {}
                        }
                        messages.value = ResultObject.onSuccess(list)
                        isEmpty.value = messages.value?.getOrNull().isNullOrEmpty()
                    }
                }
                ,
                Throwable::printStackTrace
            )
        )
        return messages
    }

    fun nextPage(chatModel: ChatModel) {
        val timestamp: Long = if (messages.value?.getOrNull()!!.isNotEmpty()) {
            messages.value?.getOrNull()?.first()!!.timestamp.asCalendar.timeInMillis.minus(1)
        } else {
            chatModel.timestamp.asCalendar.timeInMillis
        }
        addDisposable(
            messageInteractor.getMessages(chatModel, timestamp).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    pageMessages.value = it
                }
                .toResult(Schedulers.io())
                .subscribe(
                    { }, Throwable::printStackTrace
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun addPageList(it: List<MessageModel>) {
        messages.value?.getOrNull()?.addAll(0, it)
        messages.value = messages.value
    }
}
