/*
 * Second page of a registration flow. Its values live in a RegisterViewModel shared with the
 * activity, so each field starts from what was entered before and keeps it when moving between
 * pages. Postal code and school are typed and written back on each change. Country and current
 * studies are chosen from a popup on click, and its callback fills the view model. Next only moves
 * to the third page when checkEmptyFieldsSecond reports nothing missing.
 */
package com.norlebex.app.ui.register.registersecond

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.norlebex.app.R
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ui.register.RegisterFragment
import com.norlebex.app.ui.register.RegisterOptions
import com.norlebex.app.ui.register.RegisterViewModel
import com.norlebex.domain.model.ChooserListable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Register second step: the country, the postal code and the school when the flavour asks for
 * them, and the current studies, which are required.
 */
class RegisterSecondFragment : RegisterFragment() {

    val viewModel: RegisterViewModel by sharedViewModel()
    private val flavorConstants: FlavorConstants by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_register_second, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etCountry = view.findViewById<EditText>(R.id.etCountry)
        val etPostal = view.findViewById<EditText>(R.id.etPostal)
        val etActual = view.findViewById<EditText>(R.id.etActual)
        val etCenter = view.findViewById<EditText>(R.id.etCenter)
        etPostal.visibility = if (flavorConstants.hasCpRegister()) View.VISIBLE else View.GONE
        etCenter.visibility = if (flavorConstants.hasActualCenterRegister()) View.VISIBLE else View.GONE

        // The view model stores the country's id, so the shown name is looked up in countries; an
        // id with no match, or no list yet, leaves the field empty.
        etCountry.setText(viewModel.country.value?.let { hash -> viewModel.countries.value?.find { it.id == hash }?.name })
        etPostal.setText(viewModel.postal.value)
        etActual.setText(viewModel.actual.value)
        etCenter.setText(viewModel.center.value)
        // Only these two fields are typed; country and studies are written by the chooser
        // callbacks below.
        etPostal.doAfterTextChanged { viewModel.postal.value = it?.toString() }
        etCenter.doAfterTextChanged { viewModel.center.value = it?.toString() }

        etCountry.setOnClickListener {
            // The selection LiveData keeps the chosen item for the popup's next opening; the last
            // callback only empties that selection, while country and the field text keep their
            // values.
            showChooserPopup(R.string.country, viewModel.countrySelected, viewModel.countries.value.orEmpty(), {
                viewModel.countrySelected.value = listOf(it)
                viewModel.country.value = it.id
                etCountry.setText(it.getString(requireContext()))
            }, null, { viewModel.countrySelected.value = emptyList() }, R.string.accept)
        }
        etActual.setOnClickListener {
            // Studies come from the filter whose headquarter alias equals this build's
            // R.string.alias; with no match, or no filters loaded, the popup gets an empty list.
            val studies = viewModel.filters.value
                ?.find { it.headquarter.alias == getString(R.string.alias) }?.tagsCurrentStudy.orEmpty()
            showChooserPopup(R.string.actual_studies, viewModel.actualSelected, studies, {
                // Three values are kept: the selection for the popup, the display text in actual,
                // and the item's id in actualHash.
                viewModel.actualSelected.value = listOf<ChooserListable>(it)
                viewModel.actual.value = it.getString(requireContext())
                viewModel.actualHash.value = it.id
                etActual.setText(viewModel.actual.value)
            }, null, { viewModel.actualSelected.value = emptyList() }, R.string.accept)
        }
        view.findViewById<View>(R.id.tvNext).setOnClickListener {
            // A true result means a required field is missing, so the user stays on this page and
            // sees the error.
            if (viewModel.checkEmptyFieldsSecond()) {
                showPopup(getString(R.string.error), getString(R.string.must_complete_required_fields))
            } else {
                changeFragment(RegisterOptions.THIRD)
            }
        }
        view.findViewById<View>(R.id.ivBack).setOnClickListener { backFragment() }
    }
}
