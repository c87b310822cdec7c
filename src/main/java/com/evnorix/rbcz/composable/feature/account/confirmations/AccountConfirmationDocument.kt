/*
 * Holds the date and type that decide which confirmation PDF is downloaded.
 */
package com.evnorix.rbcz.composable.feature.account.confirmations

import java.util.Date

data class AccountConfirmationDocument(
    var date: Date,
    val type: AccountConfirmationType
)
