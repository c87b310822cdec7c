/*
 * Shows a card's pending holds as a paged list inside a scaffold that carries a bottom sheet for
 * changing a transaction's category. CardTransactionHoldsScreen turns the view model's LiveData
 * into Compose state and hands those values, plus method references, to TransactionHoldsScreen.
 * That function owns the sheet and alert state, and Content draws the list. The row callback
 * stores the chosen id, refreshes the custom-category state and opens the sheet. A category picked
 * in the sheet is sent to the view model and the sheet collapses, while the view model's busy flag
 * drives a one-shot display of any pending result.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.transactionItems
import com.evnorix.rbcz.composable.common.screen.changeCategoryResultAlertBox
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheet
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheetFooter
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheetHeader
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.util.isAppendLoading
import com.evnorix.rbcz.util.isEmptyAfterLoad
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.flow.Flow

@Composable
fun CardTransactionHoldsScreen(
    navController: NavHostController,
    viewModel: CardTransactionHoldsViewModel = hiltViewModel()
) {
    // Each observeAsState yields null until its LiveData emits, except the tab index, which starts
    // at 0, and the busy flag, which starts at false.
    val categories by viewModel.categories.observeAsState()
    val currentCategoryId by viewModel.selectedCategoryId.observeAsState()
    val selectedCategoryTabIndex by viewModel.categoryTypeState.observeAsState(0)
    // The lookup is passed as a plain function rather than as state, so rows resolve a category id
    // against whatever the view model holds when they are drawn.
    val getCategoryById: (String) -> TransactionCategory? = viewModel::findCategory
    val assignCategoryDialogTitle by viewModel.categoryTitle.observeAsState()
    val categoryChanged by viewModel.busy.observeAsState(false)

    // Categories are reloaded each time the lifecycle reaches ON_START, including on return from
    // another screen, so the sheet does not show a stale list.
    initLifecycleEventObserver {
        if (it == Lifecycle.Event.ON_START) {
            viewModel.reloadCategories()
        }
    }

    // The arguments are positional, so their order must match TransactionHoldsScreen's parameters.
    // The busy flag arrives as categoryChanged and setBusy as refreshAfterCategoryChanged, and
    // refreshCategoryCustomState serves as resetCategoryTab.
    TransactionHoldsScreen(
        navController,
        viewModel.transactions,
        categories,
        currentCategoryId,
        viewModel.categoryCount,
        getCategoryById,
        selectedCategoryTabIndex,
        assignCategoryDialogTitle,
        categoryChanged,
        viewModel::selectCategory,
        viewModel::changeCategory,
        viewModel::setBusy,
        viewModel::setCategoryType,
        viewModel::refreshCategoryCustomState,
        viewModel::setSelectedCategoryId,
    )
}

@Composable
private fun Content(
    navController: NavHostController,
    transactionList: Flow<PagingData<TransactionWrapper>>,
    getCategoryById: (String) -> TransactionCategory?,
    onChangeCategoryClick: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    val transactions = transactionList.collectAsLazyPagingItems()
    // The swipe-cell states are remembered, so they survive recomposition, and they are handed to
    // transactionItems to fill and read even though swiping is turned off.
    val groupStates = remember {
        mutableStateListOf<SwipedListCellUDSState>()
    }

    // The empty message appears only when loading has finished with no items and no further page
    // is loading, so a list that is still being fetched is not reported as empty.
    if (transactions.isEmptyAfterLoad() && !transactions.isAppendLoading()) {
        NewEmptyState(
            message = stringResource(id = R.string.debitcard_holds_label_no_holds),
            fillMaxSize = true
        )
    } else {
        LazyColumn(
            modifier = Modifier
                .background(color = UnifiedDesignSystemTheme.colors.background)
                .fillMaxHeight(),
            state = listState,
            contentPadding = PaddingValues(
                bottom = UnifiedDesignSystemTheme.spaces.bottom
            ),
        ) {
            // The filter, search and banner callbacks do nothing here and the filter button is
            // hidden, so the only row action in use is changing the category.
            transactionItems(
                data = transactions,
                getCategoryById = getCategoryById,
                emptyTextId = R.string.debitcard_holds_label_no_holds,
                onFilterClick = {},
                onSearchClick = {},
                onBannerClick = {},
                onBannerClose = {},
                onBannerShown = {},
                changeCategoryClick = onChangeCategoryClick,
                controller = navController,
                isSwipable = false,
                showFilterButton = false,
                titleId = R.string.debitcard_holds_title_holds,
                swipeListCellUDSStates = groupStates
            )
        }
    }
}

@Composable
private fun TransactionHoldsScreen(
    navController: NavHostController,
    transactionList: Flow<PagingData<TransactionWrapper>>,
    categories: List<TransactionCategory>?,
    currentCategoryId: String?,
    customCategoriesMax: Int,
    getCategoryById: (String) -> TransactionCategory?,
    selectedCategoryTabIndex: Int,
    assignCategoryDialogTitle: String?,
    categoryChanged: Boolean,
    onGenerateCategoryDialogTitle: (String) -> Unit,
    changeCategory: (String, Boolean) -> Unit,
    refreshAfterCategoryChanged: (Boolean) -> Unit,
    selectCategoryTab: (Int) -> Unit,
    resetCategoryTab: (String) -> Unit,
    setCurrentCategoryId: (String) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    // These two values are remembered locally, so the alert stays up across recompositions until
    // the user dismisses it.
    var showChangeCategoryResult by remember { mutableStateOf(false) }
    var changeCategoryResult by remember { mutableStateOf<AccountScreenData.ChangeCategoryResultType?>(null) }

    // Shows a pending category change result once and reloads the list
    LaunchedEffect(categoryChanged) {
        // The effect is keyed on the flag. Setting it to true runs this body, and the call to
        // refreshAfterCategoryChanged(false) reruns the effect with false, which does nothing
        // more.
        if (categoryChanged) {
            if (AccountScreenData.changeCategoryResult != null) {
                changeCategoryResult = AccountScreenData.changeCategoryResult
                showChangeCategoryResult = true
                // The shared result is cleared after it is copied, so a later true flag does not
                // show the same result again.
                AccountScreenData.changeCategoryResult = null
            }
            refreshAfterCategoryChanged(false)
        }
    }

    // The lambda reads the remembered state, so the alert follows showChangeCategoryResult each
    // time it is invoked inside the scaffold.
    val categoryChangedResultAlertBox = @Composable {
        changeCategoryResultAlertBox(
            changeCategoryResult = changeCategoryResult,
            showChangeCategoryResult = showChangeCategoryResult,
            onDismiss = {
                showChangeCategoryResult = false
            }
        )
    }

    // The title comes from the card shared through CardScreenData and is null when no card is set.
    RbScaffold(
        title = CardScreenData.card?.nickName,
        topBarVisible = true,
        navigateUp = true,
        bottomBarVisible = true,
        navController = navController,
        bottomSheetConfig = bottomSheetConfig(
            scaffoldState = bottomSheetScaffoldState,
            content = {
                CategoryChangeBottomSheet(
                    categories = categories,
                    currentCategoryId = currentCategoryId,
                    selectedCategoryTabIndex = selectedCategoryTabIndex,
                    assignCategoryDialogTitle = assignCategoryDialogTitle,
                    onGenerateDialogTitle = onGenerateCategoryDialogTitle,
                    onChangeCategory = { categoryId, createTransactionRule ->
                        changeCategory(categoryId, createTransactionRule)
                        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
                    },
                    onTabSelected = selectCategoryTab
                )
            },
            footer = {
                CategoryChangeBottomSheetFooter(
                    navController = navController,
                    maxCategories = customCategoriesMax,
                    categories = categories,
                    selectedTabIndex = selectedCategoryTabIndex
                ) { refreshAfterCategoryChanged(true) }
            },
            header = {
                CategoryChangeBottomSheetHeader {
                    // Collapsing runs in the remembered coroutine scope because the sheet's state
                    // changes are suspending.
                    bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
                }
            },
            swipeEnabled = true
        ),
    ) {
        // The alert is composed ahead of the list, and it is visible only while
        // showChangeCategoryResult is true.
        categoryChangedResultAlertBox()
        Content(
            navController = navController,
            transactionList = transactionList,
            getCategoryById = getCategoryById
        ) {
            // The id is stored and the custom-category state refreshed before the sheet expands,
            // so the sheet opens already showing the current category and tab.
            setCurrentCategoryId(it)
            resetCategoryTab(it)
            bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
        }

    }
}
