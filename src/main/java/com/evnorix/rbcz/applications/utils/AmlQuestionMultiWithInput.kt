/*
 * Extends a multi-choice AML question with free text tied to the choice customOptionId, mapping
 * both to the RSTS income-source fields.
 */
package com.evnorix.rbcz.applications.utils

import com.evnorix.rbcz.data.mch.model.RstsAmlWizardAnswers

class AmlQuestionMultiWithInput(
    questionNumber: Int,
    maxAnswers: Int,
    choices: List<Int>,
    val customOptionId: Int,
    optional: Boolean = true,
    validated: Boolean = true,
) : AmlQuestionMulti(
    questionNumber = questionNumber,
    maxAnswers = maxAnswers,
    choices = choices,
    optional = optional,
    visible = validated,
) {

    var customInput: String? = null

    override fun readRstsAnswers(answers: RstsAmlWizardAnswers) {
        // A missing income-source list becomes an empty mutable selection.
        selectedChoices = (answers.incomeSource ?: emptyList()).toMutableList()
        customInput = answers.customIncomeSource
    }

    override fun writeRstsAnswers(answers: RstsAmlWizardAnswers) {
        if (!isValid) selectedChoices = mutableListOf()
        answers.incomeSource = selectedChoices
        // The custom text is cleared first and written back only while the custom option is
        // selected.
        answers.customIncomeSource = null
        if (selectedChoices.contains(customOptionId)) {
            answers.customIncomeSource = customInput
        }
    }

    override fun isAnswered(): Boolean {
        if (!isValid || !isOptional) return true
        // Once the custom option is chosen, text must also be present; only null fails, so an
        // empty string counts.
        return (selectedChoices.isNotEmpty() && !selectedChoices.contains(customOptionId))
                || (selectedChoices.contains(customOptionId)
                && customInput != null)
    }

}
