/*
 * Shows an account's currency folders in one card, split into a "my currencies" section and an
 * "other currencies" section by whether a folder's status is exactly "INACTIVE". The public
 * composable observes the view model's LiveData and hands plain values to a private stateless
 * overload, which the previews also call directly. Row taps do not pass arguments through
 * navigation; they first write to the shared CurrencyFolderScreenData object and then navigate, to
 * SetCurrencyFolder for an active folder or CurrencyFolderCertification for an inactive one.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.FlagEmojiAssets
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.AccountDetail
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import cz.rb.app.smartphonebanking.R

@Composable
fun CurrencyFolderScreen(navController: NavHostController, viewModel: CurrencyFolderViewModel = hiltViewModel()) {
    // The initial empty map means the catalog is not null before the first emission; orEmpty below
    // still covers a null value posted later.
    val currencyStatusCatalog by viewModel.catalogTexts.observeAsState(initial = emptyMap())
    // Has no initial value, so it stays null until the view model posts a detail, which keeps the
    // screen in its loading state.
    val accountDetail by viewModel.accountDetail.observeAsState()

    // Folders come from the values of the detail's currencyFolders map, so rows appear in that
    // map's iteration order.
    CurrencyFolderScreen(
        navController,
        accountDetail,
        accountDetail?.currencyFolders?.values,
        currencyStatusCatalog.orEmpty(),
        accountDetail?.mainCurrency
    )
}

@Composable
private fun CurrencyFolderScreen(
    navController: NavHostController,
    accountDetail: AccountDetail?,
    currencyFolders: Collection<Account.CurrencyFolder>?,
    currencyStatusCatalog: Map<String, CatalogStringTypeTexts>,
    mainCurrency: String?
) {
    // Loading is derived from the same two null checks that guard the content, so the spinner and
    // the card are never shown together.
    RbScaffold(
        title = stringResource(R.string.multicurrency_title),
        navController = navController,
        loading = currencyFolders == null || accountDetail == null
    ) { _ ->
        if (currencyFolders != null && accountDetail != null) {
            WidgetUDSCard(
                modifier = Modifier.padding(
                    horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding,
                    vertical = UnifiedDesignSystemTheme.spaces.verticalPadding,
                )
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.multicurrency_label_my_currencies),
                        style = UnifiedDesignSystemTheme.typography.sectionTitle,
                        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.horizontalPadding)
                    )
                    // Every status other than the exact string "INACTIVE" counts as active,
                    // including blocked ones such as "BLOCKED_BY_CLIENT_IN". The filtered list is
                    // kept so lastIndex refers to it: with three folders, one of them inactive,
                    // this list has two rows and only index 0 gets a divider.
                    val activeCurrencyFolders = currencyFolders.filter { it.status != "INACTIVE" }
                    // Clicking an active row records the account detail and the row's currency
                    // before navigating, so the shared data is set when navigateTo runs.
                    activeCurrencyFolders.forEachIndexed { index, value ->
                        CurrencyFolderItem(
                            folder = value,
                            currencyStatusCatalog = currencyStatusCatalog,
                            isMainCurrency = value.currency == mainCurrency,
                            showDivider = index != activeCurrencyFolders.lastIndex,
                            onClick = {
                                CurrencyFolderScreenData.setAccountDetail(accountDetail, value.currency)
                                navigateTo(navController, NavigationScreen.SetCurrencyFolder)
                            },
                        )
                    }
                    // The inverted predicate puts each folder in exactly one of the two sections.
                    val otherCurrencyFolders = currencyFolders.filter { it.status == "INACTIVE" }
                    // The separator and second header appear only when at least one folder is
                    // inactive; otherwise the card ends after the active rows.
                    if (otherCurrencyFolders.isNotEmpty()) {
                        SeparatorUDS()
                        Text(
                            text = stringResource(R.string.multicurrency_label_other_currencies),
                            style = UnifiedDesignSystemTheme.typography.sectionTitle,
                            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.horizontalPadding)
                        )
                        // Activation settings are built here rather than in a view model: activate
                        // is true, the target status is "ACTIVE", and the folder is never marked
                        // as the main currency.
                        otherCurrencyFolders.forEachIndexed { index, value ->
                            CurrencyFolderItemInactive(
                                folder = value,
                                showDivider = index != otherCurrencyFolders.lastIndex,
                                onClick = {
                                    CurrencyFolderScreenData.settings = CurrencyFolderSettings(
                                        activate = true,
                                        accountId = accountDetail.id.toLong(),
                                        currency = value.currency,
                                        isMainCurrency = false,
                                        status = "ACTIVE"
                                    )
                                    navigateTo(navController, NavigationScreen.CurrencyFolderCertification)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one active folder as a cell with a caption and a picker chevron that both lead to the
 * same onClick.
 */
