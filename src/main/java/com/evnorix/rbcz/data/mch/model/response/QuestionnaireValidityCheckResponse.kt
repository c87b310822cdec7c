/*
 * Carries one non-null error code from a questionnaire validity check.
 */
package com.evnorix.rbcz.data.mch.model.response

data class QuestionnaireValidityCheckResponse(
    val errorCode: String
)
