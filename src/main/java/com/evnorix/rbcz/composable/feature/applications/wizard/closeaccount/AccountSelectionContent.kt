package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.BankAccount
import cz.rb.app.smartphonebanking.R

/**
 * Main content composable for account selection screen.
 *
 * This composable displays a header and organized account sections.
 * It does not handle state management or business logic.
 *
 * @param accounts State container for available accounts
 * @param selectedAccount State container for currently selected account ID
 * @param onAccountSelected Callback triggered when user selects an account
 */
@Composable
internal fun AccountSelectionContent(
    accounts: State<List<BankAccount>>,
    selectedAccount: State<Long>,
    onAccountSelected: (BankAccount) -> Unit,
) {
    Column {
        ListSubHeaderUDS(
            title = stringResource(
                id = R.string.applications_wizard_step02_account_cancellation_label_select_account,
            ),
            size = ListSubHeaderSize.Large,
        )
        // The header stays outside this Column, so only the sections get the horizontal and bottom
        // spacing; top is zero so they start right under it.
        Column(
            modifier = Modifier.padding(
                start = UnifiedDesignSystemTheme.spaces.horizontalSpace,
                top = 0.dp,
                end = UnifiedDesignSystemTheme.spaces.horizontalSpace,
                bottom = UnifiedDesignSystemTheme.spaces.bottomSpace,
            ),
        ) {
            // Both state values are read here, so this function recomposes whenever the account
            // list or the selected ID changes.
            AccountSections(
                accounts = accounts.value,
                selectedAccountId = selectedAccount.value,
                onAccountSelected = onAccountSelected,
            )
        }
    }
}
