/*
 * Builds the category-change bottom sheet for a transaction. It has a header, a list of categories
 * with optional basic/custom tabs, and a footer that leads to creating or editing custom
 * categories. CategoryChangeBottomSheet owns the dialog state and routes each category click
 * either straight to onChangeCategory or, for a recent transaction, through a dialog asking
 * whether similar transactions should change too. Whether tabs, the dialog and the footer appear
 * at all depends on isReady(). Recency is read from the shared PfmScreenData, CardScreenData and
 * AccountScreenData objects and a stored date; if they hold no transaction date, a click falls
 * back to a plain single change.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDS
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.getStoredDate
import com.evnorix.rbcz.composable.utils.isReady
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.isLess
import cz.rb.app.smartphonebanking.R
import java.util.Calendar
import java.util.Date

/**
 * The ask-for-similar-transactions dialog of the category sheet: whether it shows, its text and
 * what its buttons do.
 */
private class AssignCategoryDialogParams(
    val isVisible: Boolean,
    val title: String,
    val onConfirm: () -> Unit,
    val onSingle: () -> Unit,
    val onDismiss: () -> Unit,
)

/**
 * Stateless layout: it draws what the caller passes and reports tab and item clicks back. The
 * dialog is emitted after the Column, outside the list area, and only while dialogParams.isVisible
 * is true.
 */
