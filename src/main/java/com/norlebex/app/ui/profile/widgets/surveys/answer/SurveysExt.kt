/*
 * Binding adapter that fills a choice question's RecyclerView with its options and stores the id
 * of the tapped option in the shared selected LiveData.
 */
package com.norlebex.app.ui.profile.widgets.surveys.answer

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.BR
import com.norlebex.domain.model.SurveyAnswerModel
import com.norlebex.domain.model.SurveyDetailModel
import com.norlebex.domain.model.SurveyQuestionModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter

@BindingAdapter("survey", "surveyQuestion", "selected")
fun RecyclerView.createOptionList(
	survey: SurveyDetailModel,
	surveyQuestion: SurveyQuestionModel,
	selected: MutableLiveData<String>
) {
	this.let {
		// The cast throws when no adapter is set yet, because the adapter is null, and also when
		// the adapter is of another type. Only then is a new adapter built.
		try {
			// Keeps the existing adapter; a new one is only built when none is set yet
			@Suppress("UNCHECKED_CAST")
			this.adapter as AutoAdapter<SurveyAnswerModel>
		} catch (e: Exception) {

			// Each row gets the shared selection, its position, the survey and a flag that is true
			// when answeredByMe is non-null.
			val adapter = AutoAdapter<SurveyAnswerModel>(
				onBindViewListener = { holder, item, pos ->
					holder.binding.setVariable(BR.answer, selected)
					holder.binding.setVariable(BR.position, pos)
					holder.binding.setVariable(BR.survey, survey)
					holder.binding.setVariable(BR.answeredByMe, surveyQuestion.answeredByMe != null)
				},
				onClick = { selected.value = it.id }
			)
			this.adapter = adapter

			// Options are loaded only when the adapter is created, so a later rebind keeps the
			// first list. A question with null answers shows no rows.
			surveyQuestion.answers?.let { adapter.update(it) }

		}
	}

}
