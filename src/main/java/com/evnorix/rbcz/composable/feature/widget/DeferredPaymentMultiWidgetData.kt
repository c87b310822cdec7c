/*
 * Adapts a list of deferred payments to a multi-widget by exposing the list as its items and
 * mapping each payment to an identifier, a display name and balance text built from its total
 * amount plus a suffix assembled at runtime.
 */
package com.evnorix.rbcz.composable.feature.widget

import android.content.Context
import com.evnorix.rbcz.api.model.DeferredPayment
import com.evnorix.rbcz.util.FormattingUtils

/**
 * Data class for displaying multiple Deferred Payments in a single MultiWidget.
 */
data class DeferredPaymentMultiWidgetData(
    private val payments: List<DeferredPayment>,
) : MultiWidgetData<DeferredPayment> {

    override val items: List<DeferredPayment>
        get() = payments

    override fun getIdentifier(context: Context, item: DeferredPayment): String? = item.applicationId

    /**
     * A null nickname yields an empty name rather than null.
     */
    override fun getDisplayName(context: Context, item: DeferredPayment): String = item.nickname.orEmpty()

    override fun formatBalance(context: Context, item: DeferredPayment): String {
        // Suffix string is built from encoded characters
        val chars = CharArray(3)
        chars[2] = (0x2a90 xor 0x2adb).toChar()
        // chars[2] must be set first, because chars[0] and chars[1] are both derived from its
        // code.
        chars[0] = (chars[2].code xor 8).toChar()
        chars[1] = (chars[2].code xor 0x11).toChar()
        return FormattingUtils.formatWithSuffix(item.totalAmount, String(chars).intern())
    }
}
