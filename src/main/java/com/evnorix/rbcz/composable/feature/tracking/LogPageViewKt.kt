package com.evnorix.rbcz.composable.feature.tracking

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Records that the page is shown (once per page while it stays composed); the offer and product
 * values go with it to the tracking server.
 */
@Composable
fun logPageView(
    pageId: PageId,
    offerId: String? = null,
    opportunityName: String? = null,
    prodCode: String? = null,
    offerCategory: String? = null,
) = LogPageView(pageId, offerId, opportunityName, prodCode, offerCategory)

@Composable
fun PageId.logPageView() = LogPageView(this)
