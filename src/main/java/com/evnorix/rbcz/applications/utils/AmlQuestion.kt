/*
 * Builds the anti-money-laundering question lists for three flows and holds the lookup that turns
 * numeric answer ids into display text. Each factory in the companion fills one shared static map
 * before returning its list. The two Context-based factories fill it from string resources, and
 * the RSTS factory fills it from server-supplied options. getAnswerText on any instance reads
 * whichever map the last factory call installed. Concrete subclasses supply the per-question
 * behaviour: answered state, restoring from and building questionnaire items, summaries, and
 * copying to and from the two wizard answer models.
 */
package com.evnorix.rbcz.applications.utils

import android.content.Context
import androidx.annotation.StringRes
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.CurrentAccountAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.RstsAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireItem
import com.evnorix.rbcz.data.mch.model.response.RstsQuestionnaireOptions
import cz.rb.app.smartphonebanking.R

/**
 * Base type for one question. questionNumber is the number passed by the factory and need not
 * match the question's position in the returned list. titleRes is a string resource id. isValid is
 * the only mutable constructor property, so callers can change it after creation.
 */
abstract class AmlQuestion(
    val questionNumber: Int,
    @StringRes val titleRes: Int,
    val isOptional: Boolean,
    var isValid: Boolean
) {

    /**
     * Looks the id up in the companion's shared map rather than in per-instance data. It returns
     * null for an id the last factory call did not load, or for any id if no factory has run yet.
     * For example, after createRstsQuestions runs, resource ids such as 72 resolve only if the
     * server options happen to contain them.
     */
    fun getAnswerText(answerId: Int): String? = answerTexts[answerId]

    companion object {
        /**
         * Shared by every AmlQuestion instance across all flows. It is reassigned as a whole by
         * each loader, not merged, so building one flow's list replaces the texts an earlier list
         * relied on.
         */
        private var answerTexts: MutableMap<Int, String> = mutableMapOf()
        /**
         * Adapts the option item's toPair into a function value. populateAnswerTexts destructures
         * its result into a map key and a text.
         */
        private val toPairMapper: (RstsQuestionnaireOptions.QuestionnaireOptionItem) -> Pair<Int, String> = { it.toPair() }

        private fun loadAnswerTexts(context: Context) {
            // Keys are the answer ids that createCurrentAccountQuestions and createWizardQuestions
            // pass to their single and multi questions, so every option id in those lists resolves
            // to text. Questions 20 and 22 take no fixed ids and have no entries here. The
            // grouping follows the question number embedded in each resource name.
            answerTexts = mutableMapOf(
                72 to context.getString(R.string.applications_account_AML_question_15_answer_72),
                73 to context.getString(R.string.applications_account_AML_question_15_answer_73),
                74 to context.getString(R.string.applications_account_AML_question_15_answer_74),

                76 to context.getString(R.string.applications_account_AML_question_16_answer_76),
                77 to context.getString(R.string.applications_account_AML_question_16_answer_77),

                79 to context.getString(R.string.applications_account_AML_question_17_answer_79),
                80 to context.getString(R.string.applications_account_AML_question_17_answer_80),
                81 to context.getString(R.string.applications_account_AML_question_17_answer_81),
                82 to context.getString(R.string.applications_account_AML_question_17_answer_82),
                83 to context.getString(R.string.applications_account_AML_question_17_answer_83),

                85 to context.getString(R.string.applications_account_AML_question_18_answer_85),
                86 to context.getString(R.string.applications_account_AML_question_18_answer_86),
                87 to context.getString(R.string.applications_account_AML_question_18_answer_87),
                88 to context.getString(R.string.applications_account_AML_question_18_answer_88),

                90 to context.getString(R.string.applications_account_AML_question_19_answer_90),
                91 to context.getString(R.string.applications_account_AML_question_19_answer_91),
                92 to context.getString(R.string.applications_account_AML_question_19_answer_92),
                93 to context.getString(R.string.applications_account_AML_question_19_answer_93),
                94 to context.getString(R.string.applications_account_AML_question_19_answer_94),
                95 to context.getString(R.string.applications_account_AML_question_19_answer_95),

                97 to context.getString(R.string.applications_account_AML_question_21_answer_97),
                98 to context.getString(R.string.applications_account_AML_question_21_answer_98),
                99 to context.getString(R.string.applications_account_AML_question_21_answer_99),

                101 to context.getString(R.string.applications_account_AML_question_23_answer_101),
                102 to context.getString(R.string.applications_account_AML_question_23_answer_102),
                103 to context.getString(R.string.applications_account_AML_question_23_answer_103),

                105 to context.getString(R.string.applications_account_AML_question_24_answer_105),
                106 to context.getString(R.string.applications_account_AML_question_24_answer_106),
                107 to context.getString(R.string.applications_account_AML_question_24_answer_107),
                108 to context.getString(R.string.applications_account_AML_question_24_answer_108),
                109 to context.getString(R.string.applications_account_AML_question_24_answer_109),
                110 to context.getString(R.string.applications_account_AML_question_24_answer_110),
                111 to context.getString(R.string.applications_account_AML_question_24_answer_111),
                112 to context.getString(R.string.applications_account_AML_question_24_answer_112),
            )
        }

        private fun populateAnswerTexts(options: RstsQuestionnaireOptions) {
            // Starts from an empty map so no resource-based text from an earlier Context factory
            // call survives into the RSTS flow.
            answerTexts = mutableMapOf()
            // newTexts points at the same map object just assigned, so each write below lands in
            // answerTexts.
            val newTexts = answerTexts

            // The nine option lists are copied in this fixed order. If the same id appears in two
            // lists, the later list's text overwrites the earlier one. For example, an id present
            // in both pepStatus and jobClassification ends up with the jobClassification text.
            options.pepStatus.forEach { item ->
                val (key, value) = toPairMapper(item)
                newTexts[key] = value
            }
            options.taxResidency.forEach { item ->
                val (key, value) = toPairMapper(item)
                newTexts[key] = value
            }
            options.depositVolume.forEach { item ->
                val (key, value) = toPairMapper(item)
                newTexts[key] = value
            }
            options.cashTransactionVolume.forEach { item ->
                val (key, value) = toPairMapper(item)
                newTexts[key] = value
            }
            options.mostFrequentTransactionType.forEach { item ->
                val (key, value) = toPairMapper(item)
                newTexts[key] = value
            }
            options.incomeType.forEach { item ->
                val (key, value) = toPairMapper(item)
                newTexts[key] = value
            }
            options.incomeSource.forEach { item ->
                val (key, value) = toPairMapper(item)
                newTexts[key] = value
            }
            options.mainIncomeSource.forEach { item ->
                val (key, value) = toPairMapper(item)
                newTexts[key] = value
            }
            options.jobClassification.forEach { item ->
                val (key, value) = toPairMapper(item)
                newTexts[key] = value
            }
        }

        /**
         * Returns the eight questions 17 to 24 for the current-account flow. None of these
         * constructor calls passes the extra trailing arguments. Question 20 is titled with the
         * employment-position label rather than the question-20 string that the wizard flow uses.
         */
        fun createCurrentAccountQuestions(
            context: Context, countryNameLookup: Map<String, Country>
        ): List<AmlQuestion> {
            // Runs before the list is built so that getAnswerText can resolve ids 79 to 112 as
            // soon as the caller receives the questions.
            loadAnswerTexts(context)
            return listOf(
                AmlQuestionSingle(
                    17,
                    R.string.applications_account_AML_question_17,
                    listOf(79, 80, 81, 82, 83)
                ),
                AmlQuestionSingle(
                    18,
                    R.string.applications_account_AML_question_18,
                    listOf(85, 86, 87, 88)
                ),
                AmlQuestionSingle(
                    19,
                    R.string.applications_account_AML_question_19,
                    listOf(90, 91, 92, 93, 94, 95)
                ),
                AmlQuestionInput(
                    20,
                    R.string.applications_wizard_employment_label_position
                ),
                AmlQuestionSingle(
                    21,
                    R.string.applications_account_AML_question_21,
                    listOf(97, 98, 99)
                ),
                AmlQuestionMultiCountries(
                    22,
                    R.string.applications_account_AML_question_22,
                    countryNameLookup
                ),
                AmlQuestionSingle(
                    23,
                    R.string.applications_account_AML_question_23,
                    listOf(101, 102, 103)
                ),
                AmlQuestionMulti(
                    24,
                    R.string.applications_account_AML_question_24,
                    listOf(105, 106, 107, 108, 109, 110, 111, 112)
                ),
            )
        }

        /**
         * Returns ten questions, 15 to 24: the current-account set plus 15 and 16. It also passes
         * extra trailing arguments to questions 18, 20 and 22, whose effect is set by those
         * subclasses' constructors. Question 20 here uses its own title resource.
         */
        fun createWizardQuestions(
            context: Context, countryNameLookup: Map<String, Country>
        ): List<AmlQuestion> {
            // Same resource load as the current-account factory, so calling either one restores
            // the resource texts after an RSTS list has replaced them.
            loadAnswerTexts(context)
            return listOf(
                AmlQuestionSingle(
                    15,
                    R.string.applications_account_AML_question_15,
                    listOf(72, 73, 74)
                ),
                AmlQuestionSingle(
                    16,
                    R.string.applications_account_AML_question_16,
                    listOf(76, 77)
                ),
                AmlQuestionSingle(
                    17,
                    R.string.applications_account_AML_question_17,
                    listOf(79, 80, 81, 82, 83)
                ),
                AmlQuestionSingle(
                    18,
                    R.string.applications_account_AML_question_18,
                    listOf(85, 86, 87, 88),
                    false
                ),
                AmlQuestionSingle(
                    19,
                    R.string.applications_account_AML_question_19,
                    listOf(90, 91, 92, 93, 94, 95)
                ),
                AmlQuestionInput(
                    20,
                    R.string.applications_account_AML_question_20,
                    true,
                    false
                ),
                AmlQuestionSingle(
                    21,
                    R.string.applications_account_AML_question_21,
                    listOf(97, 98, 99)
                ),
                AmlQuestionMultiCountries(
                    22,
                    R.string.applications_account_AML_question_22,
                    countryNameLookup,
                    false
                ),
                AmlQuestionSingle(
                    23,
                    R.string.applications_account_AML_question_23,
                    listOf(101, 102, 103)
                ),
                AmlQuestionMulti(
                    24,
                    R.string.applications_account_AML_question_24,
                    listOf(105, 106, 107, 108, 109, 110, 111, 112)
                ),
            )
        }

        /**
         * Needs no Context because both the answer ids and their texts come from the options
         * object. The ids given to each question and the keys in the text map therefore come from
         * the same option lists. Returned list order places question 5 before question 4, so
         * anything iterating the list meets 5 first, regardless of questionNumber.
         */
        fun createRstsQuestions(
            countryNameLookup: Map<String, Country>, options: RstsQuestionnaireOptions
        ): List<AmlQuestion> {
            // Must run before questions are used for display. It discards any texts loaded by the
            // Context-based factories, which also stop resolving unless re-supplied by the server
            // options.
            populateAnswerTexts(options)
            return listOf(
                AmlQuestionSingle(
                    1,
                    R.string.applications_wizard_step03_rsts_question_1_pep_status,
                    options.pepStatus.map { it.id }
                ),
                AmlQuestionSingle(
                    2,
                    R.string.applications_wizard_step03_rsts_question_2_tax_residency,
                    options.taxResidency.map { it.id }
                ),
                AmlQuestionSingle(
                    3,
                    R.string.applications_wizard_step03_rsts_question_3_deposit_volume,
                    options.depositVolume.map { it.id }
                ),
                AmlQuestionSingle(
                    5,
                    R.string.applications_wizard_step03_rsts_question_5_cash_transaction_volume,
                    options.cashTransactionVolume.map { it.id },
                    false
                ),
                AmlQuestionSingle(
                    4,
                    R.string.applications_wizard_step03_rsts_question_4_most_frequent_transaction_type,
                    options.mostFrequentTransactionType.map { it.id }
                ),
                AmlQuestionMultiCountries(
                    6,
                    R.string.applications_wizard_step03_rsts_question_6_funds_source,
                    countryNameLookup,
                    false
                ),
                AmlQuestionSingle(
                    7,
                    R.string.applications_wizard_step03_rsts_question_7_income_type,
                    options.incomeType.map { it.id }
                ),
                AmlQuestionMultiWithInput(
                    8,
                    R.string.applications_wizard_step03_rsts_question_8_income_source,
                    options.incomeSource.map { it.id },
                    28,
                    false
                ),
                AmlQuestionSingleWithInput(
                    9,
                    R.string.applications_wizard_step03_rsts_question_9_main_income_source,
                    options.mainIncomeSource.map { it.id },
                    28,
                    false
                ),
                AmlQuestionSingle(
                    10,
                    R.string.applications_wizard_step03_rsts_question_10_job_classification,
                    options.jobClassification.map { it.id }
                ),
            )
        }
    }

    /**
     * The members below form the per-question contract that each concrete question type
     * implements.
     */
    abstract fun isAnswered(): Boolean
    /**
     * Receives a list of questionnaire items, with the same item type that buildQuestionnaireItem
     * produces.
     */
    abstract fun setItems(answers: List<AmlQuestionnaireItem>)
    /**
     * The return type is nullable, so callers collecting items from a list of questions must
     * handle a question that yields none.
     */
    abstract fun buildQuestionnaireItem(): AmlQuestionnaireItem?
    abstract fun summarize(shortVersion: Boolean): String?
    abstract fun readCurrentAccountAnswers(answers: CurrentAccountAmlWizardAnswers)
    /**
     * read and write come in pairs for each answer model, one pair for
     * CurrentAccountAmlWizardAnswers and one for RstsAmlWizardAnswers.
     */
    abstract fun writeCurrentAccountAnswers(answers: CurrentAccountAmlWizardAnswers)
    /**
     * These take the RSTS answer model. createRstsQuestions builds that flow's list.
     */
    abstract fun readRstsAnswers(answers: RstsAmlWizardAnswers)
    abstract fun writeRstsAnswers(answers: RstsAmlWizardAnswers)
}
