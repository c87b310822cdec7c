package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * A saving account on the dashboard: its name and number, its balance and the payment button. The
 * info action opens what the account offers (its banner), when it has one.
 */
@Composable
fun SavingAccountWidget(
    data: SavingAccountWidgetData,
    modifier: Modifier = Modifier,
    blurBalance: Boolean = false,
    onClick: (() -> Unit)? = null,
    onInfoClick: (() -> Unit)? = null,
    onPaymentClick: (() -> Unit)? = null,
) {
    val account = data.account
    WidgetUDSCard(modifier = modifier) {
        ListCellUDS(
            label = ListCellUDSLabel.LabelCaption(
                account.account.displayName.orEmpty(),
                account.account.formattedAccountNumber.orEmpty(),
            ),
            onClick = onClick,
        )
        Text(
            text = formatBalance(account.actualBalance, blurBalance),
            style = UnifiedDesignSystemTheme.typography.title,
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular),
        )
        if (onPaymentClick != null) {
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.widget_current_account_button_payment)),
                onClick = onPaymentClick,
            )
        }
        data.banner?.let { banner ->
            ListCellUDS(
                label = ListCellUDSLabel.Label(banner.title.orEmpty()),
                onClick = onInfoClick,
            )
        }
    }
}
