/*
 * Drives the summary step of a wizard by loading offer parameters, client detail, countries and
 * offer documents into LiveData fields, making sure the wizard's e-mail and phone exist as client
 * contacts, and submitting the application on the next step. onWizardDetailLoaded parses the
 * wizard JSON into the inherited data. The loaders and the submit then read data to match
 * variants, addresses and contacts. Failed requests, except the country fetch, set
 * dialogVisibleLive instead of throwing, while missing required wizard values throw
 * IllegalArgumentException. A locked wizard only saves and advances, with no way back and no new
 * application.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.RstsMinorWizard
import com.evnorix.rbcz.data.mch.model.RstsOfferParams
import com.evnorix.rbcz.data.mch.model.RstsWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.Contacts
import com.evnorix.rbcz.data.mch.model.request.CreateRstsApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.NewContactRequest
import com.evnorix.rbcz.data.mch.model.response.GetRstsOfferDocumentsResponse
import com.evnorix.rbcz.data.mch.model.response.SaveContactResponse
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the repositories: the Rsts, catalog, client and contact repositories stay public
 * vals, while the client context and wizard repository are handed only to the base class.
 */
@HiltViewModel
class RstsStepSummaryViewModel @Inject constructor(
    mchClientContext: MchClientContext,
    repository: WizardRepository,
    val rstsRepository: RstsRepository,
    val catalogsRepository: CatalogsRepository,
    val clientsRepository: ClientsRepository,
    val contactsRepository: ContactsRepository
) : ApplicationStepViewModel<RstsWizardData>(mchClientContext, repository) {

    /**
     * Evaluated once, at construction: true only when ApplicationStepScreenData.applicationId
     * converts to 49, and false for any other number. A null applicationId throws
     * IllegalArgumentException, so the view model cannot be created. The flag is passed to both
     * the offer-params and the documents requests.
     */
    private val minorProductFlag = ApplicationStepScreenData.applicationId?.toInt()?.let { it == 49 }
        ?: throw IllegalArgumentException(String(missingApplicationIdChars()).intern())

    val minorWizardData = MutableLiveData<RstsMinorWizard?>(null)
    val variantData = MutableLiveData<RstsOfferParams.RstsVariant?>(null)
    val stateSupportData = MutableLiveData<Boolean?>(null)
    /**
     * Unlike the other fields it has no initial value, so observers receive nothing until a
     * successful client detail response arrives.
     */
    val clientDetailData = MutableLiveData<ClientDetail>()
    val contactAddressData = MutableLiveData<ClientDetail.Address?>(null)
    val permanentAddressData = MutableLiveData<ClientDetail.Address?>(null)
    val countriesData = MutableLiveData<Map<String, Country>>(mapOf())
    val documentsData = MutableLiveData<List<GetRstsOfferDocumentsResponse.Document>>(listOf())

    /**
     * Copied from WizardDetail.locked. While true, the step is read-only, reports no previous
     * step, and goToNextStep advances without submitting a new application.
     */
    var locked = false
        private set
    /**
     * Ids of the client contacts that match the wizard's e-mail and phone, filled by
     * saveEmailIfNeed and savePhoneIfNeed. Both must be non-null before createRstsApplication
     * sends anything.
     */
    var emailContactId: String? = null
        private set
    var phoneContactId: String? = null
        private set

    /**
     * Starts four coroutines that do not wait for each other. Each is wrapped in its own
     * beginLoading and endLoading pair.
     */
    override fun onWizardLoaded() {
        loadRstsParams()
        loadClientDetail()
        loadCountries()
        loadDocuments()
    }

    /**
     * Replaces data with the parsed JSON and publishes its minor section and state-support flag.
     * The loaders read data only when their responses arrive, so variants and addresses are
     * matched against whatever data holds at that moment.
     */
    override fun onWizardDetailLoaded(detail: WizardDetail) {
        locked = detail.locked
        data = RstsWizardData.fromJson(detail.data)

        minorWizardData.value = data?.minor
        stateSupportData.value = data?.stateSupport
    }

    /**
     * Saves first. Inside the saveWizard callback it either advances directly when locked or
     * submits the application, which advances only on a successful response.
     */
    override fun goToNextStep() {
        saveWizard {
            if (locked) advanceStep()
            else createRstsApplication()
        }
    }

    override fun hasPreviousStep() = if (locked) false else super.hasPreviousStep()

    override fun isReadOnly(): Boolean = locked

    /**
     * Falls back to an empty RstsWizardData when no wizard detail has been parsed yet.
     */
    override fun createStepData() = data ?: RstsWizardData()

    private fun loadRstsParams() {
        beginLoading()
        viewModelScope.launch {
            val response = repositoryRequest {
                rstsRepository.getOfferParams(clientContext.clientId2, minorProductFlag, pageId)
            }

            (response as? RepositoryResponse.Success<RstsOfferParams>)?.response
                ?.let { params ->
                    val variant = params.variants.find { it.variantId == data?.variantId }
                    // find yields null when no variant carries data.variantId or data is null,
                    // which clears variantData. That case still counts as success and shows no
                    // dialog: the let block returns Unit, so run follows only a non-Success
                    // response.
                    variantData.value = variant
                }
                ?: run {
                    dialogVisibleLive.value = true
                }

            endLoading()
        }
    }

    private fun loadClientDetail() {
        beginLoading()
        viewModelScope.launch {
            val response = repositoryRequest {
                clientsRepository.getClientDetail(clientContext.clientId2, pageId)
            }

            (response as? RepositoryResponse.Success<ClientDetail>)?.response
                ?.let { detail ->
                    clientDetailData.value = detail

                    // Each lookup gives null when addresses is null or holds no matching id. For
                    // example, data.contactAddress "A2" with address ids A1 and A2 selects A2.
                    contactAddressData.value = detail.addresses?.find { it.id == data?.contactAddress }
                    permanentAddressData.value = detail.addresses?.find { it.id == data?.minor?.permanentAddressId }

                    // The e-mail is resolved before the phone, both suspending inside this
                    // coroutine, so endLoading runs only after any contact creation has finished.
                    saveEmailIfNeed(detail.emails.toList())
                    savePhoneIfNeed(detail.phones.toList())
                }
                ?: run {
                    dialogVisibleLive.value = true
                }

            endLoading()
        }
    }

    /**
     * Reuses an existing contact whose email equals data.email: emails [{id c1, email x}] with
     * data.email x gives emailContactId c1 and sends no request. Otherwise data.email must be
     * present, or IllegalArgumentException is thrown, and a new contact is created. Its returned
     * id is stored; a failed request or a missing id shows the dialog and leaves emailContactId
     * null.
     */
    private suspend fun saveEmailIfNeed(emails: List<ClientDetail.Email>) {
        emailContactId = emails.find { it.email == data?.email }?.id
        if (emailContactId != null) return

        val email = data?.email
            ?: throw IllegalArgumentException(String(missingEmailChars(1840604620 - 1537471495 + 120)).intern())

        val newContactRequest = NewContactRequest(email, clientContext.clientId2)
        val response = repositoryRequest {
            contactsRepository.createContact(newContactRequest, pageId)
        }

        (response as? RepositoryResponse.Success<SaveContactResponse>)?.response?.id
            ?.let { emailContactId = it }
            ?: run {
                dialogVisibleLive.value = true
            }
    }

    /**
     * Same flow as saveEmailIfNeed, matched on the phone field, except that the new contact is
     * sent through contactsRepository.addContact.
     */
    private suspend fun savePhoneIfNeed(phones: List<ClientDetail.Phone>) {
        phoneContactId = phones.find { it.phone == data?.phone }?.id
        if (phoneContactId != null) return

        val phone = data?.phone
            ?: throw IllegalArgumentException(String(missingPhoneChars((0x4b8efecc xor 0x7d348c7) + 43)).intern())

        val newContactRequest = NewContactRequest(phone, clientContext.clientId2)

        val response = repositoryRequest {
            contactsRepository.addContact(newContactRequest, pageId)
        }

        (response as? RepositoryResponse.Success<SaveContactResponse>)?.response?.id
            ?.let { phoneContactId = it }
            ?: run {
                dialogVisibleLive.value = true
            }
    }

    /**
     * Private and called only from goToNextStep's saveWizard callback when the wizard is not
     * locked.
     */
    private fun createRstsApplication() {
        // Without both contact ids, whose save has failed, no application is created.
        if (emailContactId == null || phoneContactId == null) {
            dialogVisibleLive.value = true
            return
        }
        beginLoading()
        viewModelScope.launch {
            val clientId2 = clientContext.clientId2
            // One message is built once and used for every required value below, so the exception
            // text does not say which value was missing.
            val missingValueMessage =
                String(missingApplicationValueChars((122 - 1195424874) xor 0xb35de65e.toInt())).intern()
            // productId, offerSetId, variantId, stateSupport, both contact ids and questionnaire
            // are required. consents, addressesIds and the minor data may be null and are sent as
            // they are.
            val productId = ApplicationStepScreenData.productId ?: throw java.lang.IllegalArgumentException(missingValueMessage)
            val offerSetId = data?.offerSetId ?: throw java.lang.IllegalArgumentException(missingValueMessage)
            val variantId = data?.variantId ?: throw java.lang.IllegalArgumentException(missingValueMessage)
            val stateSupport = data?.stateSupport ?: throw java.lang.IllegalArgumentException(missingValueMessage)
            val consents = data?.consents
            val emailId = emailContactId ?: throw java.lang.IllegalArgumentException(missingValueMessage)
            val phoneId = phoneContactId ?: throw java.lang.IllegalArgumentException(missingValueMessage)
            // A contact address is sent only when it differs from the permanent one.
            // contactAddressSameAsPermanent true gives null even if contactAddress is set, while
            // false or null passes data.contactAddress.
            val contactAddressId = if (data?.contactAddressSameAsPermanent == true) null else data?.contactAddress
            val addressesIds = data?.contactAddressAllProducts
            val contacts = Contacts(emailId, phoneId, contactAddressId, addressesIds)

            val questionnaire = data?.questionnaire ?: throw java.lang.IllegalArgumentException(missingValueMessage)

            val requestBody = CreateRstsApplicationRequestBody(
                clientId2,
                productId,
                offerSetId,
                variantId,
                stateSupport,
                consents,
                contacts,
                questionnaire,
                data?.minor?.toMinorData()
            )

            val response = repositoryRequest {
                rstsRepository.createRstsApplication(requestBody, pageId)

            }

            // Any non-success response does not advance: it shows the error dialog, whose button leaves
            // the wizard.
            if (response.isBaseSuccess) {
                advanceStep()
            } else {
                dialogVisibleLive.value = true
            }

            endLoading()
        }
    }

    private fun loadCountries() {
        beginLoading()
        viewModelScope.launch {
            val countries = repositoryRequestSuccessResponse {
                catalogsRepository.fetchCountries(pageId)
            }

            // A failed fetch yields null. That leaves the previous map in place, initially empty,
            // and unlike the other loaders shows no dialog.
            countries?.let { countriesData.value = it }

            endLoading()
        }
    }

    private fun loadDocuments() {
        beginLoading()
        viewModelScope.launch {
            // requireNotNull throws IllegalArgumentException while the arguments are evaluated if
            // data, its offerSetId or its variantId is null.
            val response = repositoryRequest {
                rstsRepository.getOfferDocuments(
                    clientContext.clientId2,
                    requireNotNull(data?.offerSetId),
                    requireNotNull(data?.variantId),
                    minorProductFlag,
                    pageId
                )
            }

            (response as? RepositoryResponse.Success<GetRstsOfferDocumentsResponse>)?.response
                ?.let { documents ->
                    documentsData.value = documents.documents
                }
                ?: run {
                    dialogVisibleLive.value = true
                }

            endLoading()
        }
    }

    // Message for a missing application id.
    private fun missingApplicationIdChars(): CharArray {
        // Starts from one constant pair XORed into index 12. Every later entry XORs an entry
        // already set with a constant, so the statements must keep this order. Each index from 0
        // to 23 is written exactly once.
        val chars = CharArray(24)
        chars[12] = (0x5024 xor 0x5051).toChar()
        chars[4] = (chars[12].code xor 0x1c).toChar()
        chars[5] = (chars[12].code xor 7).toChar()
        chars[13] = (chars[5].code xor 0x17).toChar()
        chars[9] = (chars[5].code xor 4).toChar()
        chars[7] = (chars[13].code xor 1).toChar()
        chars[10] = (chars[12].code xor 0x14).toChar()
        chars[21] = (chars[5].code xor 0x1e).toChar()
        chars[8] = (chars[7].code xor 0x44).toChar()
        chars[11] = (chars[8].code xor 0x4c).toChar()
        chars[15] = (chars[5].code xor 5).toChar()
        chars[14] = (chars[13].code xor 0x45).toChar()
        chars[18] = (chars[21].code xor 0x4c).toChar()
        chars[6] = (chars[13].code xor 0).toChar()
        chars[0] = (chars[9].code xor 0x24).toChar()
        chars[20] = (chars[12].code xor 0).toChar()
        chars[3] = (chars[13].code xor 0x10).toChar()
        chars[2] = (chars[9].code xor 7).toChar()
        chars[22] = (chars[11].code xor 0).toChar()
        chars[16] = (chars[8].code xor 0x41).toChar()
        chars[1] = (chars[11].code xor 9).toChar()
        chars[17] = (chars[6].code xor 0x16).toChar()
        chars[19] = (chars[22].code xor 2).toChar()
        chars[23] = (chars[17].code xor 0x5d).toChar()
        return chars
    }

    // Message for a missing value of the application request.
    private fun missingApplicationValueChars(seed: Int): CharArray {
        val chars = CharArray(24)
        // Only this entry depends on seed, and every other entry chains from it, so a different
        // seed changes all characters. toChar keeps just the low 16 bits of the XOR.
        chars[12] = (0xffffa23b.toInt() xor seed).toChar()
        chars[7] = (chars[12].code xor 0x11).toChar()
        chars[23] = (chars[12].code xor 0x5b).toChar()
        chars[14] = (chars[23].code xor 0xe).toChar()
        chars[9] = (chars[7].code xor 0x12).toChar()
        chars[2] = (chars[12].code xor 4).toChar()
        chars[20] = (chars[23].code xor 0x5b).toChar()
        chars[1] = (chars[9].code xor 0x13).toChar()
        chars[4] = (chars[1].code xor 0xc).toChar()
        chars[13] = (chars[4].code xor 0xc).toChar()
        chars[19] = (chars[7].code xor 0xa).toChar()
        chars[18] = (chars[1].code xor 0x45).toChar()
        chars[10] = (chars[9].code xor 0x17).toChar()
        chars[16] = (chars[18].code xor 0x41).toChar()
        chars[15] = (chars[23].code xor 0x59).toChar()
        chars[5] = (chars[13].code xor 0x17).toChar()
        chars[21] = (chars[16].code xor 0xd).toChar()
        chars[6] = (chars[20].code xor 0x10).toChar()
        chars[17] = (chars[2].code xor 2).toChar()
        chars[11] = (chars[20].code xor 0x19).toChar()
        chars[22] = (chars[15].code xor 0x1b).toChar()
        chars[3] = (chars[15].code xor 2).toChar()
        chars[0] = (chars[7].code xor 0x36).toChar()
        chars[8] = (chars[16].code xor 0x41).toChar()
        return chars
    }

    // Message for a missing e-mail in the wizard data.
    private fun missingEmailChars(seed: Int): CharArray {
        val chars = CharArray(24)
        // Only this entry uses seed; the remaining 23 entries each XOR an entry set earlier, so
        // reordering the statements would read unset characters.
        chars[16] = (0x725c xor seed).toChar()
        chars[22] = (chars[16].code xor 0xd).toChar()
        chars[23] = (chars[16].code xor 0x4f).toChar()
        chars[18] = (chars[22].code xor 0x4c).toChar()
        chars[20] = (chars[23].code xor 0x5b).toChar()
        chars[1] = (chars[16].code xor 4).toChar()
        chars[19] = (chars[22].code xor 2).toChar()
        chars[15] = (chars[18].code xor 0x57).toChar()
        chars[7] = (chars[1].code xor 1).toChar()
        chars[21] = (chars[22].code xor 0).toChar()
        chars[9] = (chars[1].code xor 0x13).toChar()
        chars[6] = (chars[1].code xor 0).toChar()
        chars[8] = (chars[22].code xor 0x4c).toChar()
        chars[11] = (chars[20].code xor 0x19).toChar()
        chars[0] = (chars[19].code xor 0x3c).toChar()
        chars[10] = (chars[21].code xor 0xd).toChar()
        chars[14] = (chars[10].code xor 0x41).toChar()
        chars[5] = (chars[0].code xor 0x20).toChar()
        chars[12] = (chars[5].code xor 7).toChar()
        chars[3] = (chars[15].code xor 2).toChar()
        chars[13] = (chars[15].code xor 0x12).toChar()
        chars[17] = (chars[21].code xor 0x1f).toChar()
        chars[4] = (chars[18].code xor 0x49).toChar()
        chars[2] = (chars[0].code xor 0x23).toChar()
        return chars
    }

    // Message for a missing phone in the wizard data.
    private fun missingPhoneChars(seed: Int): CharArray {
        val chars = CharArray(24)
        // The XOR with seed is cut to 16 bits by toChar. The other 23 entries are derived from it
        // step by step, each from an entry already assigned above it.
        chars[6] = (0xffffb653.toInt() xor seed).toChar()
        chars[18] = (chars[6].code xor 0x45).toChar()
        chars[8] = (chars[6].code xor 0x45).toChar()
        chars[2] = (chars[18].code xor 0x51).toChar()
        chars[22] = (chars[18].code xor 0x4c).toChar()
        chars[16] = (chars[8].code xor 0x41).toChar()
        chars[4] = (chars[22].code xor 5).toChar()
        chars[12] = (chars[8].code xor 0x55).toChar()
        chars[14] = (chars[22].code xor 0x4c).toChar()
        chars[13] = (chars[18].code xor 0x45).toChar()
        chars[7] = (chars[2].code xor 0x15).toChar()
        chars[19] = (chars[8].code xor 0x4e).toChar()
        chars[1] = (chars[12].code xor 0x10).toChar()
        chars[10] = (chars[18].code xor 0x41).toChar()
        chars[9] = (chars[2].code xor 7).toChar()
        chars[5] = (chars[16].code xor 0x13).toChar()
        chars[23] = (chars[14].code xor 0xe).toChar()
        chars[0] = (chars[8].code xor 0x72).toChar()
        chars[20] = (chars[14].code xor 0x55).toChar()
        chars[11] = (chars[0].code xor 0x3e).toChar()
        chars[21] = (chars[22].code xor 0).toChar()
        chars[3] = (chars[10].code xor 0x14).toChar()
        chars[15] = (chars[21].code xor 0x1b).toChar()
        chars[17] = (chars[21].code xor 0x1f).toChar()
        return chars
    }
}
