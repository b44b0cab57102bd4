/*
 * Turns REST responses into domain models for widgets, shop products, surveys and professors, and
 * builds JSON request bodies for orders, survey answers and survey starts. Each method builds
 * query parameters or a body, calls restRepository with get, postJson or patch, and converts the
 * returned JSON inside an Rx map through one of the injected mappers. A response whose JSON shape
 * differs from what a method expects makes the Gson accessor throw inside map, which RxJava
 * delivers as an error on the returned Single. The injected dependencies are the only shared
 * state, and no method requires another to be called first.
 */
package com.norlebex.data.repository.rest

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norlebex.data.entity.AcademicCourseEntity
import com.norlebex.data.entity.FreeClassroomEntity
import com.norlebex.data.entity.GradeEntity
import com.norlebex.data.entity.HeadquarterInfoEntity
import com.norlebex.data.entity.LessonEntity
import com.norlebex.data.entity.ProductDetailEntity
import com.norlebex.data.entity.ProductEntity
import com.norlebex.data.entity.ProductOrderEntity
import com.norlebex.data.entity.ProfessorsAcademicCourseEntity
import com.norlebex.data.entity.RankingEntity
import com.norlebex.data.entity.SurveyAnswerRequestEntity
import com.norlebex.data.entity.SurveyDetailEntity
import com.norlebex.data.entity.SurveyEntity
import com.norlebex.data.repository.WidgetRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.AcademicCourseModel
import com.norlebex.domain.model.FreeClassroomModel
import com.norlebex.domain.model.GradeModel
import com.norlebex.domain.model.HeadquarterInfoModel
import com.norlebex.domain.model.LessonModel
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.ProductDetailModel
import com.norlebex.domain.model.ProductModel
import com.norlebex.domain.model.ProductOrderModel
import com.norlebex.domain.model.ProductOrderRequest
import com.norlebex.domain.model.ProfessorsAcademicCourseModel
import com.norlebex.domain.model.RankingModel
import com.norlebex.domain.model.SurveyAnswerRequestModel
import com.norlebex.domain.model.SurveyDetailModel
import com.norlebex.domain.model.SurveyModel
import com.midatix.zappbase.app.ext.parseUnixDate
import com.midatix.zappbase.data.mapper.IMapperWebService
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar

/**
 * Holds one mapper per entity and model pair plus the RestRepository used for every HTTP call;
 * surveyAnswerRequestMapper is used in the opposite direction, turning models into JSON instead of
 * JSON into models.
 */
