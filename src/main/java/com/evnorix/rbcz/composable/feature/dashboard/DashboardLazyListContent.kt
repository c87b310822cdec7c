package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.XmlBanner

/**
 * Emits the dashboard rows in screen order: safe-mode link, service banner, top banners, dashboard
 * items, then the closing content item.
 */
internal class DashboardLazyListContent(
    private val viewModel: DashboardViewModel,
    private val isDarkMode: Boolean,
    private val dashboardItems: List<DashboardItem>,
    private val isSafeModeAlertVisible: State<Boolean>,
    private val showSafeModeBottomSheet: MutableState<Boolean>,
    private val serviceBanner: State<XmlBanner?>,
    private val serviceBannerHidden: State<Boolean>,
    private val topBanners: State<List<XmlBanner>>,
    private val topBannersHidden: State<Boolean>,
    private val density: Density,
    private val showCurrencyDialogForAccount: (BankAccountWithCurrency) -> Unit,
    private val blurBalances: Boolean,
    private val navController: NavHostController,
    private val actualClient: Client?,
    private val activityViewModel: UdsActivityViewModel,
    private val canMeasureSpotlight: State<Boolean>,
    private val hasCurrentAccount: State<Boolean>,
    private val loading: State<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.run {
            // Read once per build; the link row exists only while the alert flag is true.
            val safeModeAlertVisible: Boolean = isSafeModeAlertVisible.getBooleanValue()
            safeModeAlertVisible.let { visible ->
                if (visible) {
                    item {
                        SafeModeLinkItem(showSafeModeBottomSheet)
                    }
                }
            }
            // Runs inside the list scope after the safe-mode row, so anything it adds appears
            // above the dashboard items.
            ServiceBanner(
                serviceBanner.getXmlBannerOrNull(),
                serviceBannerHidden.getBooleanState(),
                ServiceBannerOnClick(viewModel),
                ServiceBannerOnDismiss(viewModel)
            )
            // Called after the service banner, which keeps that order on screen.
            TopBanner(
                isDarkMode,
                topBanners.getXmlBannerList(),
                topBannersHidden.getBooleanOption(),
                TopBannerOnClick(viewModel),
                TopBannerOnDismiss(viewModel),
                TopBannerOnHide(viewModel)
            )
            val dashboardItems: List<DashboardItem> = dashboardItems
            // A null key identifies each row by its position, and DefaultContentType gives every
            // row a null content type.
            items(dashboardItems.size, null, ItemContentType(DefaultContentType, dashboardItems)) { index: Int ->
                DashboardItemContent(
                    item = dashboardItems[index],
                    density = density,
                    showCurrencyDialogForAccount = showCurrencyDialogForAccount,
                    shouldBlur = blurBalances,
                    navController = navController,
                    viewModel = viewModel,
                    actualClient = actualClient,
                    activityViewModel = activityViewModel,
                    isDarkMode = isDarkMode,
                    canMeasureSpotlight = canMeasureSpotlight,
                    hasCurrentAccount = hasCurrentAccount)
            }
            // Always added last, even when dashboardItems is empty, so the list never ends without
            // this row.
            item {
                DashboardContentItem(
                    navController = navController,
                    viewModel = viewModel,
                    loading = loading)
            }
        }
    }
}