@Composable
private fun CurrencyFolderItem(
    folder: Account.CurrencyFolder,
    currencyStatusCatalog: Map<String, CatalogStringTypeTexts>,
    isMainCurrency: Boolean,
    showDivider: Boolean = true,
    onClick: () -> Unit,
) {
    // The caption looks up the folder's status in the catalog and falls back to the raw status
    // code when there is no entry or no localized text, so an empty catalog shows codes like
    // "ACTIVE".
    ListCellUDSLocalized(
        label = ListCellUDSLabel.LabelCaption(
            text = folder.currency,
            caption = currencyStatusCatalog[folder.status]?.texts?.localizedText ?: folder.status
        ),
        leading = FlagEmojiAssets.findFlag(folder.currency)?.let {
            ListCellUDSLeading.Flag(content = it.emoji)
        } ?: ListCellUDSLeading.None,
        trailing = if (isMainCurrency) {
            ListCellUDSDualHorizontalItem(
                first = ListCellUDSTrailing.Pill(
                    label = stringResource(R.string.multicurrency_label_main_currency),
                    style = PillUDSDefaults.style(),
                ),
                second = ListCellUDSTrailing.Picker()
            )
        } else {
            ListCellUDSTrailing.Picker()
        },
        showDivider = showDivider,
        onListCellClick = onClick,
    )
}

/**
 * Renders one inactive folder with a plain label and no status caption.
 */
@Composable
private fun CurrencyFolderItemInactive(
    folder: Account.CurrencyFolder,
    showDivider: Boolean = true,
    onClick: () -> Unit,
) {
    // The small button and the whole cell share one onClick, so tapping either starts activation.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(
            text = folder.currency,
        ),
        leading = FlagEmojiAssets.findFlag(folder.currency)?.let {
            ListCellUDSLeading.Flag(content = it.emoji)
        } ?: ListCellUDSLeading.None,
        trailing = ListCellUDSTrailing.ButtonSmall(
            label = stringResource(R.string.multicurrency_button_activate),
            onClick = onClick,
        ),
        showDivider = showDivider,
        onListCellClick = onClick,
    )
}

// region PREVIEW

@Composable
@Preview
private fun CurrencyFolderScreenPreview() {
    // A default AccountDetail is enough because the private overload takes the folders and the
    // main currency separately. CZK shows the main pill, EUR shows its raw blocked status, and USD
    // falls into the other-currencies section.
    val accountDetail = AccountDetail()
    CurrencyFolderScreen(
        rememberNavController(),
        accountDetail,
        listOf(
            Account.CurrencyFolder().apply {
                currency = "CZK"
                status = "ACTIVE"
            },
            Account.CurrencyFolder().apply {
                currency = "EUR"
                status = "BLOCKED_BY_CLIENT_IN"
            },
            Account.CurrencyFolder().apply {
                currency = "USD"
                status = "INACTIVE"
            },
        ),
        emptyMap(),
        "CZK"
    )
}

@Composable
@Preview
private fun CurrencyFolderScreenNoInactivePreview() {
    // No folder is "INACTIVE" here, so the separator and second header are absent and
    // BLOCKED_BY_CLIENT is listed among the active rows.
    val accountDetail = AccountDetail()
    CurrencyFolderScreen(
        rememberNavController(),
        accountDetail,
        listOf(
            Account.CurrencyFolder().apply {
                currency = "CZK"
                status = "ACTIVE"
            },
            Account.CurrencyFolder().apply {
                currency = "EUR"
                status = "BLOCKED_BY_CLIENT_IN"
            },
            Account.CurrencyFolder().apply {
                currency = "USD"
                status = "BLOCKED_BY_CLIENT"
            },
        ),
        emptyMap(),
        "CZK"
    )
}

// endregion
