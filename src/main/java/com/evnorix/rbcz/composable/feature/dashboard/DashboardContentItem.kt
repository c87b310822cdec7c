package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.evnorix.rbcz.composable.feature.dashboard.widget.DashboardSettingsMenuWidget
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

/**
 * The last row of the dashboard: a small loader while the products load, then the link to the
 * dashboard settings.
 */
@Composable
internal fun DashboardContentItem(
    navController: NavHostController,
    viewModel: DashboardViewModel,
    loading: State<Boolean>,
) {
    // Reading loading.value here recomposes only this row when loading ends.
    if (loading.value) {
        SmallLoading(Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.regular))
    } else {
        DashboardLoadedContent(navController, viewModel)
    }
}

@Composable
internal fun DashboardLoadedContent(navController: NavHostController, viewModel: DashboardViewModel) {
    DashboardSettingsMenuWidget(
        onClick = {
            viewModel.updateWidgetSettings()
            navController.navigateTo(NavigationScreen.DashboardSettings)
        },
    )
}
