/*
 * Shows a card's statements as a tappable list. The first CardStatementsScreen reads the loading
 * flag and the statements from its view model's LiveData and passes them to the second, stateless
 * overload. That overload draws a scaffold holding either an empty-state text or one cell per
 * statement. Tapping a cell puts that statement in the shared CardScreenData holder and then
 * navigates to the statement detail screen.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyStateText
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.statement.Statement
import com.evnorix.rbcz.composable.feature.statement.StatementCell
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.response.CardStatementsResponse
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

@Composable
fun CardStatementsScreen(
    navController: NavHostController,
    viewModel: CardStatementsViewModel = hiltViewModel()
) {
    // Until the LiveData emit, loading starts as true and the list as empty, so isEmpty is also
    // true on the first frame.
    val loading = viewModel.loading.observeAsState(true).value
    val cardStatements = viewModel.statements.observeAsState(emptyList()).value

    CardStatementsScreen(
        navController = navController,
        cardStatements = cardStatements,
        loading = loading,
        isEmpty = cardStatements.isEmpty())
}

@Composable
fun CardStatementsScreen(
    navController: NavHostController,
    cardStatements: List<CardStatementsResponse.CardStatement>,
    loading: Boolean,
    isEmpty: Boolean
) {
    // The content is centred only when the empty-state text is shown; otherwise the list starts at
    // the top left.
    RbScaffold(
        navController = navController,
        navigateUp = true,
        scrollable = false,
        title = stringResource(R.string.creditcards_statements_list_title),
        loading = loading,
        contentAlignment = if (isEmpty) Alignment.Center else Alignment.TopStart,
    ) {
        if (isEmpty) {
            EmptyStateText(
                text = stringResource(id = R.string.creditcards_statements_label_no_statements)
            )
        } else {
            LazyColumn (
                contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.spaces.bottomPadding)
            ) {
                // Statement ids are used as item keys and must be unique, because LazyColumn
                // rejects duplicate keys. Each response item is mapped into the cell model: the
                // period end date, in the default date format, becomes the title, and the closing
                // amount with its currency suffix becomes the subtitle.
                itemsIndexed(cardStatements, key = { _, statement -> statement.id }) { index, it ->
                    val statement = Statement(
                        code = it.id,
                        title = FormattingUtils.getDefaultDateFormat().format(it.dateTo),
                        subtitle = FormattingUtils.formatWithSuffix(it.amountEnd, it.currencyId)
                    )

                    // Shadow edges depend on the item's position in the list
                    val clip = when {
                        // A single item gets no clip. With three items, index 0 gets bottom, index
                        // 1 gets topAndBottom and index 2 gets top.
                        cardStatements.size == 1 -> CardShadowClips.none
                        index == 0 -> CardShadowClips.bottom
                        index == cardStatements.size - 1 -> CardShadowClips.top
                        else -> CardShadowClips.topAndBottom
                    }

                    // Only the last cell leaves out its divider.
                    StatementCell(
                        statement = statement,
                        cellCardShadowClip = clip,
                        showDivider = index != cardStatements.lastIndex,
                        onItemClick = {
                            CardScreenData.cardStatement = it
                            navController.navigateTo(NavigationScreen.CardStatementDetail)
                        }
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun EmptyStatementsPreview() {
    // Renders the stateless overload with fixed values, so no view model or LiveData is needed.
    CardStatementsScreen(
        navController = rememberNavController(),
        cardStatements = emptyList(),
        loading = false,
        isEmpty = false
    )
}
