package com.evnorix.rbcz.composable.feature.account

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

/** What the account number sheet shows for copying: the IBAN or the SWIFT code. */
enum class SwiftIbanClipboardType(@StringRes val titleRes: Int) {
    IBAN(R.string.account_detail_button_iban),
    SWIFT(R.string.account_detail_button_swift),
}
