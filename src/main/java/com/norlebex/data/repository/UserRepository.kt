/*
 * Declares the user account and social operations: login variants, registration, profile and media
 * updates, friendship, blocking and reporting, and reference lists such as countries, languages
 * and filters. Almost every call is an Rx Single or Completable. The exception is getTokenSaml,
 * which returns its value directly. Calls that change the profile return the updated UserModel.
 */
package com.norlebex.data.repository

import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.CountryModel
import com.norlebex.domain.model.FilterModel
import com.norlebex.domain.model.InitModel
import com.norlebex.domain.model.LanguageModel
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.SamlTokenModel
import com.norlebex.domain.model.SessionModel
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.UserFilterModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappwebservices.model.TypedFile
import io.reactivex.Completable
import io.reactivex.Single

interface UserRepository{

    fun acceptTos(): Single<UserModel>
    fun acceptFriendshipRequest(userId: String): Completable
    fun addCv(cv: TypedFile): Single<UserModel>
    fun blockUser(userId:String): Completable
    /**
     * The current password first, then the new one.
     */
    fun changePassword(oldPassword: String, newPassword: String): Completable
    fun deleteAccount(): Completable
    /**
     * Returns the updated UserModel, as addCv does.
     */
    fun deleteCv(): Single<UserModel>
    fun deleteFriendship(userId: String): Completable
    fun friendshipUser(id: String): Single<UserListModel>
    fun getCountries(): Single<List<CountryModel>>
    fun getFilters(): Single<List<FilterModel>>
    fun getFriendshipPending(page: Int, pageSize: Int): Single<PagedResponseModel<UserListModel>>
    fun getFriendshipPendingByMe(page: Int, pageSize: Int): Single<PagedResponseModel<UserListModel>>
    /**
     * Same as getSocialUsers plus a required friendshipStatus; search and filterList may be null.
     */
    fun getFriendshipUsers(search: String?, filterList: UserFilterModel?, page: Int, pageSize: Int, friendshipStatus: StatusTypeModel): Single<PagedResponseModel<UserListModel>>
    fun getLanguages(): Single<List<LanguageModel>>
    fun getSamlLoginUrl(): Single<String>
    fun getMyUser(): Single<UserModel>
    fun getSSOLoginUrl(): Single<String>
    fun getSocialUsers(search: String?, filterList: UserFilterModel?, page: Int, pageSize: Int): Single<PagedResponseModel<UserListModel>>
    /**
     * Returns two Ints as a Pair; their order is fixed by the implementation.
     */
    fun getSurveysWidget(): Single<Pair<Int, Int>>
    /**
     * The only member here that is not reactive: it returns its result synchronously, so it blocks
     * the calling thread for as long as the implementation takes.
     */
    fun getTokenSaml(json: String): SamlTokenModel
    fun getUserSAML(url: String): Single<SessionModel>
    fun getUserSocialDetail(hash: String): Single<UserListModel>
    fun init(): Single<InitModel>
    /**
     * login and loginLDAP take a username and password, while loginSAML and loginSSO take a token.
     * All four also need the device id and give back a SessionModel.
     */
    fun login(username: String, password: String, deviceId: String): Single<SessionModel>
    fun loginLDAP(username: String, password: String, deviceId: String): Single<SessionModel>
    fun loginSAML(token: String, deviceId: String): Single<SessionModel>
    /**
     * Takes the whole UserModel rather than a flag, and returns the updated user.
     */
    fun onSwitchNotifications(user: UserModel): Single<UserModel>
    fun loginSSO(token: String, deviceId: String): Single<SessionModel>
    fun logout(): Completable
    fun recoverPassword(email: String): Completable
    /**
     * Fourteen parameters are plain Strings, so positional callers can swap them without a compile
     * error. Only studiesInterest and wantStudy may be null.
     */
    fun register(name: String, lastName: String, id: String, gender: String, email: String, password: String,  phone: String, language: String, country: String, zipCode: String,
                 actualStudies: String, center: String, studiesInterest: List<ChooserListable>?, wantStudy: List<ChooserListable>?, role: String, category: String): Completable
    /**
     * reason is a raw Int, not a typed value such as the ReportType used for comment reports.
     */
    fun reportUser(userId: String, reason: Int): Completable
    fun getTokenPush(): Single<String>
    /**
     * The image is sent as a TypedFile, and the result is the updated user.
     */
    fun updateAvatar(avatar: TypedFile): Single<UserModel>
    fun updateCover(cover: TypedFile): Single<UserModel>
    /**
     * avatar and cover are the paths of new images, or null; the images are sent apart
     * (updateAvatar, updateCover).
     */
    fun updateUser(user: UserModel, tags: List<TagModel>?, avatar: String?, cover: String?): Single<UserModel>
}