@Suppress("TooManyFunctions")
class WidgetRepositoryImpl(
    private val gradesMapper: IMapperWebService<GradeEntity, GradeModel>,
    private val freeClassroomMapper: IMapperWebService<FreeClassroomEntity, FreeClassroomModel>,
    private val lessonMapper: IMapperWebService<LessonEntity, LessonModel>,
    private val rankingMapper: IMapperWebService<RankingEntity, RankingModel>,
    private val productMapper: IMapperWebService<ProductEntity, ProductModel>,
    private val productDetailMapper: IMapperWebService<ProductDetailEntity, ProductDetailModel>,
    private val productOrderMapper: IMapperWebService<ProductOrderEntity, ProductOrderModel>,
    private val surveyMapper: IMapperWebService<SurveyEntity, SurveyModel>,
    private val surveyDetailMapper: IMapperWebService<SurveyDetailEntity, SurveyDetailModel>,
    private val surveyAnswerRequestMapper: IMapperWebService<SurveyAnswerRequestEntity, SurveyAnswerRequestModel>,
    private val headquarterInfoMapper: IMapperWebService<HeadquarterInfoEntity, HeadquarterInfoModel>,
    private val academicCourseMapper: IMapperWebService<AcademicCourseEntity, AcademicCourseModel>,
    private val professorAcademicCourseMapper: IMapperWebService<ProfessorsAcademicCourseEntity, ProfessorsAcademicCourseModel>,
    private val restRepository: RestRepository
) : BaseRestRepository(), WidgetRepository {

    /**
     * The response body must be a top-level JSON array; a JSON object there makes asJsonArray
     * throw and the Single errors.
     */
    override fun getGrades(): Single<List<GradeModel>> =
        restRepository.get(ENDPOINT_GRADES, emptyMap())
            .map { jsonElement -> gradesMapper.toListModel(jsonElement.asJsonArray) }

    override fun getFreeClassrooms(date: Calendar): Single<List<FreeClassroomModel>> {
        // The requested instant is converted with parseUnixDate for the query, and the same
        // Calendar is reused below to filter the results locally.
        val map = mapOf(PARAM_DATE to parseUnixDate(date))

        return restRepository.get(ENDPOINT_FREE_CLASSROOMS, map)
            .map { jsonElement ->
                val freeClassrooms = freeClassroomMapper.toListModel(jsonElement.asJsonArray)
                // Results are filtered again on the client: only unoccupied rooms whose interval
                // strictly contains the requested instant are kept. For example, a room from 10:00
                // to 11:00 is kept for 10:30 but dropped for 11:00 or 10:00, because before and
                // after exclude equal times.
                freeClassrooms
                    .filter { it.isOccupied.not() }
                    .filter { it.start.before(date) && it.end.after(date) }
            }
    }

    override fun getLessons(date: Calendar): Single<List<LessonModel>> {
        // Sends the same date parameter as getFreeClassrooms but returns the mapped list without
        // any client-side filtering.
        val map = mapOf(PARAM_DATE to parseUnixDate(date))

        return restRepository.get(ENDPOINT_WIDGET_SCHEDULES, map)
            .map { jsonElement -> lessonMapper.toListModel(jsonElement.asJsonArray) }
    }

    /**
     * Both lists come from one response object, read under the ranking and products keys, and are
     * returned with ranking first and products second.
     */
    override fun getWidgetsInfo(): Single<Pair<List<RankingModel>, List<ProductModel>>> =
        restRepository.get(ENDPOINT_WIDGETS, emptyMap())
            .map { jsonObject ->
                val ranking =
                    rankingMapper.toListModel(jsonObject.asJsonObject.getAsJsonArray(PARAM_RANKING))
                val products =
                    productMapper.toListModel(jsonObject.asJsonObject.getAsJsonArray(PARAM_PRODUCTS))

                Pair(ranking, products)
            }

    override fun getProducts(
        page: Int,
        pageSize: Int,
    ): Single<PagedResponseModel<ProductModel>> {
        // Page and size are sent as strings; the PagedResponseModel stores the page number read
        // back from the response, not the page that was requested.
        val map = mapOf(
            PARAM_PAGE to page.toString(),
            PARAM_SIZE to pageSize.toString()
        )

        return restRepository.get(ENDPOINT_PRODUCTS, map)
            .map { jsonElement ->
                PagedResponseModel<ProductModel>(
                    jsonElement.asJsonObject.get(PARAM_PAGE).asInt,
                    jsonElement.asJsonObject.get(PARAM_MAX_PAGES).asInt,
                    productMapper.toListModel(jsonElement.asJsonObject.get(PARAM_ITEMS).asJsonArray)
                )
            }
    }

    /**
     * The product id goes into the URL path through getProductDetailEndpoint, and the response
     * must be a single JSON object.
     */
    override fun getProductDetail(productId: String): Single<ProductDetailModel> =
        restRepository.get(getProductDetailEndpoint(productId), emptyMap())
            .map { jsonObject ->
                productDetailMapper.toModel(jsonObject.asJsonObject)
            }

    override fun orderProduct(
        productId: String,
        paymentOption: String,
        variant: String?,
        productOrderRequest: ProductOrderRequest?,
        quantity: Int
    ): Single<ProductOrderModel> {
        // The body starts from the request's own JSON fields when a request is given, otherwise
        // from an empty object. The product, payment option and quantity keys are then written on
        // top, so they replace any keys of the same name from mapToJsonObject.
        val jsonObject = productOrderRequest?.mapToJsonObject() ?: JsonObject()

        return restRepository.postJson(
            ENDPOINT_ORDERS,
            jsonObject.apply {
                jsonObject.addProperty(
                    PARAM_PRODUCT,
                    productId
                )
                // paymentOption must hold a decimal integer. Otherwise toInt throws while the
                // call's arguments are being built, so the caller gets a thrown exception instead
                // of an error Single.
                jsonObject.addProperty(
                    PARAM_OPTION_PAY,
                    paymentOption.toInt()
                )
                jsonObject.addProperty(
                    PARAM_QTY,
                    quantity
                )

                // When variant is null the key is left out entirely rather than sent as a JSON
                // null.
                variant?.let {
                    jsonObject.addProperty(
                        PARAM_VARIANT,
                        it
                    )
                }
            }
        ).map { it ->
            productOrderMapper.toModel(it.asJsonObject)
        }
    }

    /**
     * Maps the whole response object into one HeadquarterInfoModel without query parameters.
     */
    override fun getHeadquarterInfo(): Single<HeadquarterInfoModel> =
        restRepository.get(ENDPOINT_HEADQUARTER, emptyMap())
            .map { jsonElement ->
                headquarterInfoMapper.toModel(
                    jsonElement.asJsonObject
                )
            }

    override fun getSurveys(
        page: Int,
        pageSize: Int?,
    ): Single<PagedResponseModel<SurveyModel>> {
        // The map is mutable so the size entry can be added only when pageSize is not null;
        // otherwise the request carries only the page parameter.
        val map = mutableMapOf(
            PARAM_PAGE to page.toString()
        )

        pageSize?.let {
            map[PARAM_SIZE] = it.toString()
        }

        return restRepository.get(ENDPOINT_SURVEYS, map)
            .map { jsonElement ->
                PagedResponseModel<SurveyModel>(
                    jsonElement.asJsonObject.get(PARAM_PAGE).asInt,
                    jsonElement.asJsonObject.get(PARAM_MAX_PAGES).asInt,
                    surveyMapper.toListModel(jsonElement.asJsonObject.get(PARAM_ITEMS).asJsonArray)
                )
            }
    }

    /**
     * surveyId is placed into the path as given, with no encoding step.
     */
    override fun getSurveyGenericDetail(surveyId: String): Single<SurveyDetailModel> =
        restRepository.get(
            "api/surveys/generics/$surveyId",
            emptyMap()
        ).map {
            surveyDetailMapper.toModel(it.asJsonObject)
        }

    /**
     * The response body is discarded, so callers learn only whether the GET succeeded or failed.
     */
    override fun getSurveyCourseDetail(surveyId: String): Completable =
        restRepository.get("api/surveys/courses/$surveyId", emptyMap())
            .ignoreElement()

    override fun sendAnswers(
        id: String,
        templateHash: String,
        type: String,
        answers: List<SurveyAnswerRequestModel>
    ): Completable {
        // The id goes under relatedHash and templateHash selects the endpoint; the answers are
        // copied into a mutable list because modelToJsonArray is called with one.
        val jsonObject = JsonObject().apply {
            add(PARAM_ANSWERS, surveyAnswerRequestMapper.modelToJsonArray(answers.toMutableList()))
            addProperty("relatedHash", id)
            addProperty(PARAM_TYPE, type)
        }

        // The PATCH response body is ignored, so only completion or error reaches the caller.
        return restRepository.patch(getSurveyDetailEndpoint(templateHash), jsonObject)
            .ignoreElement()
    }

    override fun getSurveysCourses(): Single<List<AcademicCourseModel>> =
        restRepository.get(ENDPOINT_SURVEYS_COURSES, emptyMap())
            .map {
                // Unlike getGrades, this list arrives wrapped in an object under the items key.
                academicCourseMapper.toListModel(it.asJsonObject.get(PARAM_ITEMS).asJsonArray)
            }

    override fun getProfessors(hash: String): Single<ProfessorsAcademicCourseModel> =
        restRepository.get(getProfessorsEndpoint(hash), emptyMap())
            .map {
                professorAcademicCourseMapper.toModel(it.asJsonObject)
            }

    override fun startSurveys(course: AcademicCourseModel): Single<AcademicCourseModel> {
        // The professor hashes are collected from both lists. An entry whose professor is null
        // adds a JSON null to the array, a null list leaves its key out of the body, and an empty
        // list sends an empty array.
        val idsArrayProfessors1 = course.professorList?.map { it.professor?.hash } // List of professors
        val idsArrayProfessors2 = course.secondaryProfessorList?.map { it.professor?.hash } // Secondary List of professors

        val jsonObject = JsonObject().apply {
            idsArrayProfessors1?.let {
                add(PARAM_PROFESSOR_ARRAY_ID_1, JsonArray().apply {
                    it.forEach { id ->
                        add(id)
                    }
                })
            }
            idsArrayProfessors2?.let {
                add(PARAM_PROFESSOR_ARRAY_ID_2, JsonArray().apply {
                    it.forEach { id ->
                        add(id)
                    }
                })
            }
        }

        // course.id selects the endpoint, and the PATCH response is mapped back into an updated
        // course model.
        return restRepository.patch(getStartCoursesEndpoint(course.id), jsonObject)
            .map { academicCourseMapper.toModel(it.asJsonObject) }
    }
}
