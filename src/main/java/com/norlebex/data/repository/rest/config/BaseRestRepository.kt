/*
 * Holds the relative REST paths and request parameter keys shared by repositories that extend this
 * abstract class, which implements KoinComponent so subclasses can resolve Koin dependencies.
 * Paths are built with string templates from a few prefixes: "usr", "api", the two partner-login
 * prefixes, and a standalone weather path. The getter methods add an id, hash or slug to those
 * prefixes, and the companion object builds absolute page URLs from the configured base URL. None
 * of these paths starts with a slash, so whatever joins them to a host must supply the separator.
 */
package com.norlebex.data.repository.rest.config

import org.koin.core.component.KoinComponent

abstract class BaseRestRepository : KoinComponent {
    /**
     * Property initializers run top to bottom when a subclass instance is built, so each prefix
     * must stay declared above the paths that read it.
     */
    protected val ENDPOINT_BASE_USER = "usr"
    /**
     * With the values here this gives "usr/login".
     */
    protected val ENDPOINT_LOGIN = "$ENDPOINT_BASE_USER/login"
    protected val ENDPOINT_REFRESH_TOKEN = "$ENDPOINT_BASE_USER/refreshToken"
    protected val ENDPOINT_RECOVER_PASS = "$ENDPOINT_BASE_USER/recovery"
    protected val ENDPOINT_REGISTER = "$ENDPOINT_BASE_USER/register"
    protected val ENDPOINT_USERS = "$ENDPOINT_BASE_USER/users"
    /**
     * This nests under ENDPOINT_USERS rather than the bare prefix, giving "usr/users/cv", as the
     * logout path below does.
     */
    protected val ENDPOINT_CV = "$ENDPOINT_USERS/cv"
    protected val ENDPOINT_LOGOUT = "$ENDPOINT_USERS/logout"

    /**
     * Only the derived URL and login paths are visible to subclasses; the prefix itself is
     * private.
     */
    private val ENDPOINT_BASE_PUB_OAUTH = "pub/oauth/partner"
    protected val ENDPOINT_SSO_LOGIN_URL = "$ENDPOINT_BASE_PUB_OAUTH/url"
    protected val ENDPOINT_SSO_LOGIN = "$ENDPOINT_BASE_PUB_OAUTH/login"

    /**
     * This mirrors the OAuth group above, so the SAML URL path is "pub/saml/partner/url".
     */
    private val ENDPOINT_BASE_PUB_SAML = "pub/saml/partner"
    protected val ENDPOINT_SAML_LOGIN_URL = "$ENDPOINT_BASE_PUB_SAML/url"
    protected val ENDPOINT_SAML_LOGIN = "$ENDPOINT_BASE_PUB_SAML/login"

    /**
     * This is the "usr/workgroups" family used for modifying groups, kept apart from
     * ENDPOINT_WORKGROUPS ("api/workgroups") further down.
     */
    protected val ENDPOINT_USR_WORKGROUPS = "$ENDPOINT_BASE_USER/workgroups"
    protected val ENDPOINT_NOTIFICATIONS = "$ENDPOINT_USERS/notifications"
    protected val ENDPOINT_FRIENDSHIP = "$ENDPOINT_BASE_USER/friendship"
    protected val ENDPOINT_WIDGET_SURVEY = "$ENDPOINT_USERS/surveys"
    protected val ENDPOINT_WIDGETS = "$ENDPOINT_USERS/widgets"
    protected val ENDPOINT_USERS_ME = "$ENDPOINT_USERS/me"
    protected val ENDPOINT_USERS_AVATAR = "$ENDPOINT_USERS/avatar"
    protected val ENDPOINT_USERS_COVER = "$ENDPOINT_USERS/cover"
    protected val ENDPOINT_SPORTS_ACTIVITIES = "$ENDPOINT_BASE_USER/activities"
    /**
     * This resolves to "usr/activities/multiple".
     */
    protected val ENDPOINT_SPORTS_ACTIVITIES_MULTIPLE = "$ENDPOINT_SPORTS_ACTIVITIES/multiple"
    /**
     * The "sigma" paths share the "usr/sigma/" segment, for example "usr/sigma/notes".
     */
    protected val ENDPOINT_GRADES = "$ENDPOINT_BASE_USER/sigma/notes"
    protected val ENDPOINT_FREE_CLASSROOMS = "$ENDPOINT_BASE_USER/sigma/classes"
    protected val ENDPOINT_WIDGET_SCHEDULES = "$ENDPOINT_BASE_USER/sigma/schedules"
    protected val ENDPOINT_PRINTERS = "$ENDPOINT_BASE_USER/sigma/printers"
    protected val ENDPOINT_ORDERS = "$ENDPOINT_BASE_USER/orders"
    protected val ENDPOINT_ORDERS_CART = "$ENDPOINT_ORDERS/cart"
    /**
     * This resolves to "usr/orders/cart/items"; getOrdersCartItemsEndpoint appends an item id to
     * it.
     */
    protected val ENDPOINT_ORDERS_CART_ITEMS = "$ENDPOINT_ORDERS_CART/items"
    protected val ENDPOINT_ORDERS_CART_CHECKOUT = "$ENDPOINT_ORDERS_CART/checkout"
    protected val ENDPOINT_HEADQUARTER = "$ENDPOINT_BASE_USER/headquarters"

