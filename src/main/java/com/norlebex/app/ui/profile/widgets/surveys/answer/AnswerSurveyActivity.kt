/*
 * Shows a survey one question at a time and sends the answers after the last question. The survey
 * arrives as a parcelable extra and is stored in the view model, together with the current
 * question index and the first/last flags that the data-bound layout observes. Each move forward
 * or back replaces the question fragment. Moving forward first asks the current fragment to save
 * its answer. When the required flag is true, the back icon and back press are suppressed, so the
 * survey can only be left by finishing it.
 */
package com.norlebex.app.ui.profile.widgets.surveys.answer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityAnswerSurveyBinding
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ext.underline
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.SurveyDetailModel
import com.norlebex.domain.model.SurveyQuestionModel
import com.norlebex.domain.model.SurveyQuestionTypeModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnswerSurveyActivity : BaseToolbarActivity() {

    /**
     * Created on first access in onCreate. The lifecycle owner lets the LiveData fields bound here
     * refresh the Next/Previous controls.
     */
    private val binding by lazy {
        ActivityAnswerSurveyBinding.inflate(layoutInflater).apply {
            handler = ClickHandler()
            survey = viewModel.survey
            isLastQuestion = viewModel.isLastQuestion
            lifecycleOwner = this@AnswerSurveyActivity
            requiredSurvey = this@AnswerSurveyActivity.requiredSurvey
            isFirstQuestion = viewModel.isFirstQuestion
        }
    }

    private var currentFragment: AnswerSurveyFragment? = null
    private val viewModel: AnswerSurveyViewModel by viewModel()
    private val flavorConstants by inject<FlavorConstants>()

    /**
     * Null when the intent has no extras at all. False when extras exist but lack the key.
     */
    private val requiredSurvey: Boolean? by lazy {
        intent.extras?.getBoolean(EXTRA_REQUIRED_SURVEY)
    }

    override fun getAnalyticsEvent() = "Encuestas detalle"

    override fun getAnalyticsTitle() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.survey)

        if (requiredSurvey == null || requiredSurvey == false)
            setBackIcon()
        setContentView(binding.root)
        // Finishes when there is no survey or it has no first question to show
        intent.extras?.getParcelable<SurveyDetailModel>(EXTRA_SURVEY)?.let { survey ->
            viewModel.survey.value = survey
            // With an empty list, Next is hidden and getOrNull below yields null, so no question
            // fragment is shown.
            if (survey.questions!!.isEmpty()) {
                binding.tvNext.isEnabled = false
                binding.tvNext.visibility = View.GONE
            }
            // Reads the index from the view model, so a recreated activity reopens the question it
            // was on.
            survey.questions.getOrNull(viewModel.currentQuestionNumber)?.let {
                updateFragment(it)
            }
        } ?: finish()

        // The underline is applied only to non-Eina designs.
        if (!flavorConstants.isEinaDesign) {
            binding.tvNext.underline()
            binding.tvPrevious.underline()
        }

    }

    /**
     * Slides the new question in from the right. The fragment is kept so that onNext can call
     * saveAnswer on it.
     */
    fun updateFragment(question: SurveyQuestionModel) {
        val newFragment = AnswerSurveyFragment.newInstance(question)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
            .replace(binding.flQuestion.id, newFragment).commit()

        currentFragment = newFragment
    }

    inner class ClickHandler {

        fun onNext() {
            viewModel.survey.value?.also { survey ->
                if (viewModel.answer.value == "" && survey.questions?.get(viewModel.currentQuestionNumber)?.type != SurveyQuestionTypeModel.TEXT)
                    return
                // The answer is saved before the last-question check, so the final answer is
                // included in sendAnswers.
                currentFragment?.saveAnswer()
                // Example: with 3 questions, index 2 is at least 3 - 1, so the answers are sent
                // instead of advancing.
                if (survey.questions != null && viewModel.currentQuestionNumber >= survey.questions!!.size - 1) {
                    showLoading()
                    // On a successful result, loading is hidden and a popup is shown. Both its
                    // button and its dismissal finish with RESULT_OK.
                    viewModel.sendAnswers().observe(
                        this@AnswerSurveyActivity,
                        getResultEventObserver({
                            hideLoading()
                            showPopup(
                                getString(R.string.warning),
                                getString(R.string.survey_finished),
                                positiveListener = { _, _ ->
                                    setResultAndFinish()
                                },
                                onDismiss = {
                                    setResultAndFinish()
                                }
                            )
                        })
                    )
                } else {
                    // The index is incremented before the lookup, so the next question is shown.
                    // Example: moving from index 1 to 2 of 3 questions sets isLastQuestion true
                    // and isFirstQuestion false.
                    viewModel.currentQuestionNumber = viewModel.currentQuestionNumber + 1
                    survey.questions?.get(viewModel.currentQuestionNumber)?.also {
                        updateFragment(it)
                    }
                    viewModel.isLastQuestion.value = if(survey.questions != null)  {
                        viewModel.currentQuestionNumber == survey.questions!!.size - 1
                    } else {
                        false
                    }
                    viewModel.isFirstQuestion.value = viewModel.currentQuestionNumber == 0
                }
            }
        }

        fun onPrevious() {
            // At index 0 nothing happens. Going back neither checks nor saves the current answer.
            if (viewModel.currentQuestionNumber > 0) {
                viewModel.currentQuestionNumber = viewModel.currentQuestionNumber - 1
                viewModel.survey.value?.also { survey ->
                    survey.questions?.let {
                        // The replacement uses the mirrored animations, sliding in from the left.
                        val questionModel = it[viewModel.currentQuestionNumber]
                        questionModel?.also { fq ->
                            supportFragmentManager
                                .beginTransaction()
                                .setCustomAnimations(
                                    R.anim.slide_in_from_left,
                                    R.anim.slide_out_to_right
                                )
                                .replace(
                                    binding.flQuestion.id, AnswerSurveyFragment.newInstance(
                                        fq
                                    ).also { currentFragment = it }
                                )
                                .commit()
                        }
                    }
                }
                viewModel.isFirstQuestion.value = viewModel.currentQuestionNumber == 0
                // Recomputed after stepping back. Example: from index 2 to 1 of 3 questions,
                // isLastQuestion becomes false. It is false when questions are null.
                viewModel.isLastQuestion.value = viewModel.survey.value?.questions?.let {
                    viewModel.currentQuestionNumber == it.size - 1
                } ?: false
            }
        }

    }

    /**
     * Returns RESULT_OK with an empty intent and closes the activity.
     */
    internal fun setResultAndFinish() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    companion object {
        const val EXTRA_SURVEY = "EXTRA_SURVEY"
        const val EXTRA_SURVEY_COMPLETED = "EXTRA_SURVEY_COMPLETED"
        const val EXTRA_REQUIRED_SURVEY = "EXTRA_REQUIRED_SURVEY"

        /**
         * Packs the survey and the required flag under the keys that onCreate and requiredSurvey
         * read.
         */
        fun getCallingIntent(
            context: Context,
            survey: SurveyDetailModel,
            requiredSurvey: Boolean
        ): Intent {
            return Intent(context, AnswerSurveyActivity::class.java)
                .putExtra(EXTRA_SURVEY, survey)
                .putExtra(EXTRA_REQUIRED_SURVEY, requiredSurvey)
        }

    }

    /**
     * For a required survey the press is ignored entirely, because super is never called.
     * Otherwise the activity finishes with RESULT_OK.
     */
    override fun onBackPressed() {
        if (requiredSurvey == null || requiredSurvey == false) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

}
