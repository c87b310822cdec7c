/*
 * Lets one option, matchValue, carry extra free text alongside the choice. For RSTS answers it
 * always reads and writes the main income source fields, whatever the question number.
 */
package com.evnorix.rbcz.applications.utils

import com.evnorix.rbcz.data.mch.model.RstsAmlWizardAnswers

class AmlQuestionSingleWithInput(
        titleRes: Int,
        questionNumber: Int,
        options: List<Int>,
        val matchValue: Int,
        isOptional: Boolean = true,
        isValid: Boolean = true
) : AmlQuestionSingle(titleRes, questionNumber, options, isOptional, isValid) {

    var customInput: String? = null

    override fun isAnswered(): Boolean {
        // When the chosen option equals matchValue, the custom text must also be non-null to count
        // as answered.
        return !isValid || !isOptional || (answer != null && when (answer) {
            matchValue -> customInput != null
            else -> true
        })
    }

    override fun readRstsAnswers(answers: RstsAmlWizardAnswers) {
        answer = answers.mainIncomeSource
        customInput = answers.customMainIncomeSource
    }

    override fun writeRstsAnswers(answers: RstsAmlWizardAnswers) {
        if (!isValid) {
            answer = null
            customInput = null
        }
        answers.mainIncomeSource = answer
        // Custom text is written only when matchValue is chosen; otherwise the stored custom field
        // keeps its previous value.
        if (answer != null && answer == matchValue) answers.customMainIncomeSource = customInput
    }

}
