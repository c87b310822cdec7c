package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellChoiceLeadingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceText
import com.garmeren.mobrix.design.tables.ListCellChoiceUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreen
import com.evnorix.rbcz.data.mch.model.BankAccount
import cz.rb.app.smartphonebanking.R

/**
 * Step 2 of the account cancellation wizard: the account that takes the closed account's balance,
 * from the ones the bank suggests; continuing saves the choice with the wizard.
 */
@Composable
fun CloseAccountStep2(
    navController: NavHostController,
    viewModel: CloseAccountStep2ViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
) {
    val accounts = viewModel.bankAccounts.observeAsState(emptyList())
    val selectedId = viewModel.selectedAccountId.observeAsState()
    val selected = remember { derivedStateOf { selectedId.value ?: -1L } }

    ApplicationStepScreen(
        controller = navController,
        viewModel = viewModel,
        title = stringResource(R.string.applications_wizard_step01_account_cancellation_title),
        content = {
            AccountSelectionContent(
                accounts = accounts,
                selectedAccount = selected,
                onAccountSelected = { viewModel.setSelectedAccountId(it.id) },
            )
        },
        footer = {
            ScaffoldMainButton(
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                text = stringResource(R.string.applications_wizard_button),
                onClick = { viewModel.goToNextStep() },
            )
        },
        onNavigateToStep = onNavigateToStep,
        totalSteps = totalSteps,
    )
}

/** The suggested accounts, one choice each: the account's name over its number. */
@Composable
internal fun AccountSections(
    accounts: List<BankAccount>,
    selectedAccountId: Long,
    onAccountSelected: (BankAccount) -> Unit,
) {
    accounts.forEach { account ->
        ListCellChoiceUDS(
            leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
            cellContent = ListCellChoiceText(
                subtitle = RichText(account.formattedAccountNumber),
                label = RichText(account.displayName),
            ),
            checked = account.id == selectedAccountId,
            onCheckedChange = { onAccountSelected(account) },
        )
    }
}
