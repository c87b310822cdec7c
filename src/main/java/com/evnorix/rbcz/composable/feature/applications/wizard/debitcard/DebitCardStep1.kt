package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import com.evnorix.rbcz.composable.common.dialog.account.simpleAccountsBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

/**
 * First debit card wizard step. The user picks the account and the card holder from bottom sheets,
 * then continues through the view model's `showData()`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebitCardStep1(
    navController: NavHostController,
    viewModel: DebitCardStep1ViewModel = hiltViewModel(),
    onNavigateToStep: (step: Int) -> Unit,
    totalSteps: Int
) {
    // Each LiveData value is null until its first emission, so the header, lists and selected ids
    // below must accept null.
    val suggestedAccounts by viewModel.suggestedAccounts.observeAsState()
    val selectedAccount by viewModel.selectedAccount.observeAsState()
    val holders by viewModel.holders.observeAsState()
    val selectedHolder by viewModel.selectedHolder.observeAsState()

    val coroutineScope = rememberCoroutineScope()
    // Null until a header action picks a sheet. Both `when` blocks below send null, and any value
    // other than Account, to the holder picker, so the holder sheet is the default.
    var bottomSheetType: DebitCardStep1BottomSheetType? by remember { mutableStateOf(null) }
    // One scaffold state is shared by the header action, which opens the sheet, and every close
    // call, so they all drive the same sheet. It starts hidden.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden))

    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(id = R.string.application_name_9_debit_card),
        totalSteps = totalSteps,
        content = {
            HeaderWidget(
                text = stringResource(id = R.string.applications_wizard_step01_DK_heading),
                size = WidgetHeaderSize.Large,
                action = {
                    SuggestedAccountsHeaderContent(
                        suggestedAccounts = suggestedAccounts,
                        selectedAccount = selectedAccount,
                        bottomSheetScaffoldState = bottomSheetScaffoldState,
                        scope = coroutineScope,
                        bottomSheetElement = { bottomSheetType = it },
                        holders = holders,
                        selectedHolder = selectedHolder
                    )
                }
            )
        },
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.applications_wizard_step01_DK_button_continue),
                onClick = {
                    viewModel.showData()
                }
            )
        },
        bottomSheetContent = {
            val onAccountSelected: (Long) -> Unit = { selectedAccountId ->
                viewModel.setSelectedAccount(selectedAccountId)
                coroutineScope.launch {
                    // Selection callbacks run outside composition, so closing is launched in the
                    // remembered scope. The scope is cancelled when this step leaves composition,
                    // which drops a pending close.
                    closeBottomSheet(bottomSheetScaffoldState)
                }
            }
            val onHolderSelected: (String) -> Unit = { selectedHolderId ->
                viewModel.setSelectedHolder(selectedHolderId)
                coroutineScope.launch {
                    closeBottomSheet(bottomSheetScaffoldState)
                }
            }
            when (bottomSheetType) {
                DebitCardStep1BottomSheetType.Account -> {
                    simpleAccountsBottomSheetContent(
                        accounts = suggestedAccounts,
                        selectedAccount = selectedAccount?.id,
                        accountSelected = onAccountSelected
                    )
                }

                else -> {
                    // Reached for null as well as for a holder type, so a sheet opened before any
                    // type is set shows holders.
                    holdersBottomSheetContent(
                        holders = holders,
                        selectedHolder = selectedHolder?.partyId,
                        holderSelected = onHolderSelected
                    )
                }
            }
        },
        bottomSheetFooter = {
            ScaffoldSubButton(
                text = stringResource(id = R.string.button_close),
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomPadding),
                onClick = {
                    coroutineScope.launch {
                        closeBottomSheet(bottomSheetScaffoldState)
                    }
                }
            )
        },
        bottomSheetHeader = {
            when (bottomSheetType) {
                // Keep these branches matching the content `when` above, or the sheet title will
                // describe a different picker than its list.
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
