/*
 * Holds one shared composable for a lazy list item that shows a header row labelled with the
 * payments string.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.LazyListHeaderColumn
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsSpokAllTransactionsScreenKt{
val `lambda-1`: @Composable LazyItemScope.() -> Unit = @Composable {
    // The label is resolved during composition, so it follows the current resources.
    LazyListHeaderColumn(
        headerText = stringResource(R.string.account_savings_rules_detail_label_payments)
    )
}
}