@Composable
private fun CategoryChangeBottomSheetContent(
    dialogParams: AssignCategoryDialogParams,
    currentCategoryId: String?,
    categories: List<TransactionCategory>,
    selectedCategoryTabIndex: Int,
    selectTab: (tab: Int) -> Unit,
    onItemClick: (categoryId: String) -> Unit
) {
    /**
     * The 400.dp minimum keeps the sheet from collapsing when the list is short or the empty state
     * shows.
     */
    Column(
        modifier = Modifier
            .heightIn(min = 400.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When isReady() is false there are no tabs and no empty state, and the list shows the
        // categories as given, even when there are none.
        if (!isReady()) {
            LazyColumn(modifier = Modifier.fillMaxHeight()) {
                // Each row comes from CategoryChangeItemContent, whose result is invoked with the
                // item scope and the index; the item value itself is ignored, so only the index
                // and the whole list are passed on.
                itemsIndexed(categories) { index, _ ->
                    CategoryChangeItemContent(categories, categories, currentCategoryId) { categoryId ->
                        onItemClick(categoryId)
                    }(this, index)
                }
            }
        } else {
            // The tabs have no-op onClick handlers, and selection goes only through onTabClick to
            // selectTab. The caller must feed the new index back as selectedCategoryTabIndex and
            // pass that tab's categories, since nothing is filtered here.
            SegmentedTabUDS(
                tabs =
                listOf(
                    TabUDS(
                        onClick = {},
                        label = stringResource(R.string.pfm_transaction_category_menu_basic)
                    ),
                    TabUDS(
                        onClick = {},
                        label = stringResource(R.string.pfm_transaction_category_menu_custom)
                    ),
                ),
                false,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
                selectedTab = selectedCategoryTabIndex,
                onTabClick = { selectTab(it) },
            )

            // An empty list shows the empty state only on tab 1; an empty tab 0 still draws an
            // empty LazyColumn.
            if (categories.isEmpty() && selectedCategoryTabIndex == 1) {
                EmptyState(
                    text = stringResource(R.string.pfm_transaction_category_label_no_custom_categories),
                    modifier = Modifier.background(UnifiedDesignSystemTheme.colors.background)
                )
            } else {
                LazyColumn(modifier = Modifier.fillMaxHeight()) {
                    itemsIndexed(categories) { index, _ ->
                        CategoryChangeItemContent(categories, categories, currentCategoryId) { categoryId ->
                            onItemClick(categoryId)
                        }(this, index)
                    }
                }
            }
        }
    }

    if (dialogParams.isVisible) {
        // The left outlined button confirms updating similar transactions through onConfirm, and
        // the right default button assigns to this transaction only through onSingle. Dismissing
        // just hides the dialog.
        DecisionDialog(
            title = stringResource(R.string.pfm_transaction_category_change_modal_title),
            text = dialogParams.title,
            leftOutlinedButton = stringResource(R.string.pfm_transaction_category_change_modal_button_continuous),
            rightDefaultButton = stringResource(R.string.pfm_transaction_category_change_modal_button_single),
            onLeftOutlinedButton = dialogParams.onConfirm,
            onRightDefaultButton = dialogParams.onSingle,
            dismissAction = dialogParams.onDismiss,
            orientation = ButtonStackOrientation.Vertical,
        )
    }
}

/**
 * Stateful wrapper that keeps whether the dialog shows and which category it is about. Both
 * survive recomposition through remember but are not saved across configuration changes.
 */
@Composable
fun CategoryChangeBottomSheet(
    categories: List<TransactionCategory>?,
    currentCategoryId: String?,
    selectedCategoryTabIndex: Int = 0,
    assignCategoryDialogTitle: String?,
    onGenerateDialogTitle: (categoryId: String) -> Unit,
    onChangeCategory: (categoryId: String, updateSimilar: Boolean) -> Unit,
    onTabSelected: (tab: Int) -> Unit
) {
    val showAssignCategoryDialog = remember {
        mutableStateOf(false)
    }
    // Holds the clicked id while the dialog is open. It is not cleared on dismiss or after a
    // change, so the next click overwrites it.
    val categoryIdToAssign = remember {
        mutableStateOf<String?>(null)
    }

    // Hides the dialog first, then reports the stored id with the chosen updateSimilar flag; if no
    // id was stored, nothing is reported.
    val changeCategory = { updateSimilar: Boolean ->
        showAssignCategoryDialog.value = false
        categoryIdToAssign.value?.let { onChangeCategory(it, updateSimilar) }
    }

    // When isReady() is false the dialog is forced hidden whatever the state says. A null title
    // becomes an empty string, so the dialog text stays empty until the caller supplies one.
    val assignCategoryDialogParams = AssignCategoryDialogParams(
        isVisible = if (isReady()) showAssignCategoryDialog.value else false,
        title = assignCategoryDialogTitle ?: "",
        onConfirm = {
            changeCategory(true)
        },
        onSingle = {
            changeCategory(false)
        },
        onDismiss = { showAssignCategoryDialog.value = false }
    )
    // The date from getStoredDate becomes the lastTransactionDate bound checked by
    // isRecentTransaction.
    val onCategoryClick = { categoryId: String ->
        val lastTransDate = getStoredDate()
        if (isRecentTransaction(lastTransDate)) {
            // The title is only requested here and arrives later as assignCategoryDialogTitle on a
            // recomposition, so the dialog may first draw with empty text.
            onGenerateDialogTitle(categoryId)
            categoryIdToAssign.value = categoryId
            showAssignCategoryDialog.value = true
        } else {
            // Older transactions, and clicks where no transaction date is found, are changed
            // singly without asking.
            onChangeCategory(categoryId, false)
        }
    }
    // Null categories become an empty list. Without isReady(), clicks bypass the dialog and always
    // change just this transaction.
    CategoryChangeBottomSheetContent(
        assignCategoryDialogParams,
        currentCategoryId,
        categories ?: emptyList(),
        selectedCategoryTabIndex,
        onTabSelected,
        if (!isReady()) {
            { categoryId -> onChangeCategory(categoryId, false) }
        } else {
            onCategoryClick
        }
    )
}

/**
 * Draws only when isReady() is true and tab 1 is selected; otherwise it emits nothing. No custom
 * categories gives a single main new button. Some categories with isLess true against
 * maxCategories give new and edit side by side, and otherwise only edit is shown.
 */
@Composable
fun CategoryChangeBottomSheetFooter(
    navController: NavHostController,
    maxCategories: Int,
    categories: List<TransactionCategory>?,
    selectedTabIndex: Int,
    onNavigate: () -> Unit,
) {
    if (isReady()) {
        if (selectedTabIndex == 1) {
            // Null categories count as zero, which leads to the single new-category button.
            val catLength = categories.orEmpty().size
            if (catLength > 0) {
                if (catLength.isLess(maxCategories)) {
                    ButtonStackUDS(
                        content = ButtonStackUDSContent(
                            label = stringResource(R.string.pfm_transaction_category_button_new2),
                            leadingIcon = R.drawable.ui_ic_add
                        ) {
                            // Clears the shared PfmScreenData.transactionCategory before
                            // navigating, so the new-category route finds no category set there.
                            PfmScreenData.transactionCategory = null
                            navController.navigate(NavigationScreen.CustomCategoryNew.route)
                            // onNavigate is called right after navigate in all four buttons.
                            onNavigate()
                        },
                        secondContent = ButtonStackUDSContent(
                            label = stringResource(R.string.pfm_transaction_category_button_edit2),
                            leadingIcon = R.drawable.ui_ic_edit,
                        ) {
                            navController.navigate(NavigationScreen.CustomCategorySettings.route)
                            onNavigate()
                        },
                        orientation = ButtonStackOrientation.Horizontal
                    )
                } else {
                    // Reached when isLess is false for catLength and maxCategories, so no
                    // new-category button is offered, only editing.
                    ScaffoldSubButton(
                        text = stringResource(R.string.pfm_transaction_category_button_edit),
                        icon = R.drawable.ui_ic_edit
                    ) {
                        navController.navigate(NavigationScreen.CustomCategorySettings.route)
                        onNavigate()
                    }
                }
            } else {
                ScaffoldMainButton(
                    text = stringResource(R.string.pfm_transaction_category_button_new),
                    icon = R.drawable.ui_ic_add
                ) {
                    // Same reset as in the two-button layout before opening the new-category
                    // route.
                    PfmScreenData.transactionCategory = null
                    navController.navigate(NavigationScreen.CustomCategoryNew.route)
                    onNavigate()
                }
            }
        }
    }
}

/**
 * The title defaults to the category string resource, and the unlabeled close icon calls onClose.
 */
@Composable
fun CategoryChangeBottomSheetHeader(
    @StringRes title: Int = R.string.pfm_transaction_category,
    onClose: () -> Unit
) {
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(text = stringResource(id = title)),
        action =
        BarAction.IconBarAction(icon = R.drawable.ui_ic_close, label = null, onClick = onClose)
    )
}

