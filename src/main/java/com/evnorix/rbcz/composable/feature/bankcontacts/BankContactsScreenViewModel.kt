/*
 * Loads the client's detail for the contacts page once, when the view model is created, and
 * exposes its pieces as LiveData for the screen. The init block starts a coroutine in
 * viewModelScope that requests the detail and passes any non-null result to bindClientDetail, then
 * clears loading. Binding derives the display values: a joined full name, the first phone of one
 * type, a rewritten address, the email and the sales representative's contacts.
 */
package com.evnorix.rbcz.composable.feature.bankcontacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BankContactsScreenViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val clientsRepository: ClientsRepository,
) : ViewModel() {

    /**
     * Starts true so the screen shows loading until the request coroutine ends; it turns false
     * even when no detail came back.
     */
    val loading = MutableLiveData(true)
    val fullName = MutableLiveData<String?>()
    val phone = MutableLiveData<String?>()
    val address = MutableLiveData<String?>()
    val email = MutableLiveData<String?>()
    val salesRepresentativeName = MutableLiveData<String?>()
    val salesRepresentativePhone = MutableLiveData<String?>()
    val salesRepresentativeEmail = MutableLiveData<String?>()

    init {

        // Runs after the property initializers above, so every LiveData field exists before the
        // load can write to it.
        loadClientDetail()
    }

    private fun loadClientDetail() {

        viewModelScope.launch {

            repositoryRequestSuccessResponse {
                clientsRepository.getClientDetail(
                    clientId = clientContext.clientId2,
                    pageId = PageId.APP_CONTACTS
                )
            }?.also {

                bindClientDetail(it)
            }

            loading.value = false
        }
    }

    private fun bindClientDetail(clientDetail: ClientDetail) {

        // Joins the first and last name with one computed character; a missing name part
        // contributes an empty string.
        val fullName = "${clientDetail.care?.firstName.orEmpty()}${String(charArrayOf((0x7463 xor 0x7443).toChar())).intern()}${clientDetail.care?.lastName.orEmpty()}"
        this.fullName.value = if (fullName.isBlank()) null else fullName

        // Picks the first contact phone whose type equals a 13-character string built at runtime;
        // with no match, or no care data, phone becomes null.
        phone.value = clientDetail.care?.contactPhones?.firstOrNull {
            val cs = CharArray(13)
            cs[4] = (0x74f4 xor 0x74b8).toChar()
            cs[8] = (cs[4].code xor 0x19).toChar()
            cs[10] = (cs[4].code xor 0xe).toChar()
            cs[12] = (cs[8].code xor 7).toChar()
            cs[1] = (cs[8].code xor 0x1a).toChar()
            cs[9] = (cs[1].code xor 2).toChar()
            cs[6] = (cs[9].code xor 0x12).toChar()
            cs[7] = (cs[1].code xor 1).toChar()
            cs[11] = (cs[1].code xor 0xa).toChar()
            cs[5] = (cs[4].code xor 9).toChar()
            cs[2] = (cs[1].code xor 0xd).toChar()
            cs[3] = (cs[6].code xor 0x16).toChar()
            cs[0] = (cs[1].code xor 2).toChar()
            it.type == String(cs).intern()
        }?.phone

        // Replaces every occurrence of one computed character in the address with another; a null
        // address stays null.
        address.value = clientDetail.care?.address?.replace(
            String(charArrayOf((0xf7e xor 0xf52).toChar())).intern(),
            String(charArrayOf((0x3203 xor 0x3209).toChar())).intern()
        )

        email.value = clientDetail.care?.email

        clientDetail.rstsCare?.also {

            // The representative fields are written only when both rstsCare and
            // salesRepresentative are non-null; otherwise they keep their earlier value, which
            // starts as null.
            it.salesRepresentative?.also { salesRepresentative ->

                salesRepresentativeEmail.value = salesRepresentative.email
                salesRepresentativeName.value = salesRepresentative.name
                salesRepresentativePhone.value = salesRepresentative.phone
            }
        }
    }
}
