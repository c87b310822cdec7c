/*
 * Holds two fixed composable lambdas for the first savings-account wizard step: a warning icon and
 * a bottom-sheet header with a string-resource title. Each is an object property, so callers reuse
 * one shared lambda instance rather than building a new one.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsSavingAccountStep1 {
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.Default.Warning, contentDescription = null)
    }

    /**
     * The title text is looked up while composing, so it follows the current configuration's
     * language.
     */
    val `lambda-2`: @Composable () -> Unit = {
        BottomSheetHeaderWithBackground(
            title = BarTitle.TextBarTitle(
                stringResource(R.string.applications_wizard_step01_savings_heading_current)
            )
        )
    }
}