// True when the selected transaction is within the last 13 months and newer than lastTransactionDate,
// if one is kept.
private fun isRecentTransaction(lastTransactionDate: Date?): Boolean {
    // Which transaction is judged depends on PfmScreenData.enabled. True reads the card
    // transaction's transactionDate, false reads the account detail's valueDate, and null gives no
    // date, so the result is false.
    val lastTransaction: Date? =
        if (PfmScreenData.enabled == true) {
            CardScreenData.cardTransaction?.transactionDate
        } else if (PfmScreenData.enabled == false) {
            AccountScreenData.transactionDetailData?.transaction?.valueDate
        } else {
            null
        }
    // With no transaction date the elvis returns false; otherwise the lambda always returns from
    // the function itself.
    lastTransaction?.let {
        val lastTransDateCompare = DateUtils.toMidnightCalendar(Date())
        // The cutoff is today's midnight minus 13 months. Calendar clamps the day, so if the month
        // 13 months back is shorter, the cutoff falls on that month's last day. A transaction on
        // the cutoff day itself is not after it and counts as old.
        lastTransDateCompare.add(Calendar.MONTH, -13)

        // Truncated to midnight too, so the stored date's time of day does not matter.
        val lastTransClickCompare =
            lastTransactionDate?.let { date -> DateUtils.toMidnightCalendar(date) }
        val lastCardTransCompare =
            DateUtils.toMidnightCalendar(it)

        // Both comparisons are strict and done on midnight-truncated days, so a transaction on the
        // same day as lastTransactionDate is not recent. With no lastTransactionDate kept, only the
        // 13-month cutoff applies.
        return lastCardTransCompare.after(lastTransDateCompare) && (lastTransClickCompare == null ||
            lastCardTransCompare.after(lastTransClickCompare))
    } ?: return false
}

/**
 * Unknown or blocked categories get the secondary squircle style, and every other category gets
 * the tertiary one.
 */
@Composable
fun categorySquircleStyle(category: TransactionCategory) =
    if (category.isUnknown() || category.isBlocked()) {
        SquircleUDSDefaults.squircleStyleSecondary()
    } else {
        SquircleUDSDefaults.squircleStyleTertiary()
    }
