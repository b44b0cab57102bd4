/*
 * Hosts a ChatsFragment under a toolbar and drives its search. The `search` LiveData is handed to
 * the layout binding, and its value is read when the keyboard's search action fires. The keyboard
 * is then hidden and the text is passed to the fragment's setFilter. The toolbar's right icon
 * opens chat group creation.
 */
package com.norlebex.app.ui.chat.chats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityChatsBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.midatix.zappbase.app.ext.hideKeyboard

class ChatsActivity: BaseToolbarActivity() {

    companion object {


        fun getCallingIntent(context: Context) =
            Intent(context, ChatsActivity::class.java)

    }

    lateinit var binding: ActivityChatsBinding
    val search = MutableLiveData<String>()
    lateinit var fragment: ChatsFragment

    override fun getAnalyticsEvent() = "Chat"

    override fun getAnalyticsTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and attached afterwards through setContentView.
        this.binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_chats,
            null,
            false
        )
        setContentView(binding.root)
        title = getString(R.string.chat)
        binding.search = search
        // Without a lifecycle owner, LiveData bound in the layout, such as `search`, would not
        // update the views.
        binding.lifecycleOwner = this

        fragment = ChatsFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flOnlyFrameContent, fragment)
            .commit()

        this.setRightIcon(
            R.drawable.ic_add_chat,
            R.color.selector_colorsecondary_colorsecondaryalpha70
        ) {
            startActivity(navigator.navigateToCreateChatGroup())
        }

        setBackIcon()

        // Returning false for other actions leaves them to the default editor handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

    }

    private fun search() {
        hideKeyboard(this)
        // A null value becomes an empty string, which setFilter treats as blank and answers by
        // restoring the full chat list.
        fragment.setFilter(search.value ?: "")
    }
}
