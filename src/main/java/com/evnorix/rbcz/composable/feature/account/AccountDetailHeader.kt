package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.payment.intro.PaymentsIntroScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Balance
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

private fun Balance?.formatted(): String =
    this?.let { FormattingUtils.formatWithSuffix(it.amount, it.currencyCode) }.orEmpty()

/** The account number; a tap hands it to [onAccountNumberClick] (copying it). */
@Composable
private fun AccountNumberCell(bankAccount: BankAccountWithCurrency, onAccountNumberClick: () -> Unit) {
    ListCellUDS(
        label = ListCellUDSLabel.LabelCaption(
            stringResource(R.string.account_detail_label_account_number),
            bankAccount.account.formattedAccountNumberWithBankCode.orEmpty(),
        ),
        onClick = onAccountNumberClick,
    )
}

/** Opens the payments with this account chosen as the one to pay from. */
private fun openPayments(navHostController: NavHostController, bankAccount: BankAccountWithCurrency) {
    PaymentsIntroScreenData.selectedAccount = bankAccount
    navHostController.navigateTo(NavigationScreen.PaymentsIntro)
}

/**
 * The head of a current account: its balance (the available one when the client chose so), its
 * currency folders, its number and the way to pay from it.
 */
@Composable
internal fun showAccountContent(
    navHostController: NavHostController,
    bankAccount: BankAccountWithCurrency,
    isBusinessBanking: Boolean,
    showCurrentAccountAvailableLimit: Boolean,
    onCurrencyClicked: (BankAccountWithCurrency?) -> Unit,
    onAccountNumberClick: () -> Unit,
) {
    Column {
        Text(
            text = stringResource(
                if (showCurrentAccountAvailableLimit) R.string.account_detail_label_available_balance
                else R.string.account_detail_label_actual_balance
            ),
            style = UnifiedDesignSystemTheme.typography.caption,
            modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.regular),
        )
        Text(
            text = if (showCurrentAccountAvailableLimit) {
                bankAccount.account.getAvailableCurrencyBalance(bankAccount.selectedCurrency).formatted()
            } else {
                bankAccount.actualBalance.formatted()
            },
            style = UnifiedDesignSystemTheme.typography.title,
            modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.regular),
        )
        val folders = bankAccount.account.currencyFolders.orEmpty()
        if (folders.size > 1) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.regular),
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular),
            ) {
                folders.forEach { folder ->
                    Text(
                        text = folder.currencyCode.orEmpty(),
                        style = if (folder.currencyCode == bankAccount.selectedCurrency) {
                            UnifiedDesignSystemTheme.typography.title
                        } else {
                            UnifiedDesignSystemTheme.typography.body
                        },
                        modifier = Modifier.clickable {
                            onCurrencyClicked(BankAccountWithCurrency.create(bankAccount.account, folder.currencyCode))
                        },
                    )
                }
            }
        }
        AccountNumberCell(bankAccount, onAccountNumberClick)
        if (bankAccount.allowFullPayment == true) {
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.navbar_button_payment)),
                onClick = { openPayments(navHostController, bankAccount) },
            )
        }
    }
}

/**
 * The head of a saving account: its balance and number, and a transfer to another own account
 * when the client has one.
 */
@Composable
internal fun showAccountActions(
    navHostController: NavHostController,
    bankAccount: BankAccountWithCurrency,
    account: BankAccountWithCurrency?,
    showTransfer: Boolean,
    onAccountNumberClick: () -> Unit,
) {
    Column {
        Text(
            text = bankAccount.actualBalance.formatted(),
            style = UnifiedDesignSystemTheme.typography.title,
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular),
        )
        AccountNumberCell(bankAccount, onAccountNumberClick)
        if (showTransfer) {
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.account_detail_button_transfer)),
                onClick = { openPayments(navHostController, account ?: bankAccount) },
            )
        }
    }
}
