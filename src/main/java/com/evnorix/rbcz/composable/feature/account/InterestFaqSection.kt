package com.evnorix.rbcz.composable.feature.account

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

/**
 * The questions of the saving interest FAQ, each with the title of its list cell and sheet.
 */
enum class InterestFaqSection(@StringRes val titleRes: Int) {
    When(R.string.account_savings_faq_1_title),
    HowMuch(R.string.account_savings_interest_button_detail),
    WhichCard(R.string.account_savings_faq_3_title),
}
