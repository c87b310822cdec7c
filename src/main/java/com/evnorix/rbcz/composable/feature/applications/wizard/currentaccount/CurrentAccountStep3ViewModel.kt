/*
 * Runs the third step of the current-account application wizard. Once the wizard is loaded, it
 * fetches countries, builds the AML questions from them and restores any saved answers. It then
 * runs an eligibility check and a questionnaire validity check. Only when both pass does it load
 * the client detail, find or create the primary email and phone contacts, submit the application
 * and look up the chosen offer product. Results reach the UI through the LiveData fields, and
 * failed client, contact, questionnaire and application requests set dialogVisibleLive rather than
 * throwing.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import com.evnorix.rbcz.api.RepositoryResponse
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.CurrentAccountRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.CurrentAccountWizardData
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireItem
import com.evnorix.rbcz.data.mch.model.request.CreateCurrentAccountApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.NewContactRequest
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountOfferProduct
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * View model for the third wizard step; the three extra repositories serve client detail, contacts
 * and country catalogues, while the rest are passed on to CurrentAccountStepViewModel.
 */
@HiltViewModel
class CurrentAccountStep3ViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    context: MchClientContext,
    repository: WizardRepository,
    currentAccountRepository: CurrentAccountRepository,
    val clientsRepository: ClientsRepository,
    val contactsRepository: ContactsRepository,
    val catalogsRepository: CatalogsRepository,
) : CurrentAccountStepViewModel(context, repository, currentAccountRepository) {

    companion object {
        // Error code of the questionnaire check response that marks a failed eligibility
        private fun eligibilityFailedErrorCode(): String {
            // Each character is computed from one assigned earlier, so these statements must keep
            // their order for the result to stay the same.
            val cs = CharArray(11)
            cs[0] = (0x4a7e xor 0x4a3b).toChar()
            cs[7] = (cs[0].code xor 0x1a).toChar()
            cs[1] = (cs[0].code xor 0x17).toChar()
            cs[5] = (cs[0].code xor 0).toChar()
            cs[4] = (cs[5].code xor 1).toChar()
            cs[2] = (cs[5].code xor 0x17).toChar()
            cs[3] = (cs[0].code xor 0x1a).toChar()
            cs[10] = (cs[7].code xor 0x6f).toChar()
            cs[9] = (cs[10].code xor 5).toChar()
            cs[8] = (cs[0].code xor 0x75).toChar()
            cs[6] = (cs[1].code xor 2).toChar()
            return String(cs)
        }

        // Type of the client detail address shown on this step
        private fun clientAddressType(): String {
            // Built the same way as the error code above: every character after the first depends
            // on an earlier one, so the order of assignments matters.
            val cs = CharArray(9)
            cs[8] = (0xffffe66f.toInt() xor 0xffffe636.toInt()).toChar()
            cs[6] = (cs[8].code xor 0x17).toChar()
            cs[7] = (cs[6].code xor 0xd).toChar()
            cs[3] = (cs[7].code xor 0xa).toChar()
            cs[0] = (cs[3].code xor 0x1b).toChar()
            cs[4] = (cs[3].code xor 0xd).toChar()
            cs[1] = (cs[7].code xor 6).toChar()
            cs[5] = (cs[7].code xor 6).toChar()
            cs[2] = (cs[7].code xor 0x10).toChar()
            return String(cs)
        }
    }

    /**
     * Holds the offer product whose productId matches the wizard data; it is never set while that
     * id is null.
     */
    val currentAccountProductLive = MutableLiveData<CurrentAccountOfferProduct>()
    /**
     * Starts as an empty map so observers have a value before loadCountries finishes.
     */
    val countriesLive = MutableLiveData<Map<String, Country>>(emptyMap())
    val clientDetailLive = MutableLiveData<ClientDetail>()
    val clientAddressLive = MutableLiveData<ClientDetail.Address?>(null)
    val emailLive = MutableLiveData<String?>(null)
    val phoneLive = MutableLiveData<String?>(null)
    val addressLive = MutableLiveData<Address?>(null)

    /**
     * Starts empty and is replaced by setupAmlQuestions once countries arrive.
     */
    val amlQuestionsLive = MutableLiveData<List<AmlQuestion>>(emptyList())

    /**
     * Reuses the wizard data already held when present; otherwise starts from a default
     * CurrentAccountWizardData.
     */
    override fun createStepData() = data ?: CurrentAccountWizardData()

    override fun onWizardLoaded() {
        // The steps run one after another in a single coroutine, and each helper returns before
        // the next starts. Application creation is the exception, because it launches its own
        // coroutine.
        viewModelScope.launch {
            // Must come first, because the AML questions are built from the countries map and the
            // questionnaire below is built from those questions.
            loadCountries()

            // Questions whose buildQuestionnaireItem returns null are dropped. If the countries
            // request fails, the list is still empty and the questionnaire becomes an empty list
            // rather than null.
            val questionnaire = amlQuestionsLive.value
                ?.mapNotNull { question -> question.buildQuestionnaireItem() }

            // A false result ends the whole flow, so no client detail, contacts or application
            // requests are made.
            if (!checkEligibility(questionnaire)) return@launch

            val questionnaireSuccess = checkQuestionnaire(questionnaire)
            if (!questionnaireSuccess) return@launch

            loadClientDetail()
            loadClientContactsAndCreateApplication(questionnaire)
            loadCurrentAccountParams()
        }
    }

    private suspend fun checkQuestionnaire(
        questionnaire: List<AmlQuestionnaireItem>?,
    ): Boolean {
        beginLoading()
        // Stays false both on a failed request and on the eligibility-failed code; only a
        // successful response with any other error code sets it to true.
        var eligible = false
        val response = repositoryRequest {
            currentAccountRepository.checkQuestionnaireValidity(
                clientId = clientContext.clientId,
                applicationId = requireNotNull(ApplicationStepScreenData.productId),
                questionnaire = questionnaire,
                pageId = pageId,
            )
        }
        if (response is RepositoryResponse.Success) {
            if (response.response.errorCode == eligibilityFailedErrorCode()) {
                // The eligibility-failed message is shown through stepCountLive and no dialog is
                // raised.
                stepCountLive.value = R.string.applications_wizard_current_account_label_eligibility_failed
            } else {
                eligible = true
            }
        } else {
            dialogVisibleLive.value = true
        }
        endLoading()
        return eligible
    }

    private suspend fun loadClientDetail() {
        beginLoading()
        val response = repositoryRequest {
            // Requests only client and card data; the two positional nulls fill parameters between
            // trackerData and pageId.
            clientsRepository.getClientDetailFiltered(
                clientId = clientContext.clientId,
                clientData = true,
                cardsData = true,
                accountsData = false,
                loansData = false,
                trackerData = false,
                null,
                null,
                pageId = pageId,
            )
        }
        if (response is RepositoryResponse.Success) {
            clientDetailLive.value = response.response
            // Picks the first address whose type matches. The value becomes null when addresses is
            // null or nothing matches.
            clientAddressLive.value = response.response.addresses?.find {
                it.type == clientAddressType()
            }
        } else {
            dialogVisibleLive.value = true
        }
        endLoading()
    }

    private suspend fun loadClientContactsAndCreateApplication(
        questionnaire: List<AmlQuestionnaireItem>?,
    ) {
        beginLoading()
        val contactsResponse = repositoryRequest {
            contactsRepository.getContacts(
                clientId = clientContext.clientId,
                isPrimary = true,
                isActive = true,
                null,
                pageId = pageId,
            )
        }
        if (contactsResponse is RepositoryResponse.Success) {
            // The displayed email and phone come from the wizard data, not from the contacts
            // response.
            emailLive.value = data?.email
            phoneLive.value = data?.phone
            // Email is resolved before phone, so when both fail the dialog flag is set twice.
            val emailId = saveEmailIfNeed(contactsResponse.response.emails.toList())
            val phoneId = savePhoneIfNeed(contactsResponse.response.phones.toList())
            addressLive.value =
                contactsResponse.response.addresses.find { it.id == data?.address }
            // No application is created when either id is null. Each save helper has already
            // shown the error dialog in that case.
            createCurrentAccountApplication(
                emailId = emailId,
                phoneId = phoneId,
                questionnaire = questionnaire,
            )
        } else {
            dialogVisibleLive.value = true
        }
        endLoading()
    }

    private suspend fun saveEmailIfNeed(emails: List<Email>): String? {
        // An existing primary contact with exactly the wizard's email is reused. Otherwise a new
        // contact is created, and requireNotNull throws if the wizard has no email.
        var emailId = emails.find { it.contact == data?.email }?.id
        if (emailId == null) {
            val newContactRequest = NewContactRequest(
                contact = requireNotNull(data?.email),
                clientId = clientContext.clientId,
            )
            val response = repositoryRequest {
                contactsRepository.createContact(
                    request = newContactRequest,
                    pageId = pageId,
                )
            }
            if (response is RepositoryResponse.Success) {
                emailId = response.response.id
            }
        }
        // Null here covers both a failed create request and a success that carried no id.
        if (emailId == null) {
            dialogVisibleLive.value = true
        }
        return emailId
    }

    private suspend fun savePhoneIfNeed(phones: List<Phone>): String? {
        // Mirrors saveEmailIfNeed, but creates missing phones through addContact instead of
        // createContact.
        var phoneId = phones.find { it.contact == data?.phone }?.id
        if (phoneId == null) {
            val newContactRequest = NewContactRequest(
                contact = requireNotNull(data?.phone),
                clientId = clientContext.clientId,
            )
            val response = repositoryRequest {
                contactsRepository.addContact(
                    request = newContactRequest,
                    pageId = pageId,
                )
            }
            if (response is RepositoryResponse.Success) {
                phoneId = response.response.id
            }
        }
        if (phoneId == null) {
            dialogVisibleLive.value = true
        }
        return phoneId
    }

    private suspend fun createCurrentAccountApplication(
        emailId: String?,
        phoneId: String?,
        questionnaire: List<AmlQuestionnaireItem>?,
    ) {
        // For example, emailId "e1" with phoneId null returns here before beginLoading, so no
        // loading state is left open.
        if (emailId == null || phoneId == null) return
        beginLoading()
        // The request runs in a separate coroutine. The caller's endLoading and the later
        // loadCurrentAccountParams therefore do not wait for it; its own endLoading closes this
        // beginLoading.
        viewModelScope.launch {
            val body = CreateCurrentAccountApplicationRequestBody(
                clientId = clientContext.clientId,
                wizardId = requireNotNull(ApplicationStepScreenData.productId),
                productId = requireNotNull(data?.productId),
                emailId = requireNotNull(emailId),
                phoneId = requireNotNull(phoneId),
                addressId = requireNotNull(data?.address),
                questionnaire = requireNotNull(questionnaire),
            )

            val response = repositoryRequest {
                currentAccountRepository.createCurrentAccountApplication(body, pageId)
            }
            if (response.isFailure) {
                dialogVisibleLive.value = true
            }
            endLoading()
        }
    }

    private suspend fun loadCurrentAccountParams() {
        beginLoading()
        // A null result skips the product update without raising the dialog.
        val response = repositoryRequestSuccessResponse {
            currentAccountRepository.getCurrentAccountOfferParams(
                clientId = clientContext.clientId,
                pageId = pageId,
            )
        }
        response?.let { offerParams ->
            if (data?.productId != null) {
                currentAccountProductLive.value = offerParams.products.find {
                    it.productId == data?.productId
                }
            }
        }
        endLoading()
    }

    private suspend fun loadCountries() {
        beginLoading()
        // On a null result the countries map stays empty and no AML questions are built.
        val response = repositoryRequestSuccessResponse {
            catalogsRepository.fetchCountries(pageId)
        }
        response?.let {
            countriesLive.value = it
            setupAmlQuestions(it)
        }
        endLoading()
    }

    private fun setupAmlQuestions(countriesMap: Map<String, Country>) {
        // Questions are rebuilt each time countries load, then any answers saved in the wizard
        // data are read back into every question.
        amlQuestionsLive.value = AmlQuestion.createCurrentAccountQuestions(appContext, countriesMap)
        amlQuestionsLive.value?.forEach { question ->
            data?.answers?.let { answers ->
                question.readCurrentAccountAnswers(answers)
            }
        }
    }
}
