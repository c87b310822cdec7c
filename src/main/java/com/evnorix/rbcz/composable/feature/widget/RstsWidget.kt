package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.WidgetHeader
import com.evnorix.rbcz.composable.common.components.WidgetHeaderTrailing
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Building saving widget: the contract's name and account number, its current balance and, when
 * payments to it are possible, the one-off payment and standing order buttons.
 */
@Composable
fun RstsWidget(
    item: RstsWidgetData,
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    showPaymentInfoAndButtons: Boolean = false,
    isLoading: Boolean = false,
    onClick: (() -> Unit)? = null,
    onPaymentClick: () -> Unit = {},
    onPeriodPaymentClick: () -> Unit = {},
) {
    val saving = item.item
    WidgetUDSCard(modifier = modifier, isClickable = isClickable, isLoading = isLoading) {
        Column(
            modifier = if (isClickable && onClick != null) Modifier.clickable(onClick = onClick) else Modifier
        ) {
            WidgetHeader(
                title = saving.nicknameOrDefaultNickname.orEmpty(),
                trailing = WidgetHeaderTrailing.Pill(saving.accountNumber.formattedAccount),
            )
            Text(
                text = FormattingUtils.formatWithSuffix(saving.actualBalance.amount, saving.actualBalance.currencyId),
                modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.medium),
                style = UnifiedDesignSystemTheme.typography.title,
            )
            if (showPaymentInfoAndButtons) {
                ButtonStack(
                    content = ButtonStackUDSContent(
                        label = stringResource(R.string.rsts_widget_button_payment),
                        style = ButtonStyle.Outlined,
                        onClick = onPaymentClick,
                    ),
                    secondContent = ButtonStackUDSContent(
                        label = stringResource(R.string.rsts_widget_button_standing_order),
                        style = ButtonStyle.Outlined,
                        onClick = onPeriodPaymentClick,
                    ),
                    orientation = ButtonStackOrientation.Horizontal,
                    modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium),
                )
            }
        }
    }
}
