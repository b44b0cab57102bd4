/*
 * Shows the user's grades as a spaced list on a colored background, with a text shown when there
 * are none. The view model's gradeList LiveData drives both the adapter and, through a map, the
 * empty flag. getGrades is observed separately with getResultEventEmptyObserver, which gets no
 * action here, so the adapter is filled from gradeList rather than from that result.
 */
package com.norlebex.app.ui.profile.widgets.grades

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlebex.app.R
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.base.view.SpaceItemDecorator
import com.norlebex.domain.model.GradeModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class GradesActivity : BaseToolbarActivity() {
    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, GradesActivity::class.java)
        }
    }

    /**
     * Lazy inflation lets onCreate configure the binding before setContentView. The layout is
     * first inflated when isEmpty is assigned.
     */
    private val binding: OnlyRecyclerWithEmptyTextBinding by lazy {
        OnlyRecyclerWithEmptyTextBinding.inflate(
            layoutInflater
        )
    }

    private val viewModel: GradesViewModel by viewModel()
    private val gradesAdapter = AutoAdapter<GradeModel>()

    override fun getAnalyticsEvent(): String = "Notas"
    override fun getAnalyticsTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.grades))
        setBackIcon { finish() }
        // This mapped LiveData emits only while observed, which the binding does once
        // lifecycleOwner is set on the next lines.
        binding.isEmpty = viewModel.gradeList.map { it.isEmpty() }
        binding.text = getString(R.string.empty_grades)
        binding.lifecycleOwner = this
        binding.recyclerview.apply {
            setBackgroundColor(ContextCompat.getColor(this@GradesActivity, R.color.color2))
            addItemDecoration(SpaceItemDecorator(38f))
            layoutManager = LinearLayoutManager(this@GradesActivity)
            adapter = gradesAdapter
        }
        // Refreshes the adapter on every gradeList value while the activity is started,
        // independent of the getGrades request below.
        viewModel.gradeList.observe(this) {
            gradesAdapter.update(it)
        }
        showLoading()
        viewModel.getGrades().observe(
            this,
            getResultEventEmptyObserver()
        )
        // Setting the content view last still works, because the lazy binding already holds the
        // configured views and only attaches them now.
        setContentView(binding.root)
    }
}
