/*
 * Data behind the personal-area widgets. Most calls answer models in a Single; survey detail and
 * answer sending complete without a body. Products and surveys are paged, taking a page number and
 * size.
 */
package com.norlebex.data.repository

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
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar

/**
 * The personal-area widgets: grades, classrooms, lessons, market and surveys.
 */
interface WidgetRepository {
    fun getGrades(): Single<List<GradeModel>>
    fun getFreeClassrooms(date: Calendar): Single<List<FreeClassroomModel>>
    fun getLessons(date: Calendar): Single<List<LessonModel>>
    /**
     * One call answers two lists as a Pair: rankings first, products second.
     */
    fun getWidgetsInfo(): Single<Pair<List<RankingModel>, List<ProductModel>>>
    /**
     * page and pageSize select a slice; the answer is a PagedResponseModel rather than a plain
     * list.
     */
    fun getProducts(page: Int, pageSize: Int): Single<PagedResponseModel<ProductModel>>
    fun getProductDetail(productId: String): Single<ProductDetailModel>
    /**
     * variant and productOrderRequest may both be null; the answer is the resulting order.
     */
    fun orderProduct(productId: String, paymentOption: String, variant: String?, productOrderRequest: ProductOrderRequest?, quantity: Int): Single<ProductOrderModel>
    fun getHeadquarterInfo(): Single<HeadquarterInfoModel>
    /**
     * pageSize is nullable here, unlike in getProducts.
     */
    fun getSurveys(page: Int, pageSize: Int?): Single<PagedResponseModel<SurveyModel>>
    fun getSurveyGenericDetail(surveyId: String): Single<SurveyDetailModel>
    /**
     * Completes without a body, unlike getSurveyGenericDetail, which answers the survey detail.
     */
    fun getSurveyCourseDetail(surveyId: String): Completable
    /**
     * Sends a list of answers for one survey and completes without a result.
     */
    fun sendAnswers(id: String, templateHash: String, type: String, answers: List<SurveyAnswerRequestModel>): Completable
    fun getSurveysCourses(): Single<List<AcademicCourseModel>>
    fun getProfessors(hash: String): Single<ProfessorsAcademicCourseModel>
    /**
     * Takes an AcademicCourseModel and answers one back.
     */
    fun startSurveys(course: AcademicCourseModel): Single<AcademicCourseModel>
}
