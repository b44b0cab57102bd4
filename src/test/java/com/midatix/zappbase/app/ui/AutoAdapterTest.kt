/*
 * Checks that the adapter inflates each item into the layout the item itself names, and binds the
 * item's text into it. It does this for two rows that name different layouts. The test drives the
 * adapter the way a RecyclerView would: update with a list, ask for the view type at a position,
 * create a holder for that type, then bind the same position. It then checks which binding class
 * came out and what text it shows.
 */
package com.midatix.zappbase.app.ui

import android.content.Context
import android.widget.FrameLayout
import com.midatix.zappbase.R
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import com.midatix.zappbase.databinding.DialogBottomsheetListableItemBinding
import com.midatix.zappbase.databinding.DialogListableItemBinding
import com.midatix.zappbase.domain.model.ItemViewable
import com.midatix.zappbase.domain.model.Listable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoAdapterTest {

    /** A row that names its own layout; both listable layouts bind it as `item`. */
    private data class Row(override val id: String, override val layout: Int) : ItemViewable, Listable {
        /**
         * The adapter is expected to show this text, so row "1" must read "row 1" in its binding's
         * text1.
         */
        override fun getString(context: Context) = "row $id"
    }

    @Test
    fun bindsEachItemIntoTheLayoutItNames() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val adapter = AutoAdapter<Row>()
        // The two rows name different layouts, so a single shared layout for every item would fail
        // the binding-type checks below.
        adapter.update(listOf(Row("1", R.layout.dialog_listable_item), Row("2", R.layout.dialog_bottomsheet_listable_item)))

        assertEquals(2, adapter.itemCount)
        // The view type for a position must be the one that creates that position's layout;
        // creating with one position's type and binding another would mismatch.
        val first = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }
        val second = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)).also { adapter.onBindViewHolder(it, 1) }

        // The binding class tells which layout was inflated, because each generated binding
        // belongs to exactly one layout.
        assertTrue(first.binding is DialogListableItemBinding)
        assertEquals("row 1", (first.binding as DialogListableItemBinding).text1.text.toString())
        assertTrue(second.binding is DialogBottomsheetListableItemBinding)
        assertEquals("row 2", (second.binding as DialogBottomsheetListableItemBinding).text1.text.toString())
    }
}
