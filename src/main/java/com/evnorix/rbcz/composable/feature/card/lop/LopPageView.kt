/*
 * Logs a view of the given page together with the offer details currently held in LopScreenData.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId

@Composable
fun LogLopPageView(pageId: PageId) {
    logPageView(
            pageId = pageId,
            offerId = LopScreenData.offerId,
            opportunityName = LopScreenData.opportunityName,
            prodCode = LopScreenData.prodCode,
            offerCategory = LopScreenData.offerCategory
    )
}
