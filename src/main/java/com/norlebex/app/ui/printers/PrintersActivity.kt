/*
 * Shows the printer screen: onCreate inflates the binding, shows loading and observes the view
 * model's sigmaPrinters stream. When a PrinterModel arrives, it hides loading, stores the model in
 * viewModel.printer and hands that LiveData to the layout binding. getCallingIntent builds the
 * Intent used to open this screen.
 */
package com.norlebex.app.ui.printers

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityPrinterBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.PrinterModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class PrintersActivity: BaseToolbarActivity() {


    private lateinit var binding: ActivityPrinterBinding

    private val viewModel: PrintersViewModel by viewModel()

    companion object{

        fun getCallingIntent(context: Context) = Intent(context, PrintersActivity::class.java)

    }

    inner class ClickHandler {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPrinterBinding.inflate(layoutInflater)

        // Loading is shown before the request starts, and the observer hides it once a result is
        // delivered.
        showLoading()
        viewModel.sigmaPrinters().observe(this, getResultObjectObserver<PrinterModel> {
            hideLoading()
            viewModel.printer.value = it
            binding.printer = viewModel.printer
        })




        setContentView(binding.root)

        setTitle(getString(R.string.printer))

        setBackIcon()


    }

    override fun getAnalyticsEvent(): String {
        return  "Impresoras"
    }

    override fun getAnalyticsTitle(): String? {
        return  null
    }
}
