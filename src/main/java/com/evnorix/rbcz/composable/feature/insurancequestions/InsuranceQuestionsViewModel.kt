/*
 * Holds the state for an insurance questions screen: it loads the questions for a chosen variant
 * and submits answers to create a meeting protocol, each in a viewModelScope coroutine that raises
 * and then lowers the shared loading flag. loadQuestions must run first, because it sets
 * insuranceVariant, which createMeetingProtocol reads.
 */
package com.evnorix.rbcz.composable.feature.insurancequestions

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.model.insurance.InsuranceQuestionModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.InsuranceAnswer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InsuranceQuestionsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val getInsuranceQuestionsUseCase: GetInsuranceQuestionsUseCase,
    private val createInsuranceMeetingProtocolUseCase: CreateInsuranceMeetingProtocolUseCase,
) : ViewModel() {

    /**
     * Starts true so the screen shows loading before the first fetch begins.
     */
    val loading = MutableLiveData(true)
    val questions = MutableLiveData<List<InsuranceQuestionModel>?>(null)
    val errorMessage = MutableLiveData<String?>(null)

    /**
     * Reading this before loadQuestions has run throws UninitializedPropertyAccessException.
     */
    lateinit var insuranceVariant: String

    fun loadQuestions(insuranceVariant: String) {
        this.insuranceVariant = insuranceVariant
        viewModelScope.launch {
            loading.value = true
            getInsuranceQuestionsUseCase(
                mchClientContext.clientId2,
                insuranceVariant,
                PageId.EMPTY
            )?.let {
                // A null result keeps the list from any earlier load.
                this@InsuranceQuestionsViewModel.questions.value = it
            }
            loading.value = false
        }
    }

    fun createMeetingProtocol(insuranceAnswers: List<InsuranceAnswer>) {
        viewModelScope.launch {
            loading.value = true
            val errorMessage = createInsuranceMeetingProtocolUseCase(
                mchClientContext.clientId2,
                insuranceVariant,
                insuranceAnswers,
                PageId.EMPTY
            )
            // A null result leaves any earlier message in place until clearErrorMessage resets it.
            if (errorMessage != null) {
                this@InsuranceQuestionsViewModel.errorMessage.value = errorMessage
            }
            loading.value = false
        }
    }

    fun clearErrorMessage() {
        errorMessage.value = null
    }
}
