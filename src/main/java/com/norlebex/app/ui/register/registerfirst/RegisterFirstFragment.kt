/*
 * Shows the first step of registration and binds its layout straight to LiveData fields of a
 * RegisterViewModel that the other steps share, so entered values outlive this fragment. Gender
 * and language are picked in a bottom sheet chooser, whose callbacks write the selection list,
 * display text and id back into that view model. Next asks the view model to validate and either
 * shows an error popup or moves on to RegisterOptions.SECOND.
 */
package com.norlebex.app.ui.register.registerfirst

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.norlebex.app.R
import com.norlebex.app.databinding.FragmentRegisterFirstBinding
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ext.underline
import com.norlebex.app.ui.base.view.ChooserListableAdapter
import com.norlebex.app.ui.register.RegisterFragment
import com.norlebex.app.ui.register.RegisterOptions
import com.norlebex.app.ui.register.RegisterViewModel
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.GenderTypeModel
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.recyclerview.decorator.LinearItemDecorator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Register first step
 */
class RegisterFirstFragment : RegisterFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentRegisterFirstBinding

    /**
     * Koin's sharedViewModel scopes this to the host activity, so each registration step reads and
     * writes the same instance.
     */
    val viewModel: RegisterViewModel by sharedViewModel()
    private val flavorConstants: FlavorConstants by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_register_first,
            container,
            false
        )

        binding.handler = ClickHandler()
        binding.name = viewModel.name
        binding.surname = viewModel.surname
        binding.dni = viewModel.dni
        binding.genre = viewModel.genre
        binding.email = viewModel.email
        binding.password = viewModel.password
        binding.confirmPassword = viewModel.confirmPassword
        binding.phone = viewModel.phone
        binding.language = viewModel.language
        // Per-flavor flags are read once, when the view is created.
        binding.hasDniRegister = flavorConstants.hasDniRegister()
        binding.hasGenderRegister = flavorConstants.hasGenderRegister()
        binding.hasPhoneRegister = flavorConstants.hasPhoneRegister()
        // Without a lifecycle owner, the bound LiveData fields would not update the layout when
        // their values change.
        binding.lifecycleOwner = this

        binding.tvNext.underline()

        return binding.root
    }

    /**
     * Handle click events in this view
     */
    inner class ClickHandler {
        /**
         * Triggers when user push change gender
         */
        fun changeGender() {
            // NONE is removed, so the chooser offers every other gender value.
            val genderList = GenderTypeModel.values().toMutableList().apply {
                remove(GenderTypeModel.NONE)
            }
            // On a pick, the selection becomes a one-item list, and the shown text and id are set
            // from the same item so the three fields stay consistent.
            showChooserPopup(getString(R.string.gender), viewModel.genderSelected, genderList, {
                val list = ArrayList<ChooserListable>()
                list.add(it)
                viewModel.genderSelected.value = list
                viewModel.genre.value = it.getString(requireContext())
                viewModel.genreId.value = it.id
            }, {
                // Clean only empties the selection; genre and genreId keep their last values.
                viewModel.genderSelected.value = ArrayList()
            })
        }

        /**
         * Triggers when user push change language
         */
        fun changeLanguage() {
            showChooserPopup(
                getString(R.string.language),
                viewModel.languageSelected,
                viewModel.languages.value as List<ChooserListable>, {
                    val list = ArrayList<ChooserListable>()
                    list.add(it)
                    viewModel.languageSelected.value = list
                    viewModel.language.value = it.getString(requireContext())
                    viewModel.languageId.value = it.id
                }, {
                    viewModel.languageSelected.value = ArrayList()
                })
        }

        /**
         * Triggers when user push next
         */
        fun next() {
            // Empty fields and a bad email share one message, and passwords are compared only
            // after both checks pass.
            if (viewModel.checkEmptyFieldsFirst() || !viewModel.checkValidEmail()) {
                showPopup(
                    getString(R.string.error),
                    getString(R.string.must_complete_required_fields)
                )
            } else {
                if (!viewModel.checkPasswordsMatches()) {
                    showPopup(
                        getString(R.string.error),
                        getString(R.string.different_passwords)
                    )
                } else {
                    // Reached only when every check passes.
                    changeFragment(RegisterOptions.SECOND)
                }
            }
        }

        /**
         * Triggers when user push back
         */
        fun back() {
            backFragment()
        }
    }

    /**
     * Shows a chooser popup
     * @param title Title for the popup
     * @param selected LiveData for selected items
     * @param list List of items to be selected
     * @param listener Listener when item is selected
     * @param negativeButtonListener Lister when chooser is cleaned
     */
    fun showChooserPopup(
        title: String,
        selected: MutableLiveData<List<ChooserListable>>,
        list: List<ChooserListable>,
        listener: (ChooserListable) -> Unit,
        negativeButtonListener: () -> Unit
    ) {
        // Declared before the builder because the button lambdas capture this variable and read it
        // on click, after build() has assigned it.
        var dialog: DialogFragment? = null
        val builder = CustomBottomSheetDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(
                ChooserListableAdapter(selected, false, list, listener),
                LinearItemDecorator(
                    requireContext(),
                    0f,
                    0,
                    R.color.transparent
                ),
                false
            )
            .setPositiveButton(getString(R.string.accept)) {
                // Accept calls neither listener; it only closes the sheet.
                dialog?.dismiss()
            }
            .setNegativeButton(getString(R.string.clean)) {
                // The clear callback runs before dismissal, so the selection is already emptied
                // when the sheet closes.
                negativeButtonListener()
                dialog?.dismiss()
            }
            .isCancelable(true)
        // Building here fills the variable that the button lambdas read.
        dialog = builder.build()
        // Shown without a tag.
        dialog.show(parentFragmentManager, null)
    }
}
