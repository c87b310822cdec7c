package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import cz.rb.app.smartphonebanking.R

/**
 * Scaffold titled with the settings title that shows [SettingsRoute] in a full-width column.
 */
@Composable
fun LabScreen(navController: NavHostController) {
    // Loading is passed as a constant false, so this screen never puts its scaffold into a loading
    // state.
    RbScaffold(
        allowBackNavigation = true,
        contentAlignment = Alignment.TopStart,
        scrollable = true,
        topBarTitle = stringResource(R.string.settings_title),
        showBottomNavigation = true,
        controller = navController,
        isLoading = false,
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The scaffold's content parameter is ignored, and the route gets the same controller
            // as the scaffold, so both navigate on one back stack.
            SettingsRoute(
                navController,
            )
        }
    }
}
