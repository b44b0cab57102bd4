/*
 * Hosts ScheduleFragment inside a toolbar activity: onCreate inflates the binding, sets its
 * lifecycle owner, applies the title and back icon, then places the fragment into flSchedule.
 */
package com.norlebex.app.ui.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityScheduleBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.main.MainListener
import com.norlebex.app.ui.main.MainMenuOptions

import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleActivity : BaseToolbarActivity(), MainListener {

    private val viewModel: ScheduleViewModel by viewModel()
    private lateinit var binding: ActivityScheduleBinding

    override fun getAnalyticsEvent(): String = "Eventos"
    override fun getAnalyticsTitle(): String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleBinding.inflate(layoutInflater)
        // Lets LiveData-backed expressions in the layout update while the activity is active.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        setTitle(getString(R.string.news))
        setBackIcon()

        // This runs on every onCreate, so after recreation a restored fragment is swapped for a
        // new one.
        supportFragmentManager
            .beginTransaction()
            .replace(binding.flSchedule.id, ScheduleFragment())
            .commit()
    }

    /**
     * Menu option changes are ignored on this screen.
     */
    override fun changeFragment(option: MainMenuOptions) {
        return
    }

    companion object {
        fun getCallingIntent(context: Context): Intent =
            Intent(context, ScheduleActivity::class.java)
    }

    inner class ClickHandler {

    }
}
