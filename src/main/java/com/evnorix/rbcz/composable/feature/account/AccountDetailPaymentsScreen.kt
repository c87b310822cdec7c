/*
 * Renders the payments part of an account detail screen. It shows a spinner until payments have
 * been requested and loading has ended, then lists up to four sections: future payments (only when
 * some count is positive), past payments, mandates and templates. Saving accounts get only the
 * first two. Each clickable cell first stores its selection in a field of the shared
 * AccountPaymentsScreenData object and then navigates. The routes carry no arguments here, so that
 * field is the only place the chosen account is handed over, and it must be set before navigating.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.tables.ListCellUDSBadgeDigit
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData.BatchPaymentListData
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData.MandateListData
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData.PaymentListData
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData.PaymentTemplateListData
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData.StandingOrderListData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.composable.common.components.newBankAccountWithCurrencyDefaults
import com.evnorix.rbcz.data.mch.model.PaymentOverview

import cz.rb.app.smartphonebanking.R

import gnodelntl.ak

/**
 * Entry composable. The spinner shows while the local initialLoading flag or the caller's
 * isLoading is true. After that, a null bankAccount leaves the column empty. A null payments hides
 * only the future payments section, and the past payments section still renders.
 */
@Composable
fun AccountDetailPaymentsScreen(
    navController: NavHostController,
    isBusinessBanking: Boolean,
    payments: PaymentOverview?,
    bankAccount: BankAccountWithCurrency?,
    isLoading: Boolean,
    currencyId: String,
    loadPayments: () -> Unit
) {
    // Keeps the spinner visible until the first load for this account has been triggered.
    val initialLoading = rememberSaveable { mutableStateOf(true) }

    // Keyed on bankAccount, so it runs on first composition and again whenever a different account
    // is passed in. initialLoading drops as soon as loadPayments returns. Any longer wait shows
    // only through isLoading, because a later account change does not set the flag back to true.
    LaunchedEffect(bankAccount) {
        loadPayments()
        initialLoading.value = false
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Showing the spinner while either flag is true covers the first frame, before the effect
        // has run, as well as the time the caller reports loading.
        if (initialLoading.value || isLoading) {
            loadingSpinnerItem()
        } else {

            // Everything below needs the account, because each cell stores it in
            // AccountPaymentsScreenData for the next screen.
            bankAccount?.let { bankAccountWithCurrency ->

                payments?.let { currentOverview ->
                    val singleForSigningCount = currentOverview.getSingleForSigningCount(currencyId)
                    // All three counts are taken for the same currencyId, so an account with
                    // several currencies shows the figures for this one only.
                    val bulkForSigningCount = currentOverview.getBulkForSigningCount(currencyId)
                    val pendingCount = currentOverview.getPendingCount(currencyId)

                    // The section appears only when at least one count is positive. For example,
                    // counts 0, 0, 2 show the header with just the waiting payments cell.
                    if (singleForSigningCount > 0 || bulkForSigningCount > 0 || pendingCount > 0) {
                        FuturePaymentsSection(
                            singleForSigningCount,
                            bulkForSigningCount,
                            pendingCount,
                            bankAccountWithCurrency,
                            navController,
                            title = R.string.account_detail_label_future_payments
                        )
                    }
                }

                // Shown for every non-null account, whether or not payments has loaded.
                PastPaymentsSection(bankAccountWithCurrency, navController)

                // Saving accounts get no mandates or templates sections.
                if (!bankAccountWithCurrency.isSavingAccount()) {
                    MandatesSection(navController, bankAccountWithCurrency)
                    TemplatesSection(
                        isBusinessBanking,
                        bankAccountWithCurrency,
                        navController
                    )
                }
            }
        }
    }
}

/**
 * Each cell appears only when its own count is above zero. A cell draws a divider only if a later
 * cell will also be drawn. For example, counts 3, 0, 1 give the single payments cell with a
 * divider, skip the batch cell, and end with the pending cell without a divider. Counts 3, 0, 0
 * give one cell with no divider.
 */
