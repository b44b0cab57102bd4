/*
 * Implements the user repository on top of a REST client: each method builds query parameters, a
 * JSON body or multipart parts, sends them through restRepository, and turns the JSON reply into
 * domain models with the injected mappers. The login variants share getLoginBody, which waits for
 * the push token from getTokenPush and then seeds a new body with device fields; each variant adds
 * its own credentials before posting. The paged list methods read the same reply shape of page,
 * max pages and items. The friendship and social searches turn filters into parameters by the same
 * rules. The class keeps no mutable state of its own, only its injected mappers and client.
 */
package com.norlebex.data.repository.rest

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norlebex.data.entity.CountryEntity
import com.norlebex.data.entity.FilterEntity
import com.norlebex.data.entity.InitEntity
import com.norlebex.data.entity.LanguageEntity
import com.norlebex.data.entity.SamlTokenEntity
import com.norlebex.data.entity.SessionEntity
import com.norlebex.data.entity.StudentDataEntity
import com.norlebex.data.entity.UserDataEntity
import com.norlebex.data.entity.UserEntity
import com.norlebex.data.entity.UserListEntity
import com.norlebex.data.repository.UserRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.CountryModel
import com.norlebex.domain.model.FilterModel
import com.norlebex.domain.model.GenderTypeModel
import com.norlebex.domain.model.InitModel
import com.norlebex.domain.model.LanguageModel
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.SamlTokenModel
import com.norlebex.domain.model.SessionModel
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.StudentDataModel
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.UserDataModel
import com.norlebex.domain.model.UserFilterModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import com.midatix.zappwebservices.model.TypedFile
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Each mapper turns one JSON entity shape into its domain model, and some also turn a model back
 * into JSON for request bodies. restRepository performs every HTTP call this class makes.
 */
