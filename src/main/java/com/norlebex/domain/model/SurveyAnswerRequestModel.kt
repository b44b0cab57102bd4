/*
 * Pairs a question id with a mutable answer value.
 */
package com.norlebex.domain.model

class SurveyAnswerRequestModel(
        val questionId: String,
        var answer: String)
