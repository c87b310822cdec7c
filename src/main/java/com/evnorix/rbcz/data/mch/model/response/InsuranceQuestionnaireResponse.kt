package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * The questions to ask before an insurance is offered, in the order to ask them.
 */
class InsuranceQuestionnaireResponse(val questions: List<Question>) : Serializable {
    class Question(val id: Long, val text: String) : Serializable
}
