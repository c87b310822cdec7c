/*
 * Fills a lazy list for the developer HTTP screen with a header item, a loading-state item and one
 * cell per logged HTTP transaction. The class is itself a function over LazyListScope, so it can
 * be passed wherever a list-builder lambda is expected, and each call reads the current state
 * values.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListCellUDSStyle
import com.evnorix.rbcz.data.log.HttpTransactionLog

private class DeveloperHttpItems(
    private val viewModel: DeveloperHttpViewModel,
    private val transactions: State<List<HttpTransactionLog>>,
    private val isTrtVisible: State<Boolean>,
    private val isLoading: State<Boolean>,
    private val navController: NavController,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The header is rendered by DeveloperHttpItemContent, which receives the view model, the
        // transactions and the visibility flag.
        scope.item {
            with(DeveloperHttpItemContent(viewModel, transactions, isTrtVisible)) { renderScreenItem() }
        }
        scope.item {
            ShowSpinnerLambda(isLoading)(this)
        }
        // The transaction list is read once per call, so the cells match the list's value at that
        // moment.
        val transactionList = transactions.value
        scope.items(

            items = transactionList,
            itemContent = { transaction ->
                ListCellUDSLocalized(
                    // A missing status code is shown as a failed request
                    label = when ((transaction.response.statusCode ?: 400) >= 400) {
                        // For example, a 404 or a missing code takes the danger style and a 200
                        // takes the success style; a missing code is still interpolated, so the
                        // value shows as "null".
                        true -> ListCellUDSLabel.LabelCaptionCaptionDanger(
                            title = transaction.request.url ?: "",
                            caption = transaction.request.subtitle ?: "",
                            value = "${transaction.response.statusCode}"
                        )
                        else -> ListCellUDSLabel.LabelCaptionCaptionSuccess(
                            title = transaction.request.url ?: "",
                            caption = transaction.request.subtitle ?: "",
                            value = "${transaction.response.statusCode}"
                        )
                    },
                    trailing = ListCellUDSTrailing.Picker(),
                    style = ListCellUDSStyle.Contained,
                    onListCellClick = NavigateLambda(transaction, navController),
                )
            }
        )
    }

}
