/*
 * Forwards widget-related requests to WidgetRepository: grades, free classrooms and lessons for a
 * date, products and orders, headquarter info, and surveys with their courses and professors. No
 * state is held beyond the repository reference.
 */
package com.norlebex.domain.interactor

import com.norlebex.data.repository.WidgetRepository
import com.norlebex.domain.model.AcademicCourseModel
import com.norlebex.domain.model.ProductOrderModel
import com.norlebex.domain.model.ProductOrderRequest
import com.norlebex.domain.model.SurveyAnswerRequestModel
import io.reactivex.Single
import java.util.Calendar

class WidgetInteractor(private val widgetRepository: WidgetRepository) {

    fun getGrades() = widgetRepository.getGrades()

    fun getFreeClassrooms(date: Calendar) = widgetRepository.getFreeClassrooms(date)

    fun getLessons(date: Calendar) = widgetRepository.getLessons(date)

    fun getWidgetsInfo() = widgetRepository.getWidgetsInfo()

    /**
     * With no arguments this asks for page 1 with 10 products.
     */
    fun getProducts(page: Int = 1, pageSize: Int = 10) =
        widgetRepository.getProducts(page, pageSize)

    fun getProductDetail(productId: String) = widgetRepository.getProductDetail(productId)

    fun orderProduct(
        productId: String,
        paymentOption: String,
        variant: String?,
        productOrderRequest: ProductOrderRequest?,
        quantity: Int
    ): Single<ProductOrderModel> {
        // Nullable variant and productOrderRequest are passed through unchanged.
        return widgetRepository.orderProduct(
            productId,
            paymentOption,
            variant,
            productOrderRequest,
            quantity
        )
    }

    fun getHeadquarterInfo() = widgetRepository.getHeadquarterInfo()

    /**
     * pageSize is nullable; a caller passing null sends null to getSurveys instead of the default
     * 10.
     */
    fun getSurverys(page: Int = 1, pageSize: Int? = 10)  = widgetRepository.getSurveys(page, pageSize)

    /**
     * Reads the survey through getSurveyGenericDetail, not a survey-specific detail call.
     */
    fun getSurveyDetail(surveyId: String) = widgetRepository.getSurveyGenericDetail(surveyId)

    /**
     * id, templateHash and type are passed together with the answers.
     */
    fun sendAnswers(id: String, templateHash: String, type: String, answers: List<SurveyAnswerRequestModel>) = widgetRepository.sendAnswers(id, templateHash, type, answers)

    //Surveys
    fun getSurverysCourses() = widgetRepository.getSurveysCourses();

    /**
     * Professors are looked up by the hash string alone.
     */
    fun getProfessors(hash:String) = widgetRepository.getProfessors(hash)


    fun startSurveys(course: AcademicCourseModel) = widgetRepository.startSurveys(course)
}
