/*
 * Holds the fields of the group form and turns them into create, modify or delete requests. In
 * edit mode the caller sets group and fills the fields with addGroupFields; the fields are read
 * again when a request is built. Each request runs on the io scheduler and comes back as a
 * one-shot LiveData of its result.
 */
package com.norlebex.app.ui.social.groups.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.GroupsInteractor
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.WorkgroupModel
import com.norlebex.domain.model.WorkgroupTypeModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject

/**
 * The form of a new group, or of the group being edited. The image is sent only when a new one
 * was picked.
 */
class CreateGroupViewModel(private val interactor: GroupsInteractor) : BaseViewModel() {

    var isEditMode = false
    /**
     * The group being edited; its id is what modifyGroup and deleteGroup send, an empty string
     * when it is null.
     */
    var group: WorkgroupModel? = null

    val privacitySelected = MutableLiveData<List<ChooserListable>>()
    /**
     * The first chosen entry, or null when the list is empty, so areFieldsEmpty treats nothing
     * chosen as empty.
     */
    val currentPrivacySelected: LiveData<ChooserListable?> = privacitySelected.map { it.firstOrNull() }

    val groupName = MutableLiveData<String>()
    val shortDescription = MutableLiveData<String>()
    val longDescription = MutableLiveData<String>()
    val image = MutableLiveData<String>()
    /**
     * Stays false after addGroupFields, so the existing image is not sent again unless this is set
     * after a new pick.
     */
    var imageChanged = false

    fun addGroupFields(group: WorkgroupModel) {
        privacitySelected.value = listOf(group.type)
        groupName.value = group.title
        shortDescription.value = group.intro
        longDescription.value = group.content
        image.value = group.image
    }

    /**
     * True when no privacy is chosen or any text is null, empty or whitespace; a name of "  "
     * counts as empty.
     */
    fun areFieldsEmpty(): Boolean =
        currentPrivacySelected.value == null || groupName.value.isNullOrBlank() ||
            shortDescription.value.isNullOrBlank() || longDescription.value.isNullOrBlank()

    /**
     * Casts the first selection to WorkgroupTypeModel, so call it only once such a selection
     * exists, as after areFieldsEmpty returns false.
     */
    private fun type() = (privacitySelected.value?.firstOrNull() as WorkgroupTypeModel).id

    /**
     * Missing texts go out as empty strings, and the image as null unless imageChanged is set.
     */
    fun createGroup(): SingleLiveEvent<ResultEvent> =
        interactor.createGroup(
            type(), groupName.value.orEmpty(), shortDescription.value.orEmpty(),
            longDescription.value.orEmpty(), if (imageChanged) image.value else null
        ).toResult(schedulerProvider.io()).toLiveData()

    fun modifyGroup(): SingleLiveEvent<ResultObject<WorkgroupModel>> =
        interactor.modifyGroup(
            group?.id.orEmpty(), type(), groupName.value.orEmpty(), shortDescription.value.orEmpty(),
            longDescription.value.orEmpty(), if (imageChanged) image.value else null
        ).toResult(schedulerProvider.io()).toLiveData()

    fun deleteGroup(): SingleLiveEvent<ResultEvent> =
        interactor.deleteGroup(group?.id.orEmpty()).toResult(schedulerProvider.io()).toLiveData()
}
