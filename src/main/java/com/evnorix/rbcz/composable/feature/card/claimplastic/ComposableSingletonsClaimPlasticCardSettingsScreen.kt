package com.evnorix.rbcz.composable.feature.card.claimplastic

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R

/**
 * Both lambdas are created once and reused. The header needs a composition to resolve its string
 * resource; the settings lambda gets a NavController remembered only within its own composition.
 */
internal object ComposableSingletonsClaimPlasticCardSettingsScreen {
    // Bottom sheet header titled with the delivery type label.
    val headerContent: @Composable () -> Unit = {
        BottomSheetHeaderWithBackground(
            title = BarTitle.TextBarTitle(
                stringResource(
                    R.string.applications_wizard_step05_DK_label_delivery_type,
                ),
            ),
        )
    }

    // Settings screen driven by a freshly remembered nav controller.
    val settingsScreenContent: @Composable () -> Unit = {
        ClaimPlasticCardSettingsScreen(rememberNavController())
    }
}
