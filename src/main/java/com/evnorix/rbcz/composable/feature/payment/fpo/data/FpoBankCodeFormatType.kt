/*
 * Offers SWIFT and non-SWIFT bank code formats as segmented tab items, each titled by a string
 * resource id.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo.data

import com.evnorix.rbcz.composable.common.components.SegmentedTabItem

import cz.rb.app.smartphonebanking.R

enum class FpoBankCodeFormatType(override val title: Int) : SegmentedTabItem {
    Swift(R.string.FPO_payment_form_menu_swift),
    NonSwift(R.string.FPO_payment_form_menu_non_swift)
}
