/*
 * Drives the third registration step, binding an activity-shared RegisterViewModel to a data-bound
 * layout whose handler is the inner ClickHandler. The user first picks interest types, then picks
 * study tags whose parent id matches one of those types, so any change to the interest types
 * clears the study choice. Both pickers use showChooserPopup, a multi-select bottom sheet that
 * toggles items in a LiveData list. register checks the form, submits it and finishes the activity
 * once the success popup is confirmed.
 */
package com.norlebex.app.ui.register.registerthird

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.norlebex.app.R
import com.norlebex.app.databinding.FragmentRegisterThirdBinding
import com.norlebex.app.ui.base.view.ChooserListableAdapter
import com.norlebex.app.ui.register.RegisterFragment
import com.norlebex.app.ui.register.RegisterViewModel
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.TagModel
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.recyclerview.decorator.LinearItemDecorator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RegisterThirdFragment : RegisterFragment() {
	/**
	 * Obtained with Koin's sharedViewModel, so it is the activity's instance and keeps the
	 * selections made in the other register fragments.
	 */
	val viewModel: RegisterViewModel by sharedViewModel()
	
	lateinit var binding: FragmentRegisterThirdBinding
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_register_third,
			container,
			false
		)
		
		binding.handler = ClickHandler()
		binding.studiesInterestSelected = viewModel.studiesInterestSelected
		binding.wantStudySelected = viewModel.wantStudySelected
		// The text field has no movement method, so it does no cursor movement or scrolling of its
		// own; its content comes from the bound selection.
		binding.etWantStudy.movementMethod = null
		// Without a lifecycle owner, the bound LiveData values would not refresh the layout.
		binding.lifecycleOwner = this
		
		return binding.root
	}
	
	inner class ClickHandler {
		/**
		 * Joins each item's text with ", " and trims the trailing separator, so items A and B give
		 * "A, B, " and then "A, B"; a null or empty list gives "".
		 */
		fun getChooserListableStringList(list: List<ChooserListable>?): String {
			val stringBuilder = StringBuilder()
			
			return list?.let {
				if (it.isNotEmpty()) {
					for (element in it) {
						val string = element.getString(requireContext())
						stringBuilder.append(string)
						stringBuilder.append(", ")
					}
					
					stringBuilder.dropLast(2).toString()
				} else {
					stringBuilder.toString()
				}
			} ?: stringBuilder.toString()
		}
		
		fun changeInterestType() {
			// Nothing opens when filters are unset, when no filter's headquarter alias matches
			// R.string.alias, or when that filter has no interest types.
			viewModel.filters.value?.let { filters ->
				val interestType =
					filters.find { filter ->
						filter.headquarter.alias == getString(R.string.alias)
					}?.tagsInterestType
				
				interestType?.let { interestTypeList ->
					if (interestTypeList.isNotEmpty()) {
						// Tapping an item whose id is already selected removes it, and tapping any
						// other item appends it. Either way the study selection and its hash are
						// reset, because the study options depend on these types. Clean empties
						// the interest types and also resets the study choice.
						showChooserPopup(
							title = getString(R.string.studies_interest_you),
							selected = viewModel.studiesInterestSelected,
							list = interestType,
							listener = { selectedItem ->
								val list = (viewModel.studiesInterestSelected.value.orEmpty()).toMutableList()
								
								val selectItem =
									list.indexOfFirst { item -> item.id == selectedItem.id }
								
								viewModel.studiesInterestHash.value = selectedItem.id
								
								if (selectItem >= 0) {
									list.removeAt(selectItem)
								} else {
									list.add(selectedItem)
								}
								
								viewModel.studiesInterestSelected.value = list
								
								viewModel.wantStudySelected.value = null
								viewModel.wantStudyHash.value = ""
							},
							negativeButtonListener = {
								viewModel.studiesInterestSelected.value = arrayListOf()
								
								viewModel.wantStudySelected.value = null
								viewModel.wantStudyHash.value = ""
							}
						)
					}
				}
			}
		}
		
		fun changeWantStudy() {
			viewModel.filters.value?.let { filters ->
				val wantStudy = filters.find { filter ->
					filter.headquarter.alias == getString(R.string.alias)
				}?.tagsInterest
				
				val wantStudiesTag = arrayListOf<TagModel>()
				
				// Only offer the tags whose parent is one of the selected interest types
				viewModel.studiesInterestSelected.value?.let { selected ->
					wantStudy?.let { tag ->
						selected.map {
							// For selected interest ids 1 and 2, this adds the tags with parent 1
							// and then those with parent 2, in that order.
							val wantStudiesTags =
								tag.filter { it1 -> it1.parent == it.id }
							
							wantStudiesTag.addAll(wantStudiesTags)
						}
					}
				}
				
				// With no interest type selected, or no matching tags, the list is empty and no
				// popup opens.
				if (wantStudiesTag.isNotEmpty()) {
					showChooserPopup(
						title = getString(R.string.what_want_study),
						selected = viewModel.wantStudySelected,
						list = wantStudiesTag,
						listener = { selectedItem ->
							val list = (viewModel.wantStudySelected.value.orEmpty()).toMutableList()
							val selectItem =
								list.indexOfFirst { item -> item.id == selectedItem.id }
							
							viewModel.wantStudyHash.value = selectedItem.id
							
							if (selectItem >= 0) {
								list.removeAt(selectItem)
							} else {
								list.add(selectedItem)
							}
							
							viewModel.wantStudySelected.value = list
						},
						negativeButtonListener = {
							viewModel.wantStudySelected.value = arrayListOf()
						}
					)
				}
			}
		}
		
		fun register() {
			// Submits only when checkEmptyFieldsFirst returns false and the email passes
			// checkValidEmail.
			if (!viewModel.checkEmptyFieldsFirst() && (viewModel.checkValidEmail())) {
				showLoading()
				
				// The result is observed with this fragment as owner. The observer hides the
				// loader and shows a popup whose button closes the activity.
				viewModel.register(getString(R.string.role_prealum), getString(R.string.prealum_category)).observe(this@RegisterThirdFragment, getResultEventObserver {
					hideLoading()
					
					showPopup(getString(R.string.congratulations), getString(R.string.account_created), { _, _ ->
						requireActivity().finish()
					})
				})
			} else {
				showPopup(getString(R.string.error), getString(R.string.must_complete_required_fields))
			}
		}
		
		fun back() {
			backFragment()
		}
	}
	
	fun showChooserPopup(
		title: String,
		selected: MutableLiveData<List<ChooserListable>>,
		list: List<ChooserListable?>,
		listener: (selectedItem: ChooserListable) -> Unit,
		negativeButtonListener: () -> Unit
	) {
		// Declared before the builder so the button lambdas can dismiss the dialog; it is assigned
		// once build returns.
		var dialog: DialogFragment? = null
		
		val chooserDialog = CustomBottomSheetDialog.Builder(requireContext())
			.setTitle(title)
			.setItems(
				ChooserListableAdapter(
					selectedSingleList = selected,
					isSingle = false,
					items = list,
					itemClick = listener
				), LinearItemDecorator(
					requireContext(),
					color = R.color.transparent
				),
				false
			)
			.setPositiveButton(getString(R.string.accept)) {
				dialog?.dismiss()
			}
			.setNegativeButton(getString(R.string.clean)) {
				// The selection is cleared before the dialog closes.
				negativeButtonListener.invoke()
				dialog?.dismiss()
			}
			.isCancelable(true)
			.build()
		
		dialog = chooserDialog
		
		chooserDialog.show(parentFragmentManager, null)
	}
}
