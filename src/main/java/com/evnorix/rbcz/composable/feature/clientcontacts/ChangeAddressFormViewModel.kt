/*
 * Backs the change-address form: it holds the client's current address, suggested address, chosen
 * country and field errors as LiveData, checks the typed fields and turns an accepted address into
 * a ChangeContactsRequest. Values from ClientContactsScreenData are read once, at construction, so
 * that screen data must be filled before the view model is created. validateForm picks one of two
 * rule sets by isForeign, and buildChangeRequest picks between updating the current address by its
 * id and sending a new one. Non-foreign requests carry a country code built from constants, while
 * foreign ones carry whatever setCountry last stored.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.SuggestedAddress
import com.evnorix.rbcz.data.mch.model.request.ChangeContactsRequest
import com.evnorix.rbcz.util.replaceMatchesWithSpace
import com.evnorix.rbcz.util.stripMatches
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ChangeAddressFormViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val clientContext: MchClientContext,
) : ViewModel() {

    private val pageId = PageId.APP_CONTACT_UPDATE_ADDRESS
    private var currentAddress: Address? = ClientContactsScreenData.address
    val isForeign = ClientContactsScreenData.rstsUpdateDisabled
    var suggestedAddress: MutableLiveData<SuggestedAddress> = MutableLiveData(ClientContactsScreenData.suggestedAddress)
        private set
    var formErrors = MutableLiveData(FormAddressErrorData())
        private set
    /**
     * Null for foreign addresses until setCountry runs, which keeps isForeignFormValid false;
     * otherwise a two-character code computed from constants at construction.
     */
    val countryCode = MutableLiveData(
        if (isForeign) null else {
            val chars = CharArray(2)
            chars[0] = (0x7377 xor 0x7334).toChar()
            chars[1] = (chars[0].code xor 0x19).toChar()
            String(chars).intern()
        }
    )
    /**
     * Fixed at construction: true when there is no current address or its addressee is blank. This
     * makes a non-blank addressee field required in both validators and stops isAddressChanged
     * treating the form as unchanged.
     */
    val isAddresseeBlank = MutableLiveData(currentAddress?.addressee.isNullOrBlank())

    fun setCountry(country: Country) {
        countryCode.value = country.code
    }

    /**
     * Updates the current address by its id only when one exists and is temporary; a permanent or
     * missing current address yields a new address with no id. Example: a current address with
     * isPermanent false goes to buildExistingAddressRequest.
     */
    fun buildChangeRequest(suggestedAddress: Address): ChangeContactsRequest {
        val addressRequest = if (currentAddress != null && isAddressTemporary())
            buildExistingAddressRequest(suggestedAddress) else buildNewAddressRequest(suggestedAddress)
        return ChangeContactsRequest(clientContext.clientId2, addressRequest)
    }

    /**
     * Foreign forms only need the required fields and a country; domestic forms must also pass
     * validateAddress, which is given formErrors, and must differ from the current address. The &&
     * chain stops at the first false.
     */
    fun validateForm(
        addressee: String,
        street: String,
        number: String,
        houseNumber: String,
        city: String,
        postalCode: String,
    ): Boolean = if (isForeign) isForeignFormValid(
            addressee, number, city, postalCode, countryCode.value
        ) else validateAddress(appContext, formErrors.value, street, city, houseNumber, postalCode) &&
            isFieldsValid(addressee, number, city, postalCode) &&
            isAddressChanged(street, number, houseNumber, city, postalCode)

    private fun isForeignFormValid(
        addressee: String,
        number: String,
        city: String,
        postalCode: String,
        countryCode: String?,
    ): Boolean {
        // A null isAddresseeBlank value counts as blank here, so the addressee is then required.
        val isAddresseeValid = isAddresseeBlank.value == false || addressee.isNotBlank()
        return isAddresseeValid && number.isNotBlank() &&
                city.isNotBlank() && postalCode.isNotBlank() && !countryCode.isNullOrBlank()
    }

    private fun buildExistingAddressRequest(suggestedAddress: Address): ChangeContactsRequest.AddressRequest {
        val addressId = currentAddress?.id
        // A stored non-blank addressee wins over the suggested one.
        val addressee = currentAddress?.addressee?.takeIf { it.isNotBlank() }
            ?: suggestedAddress.addressee.replaceMatchesWithSpace()
        val street = suggestedAddress.street.replaceMatchesWithSpace()
        val houseNumber = suggestedAddress.number.replaceMatchesWithSpace()
        val city = suggestedAddress.city.replaceMatchesWithSpace()
        val postalCode = suggestedAddress.postalCode.replaceMatchesWithSpace()?.stripMatches()
        val countryCode = if (isForeign) this.countryCode.value
            else String(existingAddressCountryChars((76 - 1522261905) xor 0xfb405126.toInt())).intern()
        return ChangeContactsRequest.AddressRequest(addressId, addressee, street, houseNumber, city, postalCode, countryCode)
    }

    private fun buildNewAddressRequest(suggestedAddress: Address): ChangeContactsRequest.AddressRequest {
        val addressee = currentAddress?.addressee?.takeIf { it.isNotBlank() } ?: suggestedAddress.addressee
        val street = suggestedAddress.street.replaceMatchesWithSpace()
        val houseNumber = suggestedAddress.number.replaceMatchesWithSpace()
        val city = suggestedAddress.city.replaceMatchesWithSpace()
        val postalCode = suggestedAddress.postalCode.replaceMatchesWithSpace()?.stripMatches()
        val countryCode = if (isForeign) this.countryCode.value
            else String(newAddressCountryChars(710369049 - -522439757 - 96)).intern()
        // New addresses are sent with a null id and the trailing flag set to true.
        return ChangeContactsRequest.AddressRequest(
            null, addressee, street, houseNumber, city, postalCode, countryCode, true)
    }

    // Shows true if current address is set as Temporary.
    private fun isAddressTemporary(): Boolean = !(currentAddress?.isPermanent ?: true)

    private fun isAddressChanged(
        street: String,
        number: String,
        houseNumber: String,
        city: String,
        postalCode: String,
    ): Boolean {
        // Unchanged only if every field matches the current address. With no current address or a
        // blank stored addressee the result is false, so isAddressChanged returns true and an
        // unedited form still passes. number and houseNumber are compared with two parts derived
        // from the stored number.
        val isAddressSame = currentAddress != null && isAddresseeBlank.value != true &&
                street == currentAddress?.street &&
                number == currentAddress?.number?.firstPartOrNull() &&
                houseNumber == currentAddress?.number?.let { splitFirstPart(it) }.orEmpty() &&
                city == currentAddress?.city &&
                postalCode == currentAddress?.postalCode
        return !isAddressSame
    }

    private fun isFieldsValid(
        addressee: String,
        number: String,
        city: String,
        postalCode: String,
    ): Boolean {
        val isAddresseeValid = isAddresseeBlank.value == false || addressee.isNotBlank()
        return isAddresseeValid && number.isNotBlank() &&
                city.isNotBlank() && postalCode.isNotBlank()
    }

    companion object {
        // Builds the fallback country characters used for an existing address request.
        private fun existingAddressCountryChars(key: Int): CharArray {
            val chars = CharArray(2)
            chars[0] = (0x71de xor key).toChar()
            chars[1] = (chars[0].code xor 0x19).toChar()
            return chars
        }

        // Builds the fallback country characters used for a new address request.
        private fun newAddressCountryChars(key: Int): CharArray {
            val chars = CharArray(2)
            chars[0] = (0x2b45 xor key).toChar()
            chars[1] = (chars[0].code xor 0x19).toChar()
            return chars
        }
    }
}
