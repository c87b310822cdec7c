/*
 * Sends an address-change request for the add-contact wizard and reports its progress through
 * LiveData. The screen calls isValidAddress to check the form fields, then submitAddress, which
 * cleans the fields, joins the two house numbers and passes the request to addContact. addContact
 * saves the request so retryAddContact can send it again, and it updates loading and failure. On
 * success it stores the returned id in AddContactScreenData.address and sets success. Small
 * char-array builders at the end of the class supply the fixed text values in the request.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.composable.feature.clientcontacts.ClientContactsScreenData
import com.evnorix.rbcz.composable.feature.clientcontacts.FormAddressErrorData
import com.evnorix.rbcz.composable.feature.clientcontacts.validateAddress
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.SuggestedAddress
import com.evnorix.rbcz.data.mch.model.request.ChangeContactsRequest
import com.evnorix.rbcz.util.replaceMatchesWithSpace
import com.evnorix.rbcz.util.stripMatches
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddAddressFormViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val contactsRepository: ContactsRepository,
) : ViewModel() {

    /**
     * Each addContact call sets this. It stays null until the first submit, so retryAddContact
     * does nothing before then.
     */
    private var lastContactRequest: ChangeContactsRequest? = null
    val pageId: PageId = PageId.APP_CONTACT_UPDATE_ADDRESS
    /**
     * This is seeded once from ClientContactsScreenData.suggestedAddress when the ViewModel is
     * created, and nothing in this class updates it later.
     */
    val suggestedAddress: MutableLiveData<SuggestedAddress> = MutableLiveData(ClientContactsScreenData.suggestedAddress)
    /**
     * Its current value is passed to validateAddress on every isValidAddress call.
     */
    val formErrors = MutableLiveData(FormAddressErrorData())
    val loading = MutableLiveData(false)
    val success = MutableLiveData(false)
    val failure = MutableLiveData(false)

    private fun addContact(request: ChangeContactsRequest) {
        // LiveData.value may only be set on the main thread, so addContact must be called from it.
        // Setting failure to false first hides the previous failure before a retry starts.
        failure.value = false
        loading.value = true
        lastContactRequest = request
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so no flag changes
        // after that point.
        viewModelScope.launch {
            val response = repositoryRequest {
                contactsRepository.updateContact(changeContactsRequest = request, pageId = pageId)
            }
            // On success, loading is left true and success becomes true. On failure, loading goes
            // back to false and failure becomes true.
            when (response) {
                is RepositoryResponse.BaseSuccess -> {
                    // A null body leaves AddContactScreenData.address null.
                    val serverResponse = response.response
                    AddContactScreenData.address = serverResponse?.id
                    success.value = true
                }
                is RepositoryResponse.Failure -> {
                    failure.value = true
                    loading.value = false
                }
            }
        }
    }

    /**
     * Sends again the same request object from the last submit, with the same cleaned fields and
     * name.
     */
    fun retryAddContact() {
        lastContactRequest?.let { addContact(it) }
    }

    /**
     * Each field goes through replaceMatchesWithSpace, and the post code also goes through
     * stripMatches. If orientationNumber is empty, the descriptive number is sent alone. Otherwise
     * the two numbers are joined with the one-char separator, so "12" and "3" become "12", then
     * the separator, then "3". The name is read from AddContactScreenData at this point, so it
     * must already be set.
     */
    fun submitAddress(street: String, descriptiveNumber: String, orientationNumber: String, city: String, postCode: String) {
            addContact(
                ChangeContactsRequest(
                    clientId = mchClientContext.clientId2,
                    addressRequest = ChangeContactsRequest.AddressRequest(
                        name = AddContactScreenData.name,
                        street = street.replaceMatchesWithSpace(),
                        descriptiveNumber = if (orientationNumber.isNotEmpty())
                            "${descriptiveNumber.replaceMatchesWithSpace()}${String(separatorChars((0x33d683ee xor 0x1879ea58) + 103)).intern()}${orientationNumber.replaceMatchesWithSpace()}"
                        else
                            descriptiveNumber.replaceMatchesWithSpace(),
                        city = city.replaceMatchesWithSpace(),
                        postCode = postCode.replaceMatchesWithSpace()?.stripMatches(),
                        country = String(countryChars((-37 - 1868633471) xor 0xb5c54512.toInt())).intern()
                    ),
                    requestType = String(requestTypeChars(719565542 + 1150144016 + 54)).intern(),
                    stateStop = false,
                )
            )
    }

    /**
     * Returns true only when validateAddress passes and street, descriptive number, city and post
     * code are all non-blank; the orientation number may be blank. validateAddress is the left
     * operand of &&, so it runs on every call, even when a field is blank.
     */
    fun isValidAddress(
        street: String,
        descriptiveNumber: String,
        orientationNumber: String,
        city: String,
        postCode: String
    ) = validateAddress(context, formErrors.value, street, city, orientationNumber, postCode) &&
            street.isNotBlank() && descriptiveNumber.isNotBlank() && city.isNotBlank() && postCode.isNotBlank()

    // Decodes the request type characters from the given seed.
    private fun requestTypeChars(seed: Int): CharArray {
        val cs = CharArray(33)
        // toChar keeps only the low 16 bits of the XOR, so the high bits of the constant do not
        // reach the char.
        cs[16] = (0xffff810c.toInt() xor seed).toChar()
        cs[20] = (cs[16].code xor 0xc1).toChar()
        cs[32] = (cs[20].code xor 0x94).toChar()
        cs[19] = (cs[20].code xor 0x19c).toChar()
        cs[14] = (cs[16].code xor 0x53).toChar()
        cs[28] = (cs[19].code xor 0x107).toChar()
        cs[25] = (cs[20].code xor 0xc1).toChar()
        cs[13] = (cs[25].code xor 0x49).toChar()
        cs[0] = (cs[14].code xor 0x3d).toChar()
        cs[11] = (cs[19].code xor 0x180).toChar()
        cs[9] = (cs[19].code xor 0x15d).toChar()
        cs[18] = (cs[25].code xor 0).toChar()
        cs[2] = (cs[11].code xor 0x8e).toChar()
        cs[30] = (cs[0].code xor 0x155).toChar()
        cs[22] = (cs[28].code xor 0x15).toChar()
        cs[31] = (cs[22].code xor 1).toChar()
        cs[15] = (cs[9].code xor 0x55).toChar()
        cs[8] = (cs[30].code xor 0x1f6).toChar()
        cs[1] = (cs[15].code xor 0x14).toChar()
        cs[6] = (cs[25].code xor 0x45).toChar()
        cs[12] = (cs[6].code xor 0x15).toChar()
        cs[29] = (cs[9].code xor 0x4d).toChar()
        cs[3] = (cs[12].code xor 4).toChar()
        cs[10] = (cs[13].code xor 0x1f).toChar()
        cs[21] = (cs[13].code xor 0xd).toChar()
        cs[4] = (cs[6].code xor 4).toChar()
        cs[7] = (cs[31].code xor 0).toChar()
        cs[23] = (cs[29].code xor 0x1e).toChar()
        cs[26] = (cs[21].code xor 0xb).toChar()
        cs[24] = (cs[7].code xor 0x1a).toChar()
        cs[5] = (cs[19].code xor 0x10b).toChar()
        cs[27] = (cs[7].code xor 0x4e).toChar()
        cs[17] = (cs[29].code xor 0x40).toChar()
        return cs
    }

    // Decodes the separator placed between descriptive and orientation number.
    private fun separatorChars(seed: Int): CharArray {
        // Returns a single char: the low 16 bits of seed XOR 0x6a32.
        return charArrayOf((0x6a32 xor seed).toChar())
    }

    // Decodes the country characters from the given seed.
    private fun countryChars(seed: Int): CharArray {
        val cs = CharArray(2)
        cs[0] = (0xffffaf0d.toInt() xor seed).toChar()
        // The second char depends only on the first, so the seed decides both.
        cs[1] = (cs[0].code xor 0x19).toChar()
        return cs
    }
}
