package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.paging.PagingData

import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.screen.changeCategoryResultAlertBox
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
private fun TransactionStatisticsHistoryScreen(
    controller: NavHostController,
    transactionList: Flow<PagingData<TransactionWrapper>>,
    categories: List<TransactionCategory>,
    currentCategoryId: String,
    customCategoriesMax: Int,
    getCategoryById: (String) -> TransactionCategory,
    selectedCategoryTabIndex: Int,
    assignCategoryDialogTitle: String,
    categoryChanged: Boolean,
    onGenerateCategoryDialogTitle: (String) -> Unit,
    changeCategory: (String, Boolean) -> Unit,
    refreshAfterCategoryChanged: (Boolean) -> Unit,
    selectCategoryTab: (Int) -> Unit,
    resetCategoryTab: (String) -> Unit,
    setCurrentCategoryId: (String) -> Unit,
    activeAccount: BankAccountWithCurrency,
    isBusinessBanking: Boolean
) {
    // Launched jobs are cancelled when this screen leaves composition, so a pending sheet dismiss
    // never outlives the screen.
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetScaffoldState()

    // Held with remember rather than rememberSaveable, so an open alert is lost if the activity is
    // recreated.
    var showChangeCategoryResult by remember { mutableStateOf(false) }
    var changeCategoryResult by remember { mutableStateOf<AccountScreenData.ChangeCategoryResultType?>(null) }

    // After a category change, show the pending result once and refresh the list.
    LaunchedEffect(categoryChanged) {
        if (categoryChanged) {
            if (AccountScreenData.pendingChangeCategoryResult != null) {
                changeCategoryResult = AccountScreenData.pendingChangeCategoryResult
                showChangeCategoryResult = true
                // Clear the shared pending result right after copying it, so a later relaunch of
                // this effect cannot show the same result twice.
                AccountScreenData.pendingChangeCategoryResult = null
            }
            // Called with false once the result is taken, while the second sheet calls it with
            // true, so the effect only does work while categoryChanged is true.
            refreshAfterCategoryChanged(false)
        }
    }

    val categoryChangedResultAlertBox: @Composable () -> Unit = {
        changeCategoryResultAlertBox(
            changeCategoryResult,
            showChangeCategoryResult
        ) {
            // Only hides the alert and leaves changeCategoryResult in place, so it does not have
            // to be rebuilt to hide it.
            showChangeCategoryResult = false
        }
    }

    val firstBottomSheetContent: @Composable ColumnScope.() -> Unit = {
        categoryChangeScreen(
            categories,
            currentCategoryId,
            selectedCategoryTabIndex,
            assignCategoryDialogTitle,
            onGenerateCategoryDialogTitle,
            { categoryId, isCustomCategory ->
                changeCategory(categoryId, isCustomCategory)
                // The sheet is dismissed in a coroutine because the click callback is not a
                // coroutine, and it runs after the change is sent.
                coroutineScope.launch { sheetState.partialDismiss(null) }
            },
            selectCategoryTab
        )
    }

    val secondBottomSheetContent: @Composable () -> Unit = {
        categoryChangeScreenWithNavigation(controller, customCategoriesMax, categories, selectedCategoryTabIndex) {
            refreshAfterCategoryChanged(true)
        }
    }

    val bottomSheetViewWrapperContent: @Composable () -> Unit = {
        categoryChangeSheet {
            coroutineScope.launch { sheetState.partialDismiss(null) }
        }
    }


    RbScaffold(
        bottomSheetConfig = bottomSheetConfig(
            firstBottomSheetContent,
            secondBottomSheetContent,
            bottomSheetViewWrapperContent,
            sheetState,
            customGestuerSwitchChangeCategory = true
        ),
        isLogoInvisible = true,
        openScreenProtocol = true,
        controller = controller,
        isUseStandAloneBalanceHeader = true,
        headerTitle = stringResource(R.string.pfm_transaction_statistics_header),
        menuCurrentScreen = PageId.PFM_CHART_CARDS,
        content = { _ ->
            categoryChangedResultAlertBox()
            openStatisticsHistory(
                controller,
                transactionList,
                getCategoryById,
                activeAccount,
                isBusinessBanking
            ) { categoryId ->
                setCurrentCategoryId(categoryId)
                // Set the category first, then reset the tab from that same id, so the sheet opens
                // on the tab that holds it.
                resetCategoryTab(categoryId)
                coroutineScope.launch { sheetState.partialDismiss(null) }
            }
        }
    )
}
