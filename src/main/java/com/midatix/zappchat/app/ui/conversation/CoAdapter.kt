/*
 * Shows a conversation's messages in a RecyclerView, where each message's type picks a layout from
 * the chat configuration and binding hands the row to the message content to paint. New lists go
 * through updateList, which diffs them against the held list before replacing it. Binding also
 * reports each message the current user has not yet read. The me and chat fields must be assigned
 * before any row is bound.
 */
package com.midatix.zappchat.app.ui.conversation

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.ContentEventActions
import com.midatix.zappchat.domain.model.FirebaseDate
import com.midatix.zappchat.domain.model.MessageInfModel
import com.midatix.zappchat.domain.model.MessageModel

//il metodo bindView per paintare l'elemento potrebbe essere banale visto che ogni contenuto è autosufficiente per quel paint
class CoAdapter(
    private val chatConf: ZappChatConfiguration,
    val context: Context,
    val callback: CallbackCoAdapter,
    val contentCallback: ContentEventActions,
) : BaseAdapter<BaseAdapter.BaseViewHolder>() {
    /**
     * Receives each bound message whose entry for the current user had no read time, together with
     * that entry after it was updated or created.
     */
    interface CallbackCoAdapter {
        fun drawedItem(message: MessageModel, messageInfModel: MessageInfModel)
    }

    /**
     * The new list comes first and the old list second. Rows match by id, and only matching rows
     * are then compared with equalsContents.
     */
    class MyDiff(
        val newData: List<MessageModel>,
        val oldData: List<MessageModel>
    ) :
        DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].id == newData[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].equalsContents(newData[newItemPosition])
        }

        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }
    }

    val data: MutableList<MessageModel> = ArrayList<MessageModel>()
    /**
     * This is read from the configuration on every access, and nothing is stored here.
     */
    val pagingFactorIndex: Int
        get() = chatConf.pagingeFactoryIndexConversation
    lateinit var me: ChatUserModel
    lateinit var chat: ChatModel

    /**
     * The message type doubles as the view type, which getLayout maps to a layout through the
     * configuration.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun getLayout(viewType: Int): Int {
        return chatConf.getLayoutConversation(viewType)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun updateList(newData: List<MessageModel>) {
        // The diff must run before data is cleared, because MyDiff reads this same list as the old
        // one. Updates are dispatched only after data holds the new items, so rebinding reads the
        // new list.
        val diffOperation: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(MyDiff(newData, data))
        data.clear()
        data.addAll(newData)
        diffOperation.dispatchUpdatesTo(this@CoAdapter)
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        val message = data[position]
        val myInf = message.getMyMessageInf(me.id)
        //se non risulta ancora letto, aggiungiamo una nuova info per me e avvisiamo il callback

        if (myInf?.readTimestamp == null) {
            // This runs while my entry is missing or has no read time: an existing entry gets the
            // read time, otherwise one is appended, and the callback is notified.
            val m = myInf?.apply { readTimestamp = FirebaseDate() } ?: MessageInfModel(me.id, false).also { message.users.add(it) }
            callback.drawedItem(message, m)
        }

        // When a message has no content, nothing is painted for it here.
        message.content?.paintConversationHolder(
            this@CoAdapter,
            holder,
            position,
            context,
            message,
            chat,
            me,
            contentCallback
        )
    }


}
