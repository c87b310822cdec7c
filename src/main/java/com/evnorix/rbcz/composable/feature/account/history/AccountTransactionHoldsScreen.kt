/*
 * Shows a paged list of account holds in a scaffold whose bottom sheet lets the user reassign a
 * hold's category. The public composable observes the view model's LiveData, reloads categories on
 * every ON_START, and passes state and method references to TransactionHoldsScreen, which owns the
 * sheet and the result alert while Content draws the list. Tapping a row's category stores its id,
 * resets the tab and expands the sheet, and picking a category calls changeCategory and collapses
 * the sheet. When the view model's loading flag turns true, a result left in AccountScreenData is
 * shown once, cleared, and the flag is set back to false.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.transactionItems
import com.evnorix.rbcz.composable.common.screen.changeCategoryResultAlertBox
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheet
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheetHeader
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheetFooter
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.flow.Flow

/**
 * Screen with a list of account holds.
 */
@Composable
fun AccountTransactionHoldsScreen(
    navController: NavHostController,
    viewModel: AccountTransactionHoldsViewModel = hiltViewModel(),
) {
    // Observers without an initial value yield null until the first emission, so categories,
    // selected id and dialog title are all nullable downstream, while the tab index starts at 0
    // and the loading flag at false.
    val categories by viewModel.categories.observeAsState()
    val selectedCategoryId by viewModel.selectedCategoryId.observeAsState()
    val selectedCategoryTabIndex by viewModel.categoryTypeState.observeAsState(0)
    val assignCategoryDialogTitle by viewModel.selectedCategoryName.observeAsState()
    val categoryChanged by viewModel.loading.observeAsState(initial = false)

    // Only ON_START is handled, so categories reload each time the screen starts again, not just
    // on first composition; every other lifecycle event is ignored.
    initLifecycleEventObserver { event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                viewModel.reloadCategories()
            }

            else -> {}
        }
    }
    // Passed on as an uncollected Flow; Content turns it into lazy paging items.
    val entries = viewModel.transactions

    // State values go down as plain arguments and view model actions as method references, so the
    // inner composables never touch the view model directly.
    TransactionHoldsScreen(
        navController = navController,
        transactionList = entries,
        categories = categories,
        currentCategoryId = selectedCategoryId,
        customCategoriesMax = viewModel.categoryLimit,
        getCategoryById = viewModel::findCategory,
        selectedCategoryTabIndex = selectedCategoryTabIndex,
        assignCategoryDialogTitle = assignCategoryDialogTitle,
        categoryChanged = categoryChanged,
        onGenerateCategoryDialogTitle = viewModel::selectCategory,
        changeCategory = viewModel::changeCategory,
        // False once a change has been handled, so the next change fires again; true from the category footer.
        refreshAfterCategoryChanged = { viewModel.setLoading(it) },
        selectCategoryTab = viewModel::updateCategoryType,
        resetCategoryTab = viewModel::updateCategoryKind,
        setCurrentCategoryId = viewModel::setSelectedCategoryId,
    )
}

@Composable
private fun Content(
    navController: NavHostController,
    transactionList: Flow<PagingData<TransactionWrapper>>,
    getCategoryById: (id: String) -> TransactionCategory?,
    onChangeCategoryClick: (id: String) -> Unit,
) {
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    val transactions = transactionList.collectAsLazyPagingItems()
    // Starts empty and is handed to transactionItems as its swipe-state store, although swiping is
    // disabled for this list.
    val groupStates = remember { mutableStateListOf<SwipedListCellUDSState>() }
    LazyColumn(
        modifier = Modifier
            .background(UnifiedDesignSystemTheme.colors.background)
            .fillMaxHeight()
            .padding(horizontal = 0.dp, vertical = UnifiedDesignSystemTheme.spaces.verticalPadding),
        state = listState,
    ) {
        // Configured for holds only: the no-holds string is the empty-state text, banners are
        // hidden, and retry, banner and the unnamed positional callback are no-ops, so the only
        // live action is the category change.
        transactionItems(
            transactions,
            getCategoryById,
            R.string.account_holds_label_no_holds,
            {},
            onRetryClick = {},
            onBannerClick = {},
            onBannerClose = {},
            onBannerShown = {},
            changeCategoryClick = onChangeCategoryClick,
            controller = navController,
            showBanners = false,
            isSwipable = false,
            titleId = R.string.account_holds_title_holds,
            swipeListCellUDSStates = groupStates,
        )
    }
}

