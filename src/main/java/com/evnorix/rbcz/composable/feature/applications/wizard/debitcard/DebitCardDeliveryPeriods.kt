/*
 * Pairs each delivery period, standard or express, with two Android string resource IDs, a title
 * and an info subtitle, which the UI resolves for display.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import cz.rb.app.smartphonebanking.R

enum class DebitCardDeliveryPeriods(val titleId: Int, val subtitleId: Int) {
    Standard(
        R.string.applications_wizard_step05_DK_picker_delivery_period_label_standard,
        R.string.applications_wizard_step05_DK_picker_delivery_period_label_standard_info
    ),
    Express(
        R.string.applications_wizard_step05_DK_picker_delivery_period_label_express,
        R.string.applications_wizard_step05_DK_picker_delivery_period_label_express_info
    )
}
