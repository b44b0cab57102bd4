/*
 * Shows one chat conversation in a RecyclerView that stacks from the bottom, fed by a view model.
 * The host activity must implement two callback interfaces, which receive loading, error and
 * chat-update events. Once the current user arrives, the fragment observes messages, requests the
 * first page and watches the chat itself; older pages load as the user scrolls toward the top. The
 * scroll listener is detached while a page request is pending and reattached only after a
 * non-empty page, so each scroll triggers at most one request.
 */
package com.midatix.zappchat.app.ui.conversation

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midatix.zappchat.R
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.app.ui.base.BaseFragment
import com.midatix.zappchat.app.ui.base.ChatBaseListener
import com.midatix.zappchat.databinding.FragmentConversationBinding
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ContentEventActions
import com.midatix.zappchat.domain.model.MessageInfModel
import com.midatix.zappchat.domain.model.MessageModel
import com.midatix.zappchat.domain.util.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

open class CoFragment : BaseFragment(), CoAdapter.CallbackCoAdapter {

	companion object {
		const val TAG = "CoFragment_tag"
		const val EXTRA_CHAT_MODEL = "EXTRA_CHAT_MODEL"

		/**
		 * The chat travels in the arguments bundle, so it survives fragment recreation; chatModel
		 * reads it back lazily.
		 */
		fun newInstance(chatModel: ChatModel) = CoFragment().apply {
			this.arguments = Bundle().apply {
				putParcelable(EXTRA_CHAT_MODEL, chatModel)
			}
		}
	}

	private lateinit var disposables: CompositeDisposable

	protected val viewModel: CoViewModel by viewModel()
	private val chatConf: ZappChatConfiguration by inject()
	internal lateinit var listener: ChatBaseListener
	private lateinit var contentEventsCallback: ContentEventActions
	/**
	 * Lazy because contentEventsCallback is only assigned in onAttach; touching the adapter
	 * earlier throws on the uninitialized property.
	 */
	protected val adapter: CoAdapter by lazy {
		CoAdapter(chatConf, requireContext(), this, contentEventsCallback)
	}
	private val layoutManager: LinearLayoutManager by lazy {
		LinearLayoutManager(context).apply { stackFromEnd = true }
	}
	private val scrollListener: ScrollListener by lazy { ScrollListener() }
	/**
	 * Throws if the fragment was built without newInstance and so has no chat in its arguments.
	 */
	internal val chatModel: ChatModel by lazy { requireArguments().getParcelable<ChatModel>(EXTRA_CHAT_MODEL)!! }

	lateinit var binding: FragmentConversationBinding

	/**
	 * Fails fast with IllegalStateException unless the host implements both ChatBaseListener and
	 * ContentEventActions.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is ChatBaseListener) {
			this.listener = context
		} else
			throw IllegalStateException("Your activity must be implement this callback")
		if (context is ContentEventActions) {
			this.contentEventsCallback = context
		} else
			throw IllegalStateException("Your activity must be implement ContentEventActions")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation, container, false)
		binding.isEmpty = viewModel.isEmpty()
		binding.lifecycleOwner = this
		// Subclasses supply an optional view that is placed in the empty-state container.
		getEmptyView()?.let { binding.flMessagesEmpty.addView(it) }
		return binding.root
	}

	open fun getEmptyView(): View? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.rvCo.run {
			this.layoutManager = this@CoFragment.layoutManager
			this.adapter = this@CoFragment.adapter
		}
		adapter.chat = chatModel
		viewModel.run {
			pageMessages.observe(viewLifecycleOwner, Observer { listMessages ->
				dismissProgress()
				// Removing first ensures the listener is never registered twice across pages.
				binding.rvCo.removeOnScrollListener(scrollListener)
				addPageList(listMessages)
				// An empty page means no older messages remain, so the listener stays off and
				// paging stops.
				if (listMessages.isNotEmpty())
					binding.rvCo.addOnScrollListener(scrollListener)
			})
			// The message stream, first page and chat observation all wait for the current user,
			// set on the adapter first.
			me.observe(viewLifecycleOwner, Observer { chatUserModel ->
				adapter.me = chatUserModel!!
				init()
				nextPage(chatModel)
				observeChat(chatModel, chatUserModel).observe(viewLifecycleOwner, getResultObjectObserver({ chat ->
					adapter.chat = chat
					listener.onChatReceived(chat)
				}))
			})
			this.isEmpty().observe(viewLifecycleOwner, Observer { if (it) dismissProgress() })
		}
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// With a hardware keyboard attached, stay pinned to the bottom only if the user was near
		// it: with 20 items and the last visible at 18, 18 >= 18 so it scrolls to 19; at 10 it
		// leaves the position alone.
		if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
			val lastItemVisiblePosition = layoutManager.findLastVisibleItemPosition()
			if (lastItemVisiblePosition == -1 || lastItemVisiblePosition >= adapter.itemCount - 2)
				binding.rvCo.scrollToPosition(adapter.itemCount - 1)
		}
	}

	internal fun init() {
		viewModel.observeMessage(chatModel).observe(viewLifecycleOwner, getResultObjectObserver({ data ->
			if (data.isNotEmpty()) {
				dismissProgress()
				adapter.updateList(data)
				if (adapter.data.isNotEmpty()) {
					val lastItemVisiblePosition = layoutManager.findLastVisibleItemPosition()
					if (lastItemVisiblePosition == -1 || lastItemVisiblePosition >= adapter.itemCount - 2)
						binding.rvCo.scrollToPosition(adapter.itemCount - 1)
				}
			}
		}))
	}

	override fun onResume() {
		super.onResume()
		// Rebuilt on each resume because onPause disposes the previous container.
		disposables = CompositeDisposable()
		disposables.add(RxBus.instance
			.conversationReceived
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { })
		// Clears the notification whose id is the hash code of this chat's id.
		NotificationManagerCompat.from(requireContext()).cancel(chatModel.id.hashCode())
	}

	override fun onPause() {
		super.onPause()
		disposables.dispose()
	}

	/**
	 * Called by the adapter as an item is drawn; the view model marks that message read.
	 */
	override fun drawedItem(message: MessageModel, messageInfModel: MessageInfModel) {
		viewModel.readMessage(message, chatModel, messageInfModel)
	}

	fun onFailureResult(throwable: Throwable) {
		listener.onChatErrorResult(throwable)
	}

	fun showProgress() {
		listener.chatShowLoading()
	}

	fun dismissProgress() {
		listener.chatHideLoading()
	}

	inner class ScrollListener : RecyclerView.OnScrollListener() {
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			super.onScrolled(recyclerView, dx, dy)
			val adapter = this@CoFragment.adapter
			// Once the first visible item reaches the paging threshold, the listener removes
			// itself before requesting the next page so further scroll events cannot repeat the
			// request.
			if (layoutManager.findFirstVisibleItemPosition() <= adapter.pagingFactorIndex) {
				recyclerView.removeOnScrollListener(this)
				viewModel.nextPage(chatModel)
			}
		}
	}

}
