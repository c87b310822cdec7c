/*
 * Holds one selected option for a single-choice AML question as an Int and moves it between the
 * two wizard answer models, a list of questionnaire items and a summary text. The question number
 * picks which answer field is read or written. Numbers not listed leave the answer null on read
 * and write nothing.
 */
package com.evnorix.rbcz.applications.utils

import com.evnorix.rbcz.data.mch.model.CurrentAccountAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.RstsAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireItem

open class AmlQuestionSingle(
        titleRes: Int,
        questionNumber: Int,
        val options: List<Int>,
        isOptional: Boolean = true,
        isValid: Boolean = true
) : AmlQuestion(titleRes, questionNumber, isOptional, isValid) {

    var answer: Int? = null

    /**
     * Keys the item by the question number and wraps the answer in a one-element list, so answer 3
     * on question 15 gives ("15", ["3"]); with no answer, no item is built.
     */
    override fun buildQuestionnaireItem(): AmlQuestionnaireItem? {
        return answer?.let { AmlQuestionnaireItem(questionNumber.toString(), listOf(it.toString())) }
    }

    override fun isAnswered(): Boolean {
        // Returns true whenever the question is invalid or not optional, so only a valid optional
        // question depends on a chosen answer.
        return !isValid || !isOptional || answer != null
    }

    override fun readCurrentAccountAnswers(answers: CurrentAccountAmlWizardAnswers) {
        // Current-account answers are stored as strings and turned into Int here; a non-numeric
        // string makes toInt throw NumberFormatException.
        answer = when (questionNumber) {
            15 -> answers.politicallyExposedPerson?.toInt()
            16 -> answers.taxResident?.toInt()
            17 -> answers.monthlyTransactions?.toInt()
            18 -> answers.monthlyCashTransactions?.toInt()
            19 -> answers.profession?.toInt()
            21 -> answers.commonTransactionType?.toInt()
            23 -> answers.typeOfIncome?.toInt()
            else -> null
        }
    }

    override fun readRstsAnswers(answers: RstsAmlWizardAnswers) {
        answer = when (questionNumber) {
            1 -> answers.pepStatus
            2 -> answers.taxResidency
            3 -> answers.depositVolume
            4 -> answers.mostFrequentTransactionType
            5 -> answers.cashTransactionVolume
            7 -> answers.incomeType
            10 -> answers.jobClassification
            else -> null
        }
    }

    override fun setItems(list: List<AmlQuestionnaireItem>) {
        // Uses the first answer id of the item whose questionId equals the question number; no
        // matching item or an empty id list leaves the answer null.
        answer = list.find { questionNumber.toString() == it.questionId }?.let { it.answerIds?.firstOrNull()?.toInt() }
    }

    override fun writeCurrentAccountAnswers(answers: CurrentAccountAmlWizardAnswers) {
        // Clearing first means an invalid question writes null into its field, wiping any earlier
        // value.
        if (!isValid) answer = null
        when (questionNumber) {
            15 -> answers.politicallyExposedPerson = answer?.toString()
            16 -> answers.taxResident = answer?.toString()
            17 -> answers.monthlyTransactions = answer?.toString()
            18 -> answers.monthlyCashTransactions = answer?.toString()
            19 -> answers.profession = answer?.toString()
            21 -> answers.commonTransactionType = answer?.toString()
            23 -> answers.typeOfIncome = answer?.toString()
        }
    }

    override fun writeRstsAnswers(answers: RstsAmlWizardAnswers) {
        if (!isValid) answer = null
        when (questionNumber) {
            1 -> answers.pepStatus = answer
            2 -> answers.taxResidency = answer
            3 -> answers.depositVolume = answer
            4 -> answers.mostFrequentTransactionType = answer
            5 -> answers.cashTransactionVolume = answer
            7 -> answers.incomeType = answer
            10 -> answers.jobClassification = answer
        }
    }

    /**
     * Yields the selected option's text, or null when nothing is chosen; verbose is ignored.
     */
    override fun summarize(verbose: Boolean) = answer?.let { getAnswerText(it) }

}
