/*
 * Dispatches a tapped transaction action button to its matching callback, chosen by the button's
 * actionType. Eight types map to eight callbacks. Only the PayMeSplitAmount callback may be null;
 * for that type a null callback does nothing. After any branch, including the empty else, the
 * bottom sheet collapses through the given scope and the shared sheet type becomes Hidden, so
 * every tap closes the sheet.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.account.history.usecase.GetTransactionActionsUseCase
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class TransactionActionClickAction(
    private val button: GetTransactionActionsUseCase.ActionButtonItem,
    private val onRepeat: () -> Unit,
    private val onRefund: () -> Unit,
    private val onDownloadConfirmation: () -> Unit,
    private val onCreateTemplate: () -> Unit,
    private val onPayMeSplitAmount: (() -> Unit)?,
    private val onReturnPayment: () -> Unit,
    private val onFilterSameRecipient: () -> Unit,
    private val onOther: () -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>
) : () -> Unit {
    override fun invoke() {
        when (button.actionType) {
            GetTransactionActionsUseCase.ActionButtonItem.ActionType.Repeat -> onRepeat()
            GetTransactionActionsUseCase.ActionButtonItem.ActionType.Refund -> onRefund()
            GetTransactionActionsUseCase.ActionButtonItem.ActionType.DownloadConfirmation -> onDownloadConfirmation()
            GetTransactionActionsUseCase.ActionButtonItem.ActionType.CreateTemplate -> onCreateTemplate()
            // A null onPayMeSplitAmount becomes an empty lambda, so this type does nothing instead
            // of throwing.
            GetTransactionActionsUseCase.ActionButtonItem.ActionType.PayMeSplitAmount -> (onPayMeSplitAmount ?: {})()
            GetTransactionActionsUseCase.ActionButtonItem.ActionType.ReturnPayment -> onReturnPayment()
            GetTransactionActionsUseCase.ActionButtonItem.ActionType.FilterSameRecipient -> onFilterSameRecipient()
            GetTransactionActionsUseCase.ActionButtonItem.ActionType.Other -> onOther()
            else -> {}
        }
        // This runs after every branch, so the sheet closes whichever action was tapped.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        bottomSheetType.value = BottomSheetType.Hidden
    }
}
