/*
 * Holds the primary and secondary string resource IDs for one failure message.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.annotation.StringRes

data class BankIdFailedCondition(
    @StringRes val primary: Int,
    @StringRes val secondary: Int
)
