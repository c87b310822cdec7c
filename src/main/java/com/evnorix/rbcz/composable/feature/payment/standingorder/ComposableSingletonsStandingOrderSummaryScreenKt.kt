/*
 * Holds a parameterless composable that shows PaymentSummaryMessageForMeField, labelled with the
 * localized standing-order name string read through stringResource.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryMessageForMeField

import cz.rb.app.smartphonebanking.R

internal val summaryScreenContent: @Composable () -> Unit = {
                PaymentSummaryMessageForMeField(label = stringResource(id = R.string.standing_orders_new_name)
            )
}
