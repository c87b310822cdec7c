package com.evnorix.rbcz.composable.feature.account.returnpayment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * What asking for a payment back means (the bank asks the payee's bank, which may refuse), before
 * the request is confirmed with the PIN.
 */
@Composable
fun ReturnPaymentDisclaimerScreen(navController: NavHostController) {
    RbScaffold(
        scrollable = false,
        navController = navController,
        title = stringResource(R.string.transaction_payment_return_title),
        footer = {
            ScaffoldMainButton(text = stringResource(R.string.transaction_payment_return_button_continue)) {
                navController.navigate(NavigationScreen.ReturnPaymentCertification.route)
            }
        },
    ) { _ ->
        Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding)) {
            Text(
                text = stringResource(R.string.transaction_payment_return_intro_alert),
                style = UnifiedDesignSystemTheme.typography.bodyMedium,
                color = UnifiedDesignSystemTheme.colors.textPrimary,
            )
        }
    }
}
