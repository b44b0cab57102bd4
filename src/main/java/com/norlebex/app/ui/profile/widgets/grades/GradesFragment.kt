/*
 * Shows the user's grades as a list, with an empty-state message when there are none. The list and
 * its empty flag both come from the view model's gradeList LiveData. onCreateView wires that data
 * to the adapter and the binding, then shows loading and starts the fetch. The fetch's result
 * event is observed with getResultEventEmptyObserver.
 */
package com.norlebex.app.ui.profile.widgets.grades

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlebex.app.R
import com.norlebex.app.databinding.FragmentRecyclerWithEmptyNoimageBinding
import com.norlebex.app.ui.base.view.SpaceItemDecorator
import com.norlebex.app.ui.main.MainFragment
import com.norlebex.domain.model.GradeModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class GradesFragment : MainFragment() {

    /**
     *     Binded objects
     */
    private lateinit var binding: FragmentRecyclerWithEmptyNoimageBinding
    /**
     *     Variables declaration
     */
    private val viewModel by viewModel<GradesViewModel>()
    private val gradesAdapter = AutoAdapter<GradeModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRecyclerWithEmptyNoimageBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The empty flag is a mapped view of gradeList, so it has no value until the first
            // list arrives. An empty list maps to true.
            isEmpty = viewModel.gradeList.map { it.isEmpty() }
            text = getString(R.string.empty_grades)
            recyclerview.apply {
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color2))
                addItemDecoration(SpaceItemDecorator(38f))
                layoutManager = LinearLayoutManager(requireContext())
                adapter = gradesAdapter
            }
            // The adapter is refilled with every list posted to gradeList. Tying the observer to
            // the view lifecycle drops it when the view is destroyed.
            viewModel.gradeList.observe(viewLifecycleOwner, Observer {
                gradesAdapter.update(it)
            })
        }
        showLoading()
        // Every time the view is created, this starts a new request and returns a new event
        // LiveData.
        viewModel.getGrades().observe(this, getResultEventEmptyObserver())
        setTitle(getString(R.string.grades))
        return binding.root
    }

    /**
     * The left, right and secondary right icons are cleared on every resume.
     */
    override fun onResume() {
        super.onResume()
        clearLeftIcon()
        clearRightIcon()
        clearSecondaryRightIcon()
    }

    /**
     * This screen logs a fixed event name and no analytics title.
     */
    override fun getAnalyticsEvent(): String? {
        return "Notas"
    }

    override fun getAnalyticsTitle(): String? {
        return null
    }
}
