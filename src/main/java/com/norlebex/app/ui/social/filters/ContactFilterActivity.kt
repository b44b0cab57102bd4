/*
 * Lets the user narrow a contact list by headquarter, category, subcategory, area tag and
 * specialty tag, and hands the choice back to the caller as a UserFilterModel in the result
 * intent. A caller starts it with getCallingIntent, passing the filters already in use. onCreate
 * seeds the view model with those filters, binds its current selections to the layout and loads
 * the headquarter tree. ClickHandler opens choosers over that loaded tree and writes picks into
 * the view model's selection lists. Each chooser after the headquarter reads the current
 * headquarter, and the subcategory chooser also reads the current category, so picks must go
 * top-down. search packs the current values into the result.
 */
package com.norlebex.app.ui.social.filters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityContactFilterBinding
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.CategoryModel
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.HeadquarterModel
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.UserFilterModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactFilterActivity : BaseToolbarActivity() {

    companion object {
        /**
         * The same key carries the filters both into this screen and back out in the result
         * intent.
         */
        const val CONTACT_FILTERS_EXTRA = "CONTACT_FILTERS_EXTRA"

        fun getCallingIntent(context: Context, filters: UserFilterModel?): Intent {
            // The cast to Parcelable? makes putExtra resolve to its Parcelable overload, so a null
            // filter is still stored under the key.
            return Intent(context, ContactFilterActivity::class.java).putExtra(CONTACT_FILTERS_EXTRA, filters as Parcelable?)
        }
    }

    private val viewModel: ContactFilterViewModel by viewModel()
    /**
     * Decides which optional filter rows the layout shows: subcategory, area tag and specialty
     * tag.
     */
    private val flavorConstants : FlavorConstants by inject()

    private lateinit var binding: ActivityContactFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactFilterBinding.inflate(layoutInflater)
        // The three flags below are read once here, so they stay fixed for the life of this
        // screen.
        binding.hasSubcategory = flavorConstants.hasSubcategory()
        binding.hasTagArea = flavorConstants.hasAreaTag()
        binding.hasTagSpecialty = flavorConstants.hasSpecialtyTag()
        binding.headquarterSelected = viewModel.currentHeadquarterSelected
        binding.categorySelected = viewModel.currentCategorySelected
        binding.subcategorySelected = viewModel.currentSubcategorySelected
        binding.tagAreaSelected = viewModel.currentTagAreaSelected
        binding.tagSpecialtySelected = viewModel.currentTagSpecialtySelected
        binding.handler = ClickHandler()
        // Needed so the bound selection values update the views as the view model changes them.
        binding.lifecycleOwner = this

        setContentView(binding.root)

        title = getString(R.string.filter_contacts)
        setBackIcon()

        // A missing extra or a null filter skips initFilters and leaves the view model's
        // selections as they are.
        intent.extras?.getParcelable<UserFilterModel>(CONTACT_FILTERS_EXTRA)?.let {
            viewModel.initFilters(it)
        }

        // The loading indicator stays up until the observer's callback runs.
        showLoading()
        viewModel.getFilters().observe(this, getResultObjectObserver {
            hideLoading()
        })
    }

    override fun getAnalyticsEvent(): String {
        return "Filtro contactos"
    }

    override fun getAnalyticsTitle(): String? {
        return null
    }

    /**
     * Methods here are bound through the layout's handler variable. Each one reads
     * viewModel.filters, the loaded headquarter tree, and does nothing while that tree has not yet
     * loaded.
     */
    inner class ClickHandler {

        fun headquarterClicked() {
            // Each chooser pick stores a one-item list, so the selection lists hold at most one
            // entry.
            viewModel.filters.value?.let { headquarters ->
                showChooserPopup(
                        R.string.headquarter_field,
                        viewModel.headquarterSelected,
                        headquarters.map { it.headquarter },
                        { headquarter ->
                            viewModel.headquarterSelected.value = ArrayList<ChooserListable>().apply {
                                add(headquarter)
                            }

                            // A new headquarter resets every dependent selection
                            viewModel.categorySelected.value = ArrayList()
                            // Categories, subcategories and tags come from the chosen headquarter,
                            // so a pick left over from another headquarter would not belong to the
                            // new one.
                            viewModel.subcategorySelected.value = ArrayList()
                            viewModel.tagAreaSelected.value = ArrayList()
                            viewModel.tagSpecialtySelected.value = ArrayList()
                        },
                        negativeButtonListener = {
                            viewModel.headquarterSelected.value = ArrayList()
                            viewModel.categorySelected.value = ArrayList()
                            viewModel.subcategorySelected.value = ArrayList()
                            viewModel.tagAreaSelected.value = ArrayList()
                            viewModel.tagSpecialtySelected.value = ArrayList()
                        }
                )
            }
        }

        fun categoryClicked() {
            // When no headquarter is chosen, the id is compared with null, so nothing matches
            // unless a headquarter's id is itself null, and no popup opens.
            viewModel.filters.value?.let { headquarters ->
                val categories: List<CategoryModel>? = headquarters.find { it.headquarter.id == viewModel.currentHeadquarterSelected.value?.id }?.categories

                // A headquarter with a null or empty category list opens no chooser, so the user
                // cannot pick a category there.
                if (categories != null && categories.isNotEmpty()) {
                    showChooserPopup(
                            R.string.category_field,
                            viewModel.categorySelected,
                            categories,
                            { category ->
                                viewModel.categorySelected.value = ArrayList<ChooserListable>().apply {
                                    add(category)
                                }

                                // A new category resets the subcategory selection
                                viewModel.subcategorySelected.value = ArrayList()
                            },
                            negativeButtonListener = {
                                viewModel.categorySelected.value = ArrayList()
                                viewModel.subcategorySelected.value = ArrayList()
                            }
                    )
                }
            }
        }

        fun subcategoryClicked() {
            viewModel.filters.value?.let { headquarters ->
                var subcategories: List<CategoryModel>? = null

                // Walks two levels: first the headquarter by the current headquarter's id, then a
                // category in it by the current category's id. Its children become the options. A
                // miss at either level leaves subcategories null.
                headquarters.find { it.headquarter.id == viewModel.currentHeadquarterSelected.value?.id }?.categories?.let { categories ->
                    subcategories = categories.find { it.id == viewModel.currentCategorySelected.value?.id }?.children
                }

                // The !! is needed because subcategories is a local var written inside a lambda,
                // so Kotlin cannot smart-cast it after the null check.
                if (subcategories != null && subcategories!!.isNotEmpty()) {
                    showChooserPopup(
                            R.string.subcategory_field,
                            viewModel.subcategorySelected,
                            subcategories!!,
                            { subcategory ->
                                viewModel.subcategorySelected.value = ArrayList<ChooserListable>().apply {
                                    add(subcategory)
                                }
                            },
                            negativeButtonListener = {
                                viewModel.subcategorySelected.value = ArrayList()
                            }
                    )
                }
            }
        }

        fun tagAreaClicked() {
            // Area tags hang on the headquarter directly, so changing the category does not clear
            // this selection; only a headquarter change or the negative button does.
            viewModel.filters.value?.let { headquarters ->
                val tagsArea: List<TagModel>? = headquarters.find { it.headquarter.id == viewModel.currentHeadquarterSelected.value?.id }?.tagsArea

                if (tagsArea != null && tagsArea.isNotEmpty()) {
                    showChooserPopup(
                            R.string.tag_area_field,
                            viewModel.tagAreaSelected,
                            tagsArea,
                            { tag ->
                                viewModel.tagAreaSelected.value = ArrayList<ChooserListable>().apply {
                                    add(tag)
                                }
                            },
                            negativeButtonListener = {
                                viewModel.tagAreaSelected.value = ArrayList()
                            }
                    )
                }
            }
        }

        fun tagSpecialtyClicked() {
            // Same lookup as tagAreaClicked, but over the headquarter's tagsSpecialty list.
            viewModel.filters.value?.let { headquarters ->
                val tagsSpecialty: List<TagModel>? = headquarters.find { it.headquarter.id == viewModel.currentHeadquarterSelected.value?.id }?.tagsSpecialty

                if (tagsSpecialty != null && tagsSpecialty.isNotEmpty()) {
                    showChooserPopup(
                            R.string.tag_specialty_field,
                            viewModel.tagSpecialtySelected,
                            tagsSpecialty,
                            { tag ->
                                viewModel.tagSpecialtySelected.value = ArrayList<ChooserListable>().apply {
                                    add(tag)
                                }
                            },
                            negativeButtonListener = {
                                viewModel.tagSpecialtySelected.value = ArrayList()
                            }
                    )
                }
            }
        }

        /**
         * Builds the result from the current values, not from the selection lists, so a field with
         * nothing picked travels as null.
         */
        fun search() {
            val data = Intent().apply {
                // Each value is cast from ChooserListable back to the concrete model the chooser
                // was filled with.
                putExtra(
                        CONTACT_FILTERS_EXTRA,
                        UserFilterModel(
                                headquarter = viewModel.currentHeadquarterSelected.value as HeadquarterModel?,
                                category = viewModel.currentCategorySelected.value as CategoryModel?,
                                subcategory = viewModel.currentSubcategorySelected.value as CategoryModel?,
                                areaTag = viewModel.currentTagAreaSelected.value as TagModel?,
                                specialtyTag = viewModel.currentTagSpecialtySelected.value as TagModel?
                        )
                )
            }

            // The caller gets RESULT_OK together with the filter even when every field is null.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
