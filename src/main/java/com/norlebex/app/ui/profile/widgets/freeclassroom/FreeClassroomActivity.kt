/*
 * Screen where the user picks a date and an hour for a free-classroom search and then opens the
 * results list. The layout is data-bound to FreeClassroomViewModel, whose selectedDate is the only
 * shared state: ClickHandler's picker callbacks write into it and searchClassrooms reads it.
 * Picking either a day or an hour is enough to allow a search.
 */
package com.norlebex.app.ui.profile.widgets.freeclassroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityFreeClassroomBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel

class FreeClassroomActivity : BaseToolbarActivity() {

    private val binding: ActivityFreeClassroomBinding by lazy {
        ActivityFreeClassroomBinding.inflate(layoutInflater)
    }

    private val viewModel: FreeClassroomViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.clickHandler = ClickHandler()
        // Without a lifecycle owner, the bound LiveData texts would not refresh in the layout.
        binding.lifecycleOwner = this

        setContentView(binding.root)

        setTitle(getString(R.string.free_classrooms))
        setBackIcon { finish() }
    }

    override fun getAnalyticsTitle(): String? {
        return null
    }

    override fun getAnalyticsEvent(): String? {
        return "Aulas libres calendario"
    }

    inner class ClickHandler {
        fun onSelectDatePressed() {
            // The dialog opens on the current selection, so earlier choices show, or on now when
            // nothing has been picked.
            showDatePickerDialog(
                viewModel.selectedDate.value ?: Calendar.getInstance()
            ) { day ->
                viewModel.setSelectedDay(day)
            }
        }

        fun onSelectHourPressed() {
            showTimePickerDialog { hour ->
                viewModel.setSelectedHour(hour)
            }
        }

        fun searchClassrooms() {
            // Epoch milliseconds of the combined date and time are passed on to the list screen.
            if (viewModel.selectedDate.value != null) {
                startActivity(
                    navigator.navigateToFreeClassroomList(
                        viewModel.selectedDate.value?.timeInMillis ?: 0L
                    )
                )
            } else {
                showPopup(
                    getString(R.string.required_fields),
                    getString(R.string.must_complete_required_fields)
                )
            }
        }
    }

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, FreeClassroomActivity::class.java)
    }
}