@Composable
fun FuturePaymentsSection(
    singleSignPaymentsCount: Int,
    bulkPaymentsCount: Int,
    pendingPaymentsCount: Int,
    bankAccount: BankAccountWithCurrency,
    navController: NavHostController,
    @StringRes title: Int
) {
    HeaderWidget(title = stringResource(id = title), size = WidgetHeaderSize.Large) {
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Stores the account with ak.a(799) in paymentList, then opens the PaymentsToSign
            // route directly rather than through navigateTo.
            if (singleSignPaymentsCount > 0) {
                ListCellUDSBadgeDigit(
                    label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_label_payments_for_sign)),
                    badgeDigit = singleSignPaymentsCount,
                    showDivider = bulkPaymentsCount > 0 || pendingPaymentsCount > 0,
                    trailing = ListCellUDSTrailing.Picker(),
                    onListCellClick = {
                        AccountPaymentsScreenData.paymentList = PaymentListData(
                                bankAccount,
                                ak.a(799)
                            )
                        navController.navigate(NavigationScreen.PaymentsToSign.route)
                    }
                )
            }
            // Batch payments go into a separate field, batchPaymentList, which holds only the
            // account, and navigate through the navigateTo helper.
            if (bulkPaymentsCount > 0) {
                ListCellUDSBadgeDigit(
                    label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_label_batch_payments_for_sign)),
                    badgeDigit = bulkPaymentsCount,
                    showDivider = pendingPaymentsCount > 0,
                    trailing = ListCellUDSTrailing.Picker(),
                    onListCellClick = {
                        AccountPaymentsScreenData.batchPaymentList = BatchPaymentListData(
                                bankAccount
                            )
                        navigateTo(navController, NavigationScreen.BatchPaymentList)
                    }
                )
            }
            // Last cell, so it never draws a divider. It reuses the PaymentList route, like the
            // past payments cells. Only the ak.a argument stored in paymentList sets these cases
            // apart.
            if (pendingPaymentsCount > 0) {
                ListCellUDSBadgeDigit(
                    label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_label_waiting_payments)),
                    badgeDigit = pendingPaymentsCount,
                    showDivider = false,
                    trailing = ListCellUDSTrailing.Picker(),
                    onListCellClick = {
                        AccountPaymentsScreenData.paymentList = PaymentListData(
                                bankAccount,
                                ak.a(668)
                            )
                        navController.navigate(NavigationScreen.PaymentList.route)
                    }
                )
            }
        }
    }
}

/**
 * Two fixed cells with no counts: standing orders, with a divider, and collection mandates,
 * without one, each writing its own field before navigating.
 */
@Composable
private fun MandatesSection(
    navController: NavHostController,
    account: BankAccountWithCurrency
) {
    HeaderWidget(
        title = stringResource(id = R.string.account_detail_label_sdpo_mandates),
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fills standingOrderList, which the StandingOrderList navigation relies on to know
            // the account.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    stringResource(id = R.string.account_detail_label_standing_orders)
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = true,
                onListCellClick = {
                    AccountPaymentsScreenData.standingOrderList = StandingOrderListData(account)
                    navigateTo(navController, NavigationScreen.StandingOrderList)
                }
            )
            // Fills mandateList. Since it is the last cell, showDivider is false.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    stringResource(id = R.string.account_detail_label_collection_mandates)
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = false,
                onListCellClick = {
                    AccountPaymentsScreenData.mandateList = MandateListData(account)
                    navigateTo(navController, NavigationScreen.MandateList)
                }
            )
        }
    }
}

/**
 * Both cells write the same paymentList field and open the same PaymentList route. They differ
 * only in the ak.a argument, 2792 or 2790, so whichever cell was clicked last decides what that
 * field holds.
 */
@Composable
private fun PastPaymentsSection(
    bankAccount: BankAccountWithCurrency,
    navController: NavHostController
) {
    HeaderWidget(
        title = stringResource(id = R.string.account_detail_label_past_payments),
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first cell has a divider because the second cell always follows.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    stringResource(id = R.string.account_detail_label_realized_payments)
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = true,
                onListCellClick = {
                    AccountPaymentsScreenData.paymentList = PaymentListData(
                            bankAccount,
                            ak.a(2792)
                        )
                    navController.navigate(NavigationScreen.PaymentList.route)
                }
            )
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    stringResource(id = R.string.account_detail_label_not_realized_payments)
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = false,
                onListCellClick = {
                    AccountPaymentsScreenData.paymentList = PaymentListData(
                            bankAccount,
                            ak.a(2790)
                        )
                    navController.navigate(NavigationScreen.PaymentList.route)
                }
            )
        }
    }
}

/**
 * The header text depends on isBusinessBanking, but the single cell always uses the payment
 * templates label. In business banking the header and the cell therefore show the same string.
 */
@Composable
private fun TemplatesSection(
    isBusinessBanking: Boolean,
    bankAccount: BankAccountWithCurrency,
    navController: NavHostController
) {
    HeaderWidget(
        title = stringResource(
            id = if (isBusinessBanking) {
                R.string.account_detail_label_payment_templates
            } else {
                R.string.account_detail_label_templates
            }
        ),
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Stores only the account in paymentTemplateList before opening PaymentTemplateList.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    stringResource(id = R.string.account_detail_label_payment_templates)
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = false,
                onListCellClick = {
                    AccountPaymentsScreenData.paymentTemplateList = PaymentTemplateListData(
                            bankAccount
                        )
                    navController.navigate(NavigationScreen.PaymentTemplateList.route)
                }
            )
        }
    }
}

/**
 * IDE preview of TemplatesSection alone, with business banking on. It uses a default account from
 * newBankAccountWithCurrencyDefaults and a NavHostController built from the preview context.
 */
@Preview
@Composable
private fun ScreenPreview() {
    designSystemTheme {
        Column {
            TemplatesSection(
                isBusinessBanking = true,
                bankAccount = newBankAccountWithCurrencyDefaults(),
                navController = NavHostController(LocalContext.current)
            )
        }
    }
}
