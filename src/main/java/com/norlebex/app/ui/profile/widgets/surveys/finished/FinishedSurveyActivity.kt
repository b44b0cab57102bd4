/*
 * Reads one survey from the intent and builds its screen by hand. For each question, the layout
 * its type names is inflated into llQuestions and bound to the question, the survey and the user's
 * own answer. The screen's binding is given the same survey object.
 */
package com.norlebex.app.ui.profile.widgets.surveys.finished

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityFinishedSurveyBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.SurveyDetailModel

/**
 * An answered (or closed) survey: each question in its own layout, showing what the user answered
 * and how everyone answered.
 */
class FinishedSurveyActivity : BaseToolbarActivity() {

    companion object {
        const val EXTRA_SURVEY = "EXTRA_SURVEY"

        fun getCallingIntent(context: Context, survey: SurveyDetailModel): Intent =
            Intent(context, FinishedSurveyActivity::class.java).putExtra(EXTRA_SURVEY, survey)
    }

    private val binding by lazy { ActivityFinishedSurveyBinding.inflate(layoutInflater) }

    override fun getAnalyticsEvent() = "Encuestas resultado"
    override fun getAnalyticsTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.survey))
        setBackIcon()

        // A missing survey closes the screen before any binding is set.
        val survey = intent.extras?.getParcelable<SurveyDetailModel>(EXTRA_SURVEY) ?: return finish()
        binding.survey = survey
        binding.lifecycleOwner = this
        // Null questions give no rows, and rows appear in the order of the questions.
        survey.questions.orEmpty().forEach { question ->
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, question.type.layout, binding.llQuestions, true).apply {
                lifecycleOwner = this@FinishedSurveyActivity
                // An unanswered question gets an empty string rather than null, so the layout
                // always receives a non-null answer.
                setVariable(BR.answer, MutableLiveData(question.answeredByMe ?: ""))
                setVariable(BR.item, question)
                setVariable(BR.survey, survey)
                executePendingBindings()
            }
        }
    }
}
