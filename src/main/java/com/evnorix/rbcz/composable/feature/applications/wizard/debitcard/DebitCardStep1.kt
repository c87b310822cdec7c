/*
 * Builds the first debit card wizard screen as a CommonApplicationStep whose content offers
 * account and holder choices and whose single bottom sheet switches between an account picker and
 * a holder picker. The view model's LiveData for suggested accounts, selected account, holders and
 * selected holder is observed as Compose state and read by both the content and the sheet. A
 * mutable sheet type and one shared scaffold state decide which picker shows and whether it is
 * open. The selection and close handlers are built from that scaffold state and a
 * composition-bound coroutine scope, and the continue button calls goToNextStep.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.data.mch.model.response.DebitCardHolder
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import cz.rb.app.smartphonebanking.R

/**
 * First debit card wizard step. The user picks the account and the card holder from bottom sheets,
 * then continues through the view model's `goToNextStep()`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebitCardStep1(
    navController: NavHostController,
    viewModel: DebitCardStep1ViewModel = hiltViewModel(),
    onNavigateToStep: (step: Int) -> Unit,
    totalSteps: Int
) {
    // observeAsState yields null until each LiveData has emitted, which is why the sheet code
    // below falls back with orEmpty() and safe calls.
    val suggestedAccounts = viewModel.suggestedAccounts.observeAsState()
    val selectedAccount = viewModel.selectedAccount.observeAsState()
    val holders = viewModel.holders.observeAsState()
    val selectedHolder = viewModel.selectedHolder.observeAsState()

    // This scope is bound to the composition, so coroutines launched through it by the handlers or
    // the content are cancelled when the step leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // Holder until a header row picks a sheet; every value other than Account shows the holder
    // picker, so the holder sheet is the default.
    val bottomSheetType = remember { mutableStateOf(DebitCardStep1BottomSheetType.Holder) }
    // One scaffold state is shared by the header rows, which open the sheet, and every close
    // call, so they all drive the same sheet. It starts hidden.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden))
    // The handler is rebuilt only when the view model or scaffold state changes. selectedAccount
    // is passed as a State object, not its value, so the handler can read later selections without
    // being recreated.
    val onAccountSelected = remember(viewModel, bottomSheetScaffoldState) {
        DebitCardStep1OnAccountSelected(viewModel, bottomSheetScaffoldState, coroutineScope, selectedAccount)
    }
    // Unlike the account handler, this one is not given the current selection.
    val onHolderSelected = remember(viewModel, bottomSheetScaffoldState) {
        DebitCardStep1OnHolderSelected(viewModel, bottomSheetScaffoldState, coroutineScope)
    }
    // Keyed on the scaffold state alone, since closing needs only the sheet and the scope.
    val onSheetDismissed = remember(bottomSheetScaffoldState) {
        DebitCardStep1OnSheetDismissed(bottomSheetScaffoldState, coroutineScope)
    }

    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(id = R.string.application_name_9_debit_card),
        totalSteps = totalSteps,
        content = {
            HeaderWidget(
                title = stringResource(id = R.string.applications_wizard_step01_DK_heading),
                size = WidgetHeaderSize.Large,
            ) {
                // The content gets the mutable sheet type rather than its value, so it can switch
                // which picker and header the shared sheet renders before opening it.
                DebitCardStep1Content(
                    suggestedAccounts = suggestedAccounts,
                    selectedAccount = selectedAccount,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    coroutineScope = coroutineScope,
                    bottomSheetType = bottomSheetType,
                    holders = holders,
                    selectedHolder = selectedHolder
                )
            }
        },
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.applications_wizard_step01_DK_button_continue),
                onClick = {
                    viewModel.goToNextStep()
                }
            )
        },
        bottomSheetContent = {
            when (bottomSheetType.value) {
                // The list is empty while the accounts have not loaded, and the current account is
                // passed by id; its id is null when nothing is selected.
                DebitCardStep1BottomSheetType.Account -> {
                    AccountsBottomSheetContent(
                        accounts = suggestedAccounts.value.orEmpty(),
                        selectedAccountId = selectedAccount.value?.id,
                        onAccountClicked = onAccountSelected
                    )
                }

                else -> {
                    // Holders are matched by partyId, so two holders with the same name are still
                    // told apart.
                    holdersBottomSheetContent(
                        holders = holders.value.orEmpty(),
                        selectedHolder = selectedHolder.value?.partyId,
                        holderSelected = onHolderSelected
                    )
                }
            }
        },
        bottomSheetFooter = {
            ScaffoldSubButton(
                text = stringResource(id = R.string.button_close),
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomPadding),
                onClick = onSheetDismissed
            )
        },
        bottomSheetHeader = {
            when (bottomSheetType.value) {
                // The header branches on the same value as the sheet content, so the title always
                // names the picker shown below it.
                DebitCardStep1BottomSheetType.Account -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(stringResource(id = R.string.applications_wizard_step01_DK_picker_title_account))
                    )
                }

                else -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(stringResource(id = R.string.applications_wizard_step01_DK_picker_title_holder))
                    )
                }
            }
        },
        bottomSheetScaffoldState = bottomSheetScaffoldState
    )
}

/** One row per holder with his full name; the selected holder carries a tick. */
@Composable
private fun holdersBottomSheetContent(
    holders: List<DebitCardHolder>,
    selectedHolder: String?,
    holderSelected: (DebitCardHolder) -> Unit
) {
    // The index is used only for dividers: with three holders, rows 0 and 1 get a divider and row
    // 2, the lastIndex, does not. The tick needs a non-null partyId, so a holder without one is
    // never ticked, even while no holder is selected and selectedHolder is also null.
    holders.forEachIndexed { index, holder ->
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(holder.getFormattedName()),
            trailing = ListCellUDSTrailing.Tickbox(holder.partyId != null && holder.partyId == selectedHolder),
            showDivider = index != holders.lastIndex,
            onListCellClick = { holderSelected(holder) }
        )
    }
}
