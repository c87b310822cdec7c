package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail

internal suspend fun RstsRepositoryImpl.fetchRstsDetail(detail: BuildingSavingDetail, pageId: PageId) {
    val cSources = getCatalogsRepository()
    // isSaving picks between fetchTexts and fetchLegalTexts for the same pageId.
    val response = when (detail.isSaving) {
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
