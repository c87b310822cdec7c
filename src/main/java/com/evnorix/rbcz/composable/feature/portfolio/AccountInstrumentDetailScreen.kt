package com.evnorix.rbcz.composable.feature.portfolio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.components.RbScaffold

/**
 * Detail of an account held in a portfolio, the instrument chosen on the portfolio detail. An
 * account has no price history, so no chart is drawn.
 */
@Composable
fun AccountInstrumentDetailScreen(navController: NavHostController) {
    // The selection is made on the portfolio detail before navigating here; it is read once.
    val instrument = remember { PortfoliosScreenData.selectedInstrument }
    RbScaffold(
        scrollable = true,
        navController = navController,
        title = instrument?.instrumentName.orEmpty(),
    ) {
        // Nothing is drawn under the top bar without a selected instrument.
        if (instrument != null) {
            Column {
                WidgetUDSCard {
                    Box {
                        renderDetails(instrument, null)
                    }
                }
            }
        }
    }
}
