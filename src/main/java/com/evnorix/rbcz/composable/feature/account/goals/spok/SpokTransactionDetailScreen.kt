/*
 * Shows a list of transaction details in a titled scaffold. The public composable gets a Hilt view
 * model, observes its loading and transactions LiveData, and starts initTransactionDetail once for
 * that model. It then hands plain values to a private overload that does the layout. That overload
 * shows an explanatory cell above a widget list, and each row shows a card icon, three captions
 * and a signed amount.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.LaunchedEffect
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.list.ItemList
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.evnorix.rbcz.composable.common.components.LabelCaptions
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionDetail
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

@Composable
fun SpokTransactionDetailScreen(
    controller: NavHostController,
    model: SpokTransactionDetailViewModel = hiltViewModel(),
) {
    // Loading starts as true, so the scaffold shows its loading state until the LiveData emits;
    // transactions stays null until its first emission.
    val loading by model.loading.observeAsState(initial = true)
    val transactions by model.transactions.observeAsState()

    // Keying the effect on the model runs the load once per view model instance, not on every
    // recomposition; a new model instance would trigger it again.
    LaunchedEffect(model) {
        model.initTransactionDetail()
    }

    // Passing plain values keeps the layout overload free of the view model and LiveData.
    SpokTransactionDetailScreen(controller, loading, transactions)
}

@Composable
private fun SpokTransactionDetailScreen(
    controller: NavHostController,
    loading: Boolean,
    transactions: List<CumulativeTransactionDetail>?,
) {

    RbScaffold(
        navController = controller,
        title = stringResource(id = R.string.account_savings_rules_payment_detail_title),
        loading = loading,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ContainedCellUDS(
                primaryText = stringResource(id = R.string.account_savings_rules_payment_detail_text)
            )

            WidgetUDS(
                content = {
                    val filledList = transactions.orEmpty()
                    ItemList(
                        filledList, noContentTitle = stringResource(id = R.string.account_savings_empty_list_title)
                    ) { previous: CumulativeTransactionDetail?, current ->
                        TransactionItem(
                            detail = current,
                            showDivider = filledList.lastOrNull() != current
                        )
                    }
                }
            )
        }
    }

}

@Composable
private fun TransactionItem(
    detail: CumulativeTransactionDetail,
    showDivider: Boolean,
) {

    // The card icon is the same for every row, and its null content description marks it as
    // decorative.
    val leading = ListCellUDSLeading.Squircle(
        resource = R.drawable.ui_ic_card,
        contentDescription = null,
        palette = SquirclePalette.Subtle,
        style = SquircleUDSDefaults.squircleStyleTertiary()
    )

    // A missing card number, merchant or date becomes an empty caption, so the row still renders.
    val captions = LabelCaptions(
        firstCaption = detail.maskedCardNumber.orEmpty(),
        secondCaption = detail.merchantName ?: "",
        thirdCaption = detail.createdAt?.let { FormattingUtils.dateFormat.format(it) }.orEmpty()
    )

    // The amount string is parsed to a BigDecimal, and null or unparsable text passes null to the
    // formatter. Grouping is off and positive values get an explicit sign.
    val moneyText: (String?, String?) -> String = { amount, currency ->
        FormattingUtils.formatWithOptions(
            number = amount?.toBigDecimalOrNull(),
            suffix = currency,
            groupingUsed = false,
            includeSignForPositive = true
        )
    }

    val trailing = ListCellUDSTrailing.Value(
        value = moneyText(detail.amount, detail.currency)
    )

    ListCellUDSLocalized(
        label = captions,
        showDivider = showDivider,
        leading = leading,
        trailing = trailing
    )
}
