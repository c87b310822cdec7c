/*
 * Fetches the dashboard's popup banners from the view model's banners repository for the dashboard
 * page.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.composable.feature.dashboard.DashboardViewModel
import com.evnorix.rbcz.composable.feature.dashboard.DashboardViewModel.Companion.dashboardPage
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.banners.Banner

/**
 * Passes the view model's own client, so the banners requested follow whichever client the view
 * model holds when this suspends.
 */
internal suspend fun DashboardViewModel.fetchPopupBannerResponse(): RepositoryResponse<Array<Banner>> =
    bannersRepository.fetchPopupBanners(
        client = client,
        dashboardPage
    )
