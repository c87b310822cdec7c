package com.evnorix.rbcz.composable.feature.card

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

/**
 * Why changing the card limits failed: the bank's error codes the screen tells apart, or any other.
 * [titleRes] is the text the error screen shows.
 */
enum class CardLimitCertificationError(@StringRes val titleRes: Int) {
    ErrorCom002(R.string.ERR_COM_002),
    Err1047(R.string.ERR1047),
    GeneralError(R.string.debitcards_limits_label_certification_NOK),
}
