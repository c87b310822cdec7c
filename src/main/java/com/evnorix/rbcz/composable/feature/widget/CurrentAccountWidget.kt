package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Balance
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/** Where the currency folder chips of a current account widget are shown. */
enum class CurrencyFolderChipsVisibility {
    /** On the dashboard: a tap on a chip asks for the account in that currency. */
    Visible,

    /** In the widget settings preview: shown, but not tappable. */
    ForSettings,
    Hidden,
}

/** What hidden balances show instead of the amount. */
internal const val BLURRED_BALANCE = "••••"

internal fun formatBalance(balance: Balance?, blur: Boolean): String = when {
    balance == null -> ""
    blur -> BLURRED_BALANCE
    else -> FormattingUtils.formatWithSuffix(balance.amount, balance.currencyCode)
}

/**
 * A current account on the dashboard: its name and number, the balance in the selected currency,
 * the currency folder chips, the last transactions and the payment button.
 */
@Composable
fun CurrentAccountWidget(
    data: CurrentAccountWidgetData,
    modifier: Modifier = Modifier,
    blurBalance: Boolean = false,
    currencyFolderChipsVisibility: CurrencyFolderChipsVisibility = CurrencyFolderChipsVisibility.Visible,
    onClick: (() -> Unit)? = null,
    onCurrencyEdit: ((BankAccountWithCurrency) -> Unit)? = null,
    onVisibilityClicked: (() -> Unit)? = null,
    onShowHistoryClicked: (() -> Unit)? = null,
    onPaymentClick: (() -> Unit)? = null,
) {
    val account = data.account
    WidgetUDSCard(modifier = modifier) {
        ListCellUDS(
            label = ListCellUDSLabel.LabelCaption(data.title, data.subtitle),
            onClick = onClick,
        )
        Text(
            text = formatBalance(account.actualBalance, blurBalance),
            style = UnifiedDesignSystemTheme.typography.title,
            modifier = Modifier
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.regular)
                .then(if (onVisibilityClicked != null) Modifier.clickable(onClick = onVisibilityClicked) else Modifier),
        )
        val folders = account.account.currencyFolders.orEmpty()
        if (currencyFolderChipsVisibility != CurrencyFolderChipsVisibility.Hidden && folders.size > 1) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.regular),
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular),
            ) {
                folders.forEach { folder ->
                    val chipModifier =
                        if (currencyFolderChipsVisibility == CurrencyFolderChipsVisibility.Visible && onCurrencyEdit != null) {
                            Modifier.clickable { onCurrencyEdit(BankAccountWithCurrency.create(account.account, folder.currencyCode)) }
                        } else {
                            Modifier
                        }
                    Text(
                        text = folder.currencyCode.orEmpty(),
                        style = if (folder.currencyCode == account.selectedCurrency) {
                            UnifiedDesignSystemTheme.typography.title
                        } else {
                            UnifiedDesignSystemTheme.typography.body
                        },
                        modifier = chipModifier,
                    )
                }
            }
        }
        data.transactions?.forEach { transaction ->
            ListCellUDS(
                label = ListCellUDSLabel.LabelValue(
                    transaction.description.orEmpty(),
                    if (blurBalance) BLURRED_BALANCE else FormattingUtils.formatWithSuffix(transaction.amount, transaction.currencyId),
                ),
            )
        }
        if (onPaymentClick != null) {
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.widget_current_account_button_payment)),
                onClick = onPaymentClick,
            )
        }
        if (onShowHistoryClicked != null) {
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.widget_current_account_button_transaction)),
                onClick = onShowHistoryClicked,
            )
        }
    }
}
