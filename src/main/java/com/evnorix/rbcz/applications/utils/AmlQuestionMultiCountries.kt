/*
 * Holds the countries chosen for one AML question and converts them between questionnaire items,
 * the two wizard answer objects and a display summary. Incoming codes are looked up in
 * countriesByCode, so unknown codes are dropped. Found countries collect in selectedCountries,
 * which the writers and summary read back as codes or localized names. Only question 22 maps to
 * current-account answers and only question 6 to RSTS answers; other numbers leave those objects
 * unchanged.
 */
package com.evnorix.rbcz.applications.utils

import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.CurrentAccountAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.RstsAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireItem

class AmlQuestionMultiCountries(
    questionNumber: Int,
    maxAnswers: Int,
    val countriesByCode: Map<String, Country>,
    optional: Boolean = true,
    validated: Boolean = true,
) : AmlQuestion(questionNumber, maxAnswers, optional, validated) {

    var selectedCountries = mutableListOf<Country>()

    override fun setItems(items: List<AmlQuestionnaireItem>) {
        // Only the first item whose id matches the question number is used, and its codes are
        // appended to selectedCountries without clearing it first.
        items.firstOrNull { it.questionId == questionNumber.toString() }?.let { item ->
            item.answerIds?.forEach { answerId ->
                countriesByCode[answerId]?.let(selectedCountries::add)
            }
        }
    }

    override fun readCurrentAccountAnswers(answers: CurrentAccountAmlWizardAnswers) {
        when (questionNumber) {
            22 -> {
                answers.commonPaymentDestinations?.forEach { answerId ->
                    countriesByCode[answerId]?.let(selectedCountries::add)
                }
            }
        }
    }

    override fun readRstsAnswers(answers: RstsAmlWizardAnswers) {
        when (questionNumber) {
            6 -> {
                answers.fundsSource?.forEach { answerId ->
                    countriesByCode[answerId]?.let(selectedCountries::add)
                }
            }
        }
    }

    override fun buildQuestionnaireItem(): AmlQuestionnaireItem? {
        // An empty selection produces no item at all rather than an item with an empty answer
        // list.
        if (selectedCountries.isEmpty()) return null
        return AmlQuestionnaireItem(
            questionId = questionNumber.toString(),
            answerIds = selectedCountries.map { it.code },
        )
    }

    override fun writeCurrentAccountAnswers(answers: CurrentAccountAmlWizardAnswers) {
        when (questionNumber) {
            22 -> {
                // When invalid, an empty list is stored, like the RSTS writer.
                answers.commonPaymentDestinations = if (!isValid) {
                    emptyList()
                } else {
                    selectedCountries.map { it.code }
                }
            }
        }
    }

    override fun writeRstsAnswers(answers: RstsAmlWizardAnswers) {
        when (questionNumber) {
            6 -> {
                // An invalid question stores an empty list instead of the selection.
                answers.fundsSource = if (!isValid) {
                    emptyList()
                } else {
                    selectedCountries.map { it.code }
                }
            }
        }
    }

    override fun isAnswered(): Boolean {
        // Only a valid, optional question depends on the selection; with no countries it reports
        // false.
        if (!isValid || !isOptional) return true
        return selectedCountries.isNotEmpty()
    }
    override fun summarize(longSeparator: Boolean): String? {
        if (selectedCountries.isEmpty()) return null
        // The separator characters are computed at run time: longSeparator picks a two-character
        // separator, otherwise a single character is used.
        val separator = if (longSeparator) {
            val chars = CharArray(2)
            chars[0] = (0x6f4f xor 0x6f63).toChar()
            chars[1] = (chars[0].code xor 0xc).toChar()
            String(chars).intern()
        } else {
            String(charArrayOf((0x5adc xor 0x5ad6).toChar())).intern()
        }
        return selectedCountries.map { it.localizedName }.joinToString(separator)
    }
}
