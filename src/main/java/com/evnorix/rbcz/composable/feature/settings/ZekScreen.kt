/*
 * Shows a settings screen made of three explanatory texts from string resources inside RbScaffold,
 * plus a preview that renders it with a locally remembered navigation controller.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold

import cz.rb.app.smartphonebanking.R

/**
 * Preview entry point: rememberNavController supplies a controller created inside the preview, so
 * the screen renders without the app's navigation graph.
 */
@Composable
@Preview
fun ZekPreviewScreen() {
    designSystemTheme {
        ZekScreen(navController = rememberNavController())
    }
}

@Composable
fun ZekScreen(navController: NavHostController) {
    // The caller's navController is handed unchanged to RbScaffold with navigateUp = true, both
    // bars requested visible and a title read from resources.
    RbScaffold(
        topBarVisible = true,
        navigateUp = true,
        navController = navController,
        bottomBarVisible = true,
        title = stringResource(R.string.zek_settings_title),
    ) {
        // A single item holds the whole Column, so the three texts scroll together as one block
        // when they exceed the screen height.
        LazyColumn {
            item {
                // 16 dp padding on every side and 16 dp gaps between texts; the order of the Text
                // calls is the order shown on screen.
                Column(
                    modifier = Modifier.padding(all = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Main explanation
                    Text(
                        text = stringResource(R.string.zek_info_main),
                    )

                    // Benefits section
                    Text(
                        text = stringResource(R.string.zek_membership_benefits),
                    )

                    // How to use section
                    Text(
                        text = stringResource(R.string.zek_how_to_use),
                    )
                }
            }
        }
    }
}
