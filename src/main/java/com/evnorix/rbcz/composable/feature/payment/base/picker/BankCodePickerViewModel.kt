/*
 * Backs a bank-code picker: on creation it fetches bank codes from the mobility or payments
 * repository, chosen by a flow read from saved state, and turns them into code-list items in the
 * user's language. The full list is kept in allCodes, and each load or search-query change
 * recomputes filteredCodes from it. Choosing an item writes its code into shared mobility or
 * payment screen data and sets itemSelected.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.MobilityRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.mobility.MobilityScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.removeDiacritics
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BankCodePickerViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val paymentsRepository: PaymentsRepository,
    private val mobilityRepository: MobilityRepository,
    private val preferencesProvider: PreferencesProvider,
) : ViewModel() {
    private var allCodes: List<CodeListItem>? = null
    /**
     * A missing argument falls back to Payment, but a stored name that matches no
     * BankCodePickerFlow constant makes valueOf throw.
     */
    private val flow = handle.get<String>(flowKey())?.let {
        BankCodePickerFlow.valueOf(it)
    } ?: BankCodePickerFlow.Payment

    /**
     * Starts empty, so the first filter keeps every item with a non-null code or title, because
     * any string contains "".
     */
    private val searchQuery = MutableLiveData<String?>("")
    val isLoading = MutableLiveData(false)
    val itemSelected = MutableLiveData(false)
    /**
     * Stays null until loading finishes.
     */
    val filteredCodes = MutableLiveData<List<CodeListItem>?>(null)

    init {
        // Runs on viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            loadBankCodes()
        }
    }

    // Key of the saved-state argument that selects the picker flow.
    private fun flowKey(): String {
        // Each character is XORed from one set earlier, so the assignments must keep this order.
        val cs = CharArray(21)
        cs[15] = (0x70c0 xor 0x70b2).toChar()
        cs[10] = (cs[15].code xor 2).toChar()
        cs[8] = (cs[10].code xor 0x15).toChar()
        cs[17] = (cs[10].code xor 0x16).toChar()
        cs[13] = (cs[17].code xor 0xd).toChar()
        cs[20] = (cs[17].code xor 0x11).toChar()
        cs[12] = (cs[20].code xor 0x14).toChar()
        cs[3] = (cs[13].code xor 0).toChar()
        cs[9] = (cs[15].code xor 0x5f).toChar()
        cs[4] = (cs[15].code xor 0x5f).toChar()
        cs[18] = (cs[3].code xor 7).toChar()
        cs[1] = (cs[8].code xor 4).toChar()
        cs[14] = (cs[18].code xor 9).toChar()
        cs[11] = (cs[3].code xor 2).toChar()
        cs[6] = (cs[3].code xor 4).toChar()
        cs[5] = (cs[17].code xor 5).toChar()
        cs[19] = (cs[3].code xor 4).toChar()
        cs[2] = (cs[5].code xor 0xd).toChar()
        cs[16] = (cs[20].code xor 0x5a).toChar()
        cs[7] = (cs[10].code xor 0x14).toChar()
        cs[0] = (cs[7].code xor 6).toChar()
        return String(cs).intern()
    }

    fun setSearchQuery(query: String?) {
        searchQuery.value = query
        filterBankCodes()
    }

    fun selectItem(item: CodeListItem) {
        when (flow) {
            // Only Mobility writes to MobilityScreenData, and every other flow writes to the
            // payment data.
            BankCodePickerFlow.Mobility -> MobilityScreenData.selectedPurpose = item.code
            else -> PaymentScreenData.paymentData?.addressLine3 = item.code
        }
        // Set even when paymentData is null and nothing was stored.
        itemSelected.value = true
    }

    private suspend fun loadBankCodes() {
        isLoading.value = true

        // In the payment flow a null pageId makes response null without any request.
        val response = when (flow) {
            BankCodePickerFlow.Mobility -> repositoryRequestSuccessResponse {
                mobilityRepository.getMobilityBankCodes(
                    PageId.APP_MOBILITY_FORM,
                )
            }

            else -> PaymentScreenData.pageId?.let { pageId ->
                repositoryRequestSuccessResponse { paymentsRepository.getBankInfoList(pageId) }
            }
        }

        // filterNotNull drops null entries so filtering never sees them.
        allCodes = BankInfo.transformIntoCodeListItems(
            bankInfo = response,
            langIso = preferencesProvider.language,
        ).filterNotNull()

        // Reapplies any query typed while the request was running.
        filterBankCodes()
        isLoading.value = false
    }

    private fun filterBankCodes() {
        val query = searchQuery.value?.lowercase()?.removeDiacritics()
        // An item matches on its code or on its title without diacritics.
        val filteredCodes = if (query != null) {
            allCodes?.filter { code ->
                code.code?.contains(query) == true || code.text?.lowercase()?.removeDiacritics()
                    ?.contains(query) == true
            }
        } else {
            // A null query, e.g. setSearchQuery(null), shows the whole list.
            allCodes
        }
        // Before allCodes is loaded this publishes null.
        this.filteredCodes.value = filteredCodes
    }
}
