package com.norlebex.app.ui.profile.widgets.freeclassroom.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlebex.app.R
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.FreeClassroomModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class FreeClassroomListActivity : BaseToolbarActivity() {

    companion object {
        const val DATE_MILLIS_EXTRA = "DATE_MILLIS_EXTRA"

        fun getCallingIntent(context: Context, dateMillis: Long): Intent {
            return Intent(context, FreeClassroomListActivity::class.java)
                .putExtra(DATE_MILLIS_EXTRA, dateMillis)
        }
    }

    private lateinit var binding: OnlyRecyclerWithEmptyTextBinding
    private val viewModel: FreeClassroomListViewModel by viewModel()
    val adapter = AutoAdapter<FreeClassroomModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnlyRecyclerWithEmptyTextBinding.inflate(layoutInflater)
        // The empty text follows emptyList, which has no value until the first successful load.
        binding.isEmpty = viewModel.emptyList
        binding.text = getString(R.string.empty_classrooms)
        // Without a lifecycle owner the binding would not observe isEmpty, so the empty text would
        // never update.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        setTitle(getString(R.string.free_classrooms))
        setBackIcon()

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        // hideLoading is only called here on success.
        showLoading()
        val date = Calendar.getInstance()
        // A missing extra or null intent yields 0L, so the list is requested for the epoch rather
        // than failing.
        date.timeInMillis = intent?.extras?.getLong(DATE_MILLIS_EXTRA) ?: 0L
        viewModel.getClassrooms(date).observe(
            this, getResultObjectObserver(
                success = { list: List<FreeClassroomModel> ->
                    adapter.update(list)
                    hideLoading()
                }
            )
        )
    }

    override fun getAnalyticsEvent(): String = "Aulas libres"

    override fun getAnalyticsTitle(): String? = null
}
