package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * The club's special (birthday, welcome) offers: the active ones, or the claimed ones grouped by
 * state; an offer opens its detail with the coupon.
 */
@Composable
fun RbClubTopOffersScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: RbClubTopOffersViewModel = hiltViewModel(),
) {
    val loading by viewModel.loadingState.observeAsState(true)
    val activeItems by viewModel.activeItems.observeAsState(emptyList())
    val claimedItems by viewModel.offersByHeader.observeAsState(emptyMap())
    val selectedTab = rememberSaveable(init = rbClubTopOffersTabState)

    LaunchedEffect(selectedTab.value) {
        when (selectedTab.value) {
            OffersTabType.Active -> viewModel.loadActiveOffers()
            else -> viewModel.loadClaimedItems()
        }
    }

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.rbclub_title),
        loading = loading,
    ) {
        Column {
            SegmentedTabUDS(
                tabs = OffersTabType.entries.map { tab ->
                    TabUDS(onClick = { selectedTab.value = tab }, label = stringResource(tab.title))
                },
                scrollable = false,
                selectedTab = selectedTab.value.ordinal,
            )
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                RbClubTopOffersListContent(
                    selectedTab = selectedTab.value,
                    activeItems = activeItems,
                    claimedItems = claimedItems,
                    darkMode = isDarkMode,
                    onItemClicked = { item ->
                        navController.navigate(
                            NavigationScreen.RbClubOfferDetail.formatOffer(RbClubOfferType.Top, item.title)
                        )
                    },
                )(this)
            }
        }
    }
}
