/*
 * Shows an account's statements as a paged list that opens a detail screen on tap. The public
 * entry pulls the account id, the business flag and two paging flows from a Hilt view model and
 * passes them to a stateless content function, which the previews call directly with in-memory
 * data. For business current accounts the content adds a dismissible info box, a Main/Additional
 * tab switch, a spinner inside the sticky header and an empty state inside the list. Other
 * accounts show only the main flow, use the scaffold's loading overlay and get an empty state
 * drawn after the list.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.feature.statement.Statement
import com.evnorix.rbcz.composable.feature.statement.StatementCell
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.response.AccountStatement
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.math.BigDecimal
import java.util.Date

@Composable
fun AccountStatementsScreen(navController: NavHostController, viewModel: AccountStatementsViewModel = hiltViewModel()) {
    // Passing plain values and flows keeps the content free of the view model, so previews can
    // supply fixed PagingData instead.
    accountStatementsContent(
        navController = navController,
        accountId = viewModel.accountId,
        isBusinessCurrentAccount = viewModel.isBusinessCurrentAccount,
        accountMainStatementsFlow = viewModel.mainStatements,
        accountAdditionalStatementsFlow = viewModel.additionalStatements
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun accountStatementsContent(
    navController: NavHostController,
    accountId: Long,
    isBusinessCurrentAccount: Boolean,
    accountMainStatementsFlow: Flow<PagingData<AccountStatement>>,
    accountAdditionalStatementsFlow: Flow<PagingData<AccountStatement>>
) {
    // rememberSaveable keeps the chosen tab across configuration changes, while the plain remember
    // below brings a dismissed info box back after recreation. Non-business accounts have no tab
    // switch, so they stay on Main and only ever collect the main flow.
    var selectedTab by rememberSaveable { mutableStateOf(AccountStatementTabType.Main) }
    // The info box is only shown initially for business current accounts
    var showInfoBox by remember { mutableStateOf(isBusinessCurrentAccount) }

    // Only the selected tab's flow is collected. Each branch is its own call site, so switching
    // tabs drops the previous LazyPagingItems and collects the other flow from the start.
    val statements =
        when (selectedTab) {
            AccountStatementTabType.Main -> accountMainStatementsFlow.collectAsLazyPagingItems()
            AccountStatementTabType.Additional -> accountAdditionalStatementsFlow.collectAsLazyPagingItems()
        }

    // True only while the first refresh runs and nothing is on screen yet, so a refresh over items
    // already shown keeps the list instead of a spinner.
    val isLoading = statements.loadState.refresh is LoadState.Loading && statements.itemCount < 1
    // Empty needs a finished refresh, an exhausted append and zero items. A refresh that ends in
    // LoadState.Error is neither loading nor empty, so neither the spinner nor the empty state
    // appears.
    val isEmpty = statements.loadState.refresh is LoadState.NotLoading &&
            statements.loadState.append.endOfPaginationReached && statements.itemCount < 1

    // The full-screen overlay is turned off for business accounts because their spinner sits under
    // the tabs, which keeps the tab switch reachable while a tab loads.
    RbScaffold(
        title = stringResource(id = R.string.accounts_statements_title),
        navController = navController,
        loading = isLoading && !isBusinessCurrentAccount
    ) {
        LazyColumn(
            contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.spaces.contentBottom)
        ) {
            // The header stays pinned while rows scroll under it. The background colour stops rows
            // from showing through behind the info box and tabs.
            stickyHeader {
                Column(
                    modifier = Modifier.background(UnifiedDesignSystemTheme.colors.background),
                    horizontalAlignment = Alignment.Start
                ) {
                    if (showInfoBox) {
                        // Any click on the cell, not just on the close icon, sets showInfoBox to
                        // false and removes the box for the life of this composition.
                        ContainedCellUDS(
                            primaryText = stringResource(id = R.string.accounts_statements_micro_info),
                            leading = {
                                Image(painter = painterResource(id = R.drawable.ic_info_16px), contentDescription = null)
                            },
                            trailing = {
                                Image(painter = painterResource(id = R.drawable.ic_close_20px), contentDescription = null)
                            },
                            style = ContainedCellUDSDefaults.infoStyle(prefixIcon = null, suffixIcon = null),
                            onClick = { showInfoBox = false }
                        )
                    }
                    if (isBusinessCurrentAccount) {
                        Box(contentAlignment = Alignment.TopStart) {
                            // The tab list and the selectedTab index are built from the same
                            // literal order, Main then Additional, so Main maps to index 0 and
                            // Additional to 1. Changing one list without the other would highlight
                            // the wrong tab.
                            SegmentedTabUDS(
                                tabs = listOf(AccountStatementTabType.Main, AccountStatementTabType.Additional).map { tab ->
                                    TabUDS(
                                        onClick = { selectedTab = tab },
                                        label = stringResource(id = tab.title)
                                    )
                                },
                                scrollable = false,
                                selectedTab = listOf(AccountStatementTabType.Main, AccountStatementTabType.Additional).indexOf(selectedTab),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = UnifiedDesignSystemTheme.spaces.contentBottom)
                            )
                        }
                    }
                    // The business-account loading indicator lives in the header, below the tabs,
                    // in place of the scaffold overlay.
                    if (isLoading && isBusinessCurrentAccount) {
                        loadingSpinnerItem()
                    }
                }
            }

            // Keys use the statement id, so ids must be unique within a tab, because a lazy list
            // rejects duplicate keys. Placeholder slots get index-based keys from itemKey.
            items(
                count = statements.itemCount,
                key = statements.itemKey { it.id },
                contentType = statements.itemContentType { "account-statement" }
            ) { index ->
                val statement = statements[index] ?: return@items
                StatementCell(
                    statement = Statement(
                        statement.id,
                        title = FormattingUtils.getDefaultDateFormat().format(statement.dateTo),
                        subtitle = FormattingUtils.formatWithSuffix(statement.amountEnd, statement.currencyId)
                    ),
                    cellCardShadowClip = when {
                        statements.itemCount == 1 -> CardShadowClips.none
                        index == 0 -> CardShadowClips.bottom
                        index == statements.itemCount - 1 -> CardShadowClips.top
                        else -> CardShadowClips.topAndBottom
                    },
                    showDivider = index != statements.itemCount - 1,
                    onItemClick = {
                        AccountScreenData.setStatement(statement)
                        AccountScreenData.setAccountId(accountId)
                        navController.navigateTo(NavigationScreen.AccountStatementDetail)
                    }
                )
            }

            // For business accounts the empty message is a list item, so it appears below the
            // pinned header and tabs.
            if (isEmpty && isBusinessCurrentAccount) {
                item {
                    EmptyState(text = stringResource(id = R.string.accounts_statements_label_no_statements))
                }
            }
        }
        // For other accounts the message is drawn in the scaffold content after the list, which
        // has no rows at that point.
        if (isEmpty && !isBusinessCurrentAccount) {
            EmptyState(text = stringResource(id = R.string.accounts_statements_label_no_statements))
        }
    }
}

@Composable
@Preview
private fun previewAccountStatements() {
    // Non-business preview with two statements in the main flow, which gives one row with the
    // bottom clip and one with the top clip and a divider only after the first.
    return accountStatementsContent(
        navController = rememberNavController(),
        accountId = 0L,
        isBusinessCurrentAccount = false,
        accountMainStatementsFlow = flowOf(
            PagingData.from(
                listOf(
                    AccountStatement("id1", Date(), BigDecimal("23.45"), "CZK", listOf("PDF")),
                    AccountStatement("id2", Date(), BigDecimal("86425"), "CZK", listOf("PDF"))
                )
            )
        ),
        accountAdditionalStatementsFlow = flowOf(PagingData.empty())
    )
}

@Preview
@Composable
private fun previewEmptyAccountStatements() {
    // Non-business preview where both flows hold no items, for the layout without statement rows.
    return accountStatementsContent(
        navController = rememberNavController(),
        accountId = 0L,
        isBusinessCurrentAccount = false,
        accountMainStatementsFlow = flowOf(PagingData.empty()),
        accountAdditionalStatementsFlow = flowOf(PagingData.empty())
    )
}
