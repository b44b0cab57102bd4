/*
 * Keeps a searchable, live list of the user's conversations for a chat screen, and runs the
 * per-chat actions of muting pushes and leaving or deleting a chat. observeChats turns a stream of
 * conversation ids into one observeChat stream per id. It drops chats the user is not in or whose
 * title misses the search text, and keeps the rest in conversations, while a separate delete
 * stream removes entries. Rx disposables are gathered in compositeDisposable, and per-chat
 * Subscriptions are kept by id so each can be cancelled alone. myUser must hold a value before
 * chats arrive, since the filter reads its id with !!.
 */
package com.midatix.zappchat.app.ui.chats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.domain.interactor.ChatInteractor
import com.midatix.zappchat.domain.interactor.ChatUserInteractor
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatType
import com.midatix.zappchat.domain.model.ChatUserModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription

open class ChViewModel (
    protected val chatInteractor: ChatInteractor,
    protected val chatUserInteractor: ChatUserInteractor,
    protected val chatConf : ZappChatConfiguration
) : ViewModel() {

    /**
     * This is a var because search replaces it after disposal; a disposed CompositeDisposable
     * would immediately dispose anything added to it later.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Holds one Subscription per chat id, shared by the flatMap hooks, the filter, the delete
     * handler and onCleared.
     */
    internal val subscriptions = HashMap<String,Subscription>()

    val conversations : MutableLiveData<MutableList<ChatModel>> by lazy {
        MutableLiveData<MutableList<ChatModel>>().apply { value = mutableListOf() }
    }

    val myUser = MutableLiveData<ChatUserModel>()
    private val isEmpty = MutableLiveData<Boolean>().apply { value = false }
    fun isEmpty(): MutableLiveData<Boolean> = isEmpty

    var search : String = ""
    open fun search(search : String) {
        this.search = search
        conversations.value!!.clear()
        // Tears down every stream before building a fresh composite and an empty map; without the
        // new composite, the disposables added by observeChats would be disposed on arrival.
        onCleared()
        compositeDisposable = CompositeDisposable()
        subscriptions.clear()
        observeChats()
    }

    fun observeMyUser() : LiveData<ResultObject<ChatUserModel>> {
        val data = MutableLiveData<ResultObject<ChatUserModel>>()

        val disposable = chatUserInteractor.getMyUser()
            .observeOn(AndroidSchedulers.mainThread())
            .toResult(Schedulers.io())
            .subscribe { t : ResultObject<ChatUserModel> ->
                data.value = t
            }
        addDisposable(disposable)

        return data
    }

    fun observeChats() {

        // Sets isEmpty to the negation of each emitted value; if the source completes, isEmpty is
        // set to true.
        val disposable = chatInteractor.hasChats()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({ isEmpty.value = !it }, { it.printStackTrace() }, { isEmpty.value = true })
        addDisposable(disposable)

        val disposable2 =  chatInteractor.observeMyConversations()
            .subscribeOn(Schedulers.io())
            .flatMap { idChat : String -> chatInteractor.observeChat(idChat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Subscribing again for the same id cancels the earlier subscription, so at
                    // most one live stream is tracked per chat.
                    subscriptions[idChat]?.cancel()
                    subscriptions[idChat] = it
                }
                .doOnTerminate {
                    subscriptions[idChat]?.cancel()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // If the user is no longer a participant, that chat's subscription is cancelled so
                // it sends no further updates.
                val existe = it.participants.firstOrNull { it.id == myUser.value!!.id } != null
                if (!existe) {
                    subscriptions[it.id]?.cancel()
                    return@filter false
                }
                val name = it.type.getChatTitle(it, myUser.value!!.id, chatConf)

                // Matching ignores case, and an empty search matches every title.
                if (!name.contains(search, true)) {
                    return@filter false
                }

                true
            }
            .subscribe ({ model ->
                var l = conversations.value ?: mutableListOf<ChatModel>()
                // An update replaces the entry with the same id: for [A, B] and a new B', the list
                // becomes [B', A]. The final order then comes from ChatModel's natural ordering,
                // reversed.
                l.removeAll{ it.id == model.id }
                l.add(0, model)

                l.sortDescending()
                conversations.value = l
                isEmpty.value = l.isEmpty()
            },{ it.printStackTrace() })
        addDisposable(disposable2)

        val disposable3 = chatInteractor.observeDeleteChat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { id ->
                subscriptions[id]?.cancel()

                var l = conversations.value ?: mutableListOf<ChatModel>()
                // Deleting an id that is not in the list leaves the list unchanged, but isEmpty is
                // still recomputed.
                l.removeAll{ it.id == id }
                conversations.value = l
                isEmpty.value = l.isEmpty()
            }
        addDisposable(disposable3)
    }

    fun updatePushActive(chat : ChatModel, pushActive : Boolean) : SingleLiveEvent<ResultEvent> {
        val data = SingleLiveEvent<ResultEvent>()

        val disposable = chatInteractor.updatePushActive(chat, pushActive)
            .toResult(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data.value = it}, {})

        addDisposable(disposable)

        return data
    }

    fun leftChat(chat: ChatModel) : SingleLiveEvent<ResultEvent> {
        val data = SingleLiveEvent<ResultEvent>()

        // PRIVATE conversations are deleted, while every other type is left.
        if (chat.type == ChatType.PRIVATE) {
            val disposable = chatInteractor.deleteConversation(chat)
                .toResult(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data.value = it }, {})

            addDisposable(disposable)
        } else {
            val disposable = chatInteractor.leftChat(chat)
                .toResult(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data.value = it }, {})

            addDisposable(disposable)
        }
        return data
    }

    override fun onCleared() {
        super.onCleared()

        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }

        // Cancels the per-chat subscriptions without emptying the map; search clears it
        // afterwards.
        subscriptions.forEach { (_, u) ->  u.cancel() }
    }

    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}
