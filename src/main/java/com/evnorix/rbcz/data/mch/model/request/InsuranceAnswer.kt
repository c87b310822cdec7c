package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model: the client's yes/no answer to one question of an insurance questionnaire.
 */
data class InsuranceAnswer(
    val questionId: Long? = null,
    val answer: Boolean? = null,
) : Serializable
