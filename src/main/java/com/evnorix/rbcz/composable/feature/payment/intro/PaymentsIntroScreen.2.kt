package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.isEnabled
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import cz.rb.app.smartphonebanking.R

// Main content column of the payment intro screen: the account info, favourite
// recipients (not for business banking), the intro actions card and, when
// isEnabled() is false, the other payments section.
@Composable
private fun PaymentIntroContent(
    navController: NavHostController,
    account: BankAccountWithCurrency,
    recipients: List<PaymentRecipient>,
    showPayMeButton: Boolean,
    showRbExchangeButton: Boolean,
    showWithdrawalsButton: Boolean,
    showToOwnAccount: Boolean,
    isBusinessBanking: Boolean,
    isPnmEnabled: Boolean,
    userHasRecipients: Boolean,
    onCheckPnmAvailability: () -> Unit,
    onQrPaymentClick: () -> Unit,
) {
    // Children appear top to bottom in the order they are written, so moving a call here changes
    // the screen order.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Comes first for every account, business banking included.
        debugAccountInfoContent(account)

        // Business banking never shows favourites, and an empty list skips the section entirely
        // rather than drawing an empty block.
        if (!isBusinessBanking && recipients.isNotEmpty()) {
            showFavouriteRecipients(navController, account, recipients)
        }

        //payment intro actions
        WidgetUDSCard(
            modifier = Modifier.padding(
                top = UnifiedDesignSystemTheme.instance.spaces.sectionSpacing
            ),
            isClickable = false,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The parameters are renamed here: showToOwnAccount goes in as showtheOwnAccount,
                // and onQrPaymentClick goes in as onQrScanRequest.
                showIntroActions(
                    navController = navController,
                    showtheOwnAccount = showToOwnAccount,
                    isPnmEnabled = isPnmEnabled,
                    userHasRecipients = userHasRecipients,
                    onCheckPnmAvailability = onCheckPnmAvailability,
                    onQrScanRequest = onQrPaymentClick
                )
            }
        }

        // While isEnabled() returns true, showPayMeButton, showRbExchangeButton and
        // showWithdrawalsButton have no effect, because this is their only use.
        if (!isEnabled()) {
            HeaderWidget(
                label = stringResource(id = R.string.payments_intro_label_other_payments),
                subtitle = null,
                size = WidgetHeaderSize.Large,
                showDivider = false,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // isBusinessBanking is passed on here as well as being used for the favourites
                    // check above.
                    showIntroContent(
                        navController = navController,
                        showPayMe = showPayMeButton,
                        showRbExchange = showRbExchangeButton,
                        showWithdrawals = showWithdrawalsButton,
                        isBusinessBanking = isBusinessBanking
                    )
                }
            }
        }
    }
}
