/*
 * Handles a bank account picked from a bottom sheet. A newly chosen account is wrapped with its
 * currency and stored in the view model. The sheet is then collapsed in the given coroutine scope,
 * whether or not the choice changed.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.runtime.State
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

internal class AccountSelectedHandler(
  private val viewModel: OverdraftStep1ViewModel,
  private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
  private val coroutineScope: CoroutineScope,
  private val selectedAccountState: State<BankAccountWithCurrency?>,
    ) : Lambda<Unit>(1), (BankAccount) -> Unit {
    override fun invoke(account: BankAccount) {
        val selectedAccountId: Long? = selectedAccountState.value?.accountId
        // Picking the already selected account skips the view model update; with nothing selected,
        // the id is compared with null.
        if (account.id!= selectedAccountId) {
            viewModel.setSelectedAccount(BankAccountWithCurrency.createFromAccount(account))
        }
        // Collapse the sheet when an item is selected
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
