package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.util.FormattingUtils
import java.math.BigDecimal

/** What a hidden balance shows instead of the amount. */
private const val HIDDEN_BALANCE = "••••"

/**
 * The balance part of a product widget: the amount with its currency (hidden when
 * [blurBalance]), an optional progress bar (what is repaid or spent) and the lines under it.
 */
@Composable
fun BalanceWidget(
    modifier: Modifier = Modifier,
    balance: BigDecimal?,
    currency: String?,
    progress: Float? = null,
    secondaryText: String? = null,
    stateName: String? = null,
    label: String? = null,
    onClick: (() -> Unit)? = null,
    isLoading: Boolean = false,
    blurBalance: Boolean = false,
) {
    Column(
        modifier = modifier
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.regular),
    ) {
        if (isLoading) {
            SmallLoading()
            return@Column
        }
        Text(
            text = if (blurBalance) HIDDEN_BALANCE else FormattingUtils.formatWithSuffix(balance, currency),
            style = UnifiedDesignSystemTheme.typography.titleLarge,
        )
        stateName?.let { Text(text = it, style = UnifiedDesignSystemTheme.typography.caption) }
        secondaryText?.let { Text(text = it, style = UnifiedDesignSystemTheme.typography.caption) }
        progress?.let {
            LinearProgressIndicator(
                progress = { it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = UnifiedDesignSystemTheme.spaces.itemSpacing),
            )
        }
        label?.let { Text(text = it, style = UnifiedDesignSystemTheme.typography.caption) }
    }
}
