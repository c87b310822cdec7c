package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderUDS
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.layout.rememberBottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberUDSBottomSheetScaffoldState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.screen.ChangeCategoryResultDialog
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.filter.FilterBottomSheet
import com.evnorix.rbcz.composable.feature.filter.FilterSettings
import com.evnorix.rbcz.composable.feature.filter.rememberBasicTransactionFilterState
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeContent
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeFooter
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeHeader
import com.evnorix.rbcz.composable.feature.widget.RstsWidgetData
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
private fun RstsDetailScreen(
    navController: NavHostController,
    viewModel: RstsDetailViewModel,
    loading: Boolean,
    rsts: BuildingSavingDetail?,
    transactions: Flow<PagingData<TransactionWrapper>>,
    rstsWidgetData: RstsWidgetData
) {

    // The MutableState is split into its value and setter so the setter can be passed down as
    // onTabSelected; rememberSaveable keeps the chosen tab across configuration changes, and the
    // first RstsDetailTabType entry is the default.
    val (selectedTab, onTabSelected) = rememberSaveable { mutableStateOf(RstsDetailTabType.entries.first()) }
    // Launched show/hide calls are cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState = rememberUDSBottomSheetScaffoldState()

    val categories by viewModel.getCategories().observeAsState()
    val currentCategoryId by viewModel.getCurrentCategoryId().observeAsState()
    // Falls back to tab 0 until the LiveData emits; categories and the current id stay null until
    // then.
    val currentCategoryTabIndex by viewModel.getCurrentCategoryTabIndex().observeAsState(0)
    val assignCategoryDialogTitle by viewModel.getAssignCategoryDialogTitle().observeAsState()
    // Starts as false so the effect below does nothing before the first emission.
    val categoryChanged by viewModel.getCategoryChanged().observeAsState(false)

    // Category change result dialog state
    var showChangeCategoryResult by remember { mutableStateOf(false) }
    // Held with plain remember, so unlike the tab and sheet type it starts again from null after
    // the screen is recreated.
    var changeCategoryResult by remember { mutableStateOf<AccountScreenData.ChangeCategoryResultType?>(null) }

    /**
     * Waiting for the change category callback and displays the Alert Dialog
     */
    LaunchedEffect(categoryChanged) {
        // The result is read from the shared AccountScreenData holder and cleared once copied, so
        // a single category change opens the dialog only once.
        if (categoryChanged) {
            AccountScreenData.changeCategoryResult?.let {
                changeCategoryResult = it
                // Open UI Alert Dialog to display success or error callback of category change
                showChangeCategoryResult = true
                // Reset callback value
                AccountScreenData.changeCategoryResult = null
            }
            // The flag is cleared even when no result was waiting; LaunchedEffect reruns only when
            // its key changes, so returning to false lets the next true start it again.
            viewModel.setCategoryChanged(false)
        }
    }

    /**
     * UI Category change result alert dialog box
     */
    val categoryChangedResultAlertBox = @Composable {
        ChangeCategoryResultDialog(
            type = changeCategoryResult,
            visible = showChangeCategoryResult,
            onClick = { showChangeCategoryResult = false }
        )
    }

    // This is set before show() is launched, so header, content and footer already match the sheet
    // being opened; None draws nothing in all three.
    var bottomSheetType by rememberSaveable { mutableStateOf(BottomSheetType.None) }
    val filterState = rememberBasicTransactionFilterState(settings = FilterSettings.RstsDetail)

    /**
     * Gets the desired bottom sheet content.
     */
    val getSheetContentItem: @Composable ColumnScope.() -> Unit = {
        when (bottomSheetType) {
            BottomSheetType.CategoryChange -> CategoryChangeContent(
                categories,
                currentCategoryId,
                currentCategoryTabIndex,
                assignCategoryDialogTitle,
                { categoryId -> viewModel.setCurrentCategoryId(categoryId) },
                {
                    // The category is assigned before the sheet is hidden; hide() suspends, so it
                    // runs in the composition-bound scope.
                    viewModel.assignCategory()
                    coroutineScope.launch { bottomSheetScaffoldState.hide() }
                },
                { tabIndex -> viewModel.setCurrentCategoryTabIndex(tabIndex) }
            )

            BottomSheetType.Filter -> FilterBottomSheet(filterState)

            BottomSheetType.None -> {}

            else -> {}
        }
    }

    /**
     * Gets the desired bottom sheet header.
     */
    val getSheetHeader: @Composable () -> Unit = {
        when (bottomSheetType) {
            BottomSheetType.CategoryChange -> CategoryChangeHeader(
                onCloseClick = { coroutineScope.launch { bottomSheetScaffoldState.hide() } }
            )

            BottomSheetType.Filter -> BottomSheetHeaderUDS(
                title = BarTitle.TextBarTitle(stringResource(R.string.transactions_filter_title)),
                actionItem = BarAction.IconBarAction(
                    R.drawable.ui_ic_close,
                    null,
                    onClick = { coroutineScope.launch { bottomSheetScaffoldState.hide() } }
                )
            )

            BottomSheetType.None -> {}

            else -> {}
        }
    }

    /**
     * Gets the desired bottom sheet footer.
     */
    val getSheetFooter: @Composable () -> Unit = {
        when (bottomSheetType) {
            BottomSheetType.CategoryChange -> CategoryChangeFooter(
                navController,
                viewModel.getActiveCategoryId(),
                categories,
                currentCategoryTabIndex,
                { tabIndex -> viewModel.setCurrentCategoryTabIndex(tabIndex) }
            )

            // Cancel resets the filter and applies that reset state before hiding, so it clears
            // the active filter rather than just closing the sheet.
            BottomSheetType.Filter -> ButtonStack(
                orientation = ButtonStackOrientation.Vertical,
                itemTwo = ButtonStackUDSContent(
                    stringResource(R.string.transactions_filter_button_cancel),
                    onClick = {
                        filterState.reset()
                        viewModel.applyFilter(filterState)
                        coroutineScope.launch { bottomSheetScaffoldState.hide() }
                    }
                ),
                itemOne = ButtonStackUDSContent(
                    stringResource(R.string.transactions_filter_button_show),
                    onClick = {
                        viewModel.applyFilter(filterState)
                        coroutineScope.launch { bottomSheetScaffoldState.hide() }
                    }
                )
            )

            BottomSheetType.None -> {}

            else -> {}
        }
    }

    // The slot lambdas read bottomSheetType when they are composed, so changing the type
    // recomposes the open sheet with the matching parts.
    val bottomSheetConfig = rememberBottomSheetConfig(
        contentItem = getSheetContentItem,
        footerItem = getSheetFooter,
        headerItem = getSheetHeader,
        scaffoldState = bottomSheetScaffoldState,
        dropShadow = true
    )

    // The pid depends on the selected tab and on isSaving(), which is null until the detail has
    // loaded.
    RbScaffold(
        title = rsts?.nickname,
        isLoading = loading,
        bottomSheetConfig = bottomSheetConfig,
        pid = rstsDetailPid(selectedTab, rsts?.isSaving()),
        controller = navController,
        showTopBar = true,
        canGoBack = true,
        body = {
            if (rsts != null) {
                // The result dialog is composed only inside the body branch, once the detail is
                // not null.
                categoryChangedResultAlertBox.invoke()
                RstsDetailContent(
                    controller = navController,
                    model = viewModel,
                    detail  = rsts,
                    onRefresh = { viewModel.refresh() },
                    flow    = transactions,
                    widgetData  = rstsWidgetData,
                    selectedTab = selectedTab,
                    onTabSelected   = onTabSelected,
                    onPfmCategoryClick = { transaction ->
                        viewModel.setSelectedTransaction(transaction)
                        bottomSheetType = BottomSheetType.CategoryChange
                        coroutineScope.launch { bottomSheetScaffoldState.show() }
                    },
                    onFilterClick = {
                        bottomSheetType = BottomSheetType.Filter
                        coroutineScope.launch { bottomSheetScaffoldState.show() }
                    }
                )
            }
        }
    )
}
