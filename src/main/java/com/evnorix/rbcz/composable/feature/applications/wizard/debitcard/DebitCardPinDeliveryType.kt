/*
 * Lists the ways a debit card PIN can be delivered, each with the code string used to look it up
 * and a string resource for its label.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import cz.rb.app.smartphonebanking.R

enum class DebitCardPinDeliveryType(val type: String, val textId: Int) {
    InternetBanking("IB", R.string.applications_wizard_step05_DK_label_pin_delivery_ib),

    ClientAddress("CLIENT_ADDRESS", R.string.applications_wizard_step05_DK_label_pin_delivery_cardholder_address),

    Branch("BRANCH", R.string.applications_wizard_step05_DK_label_pin_delivery_branch),

    CompanyAddress("COMPANY_ADDRESS", R.string.applications_wizard_step05_DK_label_pin_delivery_company_address);


    companion object {

        /**
         * Does a linear, case-sensitive match on the code and returns null when no entry matches.
         */
        fun findByType(type: String): DebitCardPinDeliveryType? = entries.find { it.type == type }
    }
}
