/*
 * Edits the profile of the user passed in the intent extra, using a view model that holds each
 * field as LiveData. onCreate copies the user's fields into that view model, and the data-bound
 * layout shows them. It then loads the filter lists that the tag choosers need, with a loading
 * indicator over the wait. Layout clicks and the toolbar save icon go to ClickHandler, whose
 * pickers write choices back into the view model. updateProfile sends the edited user and finishes
 * with RESULT_OK once the confirmation popup is accepted.
 */
package com.norlebex.app.ui.profile.edit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityEditProfileBinding
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ext.toChooserListable
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.FilterModel
import com.norlebex.domain.model.GenderTypeModel
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ui.util.showDatePickerDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class EditProfileActivity : BaseToolbarActivity() {
    companion object {
        const val USER_EXTRA = "USER_EXTRA"
        /**
         * Stores the user under USER_EXTRA; onCreate reads it back with getParcelable, so
         * UserModel must be Parcelable.
         */
        fun getCallingIntent(context: Context, user: UserModel) =
                Intent(context, EditProfileActivity::class.java)
                        .putExtra(USER_EXTRA, user)
    }

    private val flavorConstants by inject<FlavorConstants>()

    internal val viewModel: EditProfileViewModel by viewModel()

    /**
     * Built on first access, which is setContentView in onCreate, so the view model already exists
     * here. Height, weight, gender, category and subcategory bind through the view model's
     * current* properties, while onCreate fills the matching *Selected lists. Setting
     * lifecycleOwner lets later LiveData changes refresh the views.
     */
    private val binding: ActivityEditProfileBinding by lazy {
        ActivityEditProfileBinding.inflate(layoutInflater).apply {
            flavorConstants = this@EditProfileActivity.flavorConstants
            avatar = viewModel.avatar
            cover = viewModel.cover
            name = viewModel.name
            surname = viewModel.surname
            birthdate = viewModel.birthdate
            categorySelected = viewModel.currentCategorySelected
            subcategorySelected = viewModel.currentSubcategorySelected
            promo = viewModel.promo
            currentCompany = viewModel.currentCompany
            currentJob = viewModel.currentJob
            country = viewModel.country
            tagAreaSelected = viewModel.tagAreaSelected
            tagSpecialtySelected = viewModel.tagSpecialtySelected
            aboutMe = viewModel.aboutMe
            height = viewModel.currentHeightSelected
            weight = viewModel.currentWeightSelected
            gender = viewModel.currentGenderSelected
            studiesInterestSelected = viewModel.studiesInterestSelected
            wantStudySelected = viewModel.wantStudySelected
            isPrelife = viewModel.isPrelife
            handler = ClickHandler()
            lifecycleOwner = this@EditProfileActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Touching binding here runs the lazy block above, so the layout is bound before any view
        // model values are set.
        setContentView(binding.root)

        title = getString(R.string.edit)
        setBackIcon()

        // The let block ends with observe, which returns Unit and not null, so finish() runs only
        // when the extra is missing or not a UserModel.
        intent?.extras?.getParcelable<UserModel>(USER_EXTRA)?.let { user ->
            viewModel.user = user
            // isPrelife is true only when the role alias equals the role_prealum string resource.
            viewModel.isPrelife.value = user.role.role.alias == getString(R.string.role_prealum)
            viewModel.avatar.value = user.avatar
            viewModel.cover.value = user.cover
            viewModel.name.value = user.name
            viewModel.surname.value = user.surname
            viewModel.birthdate.value = user.userData?.birthdate
            // The choosers work on lists, so single values are wrapped in a one-element list, and
            // a null subcategory becomes an empty list.
            viewModel.categorySelected.value = mutableListOf(user.category)
            viewModel.subcategorySelected.value = user.subcategory?.let { mutableListOf(it) } ?: mutableListOf()
            viewModel.promo.value = user.studentData?.graduationYear
            viewModel.currentCompany.value = user.studentData?.currentCompany
            viewModel.currentJob.value = user.studentData?.currentJob
            viewModel.country.value = user.userData?.country
            viewModel.tagAreaSelected.value = user.tagArea
            viewModel.tagSpecialtySelected.value = user.tagSpecialty
            viewModel.aboutMe.value = user.userData?.aboutMe
            // Height and weight are turned into chooser items; a null height or weight leaves the
            // LiveData null, not an empty list.
            viewModel.heightSelected.value = user.userData?.height?.let { mutableListOf(it.toChooserListable()) }
            viewModel.weightSelected.value = user.userData?.weight?.let { mutableListOf(it.toChooserListable()) }
            viewModel.genderSelected.value = mutableListOf(user.gender)
            viewModel.studiesInterestSelected.value = user.tagStudyInterestType
            viewModel.wantStudySelected.value = user.tagStudyInterest

            // The loading indicator stays up until the filters result reaches the observer; the
            // tag choosers do nothing until viewModel.filters has a value.
            showLoading()
            viewModel.getFilters().observe(this, getResultObjectObserver { _ ->
                hideLoading()
            })
        } ?: finish()

        // The save icon uses a fresh ClickHandler; it holds no state of its own, so it acts the
        // same as the one bound to the layout.
        setRightIcon(R.drawable.ic_save, R.color.color1) { ClickHandler().updateProfile() }
    }

    override fun onBackPressed() {
        // Lets the launching screen see RESULT_OK even when leaving by back, whenever the view
        // model has flagged the profile as edited.
        if (viewModel.profileEdited) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }

    override fun getAnalyticsTitle(): String? = null
    override fun getAnalyticsEvent() = "Editar perfil"

    /**
     * Inner class, so its callbacks reach the activity's popups and the shared view model; an
     * instance is bound to the layout as handler.
     */
    inner class ClickHandler {

        fun changeAvatar() {
            // Keeps only uri.path, not the whole URI, and sets avatarChange; the !! throws if the
            // picked URI has no path.
            showPhotoPopup { uri: Uri ->
                viewModel.avatar.value = uri.path!!
                viewModel.avatarChange = true
            }
        }

        fun changeCover() {
            showPhotoPopup { uri: Uri ->
                viewModel.cover.value = uri.path!!
                viewModel.coverChange = true
            }
        }

        fun changeBirthdate() {
            // Opens on the stored birthdate, or on the current date when none is set.
            showDatePickerDialog(
                    context = this@EditProfileActivity,
                    currentDate = viewModel.birthdate.value ?: Calendar.getInstance(),
                    onDateSelected = { date ->
                        viewModel.birthdate.value = date
                    }
            )
        }

        fun changeAreaTag() {
            // Picks the filter whose headquarter alias equals the user's headquarter alias. No
            // popup appears if filters are not loaded, no filter matches, or it has no area tags.
            viewModel.filters.value?.let { filters: List<FilterModel> ->
                val filter = filters.find { filter: FilterModel -> filter.headquarter.alias == viewModel.user?.headquarter?.alias }
                val tagsArea = filter?.tagsArea
                // The listener toggles by id on a copy and then assigns the copy, so the LiveData
                // gets a new list. For example, with [A, B], picking B gives [A] and picking C
                // gives [A, B, C]. The negative button clears all choices.
                if (!tagsArea.isNullOrEmpty()) {
                    showChooserPopup(
                            getString(R.string.tag_area_field),
                            viewModel.tagAreaSelected,
                            tagsArea,
                            listener = { elementSelected ->
                                val currentList = (viewModel.tagAreaSelected.value ?: emptyList()).toMutableList()
                                currentList
                                        .indexOfFirst { chooserListable: ChooserListable -> chooserListable.id == elementSelected.id }
                                        .let { index ->
                                            if (index >= 0) currentList.removeAt(index)
                                            else currentList.add(elementSelected)
                                        }
                                viewModel.tagAreaSelected.value = currentList
                            },
                            negativeButtonListener = {
                                viewModel.tagAreaSelected.value = ArrayList()
                            }
                    )
                }
            }
        }

        fun changeSpecialtyTag() {
            // Same matching and toggle behaviour as changeAreaTag, but applied to the filter's
            // specialty tags and tagSpecialtySelected.
            viewModel.filters.value?.let { filters: List<FilterModel> ->
                val filter = filters.find { filter: FilterModel -> filter.headquarter.alias == viewModel.user?.headquarter?.alias }
                val tagsSpecialty = filter?.tagsSpecialty
                if (!tagsSpecialty.isNullOrEmpty()) {
                    showChooserPopup(
                            getString(R.string.tag_specialty_field),
                            viewModel.tagSpecialtySelected,
                            tagsSpecialty,
                            listener = { elementSelected ->
                                val currentList = (viewModel.tagSpecialtySelected.value ?: emptyList()).toMutableList()
                                currentList
                                        .indexOfFirst { chooserListable -> chooserListable.id == elementSelected.id }
                                        .let { index ->
                                            if (index >= 0) currentList.removeAt(index)
                                            else currentList.add(elementSelected)
                                        }
                                viewModel.tagSpecialtySelected.value = currentList
                            },
                            negativeButtonListener = {
                                viewModel.tagSpecialtySelected.value = ArrayList()
                            }
                    )
                }
            }
        }

        fun changeHeight() {
            val options = mutableListOf<ChooserListable>()
            // The inclusive range 120..300 gives 181 options, each using the number as both id and
            // label.
            for (i in 120..300) {
                options.add(object : ChooserListable {
                    override val id: String = i.toString()
                    override fun getString(context: Context) = i.toString()
                    override fun getSubtitle(context: Context) = null
                })
            }

            // Single choice: each pick replaces the list with just that item, and the negative
            // button empties it.
            showChooserPopup(
                    getString(R.string.height),
                    viewModel.heightSelected,
                    options,
                    listener = { elementSelected ->
                        val newList = mutableListOf<ChooserListable>()
                        newList.add(elementSelected)

                        viewModel.heightSelected.value = newList
                    },
                    negativeButtonListener = {
                        viewModel.heightSelected.value = ArrayList()
                    }
            )
        }

        fun changeWeight() {
            val options = mutableListOf<ChooserListable>()
            // The inclusive range 40..280 gives 241 options, built the same way as in
            // changeHeight.
            for (i in 40..280) {
                options.add(object : ChooserListable {
                    override val id: String = i.toString()
                    override fun getString(context: Context) = i.toString()
                    override fun getSubtitle(context: Context) = null
                })
            }

            // Single choice, like height: a pick replaces the list, and the negative button
            // empties it.
            showChooserPopup(
                    getString(R.string.weight),
                    viewModel.weightSelected,
                    options,
                    listener = { elementSelected ->
                        val newList = mutableListOf<ChooserListable>()
                        newList.add(elementSelected)

                        viewModel.weightSelected.value = newList
                    },
                    negativeButtonListener = {
                        viewModel.weightSelected.value = ArrayList()
                    }
            )
        }

        fun changeGender() {
            // Offers every GenderTypeModel value except NONE, which can still arrive from the user
            // loaded in onCreate.
            val list = GenderTypeModel.values().toMutableList()
            list.remove(GenderTypeModel.NONE)

            // Single choice, like height: each pick replaces genderSelected with a one-element
            // list.
            showChooserPopup(
                    getString(R.string.gender),
                    viewModel.genderSelected,
                    list,
                    listener = { elementSelected ->
                        val newList = mutableListOf<ChooserListable>()
                        newList.add(elementSelected)

                        viewModel.genderSelected.value = newList
                    },
                    negativeButtonListener = {
                        viewModel.genderSelected.value = ArrayList()
                    }
            )
        }

        fun updateProfile() {
            // Does nothing when no user is set; onCreate finishes the activity in that case
            // anyway.
            viewModel.user?.let {
                showLoading()
                viewModel.updateProfile(this@EditProfileActivity, it).observe(this@EditProfileActivity, getResultObjectObserver { _ ->
                    hideLoading()
                    // The popup cannot be dismissed, so its positive button is the only path on
                    // from here, returning RESULT_OK and closing the screen.
                    showPopup(getString(R.string.warning), getString(R.string.profile_updated), positiveListener = { _, _ ->
                        setResult(RESULT_OK)
                        finish()
                    }, cancelable = false)
                })
            }
        }

        /**
         * Joins the labels with ", " and then drops the last two characters to remove the trailing
         * separator. For example, labels "A" and "B" build "A, B, " and return "A, B"; an empty
         * list returns "".
         */
        fun getChooserListableStringList(list: List<ChooserListable>): String {
            var chooserListableString = ""
            if (list.isNotEmpty()) {
                for (chooserListable in list) {
                    chooserListableString += "${chooserListable.getString(this@EditProfileActivity)}, "
                }
                chooserListableString = chooserListableString.dropLast(2)

            }
            return chooserListableString
        }

        fun changeInterestType() {
            viewModel.filters.value?.let { filters: List<FilterModel> ->
                val filter = filters.find { filter: FilterModel -> filter.headquarter.alias == getString(R.string.alias) }
                val tagsInterestType = filter?.tagsInterestType
                if (!tagsInterestType.isNullOrEmpty()) {
                    // Toggles selections by id on a copied list, like changeAreaTag; the negative
                    // button clears all interest types.
                    showChooserPopup(
                            getString(R.string.studies_interest_you),
                            viewModel.studiesInterestSelected,
                            tagsInterestType,
                            listener = { elementSelected ->
                                val currentList = (viewModel.studiesInterestSelected.value ?: emptyList()).toMutableList()
                                currentList
                                        .indexOfFirst { chooserListable -> chooserListable.id == elementSelected.id }
                                        .let { index ->
                                            if (index >= 0) currentList.removeAt(index)
                                            else currentList.add(elementSelected)
                                        }
                                viewModel.studiesInterestSelected.value = currentList
                            },
                            negativeButtonListener = {
                                viewModel.studiesInterestSelected.value = ArrayList()
                            }
                    )
                }
            }
        }

        fun changeWantStudy() {
            viewModel.filters.value?.let { filters: List<FilterModel> ->
                val filter = filters.find { filter: FilterModel -> filter.headquarter.alias == getString(R.string.alias) }
                val tagsInterest = filter?.tagsInterest
                val filteredWantStudiesList = mutableListOf<TagModel>()
                // Keeps only the interest tags whose parent equals the id of a selected interest
                // type, grouped by interest type in selection order. For example, with type "3"
                // selected, only tags whose parent is "3" are offered.
                viewModel.studiesInterestSelected.value?.let { interestType: List<ChooserListable> ->
                    tagsInterest?.let {
                        interestType.forEach { i: ChooserListable ->
                            tagsInterest.forEach { tagInterest: TagModel ->
                                if (tagInterest.parent == i.id) {
                                    filteredWantStudiesList.add(tagInterest)
                                }
                            }
                        }
                    }
                }
                // Nothing is shown until at least one interest type is selected that has child
                // tags; the picker then toggles wantStudySelected by id.
                if (filteredWantStudiesList.isNotEmpty()) {
                    showChooserPopup(
                            getString(R.string.what_want_study),
                            viewModel.wantStudySelected,
                            filteredWantStudiesList,
                            listener = { elementSelected ->
                                val currentList = (viewModel.wantStudySelected.value ?: emptyList()).toMutableList()
                                currentList
                                        .indexOfFirst { chooserListable -> chooserListable.id == elementSelected.id }
                                        .let { index ->
                                            if (index >= 0) currentList.removeAt(index)
                                            else currentList.add(elementSelected)
                                        }
                                viewModel.wantStudySelected.value = currentList
                            },
                            negativeButtonListener = {
                                viewModel.wantStudySelected.value = ArrayList()
                            }
                    )
                }
            }
        }
    }
}
