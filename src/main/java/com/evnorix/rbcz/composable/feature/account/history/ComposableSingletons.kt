/*
 * Holds one composable lambda that renders the transaction detail content from fixed sample
 * values. It reads the shared previewTransaction and passes it, together with a single refresh
 * action, a hard-coded category list and empty callbacks, to showDetailContent, so nothing drawn
 * can change data or navigate.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.history.usecase.GetTransactionActionsUseCase
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import cz.rb.app.smartphonebanking.R

@Suppress("FunName")
internal object ComposableSingletons {
    /**
     * The lambda lives in an object property, so it is built once when the object is first used
     * and then reused; each invocation recomposes showDetailContent from the same constant
     * arguments.
     */
    val transactionDetailPreview: @Composable () -> Unit = @Composable {
        val preview = previewTransaction
        // rememberNavController gives a controller that survives recomposition of this lambda but
        // has no destinations set up here. The selected category is equal to the first list entry
        // (id "1"), so the picker starts on an existing item. isLoading is false and
        // changeCategoryResultType is NONE, so no loading state or category-change result is
        // requested. Every callback is an empty lambda, so taps on actions, category, note or
        // partner have no effect.
        showDetailContent(
            navController = rememberNavController(),
            checkTransactionType = false,
            transaction = preview,
            transactionActions =
                listOf(
                    GetTransactionActionsUseCase.ActionButtonItem(
                        title = R.string.transaction_detail_title,
                        icon = R.drawable.ui_ic_refresh_repeat,
                        action = GetTransactionActionsUseCase.ActionButtonItem.ActionType.REFRESH,
                    ),
                ),
            lastPartner = null,
            transactionCategory = TransactionCategory("1", "Nezaúčtovaná", "icon-unknown", "BASIC", false),
            categories =
                listOf(
                    TransactionCategory("1", "Nezaúčtovaná", "icon-unknown", "BASIC", false),
                    TransactionCategory("2", "Jídlo", "icon-food", "BASIC", false),
                    TransactionCategory("3", "Oblečení", "icon-clothes", "BASIC", false),
                    TransactionCategory("4", "Doprava", "icon-transport", "BASIC", false),
                    TransactionCategory("5", "Zábava", "icon-entertainment", "BASIC", false),
                    TransactionCategory("6", "Bydlení", "icon-housing", "BASIC", false),
                    TransactionCategory("7", "Zdraví", "icon-health", "BASIC", false),
                    TransactionCategory("8", "Dary", "icon-gift", "BASIC", false),
                    TransactionCategory("9", "Ostatní", "icon-other", "BASIC", false),
                ),
            totalMonthTransactions = 10,
            accountColor = 0,
            setNoteString = "Assign category",
            onEdit = {},
            onEditDone = { _, _ -> },
            onRefresh = {},
            onNoteChangeDone = {},
            onCategorySelected = {},
            changeCategoryLabel = "Movement type",
            showMovementType = true,
            showCategory = true,
            isLoading = false,
            onChangeCategoryResultShown = {},
            onMovementTypeClick = {},
            changeCategoryResultType = AccountScreenData.ChangeCategoryResultType.NONE,
            showActions = true,
            onBackClick = {},
            onShareClick = {},
            onDownloadClick = {},
            onRepeatClick = {},
            onDisputeClick = {},
            onCategoryClick = {},
            onNoteClick = {},
            onPartnerClick = {},
        )
    }
}
