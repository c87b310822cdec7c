/*
 * Shows a voucher PDF in the shared PDF reader with a footer button that exports the file, and
 * also runs the in-app review check and page-view logging.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.requestInAppReviewFlowWithCondition
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
internal fun RbClubVoucherScreen(
	navController: NavHostController,
	udsActivityViewModel: UdsActivityViewModel,
	viewModel: RbClubVoucherViewModel = hiltViewModel()
) {
	// Captured here because the onClick lambda runs outside composition, where LocalContext cannot
	// be read.
	val context = LocalContext.current
	requestInAppReviewFlowWithCondition(udsActivityViewModel = udsActivityViewModel)

	// The reader and the footer button share one view model instance, so the export works on the
	// same object the reader loads from.
	PdfReaderScreen(
		navController = navController,
		title = stringResource(R.string.rbclub_offers_detail_title),
		footer = {
			ScaffoldSubButton(
				text = stringResource(R.string.rbclub_offers_detail_button_download_coupon),
				onClick = { viewModel.exportCachedFile(context) }
			)
		},
		viewModel = viewModel,
		showPdfViewItem = false
	)

	// Sits after the reader call, so it runs on every composition of this body.
	logPageView(pageId = PageId.APP_RB_CLUB_TOP_OFFER_VOUCHER)
}
