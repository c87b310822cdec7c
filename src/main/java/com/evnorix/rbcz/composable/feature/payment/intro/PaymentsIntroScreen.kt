/*
 * Renders the payments intro screen and gives the ordered list of other payment types.
 * PaymentsIntroContent wraps everything in an RbScaffold and places a dismissible PnM error alert
 * above PaymentIntroContent. PaymentIntroContent stacks the account info, favourite recipients,
 * the new-payment card and, conditionally, the other payment types. All state arrives as
 * parameters, and user actions go back to the caller through the passed callbacks. The one outside
 * value it reads is PaymentsIntroScreenData.selectedAccount, which decides where back navigation
 * goes.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

import cz.rb.app.smartphonebanking.R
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
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.navigateToDashboard
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentCleared
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId

// Other payment types in display order; the flag switches between the two orderings.
internal fun otherPaymentItems(fpoFirst: Boolean): List<OtherPaymentItem> {
    // The same FPO header resource is used in both orderings, so either branch gives the Fpo item
    // the same label.
    val fpoHeader = R.string.FPO_payment_form_header
    // With fpoFirst true the order is Fpo, StandingOrder, MandatePayment, Withdrawal,
    // Exchange(true), PayMe. With false it is PayMe, Exchange(false), StandingOrder,
    // MandatePayment, Fpo, Withdrawal. Both give the same six kinds, and only the order and the
    // Exchange argument change.
    return if (fpoFirst) {
        listOf(
            OtherPaymentItem.Fpo(fpoHeader),
            OtherPaymentItem.StandingOrder,
            OtherPaymentItem.MandatePayment,
            OtherPaymentItem.Withdrawal,
            OtherPaymentItem.Exchange(true),
            OtherPaymentItem.PayMe,
        )
    } else {
        listOf(
            OtherPaymentItem.PayMe,
            OtherPaymentItem.Exchange(false),
            OtherPaymentItem.StandingOrder,
            OtherPaymentItem.MandatePayment,
            OtherPaymentItem.Fpo(fpoHeader),
            OtherPaymentItem.Withdrawal,
        )
    }
}

// Main content column of the payment intro screen: the account info, favourite
// recipients (not for business banking), the intro actions card and, when
// isEnabled() is false, the other payments section.
@Composable
private fun PaymentIntroContent(
    navController: NavHostController,
    account: BankAccountWithCurrency?,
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
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        debugAccountInfoContent(account)

        // Both conditions must hold, so an empty recipient list or business banking hides the
        // favourites row. userHasRecipients is a separate flag passed to NewPaymentContent and is
        // not derived from this list.
        if (!isBusinessBanking && recipients.isNotEmpty()) {
            FavouriteRecipients(navController, account, recipients)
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
                // The PnM flag and check callback go into the card. The outcome of
                // onCheckPnmAvailability returns only through the showPnmAvailabilityError
                // parameter of PaymentsIntroContent.
                NewPaymentContent(
                    navController = navController,
                    showToOwnAccount = showToOwnAccount,
                    isPnmEnabled = isPnmEnabled,
                    userHasRecipients = userHasRecipients,
                    onCheckPnmAvailability = onCheckPnmAvailability,
                    onQrPaymentClick = onQrPaymentClick
                )
            }
        }

        // isEnabled() takes no arguments here and is read again on each recomposition. The other
        // payments header and its contents appear only while it returns false.
        if (!isEnabled()) {
            HeaderWidget(
                title = stringResource(id = R.string.payments_intro_label_other_payments),
                subtitle = null,
                size = WidgetHeaderSize.Large,
                showDivider = false,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The three show flags and the business banking flag are forwarded unchanged;
                    // which buttons appear is decided inside OtherPaymentTypesContent.
                    OtherPaymentTypesContent(
                        navController = navController,
                        showPayMeButton = showPayMeButton,
                        showRbExchangeButton = showRbExchangeButton,
                        showWithdrawalsButton = showWithdrawalsButton,
                        isBusinessBanking = isBusinessBanking
                    )
                }
            }
        }
    }
}

@Composable
internal fun PaymentsIntroContent(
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
    // The scaffold is scrollable, so the whole column, including the alert, scrolls together. The
    // loading flag is forwarded for the scaffold to handle.
    RbScaffold(
        topBarVisible = true,
        scrollable = true,
        navigateUp = true,
        navController = navController,
        useCloseStyleAsBackAction = false,
        onNavigateUp = {
            // Without a preselected account the user came from the dashboard
            if (PaymentsIntroScreenData.selectedAccount == null) {
                // Chosen when PaymentsIntroScreenData.selectedAccount is null.
                navigateToDashboard(navController)
            } else {
                // Chosen when an account was preselected, so back goes to the cleared domestic
                // payment route instead of the dashboard.
                navigateToDomesticPaymentCleared(navController)
            }
        },
        title = stringResource(R.string.payments_intro_title),
        loading = loading,
        backgroundColor = PageBackgroundColor.SurfaceBackground,
    ) { _ ->
        AlertBoxUDS(
            text = stringResource(R.string.pnm_error_pnm_not_allowed),
            style = AlertUDSDefaults.errorStyle(),
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.medium),
            trailingType = AlertTrailingType.Icon,
            visible = showPnmAvailabilityError,
            onTrailingClick = onClosePnmError,
        )

        // The alert above is always composed and only its visible argument changes. Closing it
        // calls onClosePnmError, and the caller must reset showPnmAvailabilityError for it to
        // hide. The arguments here are positional and include many adjacent Booleans, so they must
        // follow PaymentIntroContent's parameter order exactly, because a swap would still
        // compile.
        PaymentIntroContent(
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

        // This call runs during composition, so it is made again on every recomposition of this
        // block while the error flag stays true.
        if (showPnmAvailabilityError) {
            logPageView(pageId = PageId.APP_PNM_NOT_ALLOWED)
        }
    }
}