class UserRepositoryImpl(
    private val sessionMapper: IMapperWebService<SessionEntity, SessionModel>,
    private val userMapper: IMapperWebService<UserEntity, UserModel>,
    private val userListMapper: IMapperWebService<UserListEntity, UserListModel>,
    private val filterMapper: IMapperWebService<FilterEntity, FilterModel>,
    private val userDataMapper: IMapperWebService<UserDataEntity, UserDataModel>,
    private val studentDataMapper: IMapperWebService<StudentDataEntity, StudentDataModel>,
    private val initMapper: IMapperWebService<InitEntity, InitModel>,
    private val languageMapper: IMapperWebService<LanguageEntity, LanguageModel>,
    private val countryMapper: IMapperWebService<CountryEntity, CountryModel>,
    private val samlTokenMapper: IMapperWebService<SamlTokenEntity, SamlTokenModel>,
    private val restRepository: RestRepository,
) : BaseRestRepository(), UserRepository {

    /**
     * Sends a GET with no parameters and maps the whole reply object with initMapper.
     */
    override fun init(): Single<InitModel> =
        restRepository.get(ENDPOINT_INIT, mapOf())
            .map {
                initMapper.toModel(it.asJsonObject)
            }

    /**
     * Builds a new JsonObject on every emission, so the login methods can add properties to it in
     * place without affecting other calls. The body is only built once the push token has arrived,
     * so every login waits for the token lookup.
     */
    private fun getLoginBody(deviceId: String): Single<JsonObject> {
        return getTokenPush().map { pushToken ->
            JsonObject().apply {
                addProperty(PARAM_PUSH, pushToken)
                addProperty(PARAM_DEVICE_TYPE, DEVICE_TYPE_ANDROID)
                addProperty(PARAM_DEVICE_ID, deviceId)
            }
        }
    }

    /**
     * The email and password are added to the body that already holds the push token and device
     * fields, and then it is posted. The reply object becomes the session model.
     */
    override fun login(email: String, password: String, deviceId: String): Single<SessionModel> =
        getLoginBody(deviceId).map {
            it.apply {
                addProperty(PARAM_EMAIL, email)
                addProperty(PARAM_PASSWORD, password)
            }
        }.flatMap {
            restRepository.postJson(ENDPOINT_LOGIN, it)
                .map { responseJson ->
                    sessionMapper.toModel(responseJson.asJsonObject)
                }
        }

    /**
     * Returns only the string under PARAM_URL in the reply. A reply without that field fails the
     * Single in map.
     */
    override fun getSSOLoginUrl(): Single<String> {
        return restRepository.get(ENDPOINT_SSO_LOGIN_URL, mapOf())
            .map { res ->
                res.asJsonObject.get(PARAM_URL).asString
            }
    }

    override fun getSamlLoginUrl(): Single<String> {
        return restRepository.get(ENDPOINT_SAML_LOGIN_URL, mapOf())
            .map { res ->
                res.asJsonObject.get(PARAM_URL).asString
            }
    }

    /**
     * Unlike the password logins, this sends the token under PARAM_CODE. The device fields from
     * getLoginBody are still included.
     */
    override fun loginSSO(token: String, deviceId: String): Single<SessionModel> {
        return getLoginBody(deviceId).map {
            it.apply {
                addProperty(PARAM_CODE, token)
            }
        }.flatMap {
            restRepository.postJson(ENDPOINT_SSO_LOGIN, it)
                .map { sessionJson ->
                    sessionMapper.toModel(sessionJson.asJsonObject)
                }
        }
    }

    /**
     * Same flow as loginSSO, but the token goes under PARAM_TOKEN and is posted to
     * ENDPOINT_SAML_LOGIN.
     */
    override fun loginSAML(token: String, deviceId: String): Single<SessionModel> {
        return getLoginBody(deviceId).map {
            it.apply {
                addProperty(PARAM_TOKEN, token)
            }
        }.flatMap {
            restRepository.postJson(ENDPOINT_SAML_LOGIN, it).map { sessionJson ->
                sessionMapper.toModel(sessionJson.asJsonObject)
            }
        }
    }

    /**
     * Runs synchronously and is not wrapped in a Single. The string must parse as a JSON object
     * that has an object under "data", otherwise Gson throws straight to the caller.
     */
    override fun getTokenSaml(json: String): SamlTokenModel {
        return samlTokenMapper.toModel(
            JsonParser.parseString(json).asJsonObject.get("data").asJsonObject
        )
    }

    /**
     * Posts an empty JSON object to the URL exactly as given, with no device fields or push token.
     * The reply is then mapped to a session.
     */
    override fun getUserSAML(url: String): Single<SessionModel> {
        return restRepository.postJson(url, JsonObject())
            .map { sessionJson ->
                sessionMapper.toModel(sessionJson.asJsonObject)
            }
    }

    /**
     * Sends the same body as login, email, password and device fields, but posts it to
     * ENDPOINT_SSO_LOGIN rather than ENDPOINT_LOGIN.
     */
    override fun loginLDAP(email: String, password: String, deviceId: String): Single<SessionModel> {
        return getLoginBody(deviceId).map {
            it.apply {
                addProperty(PARAM_EMAIL, email)
                addProperty(PARAM_PASSWORD, password)
            }
        }.flatMap {
            restRepository.postJson(ENDPOINT_SSO_LOGIN, it)
                .map { sessionJson ->
                    sessionMapper.toModel(sessionJson.asJsonObject)
                }
        }
    }

    /**
     * Sends a PATCH to the users endpoint with the terms flag set to true. The reply is mapped as
     * the updated user.
     */
    override fun acceptTos(): Single<UserModel> {
        return restRepository.patch(ENDPOINT_USERS, JsonObject().apply {
            addProperty(PARAM_TOS_ACCEPTED, true)
        })
            .map {
                userMapper.toModel(it.asJsonObject)
            }
    }

    /**
     * The reply body is dropped, so the Completable only signals whether the request succeeded or
     * failed.
     */
    override fun recoverPassword(email: String): Completable {
        val body = JsonObject().apply {
            addProperty(PARAM_EMAIL, email)
        }
        return restRepository.postJson(ENDPOINT_RECOVER_PASS, body)
            .ignoreElement()
    }

    /**
     * Status, page and size are always sent. Filters and text are added only when they are not
     * null, and a null filter adds no filter keys at all.
     */
    override fun getFriendshipUsers(
        text: String?,
        filters: UserFilterModel?,
        page: Int,
        pageSize: Int,
        friendshipStatus: StatusTypeModel
    ): Single<PagedResponseModel<UserListModel>> {
        // A mutable map is used so that keys can be added conditionally. Keys are unique, so a
        // later put with the same key replaces an earlier one.
        val params = mutableMapOf<String, String>().apply {
            put(
                PARAM_STATUS, friendshipStatus.id
            )
            put(PARAM_PAGE, page.toString())
            put(PARAM_SIZE, pageSize.toString())
            filters?.let { notNullFilter ->
                notNullFilter.headquarter?.let { put(PARAM_HEADQUARTER, it.id) }
                // Category is sent only when a category is set, and a subcategory id takes its
                // place when one exists. For example, category C with subcategory S sends S,
                // category C alone sends C, and a subcategory with no category sends nothing.
                notNullFilter.category?.let { category ->
                    notNullFilter.subcategory?.let { put(PARAM_CATEGORY, it.id) }
                        ?: put(PARAM_CATEGORY, category.id)
                }
                // The tag ids are collected in a fixed order, area first and then specialty, and
                // indexed from zero. With only a specialty tag, that tag becomes index 0. The keys
                // take the form PARAM_TAG_ARRAY followed by [0], [1] and so on.
                mutableListOf<String>().apply {
                    notNullFilter.areaTag?.let { add(it.id) }
                    notNullFilter.specialtyTag?.let { add(it.id) }
                }.forEachIndexed { index, tagId ->
                    put("$PARAM_TAG_ARRAY[$index]", tagId)
                }
            }
            // Only a null text is skipped, so an empty string is still sent as a parameter.
            text?.let {
                put(PARAM_TEXT, it)
            }
        }
        return restRepository.get(ENDPOINT_FRIENDSHIP, params)
            .map {
                // Any of page, max pages or items missing from the reply throws inside map, and
                // the Single fails.
                PagedResponseModel(
                    currentPage = it.asJsonObject[PARAM_PAGE].asInt,
                    maxPages = it.asJsonObject[PARAM_MAX_PAGES].asInt,
                    list = userListMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
                )
            }
    }

    override fun getFriendshipPending(
        page: Int,
        pageSize: Int
    ): Single<PagedResponseModel<UserListModel>> {
        val params = mutableMapOf<String, String>().apply {
            // Pending requests that were not started by the current user. getFriendshipPendingByMe
            // sends the flag as true and leaves out the status parameter.
            put(PARAM_STATUS, StatusTypeModel.PENDING.id)
            put(PARAM_PENDING_BY_ME, false.toString())
            put(PARAM_PAGE, page.toString())
            put(PARAM_SIZE, pageSize.toString())
        }
        return restRepository.get(ENDPOINT_FRIENDSHIP, params)
            .map {
                PagedResponseModel(
                    currentPage = it.asJsonObject[PARAM_PAGE].asInt,
                    maxPages = it.asJsonObject[PARAM_MAX_PAGES].asInt,
                    list = userListMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
                )
            }
    }

    override fun getFriendshipPendingByMe(
        page: Int,
        pageSize: Int
    ): Single<PagedResponseModel<UserListModel>> {
        // No status key is sent here, only the pending-by-me flag and the paging values.
        val params = mutableMapOf<String, String>().apply {
            put(PARAM_PENDING_BY_ME, true.toString())
            put(PARAM_PAGE, page.toString())
            put(PARAM_SIZE, pageSize.toString())
        }
        return restRepository.get(ENDPOINT_FRIENDSHIP, params)
            .map {
                PagedResponseModel(
                    currentPage = it.asJsonObject[PARAM_PAGE].asInt,
                    maxPages = it.asJsonObject[PARAM_MAX_PAGES].asInt,
                    list = userListMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
                )
            }
    }

    override fun getSocialUsers(
        text: String?,
        filters: UserFilterModel?,
        page: Int,
        pageSize: Int
    ): Single<PagedResponseModel<UserListModel>> {
        // Uses the same filter and text rules as getFriendshipUsers, without a friendship status,
        // and sends them to the social users endpoint.
        val params = mutableMapOf<String, String>().apply {
            put(PARAM_PAGE, page.toString())
            put(PARAM_SIZE, pageSize.toString())
            filters?.let { notNullFilter ->
                notNullFilter.headquarter?.let { put(PARAM_HEADQUARTER, it.id) }
                notNullFilter.category?.let { category ->
                    notNullFilter.subcategory?.let { put(PARAM_CATEGORY, it.id) }
                        ?: put(PARAM_CATEGORY, category.id)
                }
                mutableListOf<String>().apply {
                    notNullFilter.areaTag?.let { add(it.id) }
                    notNullFilter.specialtyTag?.let { add(it.id) }
                }.forEachIndexed { index, tagId ->
                    put("$PARAM_TAG_ARRAY[$index]", tagId)
                }
            }
            text?.let {
                put(PARAM_TEXT, it)
            }
        }
        return restRepository.get(ENDPOINT_USERS_SOCIAL, params)
            .map {
                PagedResponseModel(
                    currentPage = it.asJsonObject[PARAM_PAGE].asInt,
                    maxPages = it.asJsonObject[PARAM_MAX_PAGES].asInt,
                    list = userListMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
                )
            }
    }

    /**
     * Posts the target user id to the friendship endpoint. The reply is mapped to the single list
     * entry for that user.
     */
    override fun friendshipUser(userId: String): Single<UserListModel> =
        restRepository.postJson(ENDPOINT_FRIENDSHIP, JsonObject().apply {
            addProperty(PARAM_USER, userId)
        })
            .map {
                userListMapper.toModel(it.asJsonObject)
            }

    /**
     * The path is built from the user id, and the DELETE reply is dropped.
     */
    override fun deleteFriendship(userId: String): Completable =
        restRepository.delete(getDeleteFrienshipEndpoint(userId), mapOf()).ignoreElement()

    /**
     * Unlike the paged lists, this reply is read as a top-level JSON array rather than an object
     * holding items.
     */
    override fun getFilters(): Single<List<FilterModel>> =
        restRepository.get(ENDPOINT_UTILS, LinkedHashMap()).map { response ->
            filterMapper.toListModel(response.asJsonArray)
        }

    /**
     * Adapts the Firebase token task into a Single that never signals an error. A failed task or a
     * null result emits an empty string, so the login flows still go ahead. observeOn moves
     * downstream work onto the IO scheduler, away from the thread the Firebase listener calls back
     * on.
     */
    override fun getTokenPush(): Single<String> {
        return Single.create { emitter ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onSuccess(task.result ?: "")
                } else {
                    emitter.onSuccess("")
                }
            }
        }.observeOn(Schedulers.io())
    }

    /**
     * The pair holds the "unanswered" count first and the "percentage" second. Callers depend on
     * that order.
     */
    override fun getSurveysWidget(): Single<Pair<Int, Int>> {
        return restRepository.get(ENDPOINT_WIDGET_SURVEY, LinkedHashMap()).map { response ->
            Pair(
                response.asJsonObject.get("unanswered").asInt,
                response.asJsonObject.get("percentage").asInt
            )
        }
    }

    override fun getUserSocialDetail(userId: String): Single<UserListModel> =
        restRepository.get(getEndpointUserSocialDetail(userId), mapOf()).map {
            userListMapper.toModel(it.asJsonObject)
        }

    /**
     * The avatar and cover arguments are not read here. Images go through updateAvatar and
     * updateCover.
     */
    override fun updateUser(
        user: UserModel,
        tags: List<TagModel>?,
        avatar: String?,
        cover: String?
    ): Single<UserModel> {
        val userDataJson = user.userData?.let { userDataMapper.modelToJson(it) }
        val studentDataJson = user.studentData?.let { studentDataMapper.modelToJson(it) }
        val tagsIds = tags?.map { it.id }
        val body = JsonObject().apply {
            // The subcategory id is preferred, and the category id is used when no subcategory is
            // set. This matches the rule the search filters use.
            addProperty(PARAM_CATEGORY, (user.subcategory ?: user.category).id)
            addProperty(PARAM_NAME, user.name)
            addProperty(PARAM_SURNAME, user.surname)
            userDataJson?.let { add(PARAM_DATA, it) }
            studentDataJson?.let { add(PARAM_STUDENT, it) }
            // A null tag list leaves the tags field out, so the tags are not touched. An empty
            // list sends an empty array, which is a different request.
            tagsIds?.let {
                val tagsJsonArray = JsonArray().apply {
                    it.forEach { id -> add(id) }
                }
                add(PARAM_TAGS, tagsJsonArray)
            }
            addProperty(PARAM_GENDER, user.gender.id)
        }
        return restRepository.patch(ENDPOINT_USERS, body).map {
            userMapper.toModel(it.asJsonObject)
        }
    }

    /**
     * Shares the users PATCH endpoint with the profile update. Only the two password fields are
     * sent, and the reply is dropped.
     */
    override fun changePassword(oldPassword: String, newPassword: String): Completable {
        val jsonBody = JsonObject().apply {
            addProperty(PARAM_PASSWORD, newPassword)
            addProperty(PARAM_PASSWORD_OLD, oldPassword)
        }
        return restRepository.patch(ENDPOINT_USERS, jsonBody).ignoreElement()
    }

    /**
     * A multipart upload with no text fields and a single file part under PARAM_IMAGE. The reply
     * is mapped as the updated user.
     */
    override fun updateAvatar(avatar: TypedFile): Single<UserModel> {
        return restRepository.multipart(
            ENDPOINT_USERS_AVATAR, mutableMapOf(), mutableMapOf<String, TypedFile>().apply {
                put(PARAM_IMAGE, avatar)
            }).map {
            userMapper.toModel(it.asJsonObject)
        }
    }

    override fun updateCover(cover: TypedFile): Single<UserModel> {
        return restRepository.multipart(
            ENDPOINT_USERS_COVER, mutableMapOf(), mutableMapOf<String, TypedFile>().apply {
                put(PARAM_IMAGE, cover)
            }).map {
            userMapper.toModel(it.asJsonObject)
        }
    }

    /**
     * Sends a PATCH with an empty body to a path built from the user id. Success is all that is
     * reported.
     */
    override fun acceptFriendshipRequest(userId: String): Completable {
        return restRepository.patch(getAcceptFriendshipEndpoint(userId), JsonObject()).ignoreElement()
    }

    override fun getMyUser(): Single<UserModel> =
        restRepository.get(ENDPOINT_USERS_ME, mapOf()).map {
            userMapper.toModel(it.asJsonObject)
        }

    /**
     * Sends the opposite of the current push setting, so the new value always comes from the model
     * passed in. isPush must be non-null: a null throws before any request is made, outside the
     * Single.
     */
    override fun onSwitchNotifications(userModel: UserModel): Single<UserModel> {
        val body = JsonObject().apply {
            addProperty(PARAM_IS_PUSH, !userModel.isPush!!)
        }
        return restRepository.patch(ENDPOINT_USERS, body).map {
            userMapper.toModel(it.asJsonObject)
        }
    }

    /**
     * The GET reply body is dropped, and completion only reflects whether the request succeeded.
     */
    override fun logout(): Completable =
        restRepository.get(ENDPOINT_LOGOUT, mapOf()).toCompletable()

    /**
     * Both the language and country lists are read from the items array of the reply object.
     */
    override fun getLanguages(): Single<List<LanguageModel>> =
        restRepository.get(ENDPOINT_LANGUAGES, mapOf()).map {
            languageMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
        }

    override fun getCountries(): Single<List<CountryModel>> =
        restRepository.get(ENDPOINT_COUNTRIES, mapOf()).map {
            countryMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
        }

    override fun register(
        name: String,
        surname: String,
        dni: String,
        genre: String,
        email: String,
        password: String,
        phone: String,
        language: String,
        country: String,
        postal: String,
        actual: String,
        center: String,
        studiesInterest: List<ChooserListable>?,
        wantStudy: List<ChooserListable>?,
        role: String,
        category: String
    ): Completable {
        // The tag array always starts with actual, then the interests, then the wanted studies,
        // with duplicates kept. For example, actual "a", interests [b, c] and wanted [c] give
        // ["a", "b", "c", "c"].
        val ids = JsonArray().apply {
            add(actual)
            studiesInterest?.forEach {
                add(it.id)
            }
            wantStudy?.forEach {
                add(it.id)
            }
        }
        // An empty genre (none chosen) is sent as NONE. Any other value is passed through
        // unchanged.
        val genreNotNull = if (genre == "") GenderTypeModel.NONE.id else genre
        // The personal details are wrapped in an array that always holds exactly one object.
        val data = JsonArray().apply {
            add(JsonObject().apply {
                addProperty(PARAM_DOCUMENT_NUMBER, dni)
                addProperty(PARAM_COUNTRY, country)
                addProperty(PARAM_POSTAL, postal)
                addProperty(PARAM_PHONE, phone)
                addProperty(PARAM_CURRENT_STUDY_CENTER, center)
            })
        }
        val json = JsonObject().apply {
            addProperty(PARAM_ROLE, role)
            addProperty(PARAM_CATEGORY, category)
            addProperty(PARAM_LANGUAGE, language)
            addProperty(PARAM_EMAIL, email)
            addProperty(PARAM_PASSWORD, password)
            addProperty(PARAM_NAME, name)
            addProperty(PARAM_SURNAME, surname)
            addProperty(PARAM_GENDER, genreNotNull)
            add(PARAM_TAGS, ids)
            add(PARAM_DATA, data)
        }
        return restRepository.postJson(ENDPOINT_REGISTER, json).ignoreElement()
    }

    /**
     * Sends a DELETE to the users endpoint with no parameters and ignores any reply content.
     */
    override fun deleteAccount(): Completable {
        return restRepository.delete(ENDPOINT_USERS, mapOf()).toCompletable()
    }

    /**
     * Same multipart shape as the image uploads, but the file part is keyed PARAM_FILE. The reply
     * is the updated user.
     */
    override fun addCv(cv: TypedFile): Single<UserModel> {
        return restRepository.multipart(ENDPOINT_CV, mutableMapOf(), mutableMapOf<String, TypedFile>().apply {
                put(PARAM_FILE, cv)
            }
        ).map {
            userMapper.toModel(it.asJsonObject)
        }
    }

    /**
     * Unlike the other deletes, the reply is read and mapped to the user so callers get the
     * profile without the CV.
     */
    override fun deleteCv(): Single<UserModel> {
        return restRepository.delete(ENDPOINT_CV, mapOf()).map {
            userMapper.toModel(it.asJsonObject)
        }
    }

    override fun blockUser(userId: String): Completable =
        restRepository.patch(getBlockUserEndpoint(userId), JsonObject()).ignoreElement()

    /**
     * The reason goes as a JSON number in the body, and the target user is named in the path.
     */
    override fun reportUser(userId: String, reason: Int): Completable {
        val body = JsonObject().apply {
            addProperty(PARAM_REASON, reason)
        }
        return restRepository.postJson(getReportUserEndpoint(userId), body).ignoreElement()
    }

    companion object {
        /**
         * Sent under PARAM_DEVICE_TYPE in every body built by getLoginBody.
         */
        const val DEVICE_TYPE_ANDROID = 0
    }
}
