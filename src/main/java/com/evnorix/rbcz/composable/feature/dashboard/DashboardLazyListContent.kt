/*
 * Fills a lazy list with the dashboard rows in a fixed order: an optional safe-mode link, the
 * service banner, the top banners, one row per dashboard item when a client is present, and a
 * closing content item. The banner, hidden and safe-mode flags are read from their State holders
 * each time the list is built. Banner clicks, display tracking and the hide toggle go to the view
 * model.
 */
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
 * In Kotlin, a (LazyListScope) -> Unit value can stand where a LazyListScope.() -> Unit content
 * lambda is expected, so an instance can serve as list content directly.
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
            // The safe-mode row is added only while the alert flag is true. The cell gets the
            // MutableState that controls the bottom sheet.
            if (isSafeModeAlertVisible.value) {
                item {
                    SafeModeLinkCell(showSafeModeBottomSheet).renderSafeModeLinkCell(this)
                }
            }
            // Added after the safe-mode row, so the service banner appears above the top banners
            // and the dashboard items.
            serviceBanner(
                banner = serviceBanner.value,
                hidden = serviceBannerHidden.value,
                onClick = viewModel::onBannerClick,
                onBannerDisplay = viewModel::trackBannerItem,
            )
            // The top banners still receive the hidden flag, so the view model's toggle decides
            // how they show instead of this code dropping them.
            topBanner(
                isDarkMode = isDarkMode,
                banners = topBanners.value,
                hidden = topBannersHidden.value,
                onBannerClick = viewModel::onBannerClick,
                onToggleHidden = viewModel::toggleTopBannersHidden,
                onBannerDisplay = viewModel::trackBannerItem,
            )
            // With a null client, no dashboard item rows are added; only the banners and the final
            // item remain.
            val client = actualClient
            if (client != null) {
                // The callback wrapper turns the account into a BankAccountWithCurrency before it
                // calls the dialog callback.
                val itemContent = DashboardItemContent(
                    items = dashboardItems,
                    density = density,
                    showCurrencyDialogForAccount = { account ->
                        showCurrencyDialogForAccount(BankAccountWithCurrency.createFromAccount(account))
                    },
                    blurBalances = blurBalances,
                    navController = navController,
                    viewModel = viewModel,
                    actualClient = client,
                    activityViewModel = activityViewModel,
                    isDarkMode = isDarkMode,
                    canMeasureSpotlightDelegate = canMeasureSpotlight,
                    hasCurrentAccountDelegate = hasCurrentAccount,
                )
                // A null key makes each row keyed by its position. The content type for each index
                // is DefaultContentType(item), which is always null, so every row shares one type:
                // with 3 items, indices 0 to 2 all give null.
                items(dashboardItems.size, null, ItemContentType(DefaultContentType, dashboardItems)) { index: Int ->
                    itemContent(this, index)
                }
            }
            // This item is always added last, whether or not a client is present.
            item {
                DashboardContentItem(
                    navController = navController,
                    viewModel = viewModel,
                    loading = loading,
                )
            }
        }
    }
}
