/*
 * Backs a job filter screen. init loads the user and the filter options together, keeps the tag
 * lists for the user's headquarter, and, when earlier filters are passed in, posts the matching
 * selections into the LiveData fields. Each selection field holds a list, and the mapped fields
 * expose only its first element cast to a model type. getFilterModel reads the mapped values and
 * location back into a JobsFilterModel; since Transformations.map values update only while
 * observed, it needs those fields observed.
 */
package com.norlebex.app.ui.jobsbank.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.JobContractTypeModel
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent

import io.reactivex.Single

class JobsFilterViewModel(val userInteractor: UserInteractor) : BaseViewModel() {
    var userModel: UserModel? = null

    val tagAreaSelected = MutableLiveData<List<ChooserListable>>()
    val tagSpecialtySelected = MutableLiveData<List<ChooserListable>>()
    val contractTypeSelected = MutableLiveData<List<ChooserListable>>()
    /**
     * An empty list gives null, and so does a first element that is not a TagModel, through the
     * safe cast.
     */
    val currentTagAreaSelected = Transformations.map(tagAreaSelected) { list ->
        if (list.isNotEmpty())
            list[0] as? TagModel
        else
            null
    }
    val currentTagSpecialtySelected = Transformations.map(tagSpecialtySelected) { list ->
        if (list.isNotEmpty())
            list[0] as? TagModel
        else
            null
    }
    val currentContractTypeSelected = Transformations.map(contractTypeSelected) { list ->
        if (list.isNotEmpty())
            list[0] as? JobContractTypeModel
        else
            null
    }
    val location = MutableLiveData<String>()

    var specialtyTagsList = listOf<TagModel>()
    var areaTagsList = listOf<TagModel>()

    fun init(currentFilters: JobsFilterModel?): SingleLiveEvent<ResultEvent> =
        Single.zip(
            userInteractor.getUser(),
            userInteractor.getFilters()
        ) { u, f ->
            Pair(u, f)
        }.doOnSuccess {
            userModel = it.first
            // Uses the filter entry whose headquarter id equals the user's; with no match both tag
            // lists become empty.
            val headquarterFilters = it.second.firstOrNull { sF -> sF.headquarter.id == it.first.headquarter.id }
            specialtyTagsList = headquarterFilters?.tagsJobSpecialty ?: listOf()
            areaTagsList = headquarterFilters?.tagsJobArea ?: listOf()

            currentFilters?.let {
                // Both lists are filtered against the same saved id list, so an id found in both
                // becomes selected in both.
                tagSpecialtySelected.postValue(
                    specialtyTagsList.filter { currentFilters.tags?.contains(it.id) == true }
                )
                tagAreaSelected.postValue(
                    areaTagsList.filter { currentFilters.tags?.contains(it.id) == true }
                )
                contractTypeSelected.postValue(
                    currentFilters.contractType?.let { c -> listOf(c) } ?: listOf()
                )
                location.postValue(currentFilters.location)
            }
        }.ignoreElement().toResult(schedulerProvider.io()).toLiveData()

    fun getFilterModel(): JobsFilterModel {
        // Only the first specialty and the first area tag are taken, so at most two tag ids are
        // sent.
        val tagIds = mutableListOf<String>()
        currentTagSpecialtySelected.value?.id?.let { tagIds.add(it) }
        currentTagAreaSelected.value?.id?.let { tagIds.add(it) }
        return JobsFilterModel(
            contractType = currentContractTypeSelected.value,
            tags = tagIds,
            location = location.value
        )
    }
}
