package com.evnorix.rbcz.composable.feature.dashboard

import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.TopBannerData
import com.evnorix.rbcz.data.mch.model.BannerItem
import kotlinx.coroutines.launch

class DashboardViewModel : BaseFeatureViewModel() {

    private suspend fun getTopBanner(): RepositoryResponse<TopBannerData> =
        getBannersRepository().getTopBanner(
            getClient(),
            getDashboardPage()
        )

    private suspend fun manualRefresh(): RepositoryResponse<Unit> {
        return getClientsRepository().addExistingClientFromLogin(
            clientId = getClient().clientId,
            dashboardPage = getDashboardPage()
        )
    }

    private fun onBannerClose(bannerItem: BannerItem) {
        viewModelScope.launch {
            // A banner without a placeholder is not dismissed, but its link param is still applied
            // and the dashboard still reloads.
            bannerItem.banner?.placeholder?.let {
                getBannersRepository().dismissBanner(it)
            }
            getDeepLinkHandler().applyLinkParam(bannerItem)
            reloadDashboard()
            // Cleared only after reloadDashboard returns, so the refreshing flag stays set for the
            // whole reload.
            refreshing.value = false
        }
    }
}
