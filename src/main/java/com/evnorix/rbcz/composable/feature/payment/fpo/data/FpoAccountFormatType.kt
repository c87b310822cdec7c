/*
 * Offers IBAN and non-IBAN account formats as segmented tab items, each titled by a string
 * resource id.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo.data

import com.evnorix.rbcz.composable.common.components.SegmentedTabItem

import cz.rb.app.smartphonebanking.R

enum class FpoAccountFormatType(override val title: Int) : SegmentedTabItem {
    Iban(R.string.FPO_payment_form_menu_IBAN),
    NonIban(R.string.FPO_payment_form_menu_nonIBAN)
}
