/*
 * Adapts a mutable list of ChatModel rows to a RecyclerView, delegating both row layout and
 * binding to ZappChatConfiguration. The view type of a row is its chat type's child value, which
 * getLayout maps back through ChatType.getType. The list can be replaced with a computed diff,
 * replaced wholesale, or have one entry swapped. Binding needs myUser, which only the two
 * list-replacing updates set.
 */
package com.midatix.zappchat.app.ui.chats

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatType
import com.midatix.zappchat.domain.model.ChatUserModel

class ChAdapter(
    private val chatConf: ZappChatConfiguration,
    private val callback: CCAdapterCallback,
    private val context: Context
) :
    BaseAdapter<BaseAdapter.BaseViewHolder>() {

    /**
     * Binding before either list-replacing update throws UninitializedPropertyAccessException.
     */
    lateinit var myUser: ChatUserModel

    var data = mutableListOf<ChatModel>()

    override fun getItemCount(): Int = data.size

    /**
     * Ten rows before the end, e.g. 25 rows gives 15; negative under ten rows.
     */
    fun getPagingFactorIndex(): Int = data.size - 10

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val model = data[position]
        chatConf.onBindViewChatHolder(this, holder, position,context, model, myUser, callback)
    }

    fun update(newChats: List<ChatModel>, chatUserModel: ChatUserModel) {
        // The diff runs against the old list before it is replaced, with move detection on.
        val result = DiffUtil.calculateDiff(MyDiff(newChats, this.data), true)
        this.data = newChats.toMutableList()
        this.myUser = chatUserModel
        result.dispatchUpdatesTo(this)
    }

    fun update(newChat: ChatModel) {
        // newChat must match an entry under ChatModel equals; otherwise indexOf gives -1 and the
        // assignment throws.
        val indexOf = this.data.indexOf(newChat)
        this.data[indexOf] = newChat
        notifyItemChanged(indexOf)
    }

    /**
     * Refills the same list in place without a diff, so every row rebinds.
     */
    fun updateAllRows(newChats: List<ChatModel>, chatUserModel: ChatUserModel) {
        this.myUser = chatUserModel
        this.data.clear()
        this.data.addAll(newChats)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = data[position].type.child


    override fun getLayout(viewType: Int): Int = chatConf.getLayoutChat(ChatType.getType(viewType))

    /**
     * Rows match by id; equalsContent then decides whether a matched row is reported as changed.
     */
    inner class MyDiff(private val newChats: List<ChatModel>, private val oldChats: List<ChatModel>) :
        DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldChats[oldItemPosition].id == newChats[newItemPosition].id

        override fun getOldListSize(): Int = oldChats.size

        override fun getNewListSize(): Int = newChats.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldChats[oldItemPosition].equalsContent(newChats[newItemPosition])
    }
}
