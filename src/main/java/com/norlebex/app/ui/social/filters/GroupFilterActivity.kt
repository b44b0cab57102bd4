/*
 * Lets the user pick one workgroup type as a group filter and hands it back to the calling screen.
 * Callers launch it with getCallingIntent, which may carry a preselected type, and onCreate seeds
 * the selection from that extra. The selection lives in privacitySelected, which the layout
 * binding and the bottom-sheet chooser opened by typologyClicked both use. search then returns the
 * first selected item, or null, under the same extra key and finishes with RESULT_OK.
 */
package com.norlebex.app.ui.social.filters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityGroupFilterBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.base.view.ChooserListableAdapter
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.WorkgroupTypeModel
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.recyclerview.decorator.LinearItemDecorator

class GroupFilterActivity : BaseToolbarActivity() {

    companion object {
        const val GROUP_PRIVACITY_EXTRA = "GROUP_PRIVACITY_EXTRA"

        fun getCallingIntent(
            context: Context,
            groupPrivacitySelected: WorkgroupTypeModel?
        ): Intent {
            // The cast picks the Parcelable overload of putExtra, so a null selection is stored as
            // a null extra rather than failing to compile.
            return Intent(context, GroupFilterActivity::class.java).putExtra(
                GROUP_PRIVACITY_EXTRA,
                groupPrivacitySelected as Parcelable?
            )
        }
    }

    private lateinit var binding: ActivityGroupFilterBinding

    /**
     * Holds the selection as a list: one item when a type is chosen, empty after clearing.
     */
    private val privacitySelected: MutableLiveData<List<ChooserListable>> =
        MutableLiveData()

    // First selected privacy, or null when nothing is selected
    val currentPrivacySelected: LiveData<ChooserListable?> = privacitySelected.map {
        if (it.isNotEmpty()) it[0] else null
    }

    override fun getAnalyticsTitle(): String? = null
    override fun getAnalyticsEvent() = "Filtro grupos"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupFilterBinding.inflate(layoutInflater)
        binding.handler = ClickHandler()
        binding.privacySelected = currentPrivacySelected
        // Without a lifecycle owner the binding would not observe currentPrivacySelected and the
        // layout would not refresh on selection changes.
        binding.lifecycleOwner = this

        setTitle(getString(R.string.filter_groups))
        setBackIcon()

        setContentView(binding.root)

        if (intent.extras != null) {
            val groupPrivacitySelected: WorkgroupTypeModel? =
                intent.extras!!.getParcelable(GROUP_PRIVACITY_EXTRA)
            // A missing or null extra leaves privacitySelected unset, so currentPrivacySelected
            // stays null.
            if (groupPrivacitySelected != null) {
                privacitySelected.value =
                    mutableListOf(groupPrivacitySelected)
            }
        }
    }

    private fun setResult() {
        val resultIntent = Intent()
        // Sends null when the list is empty or was never set.
        resultIntent.putExtra(GROUP_PRIVACITY_EXTRA, currentPrivacySelected.value as Parcelable?)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    inner class ClickHandler {

        fun typologyClicked() {
            // Declared before it is built so the button lambdas can capture it and dismiss the
            // dialog later.
            var dialog: DialogFragment? = null

            dialog = CustomBottomSheetDialog.Builder(this@GroupFilterActivity)
                .setTitle(getString(R.string.group_typology))
                .setItems(
                    ChooserListableAdapter(privacitySelected, false, WorkgroupTypeModel.values().toList()) {
                        // Each pick replaces the whole list, so at most one type is ever selected.
                        privacitySelected.value = mutableListOf(it)
                    },
                    LinearItemDecorator(this@GroupFilterActivity, 0f, 0, R.color.transparent),
                    false
                )
                .setPositiveButton(getString(R.string.search)) {
                    // Only closes the sheet; the result is sent by search.
                    dialog?.dismiss()
                }
                .setNegativeButton(getString(R.string.clean)) {
                    // An empty list makes currentPrivacySelected null, clearing the filter.
                    privacitySelected.value = mutableListOf()
                    dialog?.dismiss()
                }
                .isCancelable(true)
                .build()

            dialog.show(supportFragmentManager, null)
        }

        fun search() {
            setResult()
            finish()
        }
    }
}
