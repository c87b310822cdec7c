/*
 * Sets the account detail's current price program name from the code-to-texts map for its active
 * program, and stores the whole map on the detail.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.AccountDetail
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal suspend fun applyPriceProgramNames(
    detail: AccountDetail,
    programCodes: RepositoryResponse<Map<String, CatalogStringTypeTexts>>
) {
    val priceProgramCode = detail.pricePrograms.active.priceProgramCode
    // The name stays null when the active code has no map entry or no localized text.
    detail.actualPriceProgramName = (programCodes as RepositoryResponse.Success<Map<String, CatalogStringTypeTexts>>).response[priceProgramCode]?.texts?.localizedText
    detail.priceProgramCodes = programCodes.response
}
