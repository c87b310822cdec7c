/*
 * Drives the AML questionnaire step of an RSTS application wizard. Once the wizard has loaded, it
 * fetches the country catalog and the questionnaire options, builds the question list, fills it
 * from saved answers and applies the rules that link questions. Validity is then published through
 * busy. storeCurrentData can cache the question state in ApplicationStepScreenData, and loadWizard
 * takes it back once, skipping the reload. createStepData writes the answers back into the wizard
 * data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.AmlQuestionSingle
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.RstsAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.RstsWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.response.RstsQuestionnaireOptions
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RstsStepAmlViewModel @Inject constructor(
    context: MchClientContext,
    repository: WizardRepository,
    val rstsRepository: RstsRepository,
    val catalogsRepository: CatalogsRepository,
) : ApplicationStepViewModel<RstsWizardData>(context, repository) {

    /**
     * Computed once at construction. applicationId must be set and must parse as an integer,
     * otherwise requireNotNull or toInt throws. The flag is true only for id 49 and is sent with
     * the questionnaire options request.
     */
    private val productFlag: Boolean = requireNotNull(ApplicationStepScreenData.applicationId?.toInt()) {
        // Builds the failure message one character at a time; it runs only when applicationId is
        // null.
        val cs = CharArray(24)
        cs[17] = (0x2b5e xor 0x2b2d).toChar()
        cs[16] = (cs[17].code xor 0x12).toChar()
        cs[5] = (cs[17].code xor 1).toChar()
        cs[2] = (cs[5].code xor 3).toChar()
        cs[11] = (cs[2].code xor 0x1d).toChar()
        cs[1] = (cs[2].code xor 0x14).toChar()
        cs[23] = (cs[11].code xor 0x42).toChar()
        cs[6] = (cs[17].code xor 0x16).toChar()
        cs[12] = (cs[23].code xor 0x5b).toChar()
        cs[13] = (cs[1].code xor 0).toChar()
        cs[15] = (cs[2].code xor 6).toChar()
        cs[19] = (cs[16].code xor 0xf).toChar()
        cs[8] = (cs[23].code xor 0xe).toChar()
        cs[4] = (cs[15].code xor 0x1e).toChar()
        cs[10] = (cs[8].code xor 0x41).toChar()
        cs[7] = (cs[1].code xor 1).toChar()
        cs[20] = (cs[5].code xor 7).toChar()
        cs[0] = (cs[6].code xor 0x37).toChar()
        cs[3] = (cs[12].code xor 0).toChar()
        cs[9] = (cs[17].code xor 5).toChar()
        cs[22] = (cs[0].code xor 0x3e).toChar()
        cs[18] = (cs[12].code xor 0x55).toChar()
        cs[21] = (cs[5].code xor 0x1e).toChar()
        cs[14] = (cs[6].code xor 0x45).toChar()
        String(cs).intern()
    } == 49

    /**
     * Replaces the question list, then loads any saved answers from data into each question before
     * rules and validity are recomputed, so the dependent questions reflect the restored answers.
     */
    private fun buildQuestions(options: RstsQuestionnaireOptions, countries: Map<String, Country>) {
        amlQuestions.value = AmlQuestion.createRstsQuestions(countries, options)
        amlQuestions.value?.forEach { question ->
            data?.questionnaire?.let { answers ->
                question.readRstsAnswers(answers)
            }
        }
        applyRulesToAll()
        this.isValid()
    }

    private fun loadQuestionnaireOptions() {
        beginLoading()
        viewModelScope.launch {
            // Countries are fetched first and options second, one after the other; countries is
            // null when its request did not succeed.
            val countries = repositoryRequestSuccessResponse {
                catalogsRepository.fetchCountries(pageId)
            }
            val response = repositoryRequest {
                rstsRepository.fetchQuestionnaireOptions(
                    clientContext.clientId2,
                    productFlag,
                    pageId
                )
            }
            // If either request fails, the error dialog is shown. A successful response with null
            // options leaves the list unchanged and shows no dialog.
            if (response is RepositoryResponse.BaseSuccess && countries != null) {
                val options = response.response
                if (options != null) {
                    buildQuestions(options, countries)
                }
            } else {
                dialogVisibleLive.value = true
            }
            // Reached on every path that completes, so loading ends whether or not questions were
            // built.
            endLoading()
        }
    }

    /**
     * Starts empty, and an empty list makes isValid return true.
     */
    val amlQuestions = MutableLiveData<List<AmlQuestion>>(emptyList())

    // Updates the questions that depend on the answers to questions 3/4 and 7.
    private fun applyQuestionRules(question: AmlQuestionSingle) {
        when (question.questionNumber) {
            3, 4 -> {
                // Questions 3 and 4 must both be present as single-answer questions here, or these
                // casts throw. Example: answer3 = 6 marks questions 5 and 6 invalid. answer3 = 2
                // with answer4 = 13 marks both valid, while answer4 = 12 leaves question 6
                // invalid.
                val question3 = amlQuestions.value?.find { it.questionNumber == 3 } as AmlQuestionSingle
                val answer3 = question3.answer
                val question4 = amlQuestions.value?.find { it.questionNumber == 4 } as AmlQuestionSingle
                val answer4 = question4.answer
                if (answer3 != null) {
                    amlQuestions.value?.find { it.questionNumber == 5 }?.isValid = answer3 != 6
                }
                // Question 6 is updated only once both answers exist; otherwise its flag keeps its
                // previous value.
                if (answer3 != null && answer4 != null) {
                    amlQuestions.value?.find { it.questionNumber == 6 }?.isValid = answer3 != 6 && answer4 == 13
                }
            }
            7 -> {
                val question7 = amlQuestions.value?.find { it.questionNumber == 7 } as AmlQuestionSingle
                val answer7 = question7.answer
                // Questions 8 and 9 exclude each other: answer 20 marks 8 valid and 9 invalid, and
                // any other answer does the reverse.
                if (answer7 != null) {
                    amlQuestions.value?.find { it.questionNumber == 8 }?.isValid = answer7 == 20
                    amlQuestions.value?.find { it.questionNumber == 9 }?.isValid = answer7 != 20
                }
            }
        }
    }

    private fun applyRulesToAll() {
        // Unanswered and multi-answer questions are skipped. When questions 3 and 4 are both
        // answered, the 3/4 rule runs twice with the same outcome.
        amlQuestions.value?.forEach { question ->
            if (question is AmlQuestionSingle) {
                if (question.answer != null) {
                    applyQuestionRules(question)
                }
            }
        }
    }

    override fun onWizardLoaded() {
        loadQuestionnaireOptions()
    }

    override fun loadWizard() {
        // State cached by storeCurrentData is used only once: both entries are cleared here, so a
        // later load takes the base path.
        val answers = ApplicationStepScreenData.amlQuestions
        val wizardDetail = ApplicationStepScreenData.wizardDetail
        if (answers != null && wizardDetail != null) {
            amlQuestions.value = answers
            ApplicationStepScreenData.amlQuestions = null

            // The cached detail must be an RstsWizardData, or this cast throws.
            data = wizardDetail as RstsWizardData
            ApplicationStepScreenData.wizardDetail = null
            applyRulesToAll()
            isValid()
        } else {
            super.loadWizard()
        }
    }

    override fun storeCurrentData() {
        super.storeCurrentData()
        // Cached after the base store so that loadWizard can restore the same question objects
        // with their answers.
        ApplicationStepScreenData.amlQuestions = amlQuestions.value
    }

    override fun onWizardDetailLoaded(detail: WizardDetail) {
        // Parses the detail's JSON payload; buildQuestions later reads its questionnaire to
        // restore answers.
        data = RstsWizardData.fromJson(detail.data)
    }

    override fun isValid(): Boolean {
        // busy becomes true only when every question is answered; a null list leaves it null, and
        // the method returns false.
        busy.value = amlQuestions.value?.all { it.isAnswered() }
        return busy.value == true
    }

    override fun createStepData(): RstsWizardData {
        // Answers are written into the existing questionnaire, or into a new one when data has
        // none. Without data, the method returns a default RstsWizardData.
        val questionnaire = data?.questionnaire ?: RstsAmlWizardAnswers()
        amlQuestions.value?.forEach { question ->
            question.writeRstsAnswers(questionnaire)
        }
        data?.let {
            return it.copy(questionnaire = questionnaire)
        }
        return RstsWizardData()
    }
}
