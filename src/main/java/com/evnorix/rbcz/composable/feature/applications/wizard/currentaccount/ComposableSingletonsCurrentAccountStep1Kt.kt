/*
 * Holds two parameterless composable lambdas as fields of a single object, so each lambda instance
 * is created once and can be passed around as reusable content.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetHeader

import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsCurrentAccountStep1Kt {
    /**
     * Shows the step-one current-account string resource styled with the theme's body typography.
     */
    public val `lambda-1`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.applications_wizard_step01_current_text),
            style = UnifiedDesignSystemTheme.typography.body
        )
    }

    /**
     * Renders the accounts bottom sheet header with no arguments passed.
     */
    public val `lambda-2`: @Composable () -> Unit = {
        AccountsBottomSheetHeader()
    }
}
