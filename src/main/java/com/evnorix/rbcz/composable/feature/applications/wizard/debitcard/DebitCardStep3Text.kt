/*
 * Renders a single fixed paragraph of localized text in the theme's body typography.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import cz.rb.app.smartphonebanking.R

@Composable
fun DebitCardStep3Text() {
    // stringResource reads the current configuration, so the text follows the device locale.
    Text(
        text = stringResource(R.string.applications_wizard_step03_DK_text),
        style = UnifiedDesignSystemTheme.typography.body
    )
}
