package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.util.FormattingUtils
import com.garmeren.mobrix.design.button.ButtonUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * The account a form works with (source of a payment, account of a product): [label] above the
 * account's name and number and, with [showBalance], its balance in [currency] ([balanceType], or
 * the available balance), drawn as an error when [balanceError]. A tap calls [onClick], which opens
 * the account picker; the picker arrow shows with [showArrow] when [accounts] offers another
 * account to pick. A tap on the currency calls [onCurrencyClick] when given. Without an account the
 * card shows only the label, as a prompt to pick one.
 */
@Composable
fun accountCard(
    modifier: Modifier = Modifier,
    account: BankAccountWithCurrency?,
    currency: String? = account?.selectedCurrency,
    accounts: List<BankAccount>? = null,
    label: String? = null,
    showArrow: Boolean = true,
    showBalance: Boolean = true,
    balanceError: Boolean = false,
    balanceType: String? = null,
    tag: String? = null,
    onCurrencyClick: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    val canPick = accounts == null || accounts.size > 1 || account == null
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (tag != null) Modifier.testTag(tag) else Modifier)
            .clickable(onClick = onClick)
            .padding(ButtonUDSDefaults.themeSpacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            label?.let {
                Text(text = it, style = UnifiedDesignSystemTheme.typography.caption, color = UnifiedDesignSystemTheme.colors.textSecondary)
            }
            if (account != null) {
                Text(text = account.displayName.orEmpty(), style = UnifiedDesignSystemTheme.typography.body)
                Text(
                    text = account.formattedAccountNumberWithBankCode.orEmpty(),
                    style = UnifiedDesignSystemTheme.typography.caption,
                    color = UnifiedDesignSystemTheme.colors.textSecondary,
                )
            }
        }
        if (account != null && showBalance && currency != null) {
            val bankAccount = account.account
            val balance = if (bankAccount.canSelectCurrency) {
                balanceType?.let { bankAccount.getCurrencyBalance(currency, it) }
                    ?: bankAccount.getAvailableCurrencyBalance(currency)
            } else {
                null
            }
            Text(
                text = FormattingUtils.formatWithSuffix(balance?.amount, currency),
                style = UnifiedDesignSystemTheme.typography.body,
                color = if (balanceError) UnifiedDesignSystemTheme.colors.error else UnifiedDesignSystemTheme.colors.textPrimary,
                modifier = if (onCurrencyClick != null) Modifier.clickable(onClick = onCurrencyClick) else Modifier,
            )
        }
        if (showArrow && canPick) {
            Icon(
                painterResource(R.drawable.ic_arrow_right),
                contentDescription = stringResource(R.string.nav_account_picker_title),
                tint = UnifiedDesignSystemTheme.colors.textSecondary,
            )
        }
    }
}
