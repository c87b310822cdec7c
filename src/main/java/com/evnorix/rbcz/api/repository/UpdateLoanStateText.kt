/*
 * Sets the state text and management flag from the catalog entry keyed by the state code.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Loan

fun Loan.updateLoanStateText(stateCode: String, data: Map<String, CatalogStringTypeTexts>) {
    stateText = data[stateCode]?.texts?.localizedText
    // A missing entry or flag gives false, not null.
    allowloanmanagement = data[stateCode]?.additionalAttributes?.isAllowloanmanagement == true
}
