/*
 * Holds survey state that outlives the single question fragments: the survey, the answer being
 * edited, first and last position flags, and the replies saved per question. sendAnswers submits
 * those replies once the user is done.
 */
package com.norlebex.app.ui.profile.widgets.surveys.answer

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.WidgetInteractor
import com.norlebex.domain.model.SurveyAnswerRequestModel
import com.norlebex.domain.model.SurveyDetailModel
import com.norlebex.domain.model.SurveyQuestionModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent

class AnswerSurveyViewModel(private val widgetInteractor: WidgetInteractor) : BaseViewModel() {

	var currentQuestionNumber: Int = 0

	var survey = MutableLiveData<SurveyDetailModel>()

	var answer = MutableLiveData("")

	val answers = mutableMapOf<SurveyQuestionModel, SurveyAnswerRequestModel>()

	val isLastQuestion = MutableLiveData(false)
	val isFirstQuestion = MutableLiveData(true)

	/**
	 * Missing survey id, hash or type is sent as an empty string. Replies go in the order their
	 * questions were first saved, which is the insertion order of mutableMapOf. The result comes
	 * back as a single-use LiveData event.
	 */
	fun sendAnswers(): SingleLiveEvent<ResultEvent> {
		return widgetInteractor.sendAnswers(
			survey.value?.id ?: "",
			survey.value?.templateHash ?: "",
			survey.value?.type?.id ?: "",
			answers.values.toList()
		)
			.toResult(schedulerProvider.io())
			.toLiveData()
	}

}
