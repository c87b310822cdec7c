/*
 * Holds one shared composable lambda that draws a bottom sheet header, titled with text looked up
 * from string resources.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R

object ComposableSingletonsOverdraftStep1Kt {

    @JvmField
    val lambda: @Composable () -> Unit = {
        BottomSheetHeaderWithBackground(textBarTitle = BarTitle.TextBarTitle(stringResource(R.string.applications_wizard_step01_savings_heading_current)))
    }

}
