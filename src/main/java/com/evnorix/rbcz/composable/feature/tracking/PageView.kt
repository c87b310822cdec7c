/*
 * Reports a screen's page view once per page id: it tracks the page through the hosting activity's
 * tracking manager, if it has one, then passes the page id to the SDK position and the identifier
 * helper.
 */
package com.evnorix.rbcz.composable.feature.tracking

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.getFragmentActivity
import com.evnorix.rbcz.utils.SasHelper

@Composable
fun LogPageView(
	pageId: PageId,
	offerId: String? = null,
	opportunityName: String? = null,
	mProdCode: String? = null,
	mProdCategory: String? = null,
	activity: Activity? = LocalContext.current.getFragmentActivity(),
) {
	// For an EMPTY page nothing runs, so no position or identifier is set either.
	if (pageId != PageId.EMPTY) {
		// Keyed on pageId alone, so changed offer or product arguments do not re-run it.
		LaunchedEffect(pageId) {
			// Activities other than UdsActivity and UdsLoginActivity skip the page view but still set the position and identifier
			// below.
			(activity as? TrtManagerOwner)?.trtManager?.trackPage(pageId, offerId, opportunityName, mProdCode, mProdCategory)
			SPBApplication.getInstance().sdkManager.setPosition(pageId.toString())
			SasHelper.setIdentifier(pageId.toString())
		}
	}
}
