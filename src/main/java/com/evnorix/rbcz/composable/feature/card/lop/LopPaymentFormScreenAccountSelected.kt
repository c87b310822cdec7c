/*
 * Used as a (BankAccount) -> Unit callback: it copies the chosen account into the form's shared
 * MutableState holders, then collapses the bottom sheet with the coroutine scope it was given.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * The caller owns the state holders. Writing their values here is how the selection reaches any
 * code that reads the same holders, so the caller must pass in those same instances and not
 * copies.
 */
internal class LopPaymentFormScreenAccountSelected
constructor(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val recipientData: MutableState<RecipientData?>,
    private val accountPrefix: MutableState<String?>,
    private val accountNumber: MutableState<String?>,
    private val accountBankCode: MutableState<String?>
) : (BankAccount) -> Unit {
    // RecipientData is built from the whole account, and prefix and number are also stored apart
    // from it. All four writes happen before the collapse call.
    override fun invoke(account: BankAccount) {
        this.recipientData.value = RecipientData(account)
        this.accountPrefix.value = account.accountPrefix
        this.accountNumber.value = account.accountNumber
        this.accountBankCode.value = Constants.DEFAULT_PORT
        bottomSheetScaffoldState.collapseBottomSheet(this.coroutineScope)
    }
}
