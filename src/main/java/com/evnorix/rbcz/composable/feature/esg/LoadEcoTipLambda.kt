package com.evnorix.rbcz.composable.feature.esg

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.EcoTipResponse

/** Resolves the localized text of the given eco tip and publishes it. */
internal suspend fun loadEcoTipLambda(
    model: EsgOverviewViewModel,
    response: EcoTipResponse
) {
    // Tips are keyed by the id's string form; an unknown id publishes an empty text (no tip is
    // shown), and failure leaves ecoTip unchanged.
    model.catalogsRepository.fetchFeeTexts(
        pageId = PageId.APP_ESG_CO2,
    ).onSuccess { ecoTips ->
        model.ecoTip.value = ecoTips[response.ecoTipId.toString()]?.texts?.localizedText ?: ""
    }
}
