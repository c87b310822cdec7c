package com.evnorix.rbcz.composable.feature.dashboard.job

import com.evnorix.rbcz.data.mch.model.DashboardSettings
import kotlinx.coroutines.Job

/**
 * The load of one dashboard category: the settings item it fills and its coroutine. [enabled]
 * turns true once its items were added to the dashboard.
 */
data class DashboardJob(
    val settingsItem: DashboardSettings.SettingsItem,
    val job: Job,
    var enabled: Boolean,
) {
    /** Jobs are joined in the order of their categories on the dashboard. */
    val order: Int
        get() = settingsItem.order
}
