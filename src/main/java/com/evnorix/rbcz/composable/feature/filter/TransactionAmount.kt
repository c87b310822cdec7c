/*
 * Amount-range choices for the transaction filter, each tied to a string resource label.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

enum class TransactionAmount(@StringRes val label: Int) {
    /**
     * Declaration order sets each ordinal and the order of entries: CUSTOM first, then the fixed
     * ranges.
     */
    CUSTOM(
        label = R.string.transactions_filter_label_custom
    ),
    TO_2000(
        label = R.string.transactions_filter_label_amount_to2000
    ),
    AMOUNT_2000_5000(
        label = R.string.transactions_filter_label_amount_20005000
    ),
    FROM_5000(
        label = R.string.transactions_filter_label_amount_from5000
    )
}
