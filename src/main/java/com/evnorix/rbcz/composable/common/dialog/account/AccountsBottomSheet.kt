package com.evnorix.rbcz.composable.common.dialog.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.garmeren.mobrix.design.button.ButtonUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/*
 * The bottom sheets that pick an account (source of a payment, account for a product) or one of an
 * account's currency folders.
 */

/** Header, then the account list. */
@Composable
fun AccountsBottomSheet(
    accounts: List<BankAccount>,
    selectedAccountId: Long? = null,
    onAccountClicked: (BankAccount) -> Unit,
) {
    Column {
        AccountsBottomSheetHeader()
        AccountsBottomSheetContent(accounts, selectedAccountId, onAccountClicked)
    }
}

/** One row per account: name and number; the selected one carries a check. */
@Composable
fun AccountsBottomSheetContent(
    accounts: List<BankAccount>,
    selectedAccountId: Long? = null,
    onAccountClicked: (BankAccount) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(accounts, key = { it.id ?: it.hashCode().toLong() }) { account ->
            SheetRow(
                title = account.displayName,
                subtitle = account.formattedAccountNumber,
                selected = account.id != null && account.id == selectedAccountId,
                onClick = { onAccountClicked(account) },
            )
        }
    }
}

/** The sheet's title, with a close button when onClose is given. */
@Composable
fun AccountsBottomSheetHeader(onClose: (() -> Unit)? = null) =
    SheetHeader(stringResource(R.string.nav_account_picker_title), onClose)

@Composable
fun AccountsBottomSheetTitle() = AccountsBottomSheetHeader()

@Composable
fun AccountsBottomSheetTopBar(onCloseBottomSheetClicked: () -> Unit) = AccountsBottomSheetHeader(onCloseBottomSheetClicked)

@Composable
fun AccountsBottomSheetFooter(onClick: () -> Unit) {
    Box(Modifier.padding(ButtonUDSDefaults.themeSpacingMedium)) {
        ScaffoldSubButton(text = stringResource(R.string.nav_sheet_close), onClick = onClick)
    }
}

/** Shown while the accounts load. */
@Composable
fun AccountsBottomSheetLoading(loading: Boolean) {
    if (loading) SheetLoading()
}

/**
 * The account's currency folders; picking one reports it through doCurrencyChange. With
 * showAllOption the list starts with "all currencies", reported as a folder in the main currency
 * without balances.
 */
@Composable
fun CurrencyBottomSheet(
    currencyFolders: List<BankAccountCurrencyFolder>,
    selectedCurrency: String?,
    mainCurrency: String?,
    doCurrencyChange: (BankAccountCurrencyFolder) -> Unit,
    showAllOption: Boolean = true,
) {
    Column {
        CurrencyBottomSheetHeader()
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            if (showAllOption && mainCurrency != null) {
                item {
                    SheetRow(
                        title = stringResource(R.string.nav_currency_picker_all),
                        subtitle = null,
                        selected = selectedCurrency == null,
                        onClick = { doCurrencyChange(BankAccountCurrencyFolder(emptyArray(), mainCurrency)) },
                    )
                }
            }
            items(currencyFolders, key = { it.currencyCode }) { folder ->
                SheetRow(
                    title = folder.currencyCode,
                    subtitle = null,
                    selected = folder.currencyCode == selectedCurrency,
                    onClick = { doCurrencyChange(folder) },
                )
            }
        }
    }
}

/**
 * The currency sheet's title. When shown from a screen that may edit them (isEditScreen), it links
 * to the account's currency folder settings.
 */
@Composable
fun CurrencyBottomSheetHeader(
    navController: NavController? = null,
    isEditScreen: Boolean = false,
    accountId: Long? = null,
    onClose: (() -> Unit)? = null,
) {
    Column {
        SheetHeader(stringResource(R.string.nav_currency_picker_title), onClose)
        if (isEditScreen && navController != null && accountId != null) {
            ScaffoldTextButton(
                text = stringResource(R.string.nav_currency_picker_edit),
                onClick = {
                    onClose?.invoke()
                    navController.navigate(NavigationScreen.CurrencyFolders.routeWithId(accountId))
                },
            )
        }
    }
}

@Composable
fun CurrencyBottomSheetTitle(
    navController: NavController? = null,
    isEditScreen: Boolean = false,
    accountId: Long? = null,
    onDismiss: (() -> Unit)? = null,
) = CurrencyBottomSheetHeader(navController, isEditScreen, accountId, onDismiss)

@Composable
fun CurrencyBottomSheetTopBar(
    navController: NavController,
    isEditScreen: Boolean,
    accountId: Long?,
    onDismiss: (() -> Unit)? = null,
) = CurrencyBottomSheetHeader(navController, isEditScreen, accountId, onDismiss)

/** The close button under the currency list; the edit link goes with it on editing screens. */
@Composable
fun CurrencyBottomSheetFooter(
    navController: NavController,
    isEditScreen: Boolean = false,
    selectedAccountId: Long? = null,
    onSelectClosedAction: () -> Unit,
) {
    Column(Modifier.padding(ButtonUDSDefaults.themeSpacingMedium)) {
        if (isEditScreen && selectedAccountId != null) {
            ScaffoldTextButton(
                text = stringResource(R.string.nav_currency_picker_edit),
                onClick = {
                    onSelectClosedAction()
                    navController.navigate(NavigationScreen.CurrencyFolders.routeWithId(selectedAccountId))
                },
            )
        }
        ScaffoldSubButton(text = stringResource(R.string.nav_sheet_close), onClick = onSelectClosedAction)
    }
}

@Composable
fun CurrencyBottomSheetLoading() = SheetLoading()

@Composable
private fun SheetHeader(title: String, onClose: (() -> Unit)?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = ButtonUDSDefaults.themeSpacingMedium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = title, style = UnifiedDesignSystemTheme.typography.title)
        if (onClose != null) {
            IconButton(onClick = onClose) {
                Icon(painterResource(R.drawable.ui_ic_close), contentDescription = stringResource(R.string.nav_sheet_close))
            }
        }
    }
}

@Composable
private fun SheetRow(title: String?, subtitle: String?, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(ButtonUDSDefaults.themeSpacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(text = title.orEmpty(), style = UnifiedDesignSystemTheme.typography.body)
            subtitle?.let {
                Text(text = it, style = UnifiedDesignSystemTheme.typography.caption, color = UnifiedDesignSystemTheme.colors.textSecondary)
            }
        }
        if (selected) {
            Icon(
                painterResource(R.drawable.ui_ic_check),
                contentDescription = null,
                tint = UnifiedDesignSystemTheme.colors.primary,
            )
        }
    }
}

@Composable
private fun SheetLoading() {
    Box(Modifier.fillMaxWidth().padding(ButtonUDSDefaults.themeSpacingMedium), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = UnifiedDesignSystemTheme.colors.primary)
    }
}
