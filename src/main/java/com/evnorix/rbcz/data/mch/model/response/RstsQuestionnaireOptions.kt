package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: the answers offered for each question group of the building savings AML
 * questionnaire, each an id with its text.
 */
data class RstsQuestionnaireOptions(
    val pepStatus: List<QuestionnaireOptionItem> = emptyList(),
    val taxResidency: List<QuestionnaireOptionItem> = emptyList(),
    val depositVolume: List<QuestionnaireOptionItem> = emptyList(),
    val cashTransactionVolume: List<QuestionnaireOptionItem> = emptyList(),
    val mostFrequentTransactionType: List<QuestionnaireOptionItem> = emptyList(),
    val incomeType: List<QuestionnaireOptionItem> = emptyList(),
    val incomeSource: List<QuestionnaireOptionItem> = emptyList(),
    val mainIncomeSource: List<QuestionnaireOptionItem> = emptyList(),
    val jobClassification: List<QuestionnaireOptionItem> = emptyList()
) : Serializable {

    /** One offered answer: its id and text. */
    data class QuestionnaireOptionItem(
        val id: Int,
        val text: String,
    ) : Serializable {
        fun toPair(): Pair<Int, String> = id to text
    }
}