    /**
     * getBlockUserEndpoint and getReportUserEndpoint also build their paths from this prefix
     * directly.
     */
    protected val ENDPOINT_BASE = "api"
    protected val ENDPOINT_INIT = "$ENDPOINT_BASE/init"
    protected val ENDPOINT_UTILS = "$ENDPOINT_BASE/utils"
    protected val ENDPOINT_HOME = "$ENDPOINT_BASE/home"
    protected val ENDPOINT_PAGES = "$ENDPOINT_BASE/pages"
    protected val ENDPOINT_SCHEDULE_LIST = "$ENDPOINT_BASE/articles"
    protected val ENDPOINT_WORKGROUPS = "$ENDPOINT_BASE/workgroups"
    protected val ENDPOINT_USERS_SOCIAL = "$ENDPOINT_BASE/users-socials"
    protected val ENDPOINT_PRODUCTS = "$ENDPOINT_BASE/products"
    protected val ENDPOINT_SURVEYS = "$ENDPOINT_BASE/surveys"
    protected val ENDPOINT_SURVEYS_COURSES = "$ENDPOINT_SURVEYS/courses"
    protected val ENDPOINT_LANGUAGES = "$ENDPOINT_BASE/languages"
    protected val ENDPOINT_COUNTRIES = "$ENDPOINT_BASE/countries"
    protected val ENDPOINT_JOBS = "$ENDPOINT_BASE/jobs"

    /**
     * This path has neither the "usr" nor the "api" prefix.
     */
    protected val ENDPOINT_WEATHER = "data/2.5/weather"

    /**
     * The values from here on are request keys, not paths, and they are sent exactly as written.
     */
    protected val PARAM_REFRESH_TOKEN = "refreshToken"
    protected val PARAM_EMAIL = "email"
    protected val PARAM_PASSWORD = "password"
    protected val PARAM_DEVICE_ID = "deviceId"
    protected val PARAM_DEVICE_TYPE = "deviceType"
    protected val PARAM_PUSH = "push"
    protected val PARAM_TOS_ACCEPTED = "is_tos_accepted"
    protected val PARAM_PAGE = "page"
    protected val PARAM_SIZE = "size"
    protected val PARAM_MAX_PAGES = "maxPages"
    protected val PARAM_SAVED_BY_ME = "saved_by_me"
    protected val PARAM_ITEMS = "items"

    protected val PARAM_LAT = "lat"
    protected val PARAM_LON = "lon"
    protected val PARAM_UNITS = "units"
    protected val PARAM_APP_ID = "appid"

    protected val PARAM_TYPE = "type"
    /**
     * These strings are values for the key PARAM_TYPE, not keys themselves.
     */
    protected val TYPE_ALERT = "ALERT"
    protected val TYPE_ACTIVITY = "ACTIVITY"

    protected val PARAM_SUBSCRIBED_BY_ME = "subscribed_by_me"
    protected val PARAM_TEXT = "text"
    protected val PARAM_TITLE = "title"
    protected val PARAM_INTRO = "intro"
    protected val PARAM_CONTENT = "content"
    protected val PARAM_IMAGE = "image"
    protected val PARAM_STATUS = "status"
    protected val PARAM_HEADQUARTER = "headquarter"
    protected val PARAM_CATEGORY = "category"
    protected val PARAM_TAGS = "tags"
    /**
     * This holds the same string as PARAM_TAGS, so both names produce the key "tags".
     */
    protected val PARAM_TAG_ARRAY = "tags"
    protected val PARAM_FILE = "file"
    protected val PARAM_PARENT = "parent"
    protected val PARAM_IS_ADMIN = "is_admin"
    protected val PARAM_USER = "user"
    protected val PARAM_DATE = "date"

