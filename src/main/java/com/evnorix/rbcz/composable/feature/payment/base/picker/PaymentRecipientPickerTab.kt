/*
 * Enumerates five tab choices, each passing a string resource id to SegmentedTabItem as its title;
 * declaration order sets each constant's ordinal.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.composable.common.components.SegmentedTabItem

import cz.rb.app.smartphonebanking.R

enum class PaymentRecipientPickerTab(
    override val title: Int,
) : SegmentedTabItem {
    RECIPIENTS(R.string.payment_templatepicker_beneficiaries),
    TEMPLATES(R.string.payment_templatepicker_templates),
    OWN(R.string.payment_templatepicker_accounts),
    TEMPLATES_SEPA(R.string.FPO_templates_picker_menu_sepa),
    TEMPLATES_FPO(R.string.FPO_templates_picker_menu_fpo)
}
