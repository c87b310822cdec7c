package com.evnorix.rbcz.composable.feature.dashboard.settings

import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Requests portfolio data from [investmentsRepository].
 */
internal suspend fun DashboardSettingsViewModel.requestPortfolios() =
    investmentsRepository.fetchPortfolios(
        clientContext.clientId,
        false,
        pageId = PageId.APP_DASHBOARD_SETTINGS,
    )