    protected val PARAM_NAME = "name"
    protected val PARAM_SURNAME = "surname"
    protected val PARAM_DATA = "data"
    protected val PARAM_STUDENT = "student"
    protected val PARAM_GENDER = "gender"
    protected val PARAM_PENDING_BY_ME = "pending_by_me"
    protected val PARAM_RANKING = "ranking"
    protected val PARAM_PRODUCTS = "products"
    protected val PARAM_PRODUCT = "product"
    protected val PARAM_OPTION_PAY = "option_pay"
    protected val PARAM_VARIANT = "variant"
    protected val PARAM_ADRRESS = "address"
    protected val PARAM_ROLE = "role"
    protected val PARAM_PERMISSIONS = "permissions"
    protected val PARAM_IS_PUSH = "is_push"
    protected val PARAM_ANSWERS = "answers"
    protected val PARAM_PASSWORD_OLD = "password_old"
    protected val PARAM_ACTIVITIES = "activities"

    /**
     * The keys come in numbered pairs: the plain key has no suffix and the second key ends in "2".
     */
    protected val PARAM_PROFESSOR_ID_1 = "professorId"
    protected val PARAM_PROFESSOR_ID_2 = "professorId2"
    protected val PARAM_PROFESSOR_ARRAY_ID_1 = "professorArrayId"
    protected val PARAM_PROFESSOR_ARRAY_ID_2 = "professorArrayId2"

    protected val PARAM_LANGUAGE = "language"
    protected val PARAM_COUNTRY = "country"
    protected val PARAM_DOCUMENT_NUMBER = "document_number"
    protected val PARAM_POSTAL = "postal"
    protected val PARAM_PHONE = "phone"
    protected val PARAM_CURRENT_STUDY_CENTER = "current_study_center"
    protected val PARAM_IS_FAVOURITE = "is_favourite"
    protected val PARAM_MESSAGE = "message"
    protected val PARAM_CV = "cv"
    protected val PARAM_EXTRA_FILE_1 = "extraFile1"
    protected val PARAM_EXTRA_FILE_2 = "extraFile2"
    protected val PARAM_SINCE = "since"
    protected val PARAM_UNTIL = "until"
    protected val PARAM_REASON = "reason"
    protected val PARAM_NUM_USERS = "num_users"
    protected val PARAM_QTY = "qty"
    protected val PARAM_URL = "url"
    protected val PARAM_CODE = "code"
    protected val PARAM_TOKEN = "token"
    protected val PARAM_QUANTITY = "quantity"

    companion object {
        val PAGES_BASE : String = "${ConfigurationRestClientImpl.getBaseUrl()}api/pages"
        val TOS_URL : String = "$PAGES_BASE/tos"
        val TRAKER : String = "$PAGES_BASE/traker"
        val DEVOLUTIONS : String = "$PAGES_BASE/devolutions"
        val SUGGESTIONS : String = "$PAGES_BASE/suggestions"
        val SIZES : String = "$PAGES_BASE/sizes"
    }

    // Group endpoints with modifying users
    fun getEndpointWorkgroupImageEndpoint(hash: String)
            = "$ENDPOINT_USR_WORKGROUPS/$hash/image"

    /**
     * Arguments are inserted verbatim with no URL encoding, so a slash inside a hash adds path
     * segments. For "abc" this returns "usr/workgroups/abc/users".
     */
    fun getEndpointWorkgroupUsersEndpoint(hash: String)
            = "$ENDPOINT_USR_WORKGROUPS/$hash/users"

    /**
     * getGroupModifyFollowerEndpoint("g1", "u2") gives "usr/workgroups/g1/users/u2".
     */
    fun getGroupModifyFollowerEndpoint(groupId: String, userId: String)
        = "${getEndpointWorkgroupUsersEndpoint(groupId)}/$userId"

    /**
     * This is the same path shape as getGroupEndpoint but under "usr/workgroups".
     */
    fun getGroupModifyEndpoint(hash: String)
            = "$ENDPOINT_USR_WORKGROUPS/$hash"

    // Group endpoints
    fun getGroupEndpoint(hash: String)
            = "$ENDPOINT_WORKGROUPS/$hash"

    // Friend Request endpoints
    fun getDeleteFrienshipEndpoint(userId: String)
            = "$ENDPOINT_FRIENDSHIP/$userId"
    /**
     * For "u9" this returns "usr/friendship/u9/accept", while the delete variant stops at
     * "usr/friendship/u9".
     */
    fun getAcceptFriendshipEndpoint(userId: String)
            = "$ENDPOINT_FRIENDSHIP/$userId/accept"
    // Block/Report/... User endpoints
    fun getBlockUserEndpoint(userId: String)
            = "$ENDPOINT_BASE/users/$userId/block"

    /**
     * This gives "api/users/{id}/report", which is not under ENDPOINT_USERS ("usr/users").
     */
    fun getReportUserEndpoint(userId: String)
            = "$ENDPOINT_BASE/users/$userId/report"

    /**
     * For "42" this returns "usr/activities/42".
     */
    fun getDeleteSportActivityEndpoint(id: String)
            = "$ENDPOINT_SPORTS_ACTIVITIES/$id"

