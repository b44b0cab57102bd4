package com.norlebex.app.ui.sportactivity.tracker.countdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norlebex.app.databinding.FragmentCountDownTrackerBinding
import com.norlebex.app.ui.base.BaseFragment
import com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The seconds before a new activity starts; more can be added. When they run out the tracker's
 * view model tells the activity, which shows the tracker.
 */
class CountDownTrackerFragment : BaseFragment() {

    private val viewModel: TrackerViewModel by sharedViewModel()

    companion object {
        fun newInstance() = CountDownTrackerFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCountDownTrackerBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.countDown = viewModel.countDown
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.startCountDown()
    }

    override fun onDestroyView() {
        viewModel.dispose()
        super.onDestroyView()
    }
}
