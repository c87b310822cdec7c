package com.evnorix.rbcz.composable.feature.loan.deferredpayment

import androidx.annotation.StringRes
import com.evnorix.rbcz.composable.common.components.SegmentedTabItem
import cz.rb.app.smartphonebanking.R

/**
 * Enum representing the tab types for deferred payment detail screen.
 */
enum class DeferredPaymentDetailTabType(@StringRes override val title: Int) : SegmentedTabItem {
    /**
     * Titles are string resource ids required by SegmentedTabItem. Repayment is the initializer's
     * default tab.
     */
    Repayment(R.string.dp_loan_menu_repayment),
    Detail(R.string.dp_loan_menu_detail)
}
