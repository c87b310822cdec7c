/*
 * Renders deferred-payment entries on the dashboard. The multi variant hands its data, blur flag,
 * string resources and item click callback straight to DashboardMultiWidget. The single variant
 * draws one card holding a header, a balance and a small banner. Both variants put the same
 * accessibility description on the card, and the single card becomes clickable only when a widget
 * click callback is supplied.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.thenIfNotNull
import com.evnorix.rbcz.api.model.DeferredPayment
import com.evnorix.rbcz.composable.common.components.BalanceWidget
import com.evnorix.rbcz.composable.common.components.SmallBanner
import com.evnorix.rbcz.composable.common.components.WidgetHeader
import com.evnorix.rbcz.composable.common.components.WidgetHeaderTrailing
import com.evnorix.rbcz.composable.feature.dashboard.widget.DashboardMultiWidget
import com.evnorix.rbcz.composable.utils.withContentDescription
import com.evnorix.rbcz.data.mch.model.BannerItem
import cz.rb.app.smartphonebanking.R

@Composable
fun DeferredPaymentMultiWidget(
    modifier: Modifier = Modifier,
    navController: NavController,
    widgetData: DeferredPaymentMultiWidgetData,
    blurBalances: Boolean = false,
    onItemClick: ((DeferredPayment) -> Unit)? = null,
) {
    // Arguments are positional, so their order must match DashboardMultiWidget's parameter list.
    // The three resource IDs are passed as plain IDs, while the accessibility text is resolved to
    // a string here.
    DashboardMultiWidget(
        modifier,
        navController,
        widgetData,
        blurBalances,
        R.string.widget_title_dp_loans,
        R.string.widget_multi_label_loans_count,
        R.string.widget_multi_button_loans_more,
        stringResource(R.string.talkback_widget_deferred_payment),
        onItemClick,
    )
}

@Composable
fun DeferredPaymentWidget(
    modifier: Modifier = Modifier,
    widgetData: DeferredPaymentWidgetData,
    blurBalance: Boolean = false,
    onWidgetClick: (() -> Unit)? = null,
    onBannerClick: (() -> Unit)? = null,
    onBannerDisplay: ((BannerItem) -> Unit)? = null,
) {
    WidgetUDSCard(
        modifier = modifier.withContentDescription(stringResource(R.string.talkback_widget_deferred_payment)),
    ) {
        Column(
            modifier = Modifier
                .thenIfNotNull(onWidgetClick) { Modifier.clickable { onWidgetClick?.invoke() } }
                .padding(bottom = UnifiedDesignSystemTheme.spacing.widgetBottomPadding),
        ) {
            WidgetHeader(
                title = widgetData.payment.nickname.orEmpty(),
                titleContentDescription = stringResource(
                    R.string.talkback_field_deferred_payment_name,
                    widgetData.payment.nickname.orEmpty(),
                ),
                trailing = WidgetHeaderTrailing.Pill(widgetData.payment.applicationId.orEmpty()),
                trailingContentDescription = stringResource(
                    R.string.talkback_field_deferred_payment_application_id,
                    widgetData.payment.applicationId.orEmpty(),
                ),
            )
            BalanceWidget(
                Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.itemSpacing),
                widgetData.payment.totalAmount,
                String(decodeShortChars((-24 - 1861806816) xor 0xadbca30d.toInt())).intern(),
                blurBalance = blurBalance,
            )
            // The banner sits last in the column, below the balance, and receives both banner
            // callbacks as given, which may be null.
            SmallBanner(widgetData.banner, onBannerClick, onBannerDisplay)
        }
    }
}

// Rebuilds the obfuscated three-character label shown next to the balance.
private fun decodeShortChars(seed: Int): CharArray {
    val chars = CharArray(3)
    // Only this character comes from the seed, and the other two are fixed XOR offsets of it. It
    // must therefore be assigned before chars[0] and chars[1] read its code.
    chars[2] = (0xffffb64e.toInt() xor seed).toChar()
    chars[0] = (chars[2].code xor 8).toChar()
    chars[1] = (chars[2].code xor 0x11).toChar()
    return chars
}
