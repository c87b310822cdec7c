/*
 * Shows the summary step of a payment return: a card with the source account, the target account,
 * the positive amount and the shared transaction detail sections, plus a footer button that leads
 * on to the disclaimer screen. All input is read from ReturnPaymentScreenData rather than from
 * navigation arguments, so that data has to be set before this route is opened. If its transaction
 * is null, the card stays empty but the button still works.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.feature.account.history.CommonTransactionDetailLabelParams
import com.evnorix.rbcz.composable.feature.account.history.CommonTransactionDetailOtherSection
import com.evnorix.rbcz.composable.feature.account.history.CommonTransactionDetailSection
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryAmountField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericLongTextField
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.util.nullIfBlank
import cz.rb.app.smartphonebanking.R

/**
 * Reads the shared return data once per composition and builds the card from it. The account label
 * and target number below are remembered without keys, so later changes to the shared data do not
 * update them while the screen stays composed.
 */
@Composable
fun ReturnPaymentSummaryScreen(navController: NavHostController) {
    val transaction = ReturnPaymentScreenData.transaction
    val sourceAccount = ReturnPaymentScreenData.bankAccount
    // The reference and note fields are passed on as category and movementType, the names the
    // detail section expects.
    val category = ReturnPaymentScreenData.reference
    val movementType = ReturnPaymentScreenData.note
    val isCardTransaction = ReturnPaymentScreenData.fromReturnFlow

    val sourceAccountLabel = remember { formatAccountLabel(sourceAccount) }
    val targetAccountNumber = remember {
        transaction?.formattedAccountNumber?.nullIfBlank()
    }

    RbScaffold(
        navigateUp = true,
        scrollable = false,
        navController = navController,
        title = stringResource(R.string.transaction_payment_return_title),
        footer = { ScaffoldMainButton(text = stringResource(R.string.transaction_payment_return_button_continue)) {
            // A plain navigate pushes the disclaimer onto the back stack, so going back returns to
            // this summary.
            navController.navigate(NavigationScreen.ReturnPaymentDisclaimer.route)
        } }
    ) { _ ->
        Column {
            WidgetUDSCard {
                Column {
                    // Every row depends on the transaction, so a null transaction leaves the card
                    // with no content.
                    transaction?.let { tx ->
                        ListSubHeaderUDS(
                            title = stringResource(R.string.transaction_payment_return_label_details),
                            size = ListSubHeaderSize.Large,
                        )

                        ListCellUDSLocalized(
                            label = createLabel(stringResource(R.string.transaction_payment_return_label_from_account)),
                            trailing = ListCellUDSTrailing.CaptionLabel(sourceAccountLabel, sourceAccount?.formattedAccountNumberWithBankCode ?: ""),
                        )

                        targetAccountNumber?.let {
                            PaymentSummaryGenericLongTextField(
                                label = stringResource(R.string.transaction_payment_return_label_to_account),
                                value = it
                            )
                        }

                        // A debit stored as -1500.00 with currency CZK is shown as 1500.00 CZK,
                        // since a return repeats the amount as an outgoing payment.
                        PaymentSummaryAmountField(
                            label = stringResource(R.string.transaction_payment_return_label_amount),
                            value = tx.amount.abs(), // eliminate the '-'
                            currency = tx.currencyId,
                        )

                        ReturnPaymentTransactionDetailSection(
                            transaction = tx,
                            category = category,
                            movementType = movementType,
                            isCardTransaction = isCardTransaction,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps the common detail sections so that this flow passes fixed flags and its own to-account
 * wording.
 */
@Composable
fun ReturnPaymentTransactionDetailSection(
    transaction: Transaction,
    category: String?,
    movementType: String?,
    isCardTransaction: Boolean,
) {
    // The toAccount label is replaced with the return screen's string so it matches the row above.
    // Turning off the divider after the last item avoids an extra line before the next section.
    CommonTransactionDetailSection(
        transaction,
        category,
        movementType,
        isCardTransaction,
        false,
        labels = CommonTransactionDetailLabelParams(
            false,
            false,
            toAccount = stringResource(R.string.transaction_payment_return_label_to_account)
        ),
        showDividerAfterLastItem = false,
    )
    // Drawn after the main section, so these extra details appear at the bottom of the card.
    CommonTransactionDetailOtherSection(transaction, false, false)
}

/** Builds the display label for an account, e.g. "Account Name (USD)". Returns empty string if currency is null. */
private fun formatAccountLabel(currency: BankAccountWithCurrency?): String =
    currency?.let { "${it.displayName.orEmpty()} (${it.selectedCurrency})" } ?: ""
