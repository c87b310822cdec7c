/*
 * Supplies a paged stream of RSTS documents for the list screen. A Pager creates a new
 * RstsDocumentListSource whenever paging needs one, and each time it reads the current building
 * saving detail and category from the shared RstsScreenData object. The resulting flow is cached
 * in viewModelScope, so collectors share already loaded pages while the view model lives.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class RstsDocumentsListViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val repository: RstsRepository,
    private val clientContext: MchClientContext,
) : ViewModel() {

    /**
     * Reassigned each time the factory below runs, so it refers only to the most recently created
     * source.
     */
    private var source: RstsDocumentListSource? = null

    /**
     * Pages hold 50 items, and the next page is requested once the user is within 25 items of the
     * loaded end. A null initial key means the first load starts from emptyPageId. A missing
     * building saving id or contract number is sent as an empty string, and a missing category
     * falls back to defaultCategoryName().
     */
    val pagingFlow: Flow<PagingData<RstsDocumentListResponse.RstsDocument>> = Pager(
        config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 25,
            initialLoadSize = 50
        ),
        initialKey = null,
        pagingSourceFactory = {
            source = RstsDocumentListSource(
                repository,
                clientContext.clientId2,
                RstsScreenData.buildingSavingDetail?.buildingSavingId?.toString() ?: "",
                RstsScreenData.buildingSavingDetail?.contractNumber ?: "",
                RstsScreenData.category?.name ?: defaultCategoryName(),
                emptyPageId
            )
            source!!
        }
    ).flow.cachedIn(viewModelScope)

    // Fallback used when no category has been selected
    private fun defaultCategoryName(): String {
        // Fills a fixed 24-character name in which each slot is an XOR of a slot set earlier.
        // Because of that dependency, the statements must keep this order. Every index from 0 to
        // 23 is assigned exactly once, and interning makes repeated calls return the same String
        // instance.
        val chars = CharArray(24)
        chars[16] = (0x3a9a xor 0x3ac8).toChar()
        chars[1] = (chars[16].code xor 6).toChar()
        chars[8] = (chars[1].code xor 0).toChar()
        chars[13] = (chars[16].code xor 0x1c).toChar()
        chars[4] = (chars[8].code xor 0x11).toChar()
        chars[23] = (chars[4].code xor 0x16).toChar()
        chars[2] = (chars[16].code xor 0x13).toChar()
        chars[15] = (chars[1].code xor 0x1d).toChar()
        chars[5] = (chars[2].code xor 0xc).toChar()
        chars[0] = (chars[5].code xor 0x1e).toChar()
        chars[3] = (chars[8].code xor 0).toChar()
        chars[9] = (chars[0].code xor 0).toChar()
        chars[19] = (chars[9].code xor 7).toChar()
        chars[22] = (chars[9].code xor 0x1d).toChar()
        chars[7] = (chars[22].code xor 0).toChar()
        chars[14] = (chars[15].code xor 0xf).toChar()
        chars[18] = (chars[2].code xor 0).toChar()
        chars[12] = (chars[0].code xor 0x1c).toChar()
        chars[11] = (chars[7].code xor 0xd).toChar()
        chars[21] = (chars[0].code xor 0x1c).toChar()
        chars[10] = (chars[3].code xor 0xb).toChar()
        chars[6] = (chars[13].code xor 0xb).toChar()
        chars[20] = (chars[9].code xor 0x1a).toChar()
        chars[17] = (chars[23].code xor 0x1e).toChar()
        return String(chars).intern()
    }

    /**
     * The source receives the selected constant's name as a string, so renaming a constant changes
     * the value sent.
     */
    enum class RstsDocumentListCategory {
        STATEMENTS_CONFIRMATIONS,
        DOCUMENTS

    }
}
