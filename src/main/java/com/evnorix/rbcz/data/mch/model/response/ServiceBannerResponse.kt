/*
 * Fetches the dashboard page's XML service banner from the view model's banners repository.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.composable.feature.dashboard.DashboardViewModel
import com.evnorix.rbcz.composable.feature.dashboard.DashboardViewModel.Companion.dashboardPage
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.XmlBanner

/**
 * The wrapped value is nullable, so a successful response may still carry no banner.
 */
internal suspend fun DashboardViewModel.fetchServiceBannerResponse(): RepositoryResponse<XmlBanner?> =
    bannersRepository.fetchXmlBanner(client, dashboardPage)
