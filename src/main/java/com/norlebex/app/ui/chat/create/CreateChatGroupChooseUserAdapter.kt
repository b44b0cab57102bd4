/*
 * Lists users to pick for a new group chat and keeps the picks in a shared LiveData list of chat
 * users. Each row is bound to its user, a click handler and a mapped list of the selected ids, and
 * tapping a row toggles that user in the list.
 */
package com.norlebex.app.ui.chat.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseDiffAdapter
import com.midatix.zappchat.domain.model.ChatUserModel

class CreateChatGroupChooseUserAdapter(
    override var data: List<UserListModel>,
    val selected: MutableLiveData<MutableList<ChatUserModel>>
) : BaseDiffAdapter<BaseAdapter.BaseViewHolder, UserListModel>() {

    override fun getLayout(viewType: Int) = R.layout.item_chat_group_choose_user

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, data[position])
        holder.binding.setVariable(BR.clickHandler, ClickHandler())
        holder.binding.setVariable(BR.selected, selected.map { it.map { data -> data.id } })
    }

    inner class ClickHandler {
        fun onItemClick(item: UserListModel) {

            // Requires selected to already hold a list; users are matched by id, so tapping a user
            // who is already picked removes them instead of adding them twice.
            val hasUser = selected.value!!.any { it.id == item.id }

            if (!hasUser) {
                selected.value?.add(ChatUserModel(item.id, item.fullName, item.avatar.orEmpty()))
            } else {
                selected.value?.removeAll { it.id == item.id }
            }

            // Changing the list in place does not notify observers, so the same list is assigned
            // again to trigger them and refresh the id list bound to every row.
            selected.value = selected.value
        }
    }
}
