/*
 * Holds the state of a sign-up form and sends it to UserInteractor to register a user. The screen
 * writes each entry into its MutableLiveData field, and the check methods then read those values
 * without changing them. The get methods load lookup lists and the current user, post them into
 * the matching fields, and hand the caller a SingleLiveEvent with the result. Nothing is validated
 * automatically, so the checks must run before register, which sends whatever the fields hold at
 * the time of the call.
 */
package com.norlebex.app.ui.register

import androidx.lifecycle.MutableLiveData
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.CountryModel
import com.norlebex.domain.model.FilterModel
import com.norlebex.domain.model.LanguageModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.isValidEmail
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.app.ui.context.ZappBaseViewModel
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject

class RegisterViewModel(private val userInteractor: UserInteractor) : ZappBaseViewModel() {

    //***********************************OBSERVABLES*****************************************//
    val user = MutableLiveData<UserModel>()

    val name = MutableLiveData<String>()
    val surname = MutableLiveData<String>()
    val dni = MutableLiveData<String>()
    val genre = MutableLiveData<String>()
    /**
     * register sends this id, not the text in genre.
     */
    val genreId = MutableLiveData<String>()
    val genderSelected = MutableLiveData<List<ChooserListable>>()
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val language = MutableLiveData<String>()
    /**
     * register sends this id, not the text in language.
     */
    val languageId = MutableLiveData<String>()
    val languageSelected = MutableLiveData<List<ChooserListable>>()
    /**
     * Unlike gender and language, the country is sent by this text, since there is no id field for
     * it.
     */
    val country = MutableLiveData<String>()
    val countrySelected = MutableLiveData<List<ChooserListable>>()
    val postal = MutableLiveData<String>()
    val actual = MutableLiveData<String>()
    val actualSelected = MutableLiveData<List<ChooserListable>>()
    /**
     * This is the only field that checkEmptyFieldsSecond requires.
     */
    val actualHash = MutableLiveData<String>()
    val center = MutableLiveData<String>()
    val studiesInterest = MutableLiveData<String>()
    val studiesInterestHash = MutableLiveData<String>()
    /**
     * register sends this selected list, not the studiesInterestHash string.
     */
    val studiesInterestSelected = MutableLiveData<List<ChooserListable>>()
    val wantStudy = MutableLiveData<String>()
    val wantStudyHash = MutableLiveData<String>()
    val wantStudySelected = MutableLiveData<List<ChooserListable>>()

    val languages = MutableLiveData<List<LanguageModel>>()
    val countries = MutableLiveData<List<CountryModel>>()
    val filters = MutableLiveData<List<FilterModel>>()

    //***********************************VALIDATION FIELDS************************************//

    /**
     * @return true if any field is empty
     */
    fun checkEmptyFieldsFirst(): Boolean {
        // Only these three fields are checked; dni, phone, postal and the password fields can
        // still be empty.
        return (email.value.isNullOrEmpty()
                || name.value.isNullOrEmpty()
                || surname.value.isNullOrEmpty())

    }

    /**
     * @return true if any field is empty
     */
    fun checkEmptyFieldsSecond(): Boolean {
        return (actualHash.value.isNullOrEmpty())

    }

    /**
     * @return true if password and confirmPassword match
     */
    fun checkPasswordsMatches(): Boolean {
        // Both null gives false, because the first test fails on null, and both "" also gives
        // false; "abc" and "abc" gives true.
        return password.value?.isNotEmpty() == true && password.value == confirmPassword.value
    }

    /**
     * @return true if email has a valid format
     */
    fun checkValidEmail(): Boolean {
        // A null email becomes "" before isValidEmail is called.
        return (email.value ?: "").isValidEmail()
    }

    /**
     * doOnSuccess stores the list in languages through postValue, which may be called from the io
     * thread, so observers get the list as well as the returned event.
     */
    fun getLanguages(): SingleLiveEvent<ResultObject<List<LanguageModel>>> =
        userInteractor.getLanguages().doOnSuccess {
            languages.postValue(it)
        }.toResult(schedulerProvider.io()).toLiveData()

    fun getCountries(): SingleLiveEvent<ResultObject<List<CountryModel>>> =
        userInteractor.getCountries().doOnSuccess {
            countries.postValue(it)
        }.toResult(schedulerProvider.io()).toLiveData()

    fun getFilters(): SingleLiveEvent<ResultObject<List<FilterModel>>> =
        userInteractor.getFilters().doOnSuccess {
            filters.postValue(it)
        }.toResult(schedulerProvider.io()).toLiveData()

    /**
     * A successful load also fills user, so observers of that field see the loaded model.
     */
    fun getUser(): SingleLiveEvent<ResultObject<UserModel>> =
        userInteractor.getUser().doOnSuccess {
            user.postValue(it)
        }.toResult(schedulerProvider.io()).toLiveData()

    /**
     * Null fields become "" or an empty list, so register never gets nulls, but it does not run
     * the checks itself and may send empty values.
     */
    fun register(role: String, category: String): SingleLiveEvent<ResultEvent> =
        userInteractor.register(
            name.value ?: "",
            surname.value ?: "",
            dni.value ?: "",
            genreId.value ?: "",
            email.value ?: "",
            password.value ?: "",
            phone.value ?: "",
            languageId.value ?: "",
            country.value ?: "",
            postal.value ?: "",
            actualHash.value ?: "",
            center.value ?: "",
            studiesInterestSelected.value ?: emptyList(),
            wantStudySelected.value ?: emptyList(),
            role, category
        ).toResult(schedulerProvider.io()).toLiveData()

}
