package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail

internal suspend fun RstsRepositoryImpl.fetchRstsDetail(detail: BuildingSavingDetail, pageId: PageId) {
    val cSources = catalogsRepository
    // isSaving picks between fetchTexts and fetchLegalTexts for the same pageId; null reads as false.
    val response = when (detail.isSaving == true) {
        true  -> cSources.fetchTexts(pageId)
        false -> cSources.fetchLegalTexts(pageId)
    }

    response
        .onSuccess {
            // A failed fetch leaves contractStateText unchanged. A missing contractState entry
            // sets it to null.
            val types = it[detail.contractState]?.texts?.localizedText
            detail.contractStateText = types
        }
}