@Composable
private fun TransactionHoldsScreen(
    navController: NavHostController,
    transactionList: Flow<PagingData<TransactionWrapper>>,
    categories: List<TransactionCategory>?,
    currentCategoryId: String?,
    customCategoriesMax: Int,
    getCategoryById: (id: String) -> TransactionCategory?,
    selectedCategoryTabIndex: Int,
    assignCategoryDialogTitle: String?,
    categoryChanged: Boolean,
    onGenerateCategoryDialogTitle: (id: String) -> Unit,
    changeCategory: (hold: String, refreshAfterChange: Boolean) -> Unit,
    refreshAfterCategoryChanged: (areDetailsLoaded: Boolean) -> Unit,
    selectCategoryTab: (tabIndex: Int) -> Unit,
    resetCategoryTab: (id: String) -> Unit,
    setCurrentCategoryId: (id: String) -> Unit,
) {
    // Shared by the expand and collapse helpers, which need a scope to run the sheet animations.
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    // Local copies of the change result, so the alert stays visible after the shared
    // AccountScreenData field is cleared.
    var showChangeCategoryResult by remember { mutableStateOf(false) }
    var changeCategoryResult by remember { mutableStateOf<AccountScreenData.ChangeCategoryResultType?>(null) }

    // Restarts whenever categoryChanged flips and acts only on true. Example: false to true with a
    // pending result copies it, shows the alert, clears the shared field so it can't show twice,
    // then reports false, which flips the key back so the next true starts the effect again.
    LaunchedEffect(categoryChanged) {
        if (categoryChanged) {
            if (AccountScreenData.changeCategoryResult != null) {
                changeCategoryResult = AccountScreenData.changeCategoryResult
                showChangeCategoryResult = true

                AccountScreenData.changeCategoryResult = null
            }
            // Runs even when no result was pending, such as a true coming from the footer, so the
            // flag is always reset.
            refreshAfterCategoryChanged(false)
        }
    }

    // Wrapped in a lambda that reads the current local state, then invoked as the first child of
    // the scaffold body so the alert sits alongside the list.
    val categoryChangedResultAlertBox =
        @Composable {
            changeCategoryResultAlertBox(
                changeCategoryResult = changeCategoryResult,
                showChangeCategoryResult = showChangeCategoryResult,
                onDismiss = { showChangeCategoryResult = false },
            )
        }

    // Title falls back to an empty string when no account is set; in the footer, the remember
    // keyed on the callback keeps one onNavigate lambda across recompositions until
    // refreshAfterCategoryChanged itself changes.
    RbScaffold(
        title = AccountScreenData.account?.displayName ?: "",
        topBarVisible = true,
        navigateUp = true,
        navController = navController,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                CategoryChangeBottomSheet(
                    categories,
                    currentCategoryId,
                    selectedCategoryTabIndex,
                    assignCategoryDialogTitle,
                    onGenerateCategoryDialogTitle,
                    { hold, refreshAfterChange ->
                        changeCategory(hold, refreshAfterChange)
                        // The change request is issued before the sheet collapses, both from the
                        // same selection callback.
                        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
                    },
                    selectCategoryTab,
                )
            },
            footer = {
                CategoryChangeBottomSheetFooter(
                    navController = navController,
                    maxCategories = customCategoriesMax,
                    categories = categories,
                    selectedTabIndex = selectedCategoryTabIndex,
                    onNavigate = remember(refreshAfterCategoryChanged) { { refreshAfterCategoryChanged(true) } },
                )
            },
            header = {
                CategoryChangeBottomSheetHeader(
                    onClose = { collapseBottomSheet(bottomSheetScaffoldState, coroutineScope) },
                )
            },
            scaffoldState = bottomSheetScaffoldState,
            swipeEnabled = true,
        ),
    ) {
        categoryChangedResultAlertBox()

        // The row callback first stores the category id, then resets the tab through the view
        // model's kind update with that same id, and only then expands the sheet, so the sheet
        // opens with both already set.
        Content(
            navController = navController,
            transactionList = transactionList,
            getCategoryById = getCategoryById,
            onChangeCategoryClick = { categoryId ->
                setCurrentCategoryId(categoryId)
                resetCategoryTab(categoryId)
                expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
            },
        )
    }
}
