/*
 * Shows a settings screen where the user picks which app's devices to manage, then opens that
 * app's device management route. DeviceManagementSelectScreen wraps Content in RbScaffold and
 * builds both click lambdas from its NavHostController. Content places two AppListCell rows under
 * a large header, and each row resolves its drawable and string resource ids into a ListCellUDS
 * and forwards the click.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.activity.rememberNavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

// Single app entry with an icon, a label and a picker arrow.
@Composable
fun AppListCell(
    image: Int,
    label: Int,
    showDivider: Boolean = true,
    onListCellClick: () -> Unit,
) {
    // image and label are resource ids resolved during composition, and the leading image is given
    // a null content description.
    ListCellUDS(
        ListCellUDSLabel.Label(stringResource(label)),
        leading = ListCellUDSLeading.Image(painterResource(image), null),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = showDivider,
        onClick = onListCellClick,
    )
}

@Composable
fun Content(
    onNavigateToSpb: () -> Unit,
    onNavigateToEdi: () -> Unit,
) {
    // The header draws no divider of its own, so the row dividers are the only separators.
    HeaderWidget(
        stringResource(R.string.activations_settings_select_app),
        null,
        size = WidgetHeaderSize.Large,
        showDivider = false,
    ) {
        Column {
            AppListCell(
                R.drawable.ui_ic_device_rb,
                R.string.activations_settings_select_app_spb,
                onListCellClick = onNavigateToSpb,
            )
            // false is passed positionally as showDivider, so this last row draws no divider below
            // it while the first keeps the default true.
            AppListCell(
                R.drawable.ui_ic_device_edi,
                R.string.activations_settings_select_app_edi,
                false,
                onNavigateToEdi,
            )
        }
    }
}

@Preview
@Composable
fun DeviceManagementSelectPreview() {
    // Renders the whole screen, scaffold included, with a controller from
    // rememberNavHostController.
    DeviceManagementSelectScreen(rememberNavHostController())
}

@Composable
fun DeviceManagementSelectScreen(navController: NavHostController) {
    RbScaffold(
        true,
        navController = navController,
        title = stringResource(R.string.activations_settings_title),
    ) {
        // Each tap pushes the chosen route onto the controller's back stack, so going back returns
        // to this picker.
        Content(
            onNavigateToSpb = { navController.navigate(NavigationScreen.DeviceManagement.route) },
            onNavigateToEdi = { navController.navigate(NavigationScreen.EdiDeviceManagement.route) },
        )
    }
}
