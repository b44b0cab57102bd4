/*
 * Coordinates user account work by combining remote repository calls with local state kept behind
 * PreferencesInteractor. Each login variant hands makeLogin a function that turns the device id
 * into a session, and makeLogin then signs into chat and saves the session before emitting the
 * user. Methods that change the profile on the server write the returned or adjusted user back
 * into preferences, so later getUser calls see the new values. Most other methods forward to a
 * repository and return its Rx type unchanged.
 */
package com.norlebex.domain.interactor

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlebex.data.repository.ConfigRepository
import com.norlebex.data.repository.NotificationRepository
import com.norlebex.data.repository.SigmaRepository
import com.norlebex.data.repository.UserRepository
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.CommonsModel
import com.norlebex.domain.model.CountryModel
import com.norlebex.domain.model.FilterModel
import com.norlebex.domain.model.LanguageModel
import com.norlebex.domain.model.NotificationModel
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.PrinterModel
import com.norlebex.domain.model.SessionModel
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.UserFilterModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.getSchedulerProvider
import com.midatix.zappchat.domain.interactor.ChatUserInteractor
import com.midatix.zappwebservices.model.Typed
import com.midatix.zappwebservices.model.TypedFile
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

class UserInteractor(private val configRepository: ConfigRepository,
                     internal val preferencesInteractor: PreferencesInteractor,
                     internal val chatUserInteractor: ChatUserInteractor,
                     internal val userRepository: UserRepository,
                     private val notificacionRepository: NotificationRepository,
                     private val sigmaRepository: SigmaRepository
) {

    fun blockUser(userId: String): Completable {
        return userRepository.blockUser(userId)
    }

    fun checkVersion(): Completable {
        return configRepository.checkVersion()
    }

    // Logs in with the device id, then signs into chat with the push token and stores the session
    private fun makeLogin(loginFun: (deviceId: String) -> Single<SessionModel>): Single<UserModel> {
        // The device id is read first so that every login call carries it. observeOn moves the
        // login, push token and chat steps onto the io scheduler. The chat identity is the session
        // user id joined to a fixed domain. saveSession runs only after chat login completes, so a
        // chat failure stores no session and the Single errors.
        return preferencesInteractor.getDeviceId()
                .observeOn(Schedulers.io())
                .flatMap { deviceId -> loginFun(deviceId).flatMap { session ->
                    userRepository.getTokenPush().flatMap { token ->
                        chatUserInteractor.login("${session.user.id}@campus.example", session.user.id, token)
                        .andThen(saveSession(session))
                        .andThen(Completable.fromAction { FirebaseCrashlytics.getInstance().setUserId(session.user.id) })
                        .doOnComplete { Log.d("UserInteractor","1") }
                        .andThen(Single.just(session.user)).doOnSuccess { Log.d("UserInteractor","2") }
                    }
                } }
    }

    fun login(email: String, password: String): Single<UserModel> {
        return makeLogin { deviceId -> userRepository.login(email, password, deviceId) }
    }

    fun getSSOLoginUrl(): Single<String> {
        return userRepository.getSSOLoginUrl()
    }

    fun getSamlLoginUrl(): Single<String> {
        return userRepository.getSamlLoginUrl()
    }

    fun loginSSO(token: String): Single<UserModel> {
        return makeLogin { deviceId -> userRepository.loginSSO(token, deviceId) }
    }

    fun getUserSaml(json: String): Single<UserModel> {
        return makeLogin { deviceId ->
            val tokenSaml = userRepository.getTokenSaml(json)
            userRepository.loginSAML(tokenSaml.token, deviceId)
        }
    }

    fun loginLDAP(email: String, password: String): Single<UserModel> {
        return makeLogin { deviceId -> userRepository.loginLDAP(email, password, deviceId) }
    }

    fun logout(): Completable {
        // Chat logout needs the stored user id, so the chain starts from getUser. The steps run as
        // server logout, then chat logout, then local clearing. A failure stops the later steps,
        // so local data is cleared only after both remote logouts succeed.
        return getUser().flatMapCompletable { user ->
            userRepository.logout()
                    .andThen(chatUserInteractor.logout(user.id))
                    .andThen(preferencesInteractor.logout())
        }
    }


    fun deleteAccount(): Completable {
        // Local data is cleared only after the server deletion completes. A failed deletion leaves
        // the local session in place.
        return userRepository.deleteAccount()
            .andThen(preferencesInteractor.logout())
    }

    fun recoverPassword(email: String): Completable {
        return userRepository.recoverPassword(email)
    }

    private fun saveSession(session: SessionModel): Completable {
        // A null refresh token is stored as an empty string. The server filter fetch is subscribed
        // on the io scheduler.
        val sources = arrayOf(preferencesInteractor.setSession(session),
                preferencesInteractor.setRefreshToken(session.refreshToken ?: ""),
                preferencesInteractor.setToken(session.token),
                getFiltersFromServer().subscribeOn(getSchedulerProvider().io()))
        // mergeArrayDelayError subscribes to all four sources at once and reports an error only
        // after every one has finished, so one failed write does not cancel the others.
        return Completable.mergeArrayDelayError(*sources)
    }

    fun acceptTos(): Completable {
        return userRepository.acceptTos()
                .flatMapCompletable { user ->
                    preferencesInteractor.setUser(user) }
    }

    fun getUserPermission(): Single<List<PermissionTypeModel>> {
        return preferencesInteractor.getUserPermissions()
    }

    fun getAlertList(page: Int = 1, pageSize: Int = 10): Single<PagedResponseModel<NotificationModel>> {
        return notificacionRepository.getAlertList(page, pageSize)
    }

    fun getActivityList(page: Int = 1, pageSize: Int = 10): Single<PagedResponseModel<NotificationModel>> {
        return notificacionRepository.getActivityList(page, pageSize)
    }

    fun getFriendshipUsers(text: String?,
                           filters: UserFilterModel?,
                           page: Int = 1, pageSize: Int = 15,
                           friendshipStatus: StatusTypeModel = StatusTypeModel.ACCEPTED): Single<PagedResponseModel<UserListModel>> {
        return userRepository.getFriendshipUsers(text,filters,page, pageSize,friendshipStatus)
    }

    fun getFriendshipPending(page : Int = 1, pageSize: Int = 15) : Single<PagedResponseModel<UserListModel>>{
        return userRepository.getFriendshipPending(page,pageSize)
    }

    fun getFriendshipPendingByMe(page : Int = 1, pageSize: Int = 15) : Single<PagedResponseModel<UserListModel>>{
        return userRepository.getFriendshipPendingByMe(page,pageSize)
    }

    fun getSocialUsers(text: String?,
                       filters: UserFilterModel?,
                       page: Int = 1, pageSize: Int = 15) : Single<PagedResponseModel<UserListModel>>{
        return userRepository.getSocialUsers(text,filters,page,pageSize)
    }

    fun friendshipUser(userId : String) : Single<UserListModel>{
        return userRepository.friendshipUser(userId)
    }

    fun getFilters(): Single<List<FilterModel>> {
        // Cached filters take priority. switchIfEmpty calls the server only when preferences emits
        // nothing, and the server result is returned without being cached here.
        return preferencesInteractor.getFilters().switchIfEmpty(userRepository.getFilters())
    }

    fun initAndSetFilters(): Completable {
        // The init result updates the stored role and permissions. mergeArray runs this alongside
        // the filter refresh, and unlike saveSession, an error in either source ends the merged
        // Completable at once.
        val sources = arrayOf(userRepository.init()
                .flatMapCompletable { preferencesInteractor.updateUserRoleAndPermissions(it) }
                , getFiltersFromServer())
        return Completable.mergeArray(*sources)
    }

    fun getFiltersFromServer(): Completable{
        return userRepository.getFilters()
                .flatMapCompletable { filters ->
                    preferencesInteractor.setFilters(filters)
                }.onErrorResumeNext {
                    preferencesInteractor.clearFilters()
                }
    }

    fun getSurveysWidget() : Single<Pair<Int,Int>>{
        return userRepository.getSurveysWidget()
    }

    fun getUserSocialDetail(userId : String) : Single<UserListModel>{
        return userRepository.getUserSocialDetail(userId)
    }

    fun updateUser(user: UserModel, tags: List<TagModel>?, avatar: String?, cover: String?): Single<UserModel> {
        // The steps run in order: profile fields first, then the avatar upload only for a non-null
        // path, then the cover upload only for a non-null path. Each step's user replaces the
        // previous one, so the saved user comes from the last call that ran. For example, with an
        // avatar but a null cover, the user returned by updateAvatar is stored.
        return userRepository.updateUser(user, tags, avatar, cover).flatMap {
            if (avatar != null) userRepository.updateAvatar(TypedFile(Typed.IMAGE, File(avatar))) else Single.just(it)
        }.flatMap {
            if (cover != null) userRepository.updateCover(TypedFile(Typed.IMAGE, File(cover))) else Single.just(it)
        }.flatMap { userModel -> preferencesInteractor.setUser(userModel).andThen(Single.just(userModel)) }
    }

    fun changePassword(oldPassword: String, newPassword: String): Completable {
        return userRepository.changePassword(oldPassword, newPassword)
    }

    fun acceptFriendshipRequest(userId : String) : Completable{
        // The local counters are adjusted instead of refetching the user, and only after the
        // server call succeeds. Accepting turns one pending request into an accepted friend, so 5
        // total, 3 accepted and 2 pending become 6, 4 and 1.
        return userRepository.acceptFriendshipRequest(userId)
            .andThen(preferencesInteractor.getUser().flatMapCompletable { user ->
                preferencesInteractor.setUser(user.copy(
                        friendshipNum = user.friendshipNum + 1,
                        friendshipNumAccepted = user.friendshipNumAccepted + 1,
                        friendshipNumPending = user.friendshipNumPending - 1))
            })
    }

    fun deleteFriendship(userId : String, isPending: Boolean = false) : Completable{
        // isPending selects which counters drop. Removing a pending request lowers only the
        // pending count, for example 2 to 1. Removing an accepted friendship lowers the total and
        // accepted counts, for example 6 and 4 to 5 and 3.
        return userRepository.deleteFriendship(userId)
            .andThen(preferencesInteractor.getUser().flatMapCompletable { user ->
                if(isPending) preferencesInteractor.setUser(user.copy(
                        friendshipNumPending = user.friendshipNumPending - 1))
                else preferencesInteractor.setUser(user.copy(
                        friendshipNum = user.friendshipNum - 1,
                        friendshipNumAccepted = user.friendshipNumAccepted - 1))
            })
    }

    fun getMyUser(): Single<UserModel> {
        // Fetches the user from the server and caches it. getUser below reads only the cached
        // copy.
        return userRepository.getMyUser().flatMap { user -> preferencesInteractor.setUser(user).andThen(Single.just(user)) }
    }

    fun getUser(): Single<UserModel>{
        return preferencesInteractor.getUser()
    }

    fun setUser(user: UserModel): Completable{
        return preferencesInteractor.setUser(user)
    }

    fun getUserPermissions(): Single<List<PermissionTypeModel>>{
        return preferencesInteractor.getUserPermissions()
    }

    fun onSwitchNotifications(userModel: UserModel): Single<UserModel>{
        // The server returns the updated user, which is stored before being emitted.
        return userRepository.onSwitchNotifications(userModel).flatMap {
            preferencesInteractor.setUser(it).andThen(Single.just(it))
        }
    }

    fun getGoogleFit(): Single<Boolean>{
        return preferencesInteractor.getGoogleFit()
    }

    fun setGoogleFit(googleFit: Boolean): Completable{
        return preferencesInteractor.setGoogleFit(googleFit)
    }

    fun getVirtualCampusUrl() : Single<String>{
        val deviceId = preferencesInteractor.getDeviceId()
        val user = preferencesInteractor.getUser()
        // zip waits for both the device id and the stored user before calling sigmaRepository. An
        // error in either source fails the result.
        return Single.zip(deviceId, user, { d, u ->
            Pair(d, u)
        })
            .flatMap { pair ->
                sigmaRepository.getVirtualCampus(pair.first, pair.second)
            }
    }

    fun getLanguages(): Single<List<LanguageModel>>{
        return userRepository.getLanguages()
    }

    fun getCountries(): Single<List<CountryModel>>{
        return userRepository.getCountries()
    }

    fun register(name: String, surname: String, dni: String, genre: String, email: String, password: String,
                 phone: String, language : String, country: String, postal: String, actual : String, center: String,
                 studiesInterest: List<ChooserListable>, wantStudy: List<ChooserListable>, role: String, category: String): Completable{
        return userRepository.register(name, surname, dni, genre, email, password, phone, language, country, postal, actual,
                center, studiesInterest, wantStudy, role, category)
    }

    fun getCommons(): Maybe<CommonsModel> {
        return preferencesInteractor.getCommons()
    }

    fun addCv(cv: File):  Single<UserModel> {
        // The CV is uploaded as an APPLICATION typed file, and the returned user is cached before
        // being emitted.
        return userRepository.addCv(TypedFile(Typed.APPLICATION, cv)).flatMap {
            preferencesInteractor.setUser(it).andThen(Single.just(it))
        }
    }

    fun deleteCv(): Single<UserModel>{
        // The user returned after deletion replaces the cached one, so the stored profile no
        // longer references the CV.
        return userRepository.deleteCv().flatMap { preferencesInteractor.setUser(it).andThen(Single.just(it)) }
    }

    fun reportUser(userId: String, reason: Int): Completable {
        return userRepository.reportUser(userId, reason)
    }

    fun sigmaPrinters(): Single<PrinterModel> {
        return sigmaRepository.sigmaPrinters()
    }
}
