/*
 * Shows the dashboard as a scrolling lazy list that fills the height of its parent Box, using the
 * theme's screen background and list paddings. The rows are not built here. Every input is handed
 * to DashboardLazyListContent, and its result becomes the LazyColumn content lambda. The caller
 * owns the scroll position through listState, so it stays the same across recompositions and can
 * be read or moved from outside.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.XmlBanner

@Composable
internal fun BoxScope.DashboardListBox(
    listState: LazyListState,
    viewModel: DashboardViewModel,
    isDarkMode: Boolean,
    dashboardItems: List<DashboardItem>,
    isSafeModeAlertVisible: State<Boolean>,
    showSafeModeBottomSheet: MutableState<Boolean>,
    serviceBanner: State<XmlBanner?>,
    serviceBannerHidden: State<Boolean>,
    topBanners: State<List<XmlBanner>>,
    topBannersHidden: State<Boolean>,
    density: Density,
    showCurrencyDialogForAccount: (BankAccountWithCurrency) -> Unit,
    blurBalances: Boolean,
    navController: NavHostController,
    actualClient: Client,
    activityViewModel: UdsActivityViewModel,
    canMeasureSpotlight: State<Boolean>,
    hasCurrentAccount: State<Boolean>,
    loading: State<Boolean>
) {
    // The State and MutableState holders are passed on without reading .value, so this function
    // never reads them. Any reading of them happens in the built content.
    val dashboardItemsContent = DashboardLazyListContent(
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        dashboardItems = dashboardItems,
        isSafeModeAlertVisible = isSafeModeAlertVisible,
        showSafeModeBottomSheet = showSafeModeBottomSheet,
        serviceBanner = serviceBanner,
        serviceBannerHidden = serviceBannerHidden,
        topBanners = topBanners,
        topBannersHidden = topBannersHidden,
        density = density,
        showCurrencyDialogForAccount = showCurrencyDialogForAccount,
        blurBalances = blurBalances,
        navController = navController,
        actualClient = actualClient,
        activityViewModel = activityViewModel,
        canMeasureSpotlight = canMeasureSpotlight,
        hasCurrentAccount = hasCurrentAccount,
        loading = loading
    )

    // Because of contentPadding, the top and bottom space sits inside the scrollable area. Items
    // can scroll through it, and the background behind it matches the rest of the screen.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .background(color = UnifiedDesignSystemTheme.colors.screenBackground()),
        state = listState,
        contentPadding = PaddingValues(
            top = UnifiedDesignSystemTheme.spaces.listTopPadding(),
            bottom = UnifiedDesignSystemTheme.spaces.listBottomPadding()
        ),
        content = dashboardItemsContent
    )
}
