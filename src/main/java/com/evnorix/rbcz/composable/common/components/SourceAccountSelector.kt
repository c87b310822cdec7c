package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The account a payment is paid from: its name and number under [label], and an [info] line. A
 * tap opens the account list when there is more than one account; the currency button (with
 * [showCurrencies]) opens the account's currency folders.
 */
@Composable
fun SourceAccountSelector(
    enabled: Boolean,
    sourceAccount: BankAccountWithCurrency?,
    selectedCurrency: String?,
    accounts: List<BankAccount>?,
    showCurrencies: Boolean,
    label: String,
    info: String?,
    onAccountClick: () -> Unit,
    onCurrencyClick: () -> Unit,
) {
    val selectable = enabled && (accounts?.size ?: 0) > 1
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = selectable, onClick = onAccountClick)
            .padding(ButtonUDSDefaults.themeSpacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(text = label, style = UnifiedDesignSystemTheme.typography.caption, color = UnifiedDesignSystemTheme.colors.textSecondary)
            val account = sourceAccount?.account
            Text(text = account?.displayName.orEmpty(), style = UnifiedDesignSystemTheme.typography.body)
            Text(text = account?.formattedAccountNumber.orEmpty(), style = UnifiedDesignSystemTheme.typography.caption)
            info?.let {
                Text(text = it, style = UnifiedDesignSystemTheme.typography.caption, color = UnifiedDesignSystemTheme.colors.textSecondary)
            }
        }
        if (showCurrencies) {
            ButtonSmallUDS(text = selectedCurrency.orEmpty(), enabled = enabled, onClick = onCurrencyClick)
        }
    }
}
