package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import cz.rb.app.smartphonebanking.R

/**
 * The alert chosen in the list (kept in [InformMeScreenData]) with its limits, timing and channel;
 * from here it is edited or cancelled. Without a chosen alert nothing is shown.
 */
@Composable
fun InformMeDetailScreen(navController: NavHostController) {
    val alert = remember { InformMeScreenData.instance.alert } ?: return
    RbScaffold(
        navController = navController,
        scrollable = true,
        title = stringResource(R.string.alerts_list_title),
        footer = {
            Column {
                ScaffoldMainButton(
                    text = stringResource(R.string.alerts_detail_button_edit),
                    onClick = EditAlertAction(alert, navController),
                )
                ScaffoldSubButton(
                    text = stringResource(R.string.alerts_detail_button_cancel),
                    onClick = CancelAlertAction(alert, navController),
                )
            }
        },
    ) {
        InformMeDetailContent(alert)()
    }
}
