package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.screen.ErrorScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Detail of a club offer (top or standard, from the route): its benefit and text, the terms, the
 * partner's link and branches, and, when the offer allows it, generating a discount code (the
 * code is certified by the view model and shown once it arrives).
 */
@Composable
fun RbClubOfferDetailScreen(
    navController: NavHostController,
    serviceEntryPoint: UdsActivityViewModel,
    isDarkModeState: State<Boolean>,
    viewModel: RbClubOfferDetailViewModel = hiltViewModel(),
) {
    val loading = viewModel.loading.observeAsState(true)
    val error = viewModel.error.observeAsState()
    val voucherCode = viewModel.voucherCode.observeAsState()
    val detail = viewModel.detailResponse.observeAsState()
    val generateCodeEnabled = viewModel.generateCodeEnabled.observeAsState(false)

    LaunchedEffect(viewModel) { viewModel.loadData() }

    if (error.value == RbClubOfferError.Detail) {
        ErrorScreen(
            isDarkMode = isDarkModeState.value,
            title = stringResource(R.string.rbclub_title),
            message = stringResource(R.string.rbclub_offers_detail_error),
            buttonText = stringResource(R.string.certification_button_close),
            navController = navController,
        )
        return
    }

    val data = detail.value
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.rbclub_title),
        loading = loading.value == true,
        footer = if (generateCodeEnabled.value == true && voucherCode.value == null) {
            {
                ScaffoldMainButton(
                    text = stringResource(R.string.rbclub_offers_detail_button_generate_code),
                    onClick = { viewModel.loadCoupon() },
                )
            }
        } else null,
    ) {
        if (data != null) {
            val heading = DetailHeadingState(viewModel.offerType, viewModel.partnerCoupon, data)().value
            val perex = DetailPerexState(viewModel.offerType, viewModel.partnerCoupon, data)().value
            Column {
                ListSubHeaderUDS(title = heading)
                if (perex.isNotEmpty()) {
                    ListCellUDS(label = ListCellUDSLabel.Text(perex))
                }
                voucherCode.value?.let { code ->
                    ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.rbclub_offers_detail_label_code), code))
                }
                if (error.value == RbClubOfferError.Coupon) {
                    ContainedCellUDS(primaryText = stringResource(R.string.rbclub_offers_detail_error_coupon))
                }
                data.termsAndConditions?.let { terms ->
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(stringResource(R.string.rbclub_offers_detail_link_offer_terms)),
                        trailing = ListCellUDSTrailing.Picker(),
                        showDivider = true,
                        onClick = TermsClickAction(OpenOfferTermsAction(navController), terms),
                    )
                }
                data.partnerLink?.let { link ->
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(stringResource(R.string.rbclub_offers_detail_link_partner)),
                        trailing = ListCellUDSTrailing.Picker(),
                        showDivider = true,
                        onClick = { OpenPartnerLinkAction(navController)(link) },
                    )
                }
                data.branches?.takeIf { it.isNotEmpty() }?.let { branches ->
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(stringResource(R.string.rbclub_offers_detail_link_branches)),
                        trailing = ListCellUDSTrailing.Picker(),
                        onClick = { OpenBranchesAction(navController)(branches) },
                    )
                }
            }
        }
    }
    logPageView(
        if (viewModel.offerType == RbClubOfferType.Top) PageId.APP_RB_CLUB_TOP_OFFER_DETAIL
        else PageId.APP_RB_CLUB_STANDART_OFFER_DETAIL,
    )
}
