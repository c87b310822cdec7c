/*
 * Runs the summary step of a loan application wizard. Once the wizard has loaded, it either reads
 * back an existing application or creates a new one, depending on the locked flag. That flag comes
 * from onWizardDetailLoaded, so the wizard detail must arrive before onWizardLoaded does. Creating
 * an application first resolves the account, the email and phone contacts and the address, then
 * posts a request body built by the subclass and loads the new application's detail. Subclasses
 * supply the chosen ids and values and handle each loaded response; every failed request raises
 * dialogVisibleLive.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.LoanApplicationDetail
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.CreateLoanApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.NewContactRequest
import com.evnorix.rbcz.data.mch.model.WizardLoanResponse
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import kotlinx.coroutines.launch

/**
 * Base for concrete summary steps: T is the step's wizard data type, and wizardRepository is
 * shared with ApplicationStepViewModel.
 */
abstract class MicroStepSummaryViewModel<T : NewWizardDetailData>(
    context: MchClientContext,
    val wizardRepository: WizardRepository,
    private val accountsRepository: AccountsRepository,
    val loansRepository: LoansRepository,
    val contactsRepository: ContactsRepository,
) : ApplicationStepViewModel<T>(context, wizardRepository) {

    /**
     * Stays null until loadContacts finds a matching contact or creates one, and stays null if
     * creating it fails.
     */
    protected var emailContactId: String? = null
        private set
    protected var phoneContactId: String? = null
        private set
    /**
     * Null if the accounts request fails or if no returned account has the id from
     * selectedAccountId().
     */
    protected var selectedAccount: Account? = null
        private set
    protected var address: Address? = null
        private set
    /**
     * Taken from the wizard detail; it makes the step read-only, hides back navigation and selects
     * the read-only load path.
     */
    protected var locked: Boolean = false
        private set
    /**
     * Needed only on the locked path, where readApplicationData sends it to getWizardLoan.
     */
    private var transactionId: String? = null

    /**
     * UI-facing flags, all false until the loaded data or markAlreadySigned sets them.
     */
    val poClientLive = MutableLiveData(false)
    val alreadySignedLive = MutableLiveData(false)
    val submitLive = MutableLiveData(false)

    override fun onWizardLoaded() {
        poClientLive.value = clientContext.client.isPoClient()
        // A locked application already exists and is only read back
        if (locked) {
            readApplicationData()
        } else {
            createApplication()
        }
    }

    /**
     * A missing alreadySigned value counts as not signed.
     */
    override fun onWizardDetailLoaded(detail: WizardDetail) {
        locked = detail.locked
        alreadySignedLive.value = detail.alreadySigned ?: false
        transactionId = detail.transactionId
    }

    override fun isReadOnly(): Boolean = locked

    /**
     * A locked application never offers a previous step, whatever the base class allows.
     */
    override fun hasPreviousStep(): Boolean = !locked && super.hasPreviousStep()

    /**
     * Matched against Account.id in fetchSuggestedAccounts.
     */
    abstract fun selectedAccountId(): Long

    /**
     * Matched against the ids of the client's addresses in loadContacts.
     */
    abstract fun addressId(): String

    /**
     * Used to find an existing email contact by exact string match, and as the value of a new
     * contact when none matches.
     */
    abstract fun emailContactValue(): String

    abstract fun phoneContactValue(): String

    /**
     * Runs its steps one after another in a single coroutine: accounts, contacts, creation
     * request, then the new application's detail.
     */
    private fun createApplication() {
        beginLoading()
        viewModelScope.launch {
            fetchSuggestedAccounts()
            loadContacts()
            val response = repositoryRequest {
                loansRepository.createLoanApplication(
                    buildCreateLoanApplicationRequestBody(),
                    pageId
                )
            }
            if (response is RepositoryResponse.Success) {
                // The new application's transactionId goes straight to the detail request; the
                // transactionId field is not updated.
                loadLoanApplicationDetail(response.response.transactionId)
            } else {
                dialogVisibleLive.value = true
            }
            // Reached on both success and failure, so loading always ends once the request
            // returns.
            endLoading()
        }
    }

    /**
     * Changes only the local flag and sends no request.
     */
    fun markAlreadySigned() {
        alreadySignedLive.value = true
    }

    abstract fun buildCreateLoanApplicationRequestBody(): CreateLoanApplicationRequestBody

    /**
     * A failed request leaves selectedAccount as it was and, unlike the other loads, shows no
     * dialog.
     */
    private suspend fun fetchSuggestedAccounts() {
        val accountsResponse = repositoryRequestSuccessResponse {
            loansRepository.getLoanAccounts(
                ApplicationStepScreenData.sessionToken,
                clientContext.clientId2,
                pageId
            )
        }
        if (accountsResponse != null) {
            selectedAccount = accountsResponse.find { it.id == selectedAccountId() }
        }
    }

    private suspend fun loadLoanApplicationDetail(transactionId: String) {
        val response = repositoryRequest {
            loansRepository.getLoanApplicationDetail(clientContext.clientId2, transactionId, pageId)
        }
        if (response is RepositoryResponse.Success) {
            onLoanApplicationDetailLoaded(response.response)
            // Saved in the shared ApplicationStepScreenData after the subclass callback; null when
            // the detail has no consent document.
            ApplicationStepScreenData.consentDocumentId = response.response.consentDocument?.id
        } else {
            dialogVisibleLive.value = true
        }
    }

    abstract fun onLoanApplicationDetailLoaded(response: LoanApplicationDetail)

    private suspend fun loadContacts() {
        val response = repositoryRequest {
            contactsRepository.getContactsList(clientContext.clientId2, true, true, pageId)
        }
        if (response is RepositoryResponse.Success) {
            // Email is resolved before phone, and each may send its own create request.
            saveEmailIfNeeded(response.response.emails.toList())
            savePhoneIfNeeded(response.response.phones.toList())

            // Null when no address has the id from addressId().
            address = response.response.addresses.find { it.id == addressId() }
        } else {
            dialogVisibleLive.value = true
        }
    }

    private suspend fun saveEmailIfNeeded(emails: List<Email>) {
        // The first contact whose value equals emailContactValue() wins. For example, two entries
        // with that same address yield the id of the earlier one.
        emailContactId = emails.firstOrNull { email -> email.contact == emailContactValue() }?.id
        if (emailContactId == null) {
            // Emails are created through createContact, while phones below use addContact.
            val newContactRequest = NewContactRequest(emailContactValue(), clientContext.clientId2)
            val newContactResponse = repositoryRequest {
                contactsRepository.createContact(newContactRequest, pageId)
            }
            // A success without an id counts as a failure, so emailContactId stays null and the
            // dialog shows.
            if (newContactResponse is RepositoryResponse.Success && newContactResponse.response.id != null) {
                emailContactId = newContactResponse.response.id
            } else {
                dialogVisibleLive.value = true
            }
        }
    }

    private suspend fun savePhoneIfNeeded(phones: List<Phone>) {
        // Same first-exact-match rule as for email, compared with phoneContactValue().
        phoneContactId = phones.firstOrNull { phone -> phone.contact == phoneContactValue() }?.id
        if (phoneContactId == null) {
            val newContactRequest = NewContactRequest(phoneContactValue(), clientContext.clientId2)
            val newContactResponse = repositoryRequest {
                contactsRepository.addContact(newContactRequest, pageId)
            }
            // As with email, a success without an id counts as a failure.
            if (newContactResponse is RepositoryResponse.Success && newContactResponse.response.id != null) {
                phoneContactId = newContactResponse.response.id
            } else {
                dialogVisibleLive.value = true
            }
        }
    }

    /**
     * Locked path: fetches the existing application rather than creating one.
     */
    private fun readApplicationData() {
        beginLoading()
        viewModelScope.launch {
            val response = repositoryRequest {
                // transactionId must already be set by onWizardDetailLoaded.
                wizardRepository.getWizardLoan(
                    clientContext.clientId2,
                    requireNotNull(transactionId) {
// This block runs only when transactionId is null; its result becomes the IllegalArgumentException
// message thrown by requireNotNull.
val chars = CharArray(24)
chars[17] = (0x63e0 xor 0x6393).toChar()
chars[20] = (chars[17].code xor 6).toChar()
chars[11] = (chars[17].code xor 0x1f).toChar()
chars[22] = (chars[20].code xor 0x19).toChar()
chars[5] = (chars[17].code xor 1).toChar()
chars[8] = (chars[20].code xor 0x55).toChar()
chars[4] = (chars[5].code xor 0x1b).toChar()
chars[0] = (chars[8].code xor 0x72).toChar()
chars[14] = (chars[0].code xor 0x72).toChar()
chars[13] = (chars[4].code xor 0xc).toChar()
chars[16] = (chars[22].code xor 0xd).toChar()
chars[23] = (chars[22].code xor 0x42).toChar()
chars[19] = (chars[5].code xor 0x1c).toChar()
chars[10] = (chars[22].code xor 0xd).toChar()
chars[21] = (chars[16].code xor 0xd).toChar()
chars[12] = (chars[5].code xor 7).toChar()
chars[1] = (chars[13].code xor 0).toChar()
chars[6] = (chars[16].code xor 4).toChar()
chars[9] = (chars[4].code xor 0x1f).toChar()
chars[18] = (chars[10].code xor 0x41).toChar()
chars[2] = (chars[10].code xor 0x10).toChar()
chars[3] = (chars[18].code xor 0x55).toChar()
chars[7] = (chars[0].code xor 0x36).toChar()
chars[15] = (chars[18].code xor 0x57).toChar()
String(chars).intern()
},
                    pageId
                )
            }
            if (response is RepositoryResponse.Success) {
                onWizardLoanLoaded(response.response)
                // Unlike the detail path, the consent document is read here without a null check.
                ApplicationStepScreenData.consentDocumentId = response.response.application.consentDocument.id
            } else {
                dialogVisibleLive.value = true
            }
            endLoading()
        }
    }

    /**
     * Receives the existing application's data on the locked path.
     */
    abstract fun onWizardLoanLoaded(response: WizardLoanResponse)
}
