/*
 * Shows a stored RB Club message as HTML text inside a single card, under a top bar that can
 * navigate up and a footer with a close button. The title and body both come from shared screen
 * data that must be set before navigating here. The title comes from RbClubScreenData, and the
 * card's body is built by htmlTextContent().
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import cz.rb.app.smartphonebanking.R

@Composable
public fun RbClubHtmlTextScreen(navController: NavHostController) {
    // Read from the shared RbClubScreenData object on each composition; it may be null, which the
    // title handles below.
    val messageRes = RbClubScreenData.messageRes

    RbScaffold(
        topBarVisible = true,
        navigateUp = true,
        scrollable = false,
        navController = navController,
        // Without a title resource from the screen data, the offer terms title is shown
        title = stringResource(messageRes ?: R.string.rbclub_offers_detail_link_offer_terms),
        footer = {
            Column {
                ScaffoldMainButton(stringResource(R.string.button_close)) {
                    // Closing pops the back stack, returning to the previous destination rather
                    // than opening a new one.
                    navController.popBackStack()
                }
            }
        },
    ) {
        RbClubHtmlTextContent()
    }
}

/** The stored message as HTML text in one card. */
@Composable
private fun RbClubHtmlTextContent() {
    // Filling the whole body with top and start alignment keeps the card at the top left of the
    // non-scrolling scaffold content.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WidgetUDSCard {
            htmlTextContent()
        }
    }
}
