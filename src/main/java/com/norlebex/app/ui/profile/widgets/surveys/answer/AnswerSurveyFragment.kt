/*
 * Shows one survey question and writes the user's reply into a view model shared with the hosting
 * activity. onCreate reads the question from the arguments and copies any saved reply into the
 * shared answer LiveData. onCreateView then inflates the layout chosen by the question type and
 * binds that LiveData to it. saveAnswer copies the LiveData back into the answers map, so it must
 * run before the next question's fragment is created, because that fragment's onCreate overwrites
 * the same LiveData.
 */
package com.norlebex.app.ui.profile.widgets.surveys.answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norlebex.app.BR
import com.norlebex.app.ui.base.BaseFragment
import com.norlebex.domain.model.SurveyAnswerRequestModel
import com.norlebex.domain.model.SurveyQuestionModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AnswerSurveyFragment : BaseFragment() {

	companion object {
		private const val EXTRA_QUESTION = "EXTRA_QUESTION"

		fun newInstance(question: SurveyQuestionModel): AnswerSurveyFragment {
			val fragment = AnswerSurveyFragment()
			fragment.arguments = Bundle().apply {
				putParcelable(EXTRA_QUESTION, question)
			}
			return fragment
		}
	}

	private val viewModel: AnswerSurveyViewModel by sharedViewModel()

	private lateinit var question: SurveyQuestionModel

	private var binding: ViewDataBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Arguments exist only when the fragment comes from newInstance; without them the fragment
		// fails at creation.
		question = arguments?.getParcelable(EXTRA_QUESTION) ?: throw IllegalArgumentException()
		// An unanswered question resets the text to empty, so the previous question's reply does
		// not show here.
		viewModel.answer.value = viewModel.answers[question]?.answer ?: ""
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DataBindingUtil.inflate(inflater, question.type.layout, container, false)
		binding?.lifecycleOwner = this
		binding?.setVariable(BR.answer, viewModel.answer)
		binding?.setVariable(BR.item, question)
		binding?.setVariable(BR.survey, viewModel.survey.value)

		return binding?.root
	}

	/**
	 * A null answer leaves the map unchanged; an existing request is updated in place, otherwise a
	 * new one is stored under this question.
	 */
	fun saveAnswer() {
		val answer = viewModel.answer.value ?: return
		viewModel.answers[question] = viewModel.answers[question]?.apply {
			this.answer = answer
		} ?: SurveyAnswerRequestModel(
			question.id,
			answer
		)
	}

}
