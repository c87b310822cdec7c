/*
 * Loads the promotional offers for one saved source category and exposes them, with a loading
 * flag, as LiveData. The constructor reads saved-state arguments and the refresh flag, and the
 * init block starts loadOffers on viewModelScope. loadOffers asks the repository for that single
 * category, turns the entries of the first returned category into PromotionalItem rows, publishes
 * them, then clears loading.
 */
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

    /**
     * Starts true so observers show loading before the coroutine runs; loadOffers sets it false
     * only after publishing offers.
     */
    val loading = MutableLiveData(true)

    // Saved state key, assembled at runtime
    val savedFilter = savedStateHandle.get<String?>(standardOffersNameKey())

    // Saved state key, assembled at runtime
    val savedSource = savedStateHandle.get<String>(standardOffersCodeKey())!!

    /**
     * Replaced whole by each load; it stays empty when the request fails or returns no entries.
     */
    val offers = MutableLiveData<List<RbClubDataItem.PromotionalItem>>(emptyList())

    /**
     * Read once when the ViewModel is built. Later changes to RbClubScreenData.refreshNeeded do
     * not affect this instance.
     */
    private var enabledFlag = RbClubScreenData.refreshNeeded

    init {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which setting LiveData values directly
            // requires.
            loadOffers()
        }
    }

    private suspend fun loadOffers() {
        loading.value = true

        val result = repositoryRequest {
            val categories = arrayOf(savedSource)
            // A five-character filter is built at runtime only when enabledFlag is false;
            // otherwise the repository receives a null filter.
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

        // Stays empty on failure, so a failed load publishes an empty list and does not keep
        // earlier offers.
        val rows = mutableListOf<RbClubDataItem.PromotionalItem>()

        when (result) {
            is RepositoryResponse.BaseSuccess -> {
                val wrapper = result.response

                // Only the first category is read, matching the single category requested; a null
                // response or an empty category list gives no rows.
                val partnerRows = wrapper
                    ?.categorizedList
                    ?.firstOrNull()
                    ?.list
                    .orEmpty()

                for (entry in partnerRows) {
                    // A missing benefit text or discount becomes an empty string, and the logo URL
                    // goes through prependPrefix.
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
                // A failure is only logged, so observers see an empty list with loading false.
                DebugLog.debug(result.exception.toString())
            }
        }

        offers.value = rows
        loading.value = false
    }
}
