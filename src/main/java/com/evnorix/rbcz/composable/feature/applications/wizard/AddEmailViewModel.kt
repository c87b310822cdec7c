/*
 * Sends a new e-mail contact for the current client through the contacts repository and reports
 * the outcome through LiveData fields that a screen observes. addEmail clears the old error state,
 * keeps the address for retryAddEmail, sets loading and launches a coroutine in viewModelScope. On
 * success it stores the returned contact id in AddContactScreenData and sets success. On failure
 * handleError sets either a specific format message or the generic error flag. isValidEmail is a
 * separate local check that touches no state.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.RequestExceptionWithValidationResults
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.NewContactRequest
import com.evnorix.rbcz.util.Utils
import com.evnorix.rbcz.utils.repositoryRequest
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddEmailViewModel @Inject constructor(
        private val clientContext: MchClientContext,
        private val contactsRepository: ContactsRepository
) : ViewModel() {

    /**
     * Only ever set to true, and resetState does not clear it, so once true it stays true for this
     * view model.
     */
    val success = MutableLiveData(false)
    val error = MutableLiveData(false)
    /**
     * Holds a string resource id, with null meaning no specific message; when handleError sets it,
     * error stays false.
     */
    val errorMessage = MutableLiveData<Int?>(null)
    val loading = MutableLiveData(false)

    /**
     * Null until the first addEmail call, so a retry before then does nothing.
     */
    private var email: String? = null

    fun addEmail(email: String) {
        // Clearing first means a retry does not keep showing the previous failure while the new
        // request is pending.
        resetState()
        this.email = email
        loading.value = true
        viewModelScope.launch {
            val request = NewContactRequest(email, clientContext.clientId)

            val response = repositoryRequest {
                contactsRepository.createContact(request, PageId.APP_CONTACT_UPDATE_EMAIL)
            }

            // Cleared before branching, so loading ends false for success, failure and any other
            // response type alike.
            loading.value = false

            if (response is RepositoryResponse.BaseSuccess) {
                // The id is null when the response body is null, and is stored unchanged.
                val contactId = response.response?.id
                AddContactScreenData.email = contactId
                success.value = true
            } else if (response is RepositoryResponse.Failure) {
                handleError(response.exception)
            }
        }
    }

    private fun resetState() {
        error.value = false
        errorMessage.value = null
    }

    /**
     * Only a 400 whose first message code matches the built code gets the format message; every
     * other exception, such as a 500 or a 400 with another code, sets error to true.
     */
    private fun handleError(ex: Exception) {
        if (ex is RequestExceptionWithValidationResults) {
            val result = ex as RequestExceptionWithValidationResults
            if (result.getStatusCode() == 400 &&
                    result.firstMessageCode == String(validationCodeChars(1693509950 - 533336366 + 63))) {
                errorMessage.value = R.string.applications_wizard_step02_alert_email_format
                return
            }
        }
        error.value = true
    }

    fun retryAddEmail() {
        if (this.email != null) {
            addEmail(this.email!!)
        }
    }

    fun isValidEmail(email: String): Boolean {
        // Empty or whitespace-only input is rejected before the pattern check runs.
        return !email.isBlank() && Utils.matchesPattern(email)
    }

    // Builds the validation message code that is shown as the e-mail format alert.
    private fun validationCodeChars(seed: Int): CharArray {
        // Only cs[28] uses the seed; every other slot is an xor of a slot written earlier, so
        // reordering these lines would read a still-empty char.
        val cs = CharArray(31)
        // toChar keeps the low 16 bits, and every other character derives from this one, so a
        // different seed changes the whole result.
        cs[28] = (0xffffd823.toInt() xor seed).toChar()
        cs[11] = (cs[28].code xor 9).toChar()
        cs[17] = (cs[11].code xor 0).toChar()
        cs[12] = (cs[17].code xor 0x17).toChar()
        cs[18] = (cs[17].code xor 8).toChar()
        cs[3] = (cs[17].code xor 0xc).toChar()
        cs[6] = (cs[17].code xor 0x11).toChar()
        cs[19] = (cs[3].code xor 8).toChar()
        cs[14] = (cs[18].code xor 2).toChar()
        cs[26] = (cs[19].code xor 0x37).toChar()
        cs[8] = (cs[28].code xor 3).toChar()
        cs[21] = (cs[26].code xor 0x3a).toChar()
        cs[5] = (cs[28].code xor 0xd).toChar()
        cs[20] = (cs[21].code xor 5).toChar()
        cs[10] = (cs[6].code xor 0x5a).toChar()
        cs[25] = (cs[21].code xor 0x18).toChar()
        cs[27] = (cs[10].code xor 0x4f).toChar()
        cs[15] = (cs[25].code xor 6).toChar()
        cs[7] = (cs[19].code xor 8).toChar()
        cs[1] = (cs[27].code xor 0).toChar()
        cs[13] = (cs[19].code xor 0x13).toChar()
        cs[22] = (cs[19].code xor 0x4f).toChar()
        cs[30] = (cs[14].code xor 0xb).toChar()
        cs[0] = (cs[11].code xor 0x13).toChar()
        cs[9] = (cs[5].code xor 0xf).toChar()
        cs[29] = (cs[5].code xor 8).toChar()
        cs[16] = (cs[0].code xor 0x58).toChar()
        cs[23] = (cs[5].code xor 0x2f).toChar()
        cs[24] = (cs[22].code xor 0x41).toChar()
        cs[4] = (cs[19].code xor 5).toChar()
        cs[2] = (cs[21].code xor 0).toChar()
        return cs
    }
}
