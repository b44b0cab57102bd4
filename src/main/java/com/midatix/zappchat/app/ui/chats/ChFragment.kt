package com.midatix.zappchat.app.ui.chats

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midatix.zappchat.BR
import com.midatix.zappchat.R
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.app.ui.base.BaseFragment
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatUserModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class ChFragment: BaseFragment(), CCAdapterCallback {

    companion object {
        const val TAG = "ChFragment"
    }

    protected open val viewModel: ChViewModel by viewModel()
    val chatConf: ZappChatConfiguration by inject()
    /**
     * Lazy because requireContext() fails until the fragment is attached.
     */
    protected val adapter: ChAdapter by lazy {
        ChAdapter(chatConf, this, requireContext())
    }
    protected val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    lateinit var binding: ViewDataBinding
    lateinit var flChatsEmpty: FrameLayout
    lateinit var rvChats: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chats, container, false)
        binding.setVariable(BR.isEmpty, viewModel.isEmpty())
        // Needed so the isEmpty LiveData bound above keeps updating the layout.
        binding.lifecycleOwner = this

        flChatsEmpty = binding.root.findViewById(R.id.flChatsEmpty)
        rvChats =  binding.root.findViewById(R.id.rvChats)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getEmptyView()?.let {
            flChatsEmpty.addView(it)
        }

        rvChats.layoutManager = layoutManager
        rvChats.adapter = adapter

        chatLoad()

        viewModel.observeMyUser().observe(viewLifecycleOwner, getResultObjectObserver({ myUser: ChatUserModel ->
            viewModel.myUser.value = myUser
            // Chats are observed only after myUser is stored, so the conversations observer has a
            // user to render against.
            viewModel.observeChats()
        }, exception = { t, _ ->
            informError(t)
        }))

        viewModel.conversations.observe(viewLifecycleOwner, object: Observer<List<ChatModel>> {
            override fun onChanged(it: List<ChatModel>?) {
                // Conversation lists that arrive before myUser is set are dropped, because the
                // adapter needs the current user to build rows.
                if(viewModel.myUser.value != null) {
                    adapter.updateAllRows(it!!, viewModel.myUser.value!!)
                    // Drives both the empty layout and the isEmpty observer below.
                    viewModel.isEmpty().value = it.isEmpty()

                    loadFinished()
                }
            }
        })

        viewModel.isEmpty().observe(viewLifecycleOwner, object: Observer<Boolean>{
            override fun onChanged(it: Boolean?) {
                // Only an empty result ends loading here; false leaves loading to the
                // conversations observer. A null value throws.
                if(it!!)
                    loadFinished()
            }
        })
    }

    open fun chatLoad() {
        showLoading()
    }

    open fun loadFinished() {
        hideLoading()
    }

    open fun informError(throwable: Throwable) {
        onError(throwable)
    }

    open fun setFilter(search: String) {
        viewModel.search(search)
        // Requires both conversations and myUser to be loaded, or this throws; rows are rebuilt
        // from the list after search.
        adapter.updateAllRows(viewModel.conversations.value!!, viewModel.myUser.value!!)
    }

    // Optional view shown inside flChatsEmpty; null adds nothing
    open fun getEmptyView(): View? {
        return null
    }

    override fun leftChat(chatModel: ChatModel) {
        confirmationLeftChat {
            chatLoad()
            viewModel.leftChat(chatModel).observe(this, getResultEventObserver({
                loadFinished()
                Log.d(TAG, "The user has left the chat")
            }, exception = { t, _ ->
                informError(t)
            }))
        }
    }

    // Runs leftChat right away; subclasses may ask the user first
    open fun confirmationLeftChat(leftChat: () -> Unit) {
        leftChat.invoke()
    }

    override fun updatePushActive(chatModel: ChatModel, pushActive: Boolean) {
        viewModel.updatePushActive(chatModel, pushActive).observe(this, getResultEventObserver({
            // The local participant flag is changed only after the server call succeeds, then just
            // that row is redrawn.
            chatModel.getMyParticipant(viewModel.myUser.value!!.id).push_active = pushActive
            adapter.update(chatModel)
            Log.d(TAG, "The user has change the char push active ChatID:" + chatModel.id)
        }, exception = { t, _ ->
            informError(t)
        }))
    }
}
