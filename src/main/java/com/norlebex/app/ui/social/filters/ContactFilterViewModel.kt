/*
 * Holds the option lists and current choices for a contact filter screen. getFilters loads the
 * available filters into filters; each *Selected list holds the chosen items, and its current*
 * mapping exposes the first item or null. initFilters seeds these selections from an existing
 * UserFilterModel, so the screen opens with the previous choices.
 */
package com.norlebex.app.ui.social.filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.FilterModel
import com.norlebex.domain.model.UserFilterModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

class ContactFilterViewModel(private val interactor: UserInteractor) : BaseViewModel() {
    val filters: MutableLiveData<List<FilterModel>> = MutableLiveData()
    val headquarterSelected = MutableLiveData<List<ChooserListable>>()
    val categorySelected = MutableLiveData<List<ChooserListable>>()
    val subcategorySelected = MutableLiveData<List<ChooserListable>>()
    val tagAreaSelected = MutableLiveData<List<ChooserListable>>()
    val tagSpecialtySelected = MutableLiveData<List<ChooserListable>>()
    /**
     * Mapping an empty list gives null rather than throwing: [a, b] gives a, and [] gives null.
     */
    val currentHeadquarterSelected = headquarterSelected.map {
        it.takeIf { it.isNotEmpty() }?.getOrNull(0) }
    val currentCategorySelected = categorySelected.map {
        it.takeIf { it.isNotEmpty() }?.getOrNull(0) }
    val currentSubcategorySelected = subcategorySelected.map {
        it.takeIf { it.isNotEmpty() }?.getOrNull(0) }
    val currentTagAreaSelected = tagAreaSelected.map {
        it.takeIf { it.isNotEmpty() }?.getOrNull(0) }
    val currentTagSpecialtySelected = tagSpecialtySelected.map {
        it.takeIf { it.isNotEmpty() }?.getOrNull(0) }

    fun getFilters(): SingleLiveEvent<ResultObject<List<FilterModel>>> {
        return interactor
                .getFilters()
                .doOnSuccess {
            // postValue is used because this success callback may run off the main thread.
            filters.postValue(it)
        }.toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * This uses setValue, so it must run on the main thread. A null field leaves that selection as
     * it was rather than clearing it.
     */
    fun initFilters(filters: UserFilterModel) {
        filters.headquarter?.let { headquarterSelected.value = mutableListOf<ChooserListable>(it) }
        filters.category?.let { categorySelected.value = mutableListOf<ChooserListable>(it) }
        filters.subcategory?.let { subcategorySelected.value = mutableListOf<ChooserListable>(it) }
        filters.areaTag?.let { tagAreaSelected.value = mutableListOf<ChooserListable>(it) }
        filters.specialtyTag?.let { tagSpecialtySelected.value = mutableListOf<ChooserListable>(it) }
    }
}
