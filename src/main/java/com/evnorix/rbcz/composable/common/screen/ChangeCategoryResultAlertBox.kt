package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.dialog.InfoDialog
import com.evnorix.rbcz.composable.feature.account.AccountScreenData.ChangeCategoryResultType
import cz.rb.app.smartphonebanking.R

/**
 * Tells the user how a category change ended, while [showChangeCategoryResult] is set; NONE,
 * DONT_SHOW_DIALOG, Unknown (the helper's result for a change of this transaction only, which succeeded)
 * and no result show nothing. Closing it calls [onDismiss].
 */
@Composable
fun changeCategoryResultAlertBox(
    changeCategoryResult: ChangeCategoryResultType?,
    showChangeCategoryResult: Boolean,
    onDismiss: () -> Unit,
) {
    if (!showChangeCategoryResult) return
    val text = when (changeCategoryResult) {
        ChangeCategoryResultType.SuccessContinuous -> R.string.pfm_transaction_category_change_result_success_continuous
        ChangeCategoryResultType.FailedContinuous -> R.string.pfm_transaction_category_change_result_failed_continuous
        ChangeCategoryResultType.FailedSingle -> R.string.pfm_transaction_category_change_result_failed_single
        ChangeCategoryResultType.FailedEverything -> R.string.pfm_transaction_category_change_result_failed
        ChangeCategoryResultType.Unknown,
        ChangeCategoryResultType.NONE,
        ChangeCategoryResultType.DONT_SHOW_DIALOG,
        null -> return
    }
    InfoDialog(text = stringResource(text), onDismiss = onDismiss)
}
