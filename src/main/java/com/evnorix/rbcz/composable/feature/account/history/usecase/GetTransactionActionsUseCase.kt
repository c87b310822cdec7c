package com.evnorix.rbcz.composable.feature.account.history.usecase

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Transaction
import cz.rb.app.smartphonebanking.R

/**
 * The action buttons of a transaction detail, in the order they are shown. The detail shows the
 * first four as buttons; when there are more, the fourth is "other", which lists the rest.
 */
class GetTransactionActionsUseCase {

    data class ActionButtonItem(
        val actionType: ActionType,
        @param:StringRes val textRes: Int,
        @param:DrawableRes val iconRes: Int,
    ) {
        enum class ActionType {
            Repeat,
            Refund,
            DownloadConfirmation,
            CreateTemplate,
            PayMeSplitAmount,
            ReturnPayment,
            FilterSameRecipient,
            Other,
        }
    }

    /**
     * The actions the transaction allows. A payment return is offered when the bank allows one for
     * the transaction (an incoming payment; the movement-group eligibility is of outgoing ones).
     */
    fun getActions(
        bankAccount: BankAccountWithCurrency?,
        transaction: Transaction?,
        movementGroupEligible: Boolean,
    ): List<ActionButtonItem> {
        if (transaction == null || transaction.isTransactionHold) return emptyList()
        val actions = mutableListOf<ActionButtonItem>()
        if (transaction.canRepeatTransaction()) {
            actions += ActionButtonItem(ActionButtonItem.ActionType.Repeat, R.string.transaction_detail_button_repeat, R.drawable.ui_ic_refresh_repeat)
        }
        if (transaction.canRefundTransaction()) {
            actions += ActionButtonItem(ActionButtonItem.ActionType.Refund, R.string.transaction_detail_button_refund, R.drawable.ui_ic_back)
        }
        if (transaction.canDownloadConfirmation()) {
            actions += ActionButtonItem(ActionButtonItem.ActionType.DownloadConfirmation, R.string.transaction_detail_button_confirmation, R.drawable.ui_ic_document)
        }
        if (transaction.canCreateTemplate()) {
            actions += ActionButtonItem(ActionButtonItem.ActionType.CreateTemplate, R.string.transaction_detail_button_template, R.drawable.ui_ic_copy)
        }
        // Splitting asks others to pay their share of an outgoing payment from a current account.
        if (transaction.amount.signum() < 0 && bankAccount?.isSavingAccount != true) {
            actions += ActionButtonItem(ActionButtonItem.ActionType.PayMeSplitAmount, R.string.transaction_detail_button_split_payment, R.drawable.ui_ic_money_bag_outlined)
        }
        if (transaction.canReturnTransaction()) {
            actions += ActionButtonItem(ActionButtonItem.ActionType.ReturnPayment, R.string.transaction_detail_button_return, R.drawable.ui_ic_arrows_diag_outlined)
        }
        if (!transaction.accountNumber.isNullOrEmpty()) {
            actions += ActionButtonItem(ActionButtonItem.ActionType.FilterSameRecipient, R.string.transaction_detail_button_same_recipient, R.drawable.ui_ic_filter)
        }
        if (actions.size > MAX_BUTTONS) {
            actions.add(MAX_BUTTONS - 1, ActionButtonItem(ActionButtonItem.ActionType.Other, R.string.transaction_detail_button_other, R.drawable.ui_ic_more_hor_outlined))
        }
        return actions
    }

    private companion object {
        /** Buttons shown in the detail header; the others go to the "other" sheet. */
        const val MAX_BUTTONS = 4
    }
}
