package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.RbClubPartnerBranch
import cz.rb.app.smartphonebanking.R

/**
 * The club's partner branches around the client, nearest first; a branch opens its partner's
 * standard offer.
 */
@Composable
fun RbClubMapScreen(
    navController: NavHostController,
    serviceEntryPoint: UdsActivityViewModel,
    viewModel: RbClubMapViewModel = hiltViewModel(),
) {
    val nearest = viewModel.nearestPartnersLiveData.observeAsState()
    val noPartners = viewModel.noPartnersLiveData.observeAsState(false)
    LaunchedEffect(viewModel) { viewModel.loadRbClubPartners() }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.rbclub_map_title),
        loading = nearest.value == null && noPartners.value != true,
        pageId = PageId.APP_RB_CLUB_MAP,
    ) {
        RbClubPartnerBranchList(navController, nearest.value.orEmpty())
    }
    logPageView(PageId.APP_RB_CLUB_MAP)
}

/**
 * The branches of one map cluster, which the map stored in [RbClubScreenData] before opening this
 * screen.
 */
@Composable
fun RbClubMapClusterScreen(navController: NavHostController) {
    val branches = RbClubScreenData.partnerBranches.orEmpty()
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.rbclub_map_title),
        pageId = PageId.APP_RB_CLUB_MAP,
    ) {
        RbClubPartnerBranchList(navController, branches)
    }
}

@Composable
private fun RbClubPartnerBranchList(navController: NavHostController, branches: List<RbClubPartnerBranch>) {
    Column {
        if (branches.isEmpty()) {
            NewEmptyState(message = stringResource(R.string.rbclub_map_label_no_partners))
        }
        branches.forEachIndexed { index, branch ->
            val partner = branch.premiumRbClubPartnerBranch
            ListCellUDS(
                label = ListCellUDSLabel.LabelCaption(
                    listOfNotNull(partner?.partnerName, partner?.discountValue).joinToString(" "),
                    partner?.address?.formattedAddress.orEmpty(),
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = index != branches.lastIndex,
                onClick = {
                    partner?.partnerId?.let {
                        navController.navigate(NavigationScreen.RbClubOfferDetail.formatOffer(RbClubOfferType.Standard, it))
                    }
                },
            )
        }
    }
}
