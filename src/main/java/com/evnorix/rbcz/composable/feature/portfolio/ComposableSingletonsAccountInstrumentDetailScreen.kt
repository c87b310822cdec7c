/*
 * Holds one composable lambda that draws a bottom sheet header with a background, titled with text
 * read from a string resource, so callers can pass this single lambda instance wherever that
 * header is needed.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R

object ComposableSingletonsAccountInstrumentDetailScreen {
    // Bottom sheet header titled with the "invest" label
    val investBarContent: @Composable () -> Unit = {
        BottomSheetHeaderWithBackground(
            title = BarTitle.TextBarTitle(stringResource(id = R.string.portfolio_ca_button_invest))
        )
    }

}
