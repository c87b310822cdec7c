/*
 * Builds the ESG CO2 transaction history screen. The entry composable reads the eco tip LiveData
 * and the paged transaction flow from a Hilt view model, then passes them down with a category
 * lookup to a scaffolded list. The list shows an optional eco tip cell, then the paged rows drawn
 * by transactionItems, where each row's trailing slot shows CO2 footprint over amount. The global
 * EsgScreenData consent, accounts and filter values are read during composition, and consent picks
 * the empty-list text.
 */
package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.transactionItems
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.data.mch.model.CardTransaction
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow

@Composable
fun EsgTransactionHistoryScreen(
    navController: NavHostController,
    viewModel: EsgTransactionHistoryViewModel = hiltViewModel(),
) {
    // observeAsState yields null until the LiveData first emits, and EcoTipSection renders nothing
    // for null.
    val ecoTipText by viewModel.ecoTipText.observeAsState()

    EsgTransactionHistoryScreenContent(
        navController,
        transactionList = viewModel.transactionsFlow,
        ecoTipText = ecoTipText,
        getCategoryById = { key -> viewModel.findTransactionCategory(key) },
        isBusinessBanking = viewModel.isBusinessBanking,
    )
}

@Composable
private fun EsgTransactionHistoryScreenContent(
    navController: NavHostController,
    transactionList: Flow<PagingData<TransactionWrapper>>,
    ecoTipText: String?,
    getCategoryById: (String) -> TransactionCategory?,
    isBusinessBanking: Boolean,
) {
    // The scaffold supplies the title, the page id and up navigation, and places the list inside
    // its content slot.
    RbScaffold(
        navController = navController,
        pageId = PageId.APP_ESG_CO2_TRANSACTIONS,
        title = stringResource(id = R.string.esg_co2_title),
        navigateUp = true,
        topBarVisible = true,
    ) {
        TransactionListContent(navController, transactionList, getCategoryById, ecoTipText, isBusinessBanking)
    }
}

@Composable
private fun TransactionListContent(
    navController: NavHostController,
    transactionList: Flow<PagingData<TransactionWrapper>>,
    getCategoryById: (String) -> TransactionCategory?,
    ecoTipText: String?,
    isBusinessBanking: Boolean,
) {
    // The account is resolved only when consent is exactly true. The filter is converted with
    // toLong and compared with each accountId, and find returns the first match or null.
    val account = if (EsgScreenData.consent == true) {
        EsgScreenData.accounts?.find { it.accountId == EsgScreenData.filter?.toLong() }
    } else null

    // collectAsLazyPagingItems collects the flow inside composition, so the list recomposes as
    // pages load or refresh.
    val transactions = transactionList.collectAsLazyPagingItems()
    // remember keeps this swipe-state list across recompositions. transactionItems receives it
    // even though swiping is turned off below.
    val groupStates = remember { mutableStateListOf<SwipedListCellUDSState>() }

    LazyColumn(
        modifier = Modifier
            .background(UnifiedDesignSystemTheme.colors.background)
            .fillMaxHeight(),
        contentPadding = PaddingValues(
            bottom = UnifiedDesignSystemTheme.spaces.contentBottom,
        ),
    ) {
        // The eco tip is always the first LazyColumn item, and it emits nothing when the text is
        // null or empty.
        item {
            EcoTipSection(ecoTipText)
        }

        // A null EsgScreenData.consent is treated as "no consent" here, as it is above when the
        // account is resolved.
        transactionItems(
            data = transactions,
            getCategoryById = getCategoryById,
            emptyTextId = if (EsgScreenData.consent == true) {
                R.string.transactions_history_label_no_transactions
            } else {
                R.string.transactions_history_no_card_transactions
            },
            onFilterClick = {},
            onSearchClick = {},
            onBannerClick = {},
            onBannerClose = {},
            onBannerShown = {},
            changeCategoryClick = {},
            controller = navController,
            isSwipable = false,
            showFilterButton = false,
            titleId = R.string.esg_co2_transactions_heading,
            swipeListCellUDSStates = groupStates,
            trailing = { transaction -> esgTransactionTrailing(transaction) },
        )
    }
}

// Shows the CO2 footprint with the transaction amount as caption.
@Composable
internal fun esgTransactionTrailing(transaction: Any): ListCellUDSTrailing =
    when (transaction) {
        is CardTransaction -> {
            // Card transactions show an amount caption built from accountingAmount and
            // accountingCurrency. The footprint text uses the same kg unit and formatWithPrecision
            // arguments as the Transaction branch, so both row types render the CO2 value the same
            // way.
            ListCellUDSTrailing.ValueCaption(
                FormattingUtils.formatWithPrecision(
                    transaction.co2Footprint,
                    stringResource(id = R.string.esg_co2_label_unit_kg),
                    true,
                    false,
                    1,
                ),
                FormattingUtils.formatAmount(transaction.accountingAmount, transaction.accountingCurrency)
            )
        }

        is Transaction -> {
            // Plain transactions take their caption from amount and currencyId. Any row that is
            // neither type falls through to ListCellUDSTrailing.None and shows no trailing
            // content.
            ListCellUDSTrailing.ValueCaption(
                FormattingUtils.formatWithPrecision(
                    transaction.co2Footprint,
                    stringResource(id = R.string.esg_co2_label_unit_kg),
                    true,
                    false,
                    1,
                ),
                FormattingUtils.formatAmount(transaction.amount, transaction.currencyId)
            )
        }

        else -> ListCellUDSTrailing.None
    }

/**
 * Renders the eco tip as a contained cell with a leaf icon and checkmark styling.
 */
@Composable
internal fun EcoTipSection(ecoTipText: String?) {
    // Both null and "" hide the cell entirely, with no placeholder.
    if (!ecoTipText.isNullOrEmpty()) {
        // The leaf icon has a null contentDescription, so accessibility services treat it as
        // decorative and read only the tip text.
        ContainedCellUDS(
            primaryText = ecoTipText,
            leading = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_leaf),
                    contentDescription = null,
                )
            },
            style = ContainedCellUDSDefaults.checkmarkStyle(),
        )
    }
}
