/*
 * Holds one composable lambda for the ESG transaction history screen that draws the leaf icon with
 * no content description, built once and reused on every read.
 */
package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsEsgTransactionHistoryScreenKt {
    val leafIconLambda: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ui_ic_leaf),
                contentDescription = null,
            )
        }
}
