/*
 * Drives the second step of the current-account wizard, where the client picks an email, a phone
 * and an address and answers the AML questionnaire. Once the wizard is loaded and the eligibility
 * check passes, one coroutine loads the client detail, then the contacts, then the country
 * catalog, each bracketed by beginLoading and endLoading. The country catalog is needed to build
 * the questions, which are then prefilled from the stored wizard answers. The LiveData fields hold
 * the lists and selections for the UI, and createStepData folds the selections and answers back
 * into the wizard data. ApplicationStepScreenData is shared state that lets loadWizard restore a
 * questionnaire instead of rebuilding it.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.CurrentAccountRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.composable.feature.amlform.refreshQuestionDependencies
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.CurrentAccountAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.CurrentAccountWizardData
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * ViewModel for step 2 of the current account wizard (contact details and AML questionnaire).
 */
@HiltViewModel
class CurrentAccountStep2ViewModel @Inject constructor(
    @ApplicationContext private val ctx: Context,
    clientContext: MchClientContext,
    wizardRepository: WizardRepository,
    currentAccountRepository: CurrentAccountRepository,
    val clientsRepository: ClientsRepository,
    val contactsRepository: ContactsRepository,
    val catalogsRepository: CatalogsRepository
) : CurrentAccountStepViewModel(clientContext, wizardRepository, currentAccountRepository) {

    /**
     * Country catalog keyed by string, empty until loadCountries succeeds; it is also the input
     * for building the AML questions.
     */
    val countriesLive: MutableLiveData<Map<String, Country>> = MutableLiveData<Map<String, Country>>(emptyMap())
    val clientDetailLive: MutableLiveData<ClientDetail> = MutableLiveData<ClientDetail>()
    /**
     * The one client-detail address of the matching type, or null when there is none.
     */
    val clientAddressLive: MutableLiveData<ClientDetail.Address?> = MutableLiveData<ClientDetail.Address?>(null)
    /**
     * Emails wrapped as picker items, each using its contact text as the label.
     */
    val emailsLive: MutableLiveData<List<GenericContactBottomSheetItem<Email>>> =
        MutableLiveData<List<GenericContactBottomSheetItem<Email>>>(emptyList())
    val selectedEmail: MutableLiveData<Email?> = MutableLiveData<Email?>(null)
    val phonesLive: MutableLiveData<List<GenericContactBottomSheetItem<Phone>>> =
        MutableLiveData<List<GenericContactBottomSheetItem<Phone>>>(emptyList())
    val selectedPhone: MutableLiveData<Phone?> = MutableLiveData<Phone?>(null)
    val addressesLive: MutableLiveData<List<GenericContactBottomSheetItem<Address>>> =
        MutableLiveData<List<GenericContactBottomSheetItem<Address>>>(emptyList())
    val selectedAddress: MutableLiveData<Address?> = MutableLiveData<Address?>(null)
    /**
     * The questions that isValid checks and createStepData writes back into the answers.
     */
    val amlQuestionnaireLive: MutableLiveData<List<AmlQuestion>> = MutableLiveData<List<AmlQuestion>>(emptyList())

    fun setSelectedEmail(email: Email) {
        selectedEmail.value = email
    }

    fun setSelectedPhone(phone: Phone) {
        selectedPhone.value = phone
    }

    fun setSelectedAddress(address: Address) {
        selectedAddress.value = address
    }

    override fun onWizardLoaded() {
        viewModelScope.launch {
            // If the eligibility check fails, none of the three loads run.
            if (!checkEligibility(null)) return@launch

            // These run one after another in the same coroutine, so the countries, and with them
            // the questionnaire, load only after contacts, and preselection always sees the same
            // data as the prefill.
            loadClientDetail()
            loadClientContacts()
            loadCountries()
        }
    }

    override fun loadWizard() {
        // Restore the questionnaire and wizard data kept by storeCurrentData instead of loading them again.
        ApplicationStepScreenData.amlQuestions?.let { cachedQuestions ->
            ApplicationStepScreenData.wizardDetail?.let { cachedWizard ->
                amlQuestionnaireLive.value = cachedQuestions
                // Both cached values are cleared, so the next loadWizard goes to super.loadWizard
                // unless storeCurrentData fills them again.
                ApplicationStepScreenData.amlQuestions = null
                // The cached wizard must be a CurrentAccountWizardData, or this cast throws.
                data = cachedWizard as CurrentAccountWizardData
                ApplicationStepScreenData.wizardDetail = null
                
                // Refresh question dependencies after restore
                refreshQuestionDependencies(amlQuestionnaireLive.value)
                // Recomputes the validity flag for the restored answers, because no country load
                // rebuilds the questions on this path.
                isValid()
                return
            }
        }
        
        // Also reached when only one of the two cached values is set; a lone cached questionnaire
        // then stays in ApplicationStepScreenData.
        super.loadWizard()
    }

    override fun storeCurrentData() {
        super.storeCurrentData()
        // Keep the current AML questionnaire for a later restore
        ApplicationStepScreenData.amlQuestions = amlQuestionnaireLive.value
    }

    private suspend fun loadClientDetail() {
        beginLoading()
        val result = repositoryRequest {
            clientsRepository.getClientDetailFiltered(
                clientContext.clientId,
                true,
                true,
                false,
                false,
                false,
                null,
                null,
                pageId
            )
        }
        if (result is RepositoryResponse.Success) {
            clientDetailLive.value = result.response
            // Picks the first address whose type equals the string built from the character array
            // below; a null address list or no match leaves null.
            clientAddressLive.value = result.response.addresses?.firstOrNull { address ->
                // Address type to look for
                val cs = CharArray(9)
                cs[2] = (0xffff990c.toInt() xor 0xffff995f.toInt()).toChar()
                cs[3] = (cs[2].code xor 0x1a).toChar()
                cs[0] = (cs[3].code xor 0x1b).toChar()
                cs[5] = (cs[2].code xor 0x16).toChar()
                cs[1] = (cs[3].code xor 0xc).toChar()
                cs[6] = (cs[5].code xor 0xb).toChar()
                cs[8] = (cs[0].code xor 0xb).toChar()
                cs[7] = (cs[5].code xor 6).toChar()
                cs[4] = (cs[2].code xor 0x17).toChar()
                address.type == String(cs).intern()
            }
        } else {
            // Any response other than Success only shows the dialog, and the earlier values stay
            // as they were.
            dialogVisibleLive.value = true
        }
        endLoading()
    }

    private suspend fun loadClientContacts() {
        beginLoading()
        val result = repositoryRequest {
            contactsRepository.getContacts(
                clientContext.clientId,
                true,
                true,
                null,
                pageId
            )
        }
        if (result is RepositoryResponse.Success) {
            emailsLive.value = result.response.emails.map { email ->
                GenericContactBottomSheetItem(
                    email.contact,
                    email,
                    R.drawable.ui_ic_mail_outlined
                )
            }
            preselectEmail(result.response.emails)

            // Only landline or mobile numbers are offered in the phone picker.
            val filteredPhones = result.response.phones.filter {
                it.isLandlineNumber || it.isMobileNumber
            }
            phonesLive.value = filteredPhones.map { phone ->
                GenericContactBottomSheetItem(
                    phone.contact,
                    phone,
                    R.drawable.ui_ic_phone_outlined
                )
            }
            // The preselection searches the full phone list from the response.
            preselectPhone(result.response.phones)

            addressesLive.value = result.response.addresses.map { address ->
                GenericContactBottomSheetItem(
                    address.twoLineFormattedAddress,
                    address,
                    R.drawable.ui_ic_pin_1
                )
            }
            preselectAddress(result.response.addresses)
        } else {
            dialogVisibleLive.value = true
        }
        endLoading()
    }

    private fun preselectEmail(emails: List<Email>) {
        // A value already stored in the wizard data wins over the user-preferred flag. If the
        // stored email is not in the list, the selection becomes null and does not fall back to
        // the preferred one.
        val selected = if (data?.email != null) {
            emails.firstOrNull { it.contact == data?.email }
        } else {
            emails.firstOrNull { it.isUserPreferred }
        }

        selectedEmail.value = selected
    }

    private fun preselectPhone(phones: List<Phone>) {
        val selected = if (data?.phone != null) {
            phones.firstOrNull { it.contact == data?.phone }
        } else {
            phones.firstOrNull { it.isUserPreferred }
        }

        selectedPhone.value = selected
    }

    private fun preselectAddress(addresses: List<Address>) {
        val selected = if (data?.address != null) {
            // Addresses are matched by id, not by the text shown, because the wizard data keeps
            // the id (see createStepData).
            addresses.firstOrNull { it.id == data?.address }
        } else {
            addresses.firstOrNull { it.userPreferred }
        }

        selectedAddress.value = selected
    }

    private suspend fun loadCountries() {
        beginLoading()
        val result = repositoryRequestSuccessResponse {
            catalogsRepository.fetchCountries(pageId)
        }
        // A failed country load leaves the catalog empty and the questionnaire unbuilt, and no
        // dialog is shown.
        if (result != null) {
            countriesLive.value = result
            applyCountries(result)
        }
        endLoading()
    }

    private fun applyCountries(result: Map<String, Country>) {
        // A new question list replaces any restored or earlier one each time the countries load.
        val createdQuestions = AmlQuestion.createCurrentAccountQuestions(ctx, result)
        amlQuestionnaireLive.value = createdQuestions
        
        // Prefill answers from the stored wizard data.
        createdQuestions.forEach { question ->
            data?.answers?.let { question.readCurrentAccountAnswers(it) }
        }
        
        // The dependencies are refreshed after the prefill so that they reflect the loaded
        // answers.
        refreshQuestionDependencies(amlQuestionnaireLive.value)
        isValid()
    }

    override fun isValid(): Boolean {
        // Valid when every AML question is answered.
        busy.value = amlQuestionnaireLive.value?.all { it.isAnswered() }
        return busy.value == true
    }

    override fun createStepData(): CurrentAccountWizardData {
        // Existing answers are written into in place, so answers the questionnaire does not cover
        // keep their stored values.
        val answers = data?.answers ?: CurrentAccountAmlWizardAnswers()
        amlQuestionnaireLive.value?.forEach { question ->
            question.writeCurrentAccountAnswers(answers)
        }

        // With no wizard data loaded, a default CurrentAccountWizardData is returned and the
        // selections and answers are dropped. An empty selection stores null for that field.
        return data?.copy(
            email = selectedEmail.value?.contact,
            phone = selectedPhone.value?.contact,
            address = selectedAddress.value?.id,
            answers = answers
        ) ?: CurrentAccountWizardData()
    }
}
