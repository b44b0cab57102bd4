/*
 * Backs a profile editing screen. Chooser selections and text inputs live in LiveData, and the
 * first item of each single-choice list is exposed through a derived LiveData. updateProfile
 * merges all of them into a UserModel and sends it through UserInteractor.updateUser, while
 * getFilters loads filter options into filters. user must be set before updateProfile, because
 * user data and student data are copied from it rather than from the userModel argument. A
 * successful update replaces user and sets profileEdited.
 */
package com.norlebex.app.ui.profile.edit

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norlebex.app.ext.toCalendarDate
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.FilterModel
import com.norlebex.domain.model.GenderTypeModel
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject
import java.util.Calendar

class EditProfileViewModel(
    private val userInteractor: UserInteractor
) : BaseViewModel() {

    var profileEdited = false

    var user: UserModel? = null
    /**
     * coverChange and avatarChange decide whether the cover and avatar values are sent; when a
     * flag is false, null is passed in that value's place.
     */
    var coverChange: Boolean = false
    var avatarChange: Boolean = false

    val categorySelected = MutableLiveData<List<ChooserListable>>()
    val subcategorySelected = MutableLiveData<List<ChooserListable>>()

    val heightSelected = MutableLiveData<List<ChooserListable>>()
    val weightSelected = MutableLiveData<List<ChooserListable>>()
    val genderSelected = MutableLiveData<List<ChooserListable>>()

    val tagAreaSelected = MutableLiveData<List<ChooserListable>>()
    val tagSpecialtySelected = MutableLiveData<List<ChooserListable>>()
    val studiesInterestSelected = MutableLiveData<List<ChooserListable>>()
    val wantStudySelected = MutableLiveData<List<ChooserListable>>()

    /**
     * Yields the first chosen item, or null when the list is null or empty; for example, a list of
     * three items maps to its first one. The other current*Selected fields follow the same rule.
     */
    val currentCategorySelected = categorySelected.map { list ->
        if (list?.isNotEmpty() == true)
            list[0]
        else
            null
    }
    val currentSubcategorySelected = subcategorySelected.map { list ->
        if (list?.isNotEmpty() == true)
            list[0]
        else
            null
    }

    val currentHeightSelected = heightSelected.map { list ->
        if (list?.isNotEmpty() == true)
            list[0]
        else
            null
    }

    val currentWeightSelected = weightSelected.map { list ->
        if (list?.isNotEmpty() == true)
            list[0]
        else
            null
    }

    val currentGenderSelected = genderSelected.map { list ->
        if (list?.isNotEmpty() == true)
            list[0]
        else
            null
    }

    val avatar = MutableLiveData<String>()
    val cover =  MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val surname = MutableLiveData<String>()
    val birthdate = MutableLiveData<Calendar>()
    val promo = MutableLiveData<String>()
    val currentCompany = MutableLiveData<String>()
    val currentJob = MutableLiveData<String>()
    val country = MutableLiveData<String>()
    val aboutMe = MutableLiveData<String>()
    val isPrelife = MutableLiveData<Boolean>()

    val filters = MutableLiveData<List<FilterModel>?>()

    fun getFilters(): SingleLiveEvent<ResultObject<List<FilterModel>>>{
        return userInteractor.getFilters().doOnSuccess {
            // postValue is used because this success callback may run off the main thread; the
            // value is applied later on the main thread.
            this.filters.postValue(it)
        }
            .toResult(schedulerProvider.io())
            .toLiveData()
    }


    fun updateProfile(context: Context, userModel: UserModel): SingleLiveEvent<ResultObject<UserModel>> {
        // Height and weight come from the chooser item's string through toInt, which throws
        // NumberFormatException for text that is not an integer, so those chooser items must
        // render plain numbers. If user is null, userData and student both stay null.
        val userData = this.user?.getUserDataToUpdate()?.copy(
            birthdate = birthdate.value?.toCalendarDate(),
            country = country.value ?: "",
            height = currentHeightSelected.value?.getString(context)?.toInt(),
            weight = currentWeightSelected.value?.getString(context)?.toInt(),
            aboutMe = aboutMe.value
        )
        val student = this.user?.studentData?.copy(
            currentJob = currentJob.value,
            currentCompany = currentCompany.value,
            graduationYear = promo.value ?: ""
        )
        val userToUpdate = userModel.copy(
            gender = (currentGenderSelected.value as GenderTypeModel?) ?: GenderTypeModel.NONE,
            userData = userData,
            studentData = student
        )
        // Concatenates the four tag lists in this order, treating null as empty; for example, two
        // area tags, one specialty tag and no others give a three-item list.
        val list = (tagAreaSelected.value ?: emptyList<ChooserListable>()) +
                (tagSpecialtySelected.value ?: emptyList<ChooserListable>()) +
                (studiesInterestSelected.value ?: emptyList<ChooserListable>()) +
                (wantStudySelected.value ?: emptyList<ChooserListable>())
        // This cast is unchecked because of type erasure, so a non-TagModel item is not caught
        // here and would only fail where an element is read as TagModel.
        val tagsSelected = list as List<TagModel>

        return userInteractor.updateUser(
            userToUpdate, tagsSelected,
            if (avatarChange) avatar.value else null,
            if (coverChange) cover.value else null
        ).doOnSuccess {
            // user and profileEdited change only on success, so later calls build from the saved
            // user.
            this.user = it
            profileEdited = true
        }
            .toResult(schedulerProvider.io())
            .toLiveData()
    }


}
