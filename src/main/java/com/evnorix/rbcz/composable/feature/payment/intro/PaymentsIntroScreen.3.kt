package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.navigateToDashboard
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPayment
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import cz.rb.app.smartphonebanking.R

/**
 * Stateless. All state and callbacks are passed in by the caller.
 */
@Composable
private fun PaymentsIntroScreen(
    navController: NavHostController,
    loading: Boolean,
    account: BankAccountWithCurrency?,
    recipients: List<PaymentRecipient>,
    showPayMeButton: Boolean,
    showRbExchangeButton: Boolean,
    showWithdrawalsButton: Boolean,
    showToOwnAccount: Boolean,
    isBusinessBanking: Boolean,
    isPnmEnabled: Boolean,
    onCheckPnmAvailability: () -> Unit,
    showPnmAvailabilityError: Boolean,
    userHasRecipients: Boolean,
    onClosePnmError: () -> Unit,
    onQrPaymentClick: () -> Unit,
) {
    RbScaffold(
        showToolbar = true,
        scrollable = true,
        showBackButton = true,
        navController = navController,
        showCloseButton = false,
        backClick = {
            // Without a preselected account the user came from the dashboard
            if (PaymentsIntroScreenData.selectedAccount == null) {
                navController.navigateToDashboard()
            } else {
                // With a preselected account, back opens the domestic payment screen instead of
                // returning to the dashboard.
                navController.navigateToDomesticPayment()
            }
        },
        title = stringResource(R.string.payments_intro_title),
        loading = loading,
        backgroundColor = PageBackgroundColor.SurfaceBackground,
    ) { _ ->
        AlertBoxUDS(
            text = stringResource(R.string.pnm_error_pnm_not_allowed),
            colors = AlertUDSDefaults.colors(),
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.medium),
            trailingType = AlertTrailingType.Icon,
            visible = showPnmAvailabilityError,
            onTrailingClick = onClosePnmError,
        )

        // Arguments are positional, so their order must match PaymentsIntroContent's parameters.
        // Note that userHasRecipients comes before onCheckPnmAvailability here, unlike this
        // function's own order.
        PaymentsIntroContent(
            navController,
            account,
            recipients,
            showPayMeButton,
            showRbExchangeButton,
            showWithdrawalsButton,
            showToOwnAccount,
            isBusinessBanking,
            isPnmEnabled,
            userHasRecipients,
            onCheckPnmAvailability,
            onQrPaymentClick,
        )

        // The page view is logged only while the availability error is shown. It is called from
        // the composable body, so it runs on each composition of this block.
        if (showPnmAvailabilityError) {
            logPageView(pageId = PageId.APP_PNM_NOT_ALLOWED)
        }
    }
}
