package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import cz.rb.app.smartphonebanking.R

/**
 * Settings section listing notification options under a large header. Each row pushes its own
 * route on navController when tapped.
 */
@Composable
private fun NotificationsContent(
    navController: NavHostController,
    showInformMe: Boolean
) {
    HeaderWidget(
        header = stringResource(
            id = R.string.settings_header_label_notifications
        ),
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When showInformMe is false, the offers row is the only entry in this section.
            if (showInformMe) {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(
                        label = stringResource(
                            id = R.string.settings_label_notifications_inform_me
                        )
                    ),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = true,
                    action = {
                        navController.navigate(
                            route = NotificationsInformMeScreenRouteDestination.INFORM_ME_SCREEN_ROUTE
                        )
                    }
                )
            }
            // This row is always present and always last, so it draws no divider; any divider
            // above it comes from the inform-me row.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    label = stringResource(
                        id = R.string.settings_label_notifications_offers
                    )
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = false,
                action = {
                    navController.navigate(
                        route = NotificationsOffersScreenRouteDestination.OFFERS_SCREEN_ROUTE
                    )
                }
            )
        }
    }
}
