/*
 * A process-wide singleton holds the current RSTS selections so that screens can share them
 * without passing arguments. Each field is a plain nullable var that stays null until some screen
 * sets it. The document list view model reads buildingSavingDetail and category whenever paging
 * creates a source.
 */
package com.evnorix.rbcz.composable.feature.rsts

import com.evnorix.rbcz.data.mch.model.RstsTransaction
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse
import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse

object RstsScreenData {

    /**
     * Returns the object itself, giving callers an explicit handle to the singleton.
     */
    val instance: RstsScreenData
        get() = this


    var buildingSavingItem: BuildingSavingResponse.BuildingSavingResponseItem? = null
    var buildingSavingDetail: BuildingSavingDetail? = null
    var transaction: RstsTransaction? = null
    var category: RstsDocumentsListViewModel.RstsDocumentListCategory? = null
    var document: RstsDocumentListResponse.RstsDocument? = null
}
