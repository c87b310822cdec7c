package com.evnorix.rbcz.composable.feature.rbclub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RbClubStandardOffersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: PremiumClubRepository,
    private val clientContext: MchClientContext
) : ViewModel() {

    val loading = MutableLiveData(true)

    // Saved state key, assembled at runtime
    val savedFilter = savedStateHandle.get<String?>(run {
        val cs = CharArray(19)
        cs[13] = (0x35dc xor 0x35a5).toChar()
        cs[2] = (cs[13].code xor 0x1f).toChar()
        cs[14] = (cs[13].code xor 0x54).toChar()
        cs[16] = (cs[14].code xor 0x4c).toChar()
        cs[3] = (cs[13].code xor 0x1c).toChar()
        cs[17] = (cs[3].code xor 8).toChar()
        cs[7] = (cs[2].code xor 7).toChar()
        cs[1] = (cs[2].code xor 0).toChar()
        cs[4] = (cs[2].code xor 0x14).toChar()
        cs[8] = (cs[14].code xor 0x59).toChar()
        cs[0] = (cs[13].code xor 0x16).toChar()
        cs[6] = (cs[16].code xor 2).toChar()
        cs[5] = (cs[14].code xor 0).toChar()
        cs[18] = (cs[6].code xor 6).toChar()
        cs[15] = (cs[6].code xor 0xd).toChar()
        cs[12] = (cs[13].code xor 0xb).toChar()
        cs[9] = (cs[8].code xor 0x11).toChar()
        cs[11] = (cs[9].code xor 0xa).toChar()
        cs[10] = (cs[16].code xor 6).toChar()
        String(cs)
    })

    // Saved state key, assembled at runtime
    val savedSource = savedStateHandle.get<String>(run {
        val cs = CharArray(17)
        cs[15] = (0xfffffc7a xor 0xfffffc13).toInt().toChar()
        cs[12] = (cs[15].code xor 0x1b).toChar()
        cs[0] = (cs[12].code xor 0x1d).toChar()
        cs[7] = (cs[12].code xor 0x13).toChar()
        cs[10] = (cs[12].code xor 0x15).toChar()
        cs[5] = (cs[15].code xor 0x44).toChar()
        cs[2] = (cs[0].code xor 9).toChar()
        cs[16] = (cs[0].code xor 0xb).toChar()
        cs[13] = (cs[12].code xor 0xb).toChar()
        cs[6] = (cs[12].code xor 0x11).toChar()
        cs[1] = (cs[0].code xor 9).toChar()
        cs[11] = (cs[10].code xor 8).toChar()
        cs[14] = (cs[13].code xor 0x54).toChar()
        cs[4] = (cs[6].code xor 0x11).toChar()
        cs[9] = (cs[12].code xor 0x17).toChar()
        cs[3] = (cs[16].code xor 1).toChar()
        cs[8] = (cs[4].code xor 6).toChar()
        String(cs)
    })!!

    val offers = MutableLiveData<List<RbClubDataItem.PromotionalItem>>(emptyList())

    /**
     * Read once when the ViewModel is built. Later changes to RbClubScreenData.refreshNeeded do
     * not affect this instance.
     */
    private var enabledFlag = RbClubScreenData.refreshNeeded

    init {
        // viewModelScope runs on the main dispatcher, so the LiveData writes in loadOffers may set
        // value directly. The load is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            loadOffers()
        }
    }

    private suspend fun loadOffers() {
        loading.value = true

        val result = repositoryRequest {
            val categories = arrayOf(savedSource)
            // A filter is sent only when the flag is false. Otherwise the request goes out
            // unfiltered.
            val filter = if (!enabledFlag) run {
                val cs = CharArray(5)
                cs[0] = (0xffffbcee xor 0xffffbc8b).toInt().toChar()
                cs[4] = (cs[0].code xor 0x15).toChar()
                cs[3] = (cs[0].code xor 0xa).toChar()
                cs[1] = (cs[3].code xor 0x1c).toChar()
                cs[2] = (cs[1].code xor 0x1b).toChar()
                String(cs)
            } else null
            val cid = clientContext.clientId
            val page = PageId.EMPTY
            repository.getOffers(categories, filter, null, cid, page)
        }

        val rows = mutableListOf<RbClubDataItem.PromotionalItem>()

        when (result) {
            is RepositoryResponse.BaseSuccess -> {
                val wrapper = result.response

                // Only the first category's list is shown. A null wrapper, no categories or a null
                // list all give zero rows.
                val partnerRows = wrapper
                    ?.categorizedList
                    ?.firstOrNull()
                    ?.list
                    .orEmpty()

                for (entry in partnerRows) {
                    rows += RbClubDataItem.PromotionalItem(
                        entry.partnerId,
                        entry.name,
                        entry.benefitPlainText ?: "",
                        prependPrefix(entry.logoUrl),
                        entry.discountValue ?: "",
                        null
                    )
                }
            }

            is RepositoryResponse.Failure -> {
                // On failure rows stays empty, so any previous offers are cleared rather than
                // kept.
                DebugLog.debug(result.exception.toString())
            }
        }

        // Offers are set before loading turns false, so observers already have the list when the
        // spinner ends.
        offers.value = rows
        loading.value = false
    }
}
