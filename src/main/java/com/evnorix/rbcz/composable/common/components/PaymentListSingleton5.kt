package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable

/**
 * Sample content showing a single payment item in the three-line style.
 */
object PaymentListSingleton5 {

    /**
     * Shows one item on its own, outside any PaymentList, in the three-line style.
     */
    @Composable
    fun Content() {
        // Example 3: Single item, three-line style
        PaymentItem(
            item = sampleItemDefault(),
            callback = PaymentItemCallback(),
            style = PaymentListItemStyle.THREE_LINE,
        )
    }

}
