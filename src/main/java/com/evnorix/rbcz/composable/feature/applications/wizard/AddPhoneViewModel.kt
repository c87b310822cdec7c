/*
 * Checks a phone number against its country code and submits it as a new contact, reporting
 * progress and outcome through LiveData. addPhone clears earlier errors, stores the number for
 * retry and raises loading. It then sends a request built from a prefix, the number and the client
 * id through the repository on viewModelScope. On success it stores the returned id in
 * AddContactScreenData and sets saveSuccess; on failure handleError sets either a specific message
 * or the generic flag. retryAddPhone resends the stored number.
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
import com.evnorix.rbcz.utils.repositoryRequest
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies the client context and repository; UI state lives in the public MutableLiveData
 * fields below.
 */
@HiltViewModel
class AddPhoneViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val contactsRepository: ContactsRepository
) : ViewModel() {

    val saveSuccess = MutableLiveData(false)

    val errorFlag = MutableLiveData(false)
    /**
     * Holds a string resource id for a specific error, or null when none applies; handleError sets
     * either this or errorFlag, never both.
     */
    val errorMessage = MutableLiveData<Int?>(null)

    /**
     * True from the start of addPhone until the repository result arrives, whichever way it ends.
     */
    val loading = MutableLiveData(false)

    /**
     * Set on each addPhone call and never cleared, so a retry resends the last number tried.
     */
    private var pendingPhone: String? = null

    /**
     * Checks length only, not content: for the two matching codes, "12345678" gives false (8 ≠ 9).
     * Any other code accepts any non-blank input.
     */
    fun isValidPhone(countryCode: String, partial: String): Boolean {
        // The compared codes are four characters long, so only a three-character country code can
        // match after this one-character prefix.
        val prefixed = String(charArrayOf((0xffffa9ef.toInt() xor 0xffffa9c4.toInt()).toChar())) + countryCode

        // Country codes whose numbers must have exactly nine digits
        val firstCode = CharArray(4)
        firstCode[2] = (0x4b7a xor 0x4b48).toChar()
        // Each character is derived from one assigned earlier, so the order of these assignments
        // must stay as it is.
        firstCode[1] = (firstCode[2].code xor 6).toChar()
        firstCode[0] = (firstCode[1].code xor 0x1f).toChar()
        firstCode[3] = (firstCode[1].code xor 4).toChar()

        val secondCode = CharArray(4)
        secondCode[3] = (0x5eca xor 0x5efb).toChar()
        secondCode[0] = (secondCode[3].code xor 0x1a).toChar()
        secondCode[1] = (secondCode[0].code xor 0x1f).toChar()
        secondCode[2] = (secondCode[1].code xor 6).toChar()

        return when (prefixed) {
            String(firstCode), String(secondCode) -> partial.length == 9
            else -> partial.isNotBlank()
        }
    }

    fun addPhone(partial: String) {

        // Clears errors from a previous attempt before observers see the new one start.
        resetState()

        // Stored before the request so retryAddPhone can resend it after a failure.
        pendingPhone = partial

        loading.value = true

        viewModelScope.launch {

            // A one-character type prefix is prepended to the number to form the contact string.
            val type = String(charArrayOf((0x2649 xor ((0x7aec80c1 xor 0x30dca688) + 25)).toChar()))

            val request = NewContactRequest(
                contact = type + partial,
                clientId = clientContext.clientId
            )

            val result = repositoryRequest {
                contactsRepository.addContact(
                    request,
                    pageId = PageId.APP_CONTACT_UPDATE_PHONE
                )
            }

            // Cleared before branching so both success and failure end the loading state.
            loading.value = false

            when (result) {
                is RepositoryResponse.BaseSuccess -> {
                    // The response may be null, in which case the phone id is set to null.
                    val r = result.response
                    // Written to a shared object outside this ViewModel, not to its own LiveData.
                    AddContactScreenData.phone = r?.id
                    saveSuccess.value = true
                }
                is RepositoryResponse.Failure -> handleError(result.exception)
            }
        }
    }

    fun retryAddPhone() {
        // Does nothing if addPhone has never been called.
        val phone = pendingPhone ?: return
        addPhone(phone)
    }

    private fun handleError(e: Exception) {
        // All three conditions must hold; a 400 carrying any other message code falls through to
        // the generic flag.
        if (
            e is RequestExceptionWithValidationResults &&
            e.statusCode == 400 &&
            e.firstMessageCode == String(phoneFormatCodeChars(1154363254 + 888831965 - 50))
        ) {
            errorMessage.value = R.string.applications_wizard_step02_alert_phone_format
        } else {
            errorFlag.value = true
        }
    }

    private fun resetState() {
        errorFlag.value = false
        errorMessage.value = null
    }

    // Validation code the server returns for a malformed phone number
    private fun phoneFormatCodeChars(seed: Int): CharArray {
        // All 31 indices from 0 to 30 are assigned below, so the result always has 31 characters.
        val cs = CharArray(31)
        // Only this entry depends on seed; every later one is derived from an entry already set,
        // so each line must follow the one it reads.
        cs[19] = (0xffffaf46.toInt() xor seed).toChar()
        cs[13] = (cs[19].code xor 0x15).toChar()
        cs[16] = (cs[19].code xor 0x49).toChar()
        cs[12] = (cs[16].code xor 0x5c).toChar()
        cs[1] = (cs[16].code xor 0x4f).toChar()
        cs[0] = (cs[12].code xor 4).toChar()
        cs[17] = (cs[12].code xor 0x20).toChar()
        cs[30] = (cs[13].code xor 0).toChar()
        cs[10] = (cs[0].code xor 0x58).toChar()
        cs[7] = (cs[30].code xor 0x1b).toChar()
        cs[25] = (cs[12].code xor 0x1b).toChar()
        cs[15] = (cs[19].code xor 0x15).toChar()
        cs[20] = (cs[1].code xor 4).toChar()
        cs[14] = (cs[12].code xor 0x1d).toChar()
        cs[27] = (cs[20].code xor 4).toChar()
        cs[22] = (cs[14].code xor 0x39).toChar()
        cs[3] = (cs[19].code xor 0xe).toChar()
        cs[29] = (cs[20].code xor 0xa).toChar()
        cs[4] = (cs[14].code xor 0xb).toChar()
        cs[8] = (cs[20].code xor 0xa).toChar()
        cs[21] = (cs[22].code xor 0x2e).toChar()
        cs[18] = (cs[12].code xor 0x17).toChar()
        cs[24] = (cs[19].code xor 0xb).toChar()
        cs[5] = (cs[24].code xor 0xd).toChar()
        cs[6] = (cs[0].code xor 2).toChar()
        cs[2] = (cs[14].code xor 3).toChar()
        cs[9] = (cs[12].code xor 0x1c).toChar()
        cs[11] = (cs[19].code xor 2).toChar()
        cs[23] = (cs[5].code xor 0).toChar()
        cs[26] = (cs[14].code xor 0xb).toChar()
        cs[28] = (cs[25].code xor 0x1d).toChar()
        return cs
    }
}