    /**
     * For "5" this returns "usr/orders/cart/items/5".
     */
    fun getOrdersCartItemsEndpoint(id: String)
            = "$ENDPOINT_ORDERS_CART_ITEMS/$id"

    /**
     * For slug "a1" this returns "api/articles/a1/save"; the subscribe and detail getters below
     * share the same "api/articles/{slug}" base.
     */
    fun getSaveScheduleEndpoint(slug: String)
            = "$ENDPOINT_SCHEDULE_LIST/$slug/save"

    fun getSubscribeScheduleEndpoint(slug: String)
            = "$ENDPOINT_SCHEDULE_LIST/$slug/subscribe"

    fun getScheduleDetailEndpoint(slug: String)
            = "$ENDPOINT_SCHEDULE_LIST/$slug"

    /**
     * This builds exactly the same string as getGroupEndpoint.
     */
    fun getGroupDetailEndpoint(slug: String)
            = "$ENDPOINT_WORKGROUPS/$slug"

    /**
     * The first argument fills the group segment and the second fills the comment segment.
     */
    fun getGroupReportComment(group: String, comment: String)
            = "$ENDPOINT_WORKGROUPS/$group/comments/$comment/report"

    /**
     * This uses the "usr" group prefix, while getGroupCommentsApiEndpoint below builds the "api"
     * form of the same path.
     */
    fun getGroupCommentsEndpoint(slug: String)
            = "$ENDPOINT_USR_WORKGROUPS/$slug/comments"

    fun getGroupCommentsApiEndpoint(slug: String)
            = "$ENDPOINT_WORKGROUPS/$slug/comments"

    /**
     * With ("g", "7") this returns "usr/workgroups/g/comments/7", which is the same string
     * getDeleteCommentByAdminEndpoint("g", "7") builds.
     */
    fun getGroupCommentsChildrenEnpoint(groupSlug: String, id: String)
            = "${getGroupCommentsEndpoint(groupSlug)}/$id"

    /**
     * The users, files, subscribe and unsubscribe getters all hang off "api/workgroups/{slug}".
     */
    fun getGroupUsersEndpoint(slug: String)
            = "$ENDPOINT_WORKGROUPS/$slug/users"

    fun getGroupFilesEndpoint(slug: String)
            = "$ENDPOINT_WORKGROUPS/$slug/files"

    fun getGroupSubscribeEndpoint(slug: String)
            = "$ENDPOINT_WORKGROUPS/$slug/subscribe"

    fun getGroupUnsubscribeEndpoint(slug: String)
            = "$ENDPOINT_WORKGROUPS/$slug/unsubscribe"

    /**
     * For ("g", "7") this returns "api/workgroups/g/comments/7/like".
     */
    fun getLikeCommentEndpoint(slug: String, id: String)
            = "$ENDPOINT_WORKGROUPS/$slug/comments/$id/like"

    /**
     * This is the "api" counterpart of getDeleteCommentByAdminEndpoint, which uses the "usr"
     * prefix.
     */
    fun getDeleteCommentEndpoint(groupId: String, commentId: String)
            = "$ENDPOINT_WORKGROUPS/$groupId/comments/$commentId"

    fun getDeleteCommentByAdminEndpoint(groupId: String, commentId: String)
            = "$ENDPOINT_USR_WORKGROUPS/$groupId/comments/$commentId"

    fun getEndpointUserSocialDetail(hash: String) = "$ENDPOINT_USERS_SOCIAL/$hash"
    /**
     * This reuses the detail path, so for "h" it returns "api/users-socials/h/workgroups".
     */
    fun getEndpointUserSocialWorkgroups(hash: String) = "${getEndpointUserSocialDetail(hash)}/workgroups"

    fun getProductDetailEndpoint(hash: String) = "$ENDPOINT_PRODUCTS/$hash"

    fun getSurveyDetailEndpoint(hash: String) = "$ENDPOINT_SURVEYS/$hash"
    /**
     * For "c1" this returns "api/surveys/courses/c1/professors", and getStartCoursesEndpoint gives
     * the same path without "/professors".
     */
    fun getProfessorsEndpoint(hash: String) = "$ENDPOINT_SURVEYS_COURSES/$hash/professors"
    fun getStartCoursesEndpoint(hash: String) = "$ENDPOINT_SURVEYS_COURSES/$hash"

    /**
     * For "j1" this returns "api/jobs/j1", and the next two getters append "/subscribe" or
     * "/favourite".
     */
    fun getJobDetailEndpoint(hash: String) = "$ENDPOINT_JOBS/$hash"
    fun getJobsSubscribeEndpoint(hash: String) = "$ENDPOINT_JOBS/$hash/subscribe"
    fun getJobFavouriteEndpoint(hash: String) = "$ENDPOINT_JOBS/$hash/favourite"

}
