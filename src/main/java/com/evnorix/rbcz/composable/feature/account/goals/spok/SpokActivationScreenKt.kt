/*
 * Builds the Compose screen where the user picks a source account and an amount for a savings
 * rule, then continues to certification. SpokActivationScreen observes the Hilt view model's
 * LiveData, starts account loading once, and passes values and callbacks to the stateless
 * SpokActivationContent, which the preview also drives with fixed data. The content shows an
 * account card that opens a bottom sheet of accounts, a two-column grid of rule amounts, and an
 * estimate cell. The footer button submits through the view model and then navigates to the edit
 * or new certification route, chosen by SavingsGoalScreenData.hasSpokRule(). If loading ends with
 * no suggested accounts, a dialog returns to the savings goal detail.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.SheetValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceLeadingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceText
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.NonLazyVerticalGrid
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.components.accountCard
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.common.components.newBankAccount
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetFooter
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import com.evnorix.rbcz.data.awsproxy.model.SpokRuleAmount
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.isPositive
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet

import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal

@Composable
internal fun SpokActivationScreen(
    navController: NavHostController,
    viewModel: SpokActivationViewModel = hiltViewModel(),
) {
    // The initial value true keeps the screen in its loading state until the first emission, so
    // the no-account dialog below cannot appear before accounts have been fetched.
    val isAccountsLoading by viewModel.accountsLoading.observeAsState(true)
    // Also starts at true, so the rule amount area shows a spinner rather than an empty grid
    // before the first emission.
    val isRulesLoading by viewModel.ruleAmountsLoading.observeAsState(true)
    // The source account shown on the card. The next value, read from the view model's
    // selectedAccount, only supplies the currency code used to format amounts.
    val selectedAccount by viewModel.selectedAccountWithCurrency.observeAsState()
    val selectedDestinationAccount by viewModel.selectedAccount.observeAsState()
    val suggestedAccounts by viewModel.bankAccounts.observeAsState()
    val ruleAmounts by viewModel.ruleAmounts.observeAsState()
    val selectedRuleAmount by viewModel.selectedRuleAmountLiveData.observeAsState()
    // This may be null before the first emission. The check `== true` below turns null into a
    // disabled continue button.
    val isContinueEnabled by viewModel.submitEnabled.observeAsState()

    // Keyed on the view model, so initAccounts runs once per view model instance and not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.initAccounts()
    }

    // Account picks are wrapped into BankAccountWithCurrency before reaching the view model. A
    // rule amount pick reaches it only through updateSubmitEnabled.
    SpokActivationContent(
        navController = navController,
        loading = isAccountsLoading,
        rulesLoading = isRulesLoading,
        sourceAccount = selectedAccount,
        preferredCurrencyCode = selectedDestinationAccount?.accountMainCurrencyCode,
        suggestedAccounts = suggestedAccounts,
        onAccountSelected = {
            val selectedAccount = BankAccountWithCurrency.createFromAccount(it)
            viewModel.selectAccount(selectedAccount)
        },
        ruleAmounts = ruleAmounts,
        selectedRuleAmount = selectedRuleAmount,
        onSelectRuleAmount = {
            viewModel.updateSubmitEnabled(it)
        },
        prepareSpokRuleCertificationData = viewModel::submitNewRule,
        continueEnabled = isContinueEnabled == true,
    )

    // Shown only once accounts have finished loading and the list is null or empty. Closing pops
    // back to SavingsGoalDetail without removing that destination itself.
    if (suggestedAccounts.isNullOrEmpty() && !isAccountsLoading) {
        RbAlertDialog(
            text = stringResource(id = R.string.account_savings_rules_new_error_no_current_account),
            button = stringResource(id = R.string.button_close),
            buttonStyle = ButtonStyle.Outlined,
            onClick = {
                navController.popBackStack(NavigationScreen.SavingsGoalDetail.route, false)
            }
        )
    }
}

@Composable
private fun SpokActivationContent(
    navController: NavHostController,
    loading: Boolean,
    rulesLoading: Boolean,
    sourceAccount: BankAccountWithCurrency?,
    preferredCurrencyCode: String?,
    suggestedAccounts: List<BankAccount>?,
    onAccountSelected: (BankAccount) -> Unit,
    ruleAmounts: List<SpokRuleAmount>?,
    selectedRuleAmount: SpokRuleAmount?,
    onSelectRuleAmount: (SpokRuleAmount) -> Unit,
    prepareSpokRuleCertificationData: () -> Unit,
    continueEnabled: Boolean,
) {
    // Used by the account card to clear focus before the sheet opens.
    val focusManager = LocalFocusManager.current
    // The sheet starts hidden. It opens only from the account card, and it collapses after an
    // account is picked or the sheet's footer control is pressed.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden)
    )
    val coroutineScope = rememberCoroutineScope()

    // The sheet lists the suggested accounts and marks the current source by its id. A click
    // reports the account first and then collapses the sheet. The header slot holds a footer
    // component whose only action is to collapse.
    val accountsBottomSheetConfig = bottomSheetConfig(
        scaffoldState = bottomSheetScaffoldState,
        content = {
            AccountsBottomSheetContent(
                accounts = suggestedAccounts.orEmpty(),
                selectedAccountId = sourceAccount?.account?.id,
                onAccountClicked = {
                    onAccountSelected(it)
                    collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
                }
            )
        },
        header = {
            AccountsBottomSheetFooter(onClick = {
                collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
            })
        }
    )

    // Uses the same hasSpokRule() check as the page id and the footer route. An existing rule gets
    // the edit title, otherwise the new title.
    val screenTitle = stringResource(
        id = when (SavingsGoalScreenData.hasSpokRule()) {
            true -> R.string.account_savings_rules_edit_title
            else -> R.string.account_savings_rules_new_title
        }
    )

    RbScaffold(
        navController = navController,
        title = screenTitle,
        loading = loading,
        pageId = when(SavingsGoalScreenData.hasSpokRule()) {
            // The edit path reports PageId.EMPTY. Only the new-rule path reports its own page id.
            true -> PageId.EMPTY
            else -> PageId.APP_ACCOUNTS_SAVINGS_RULES_NEW
        },
        bottomSheetConfig = accountsBottomSheetConfig,
        footer = {
            ScaffoldSwiperButton(
                text = stringResource(id = R.string.account_savings_rules_new_form_button),
                enabled = continueEnabled,
                onClick = {
                    prepareSpokRuleCertificationData()
                    if (SavingsGoalScreenData.hasSpokRule()) {
                        // By this point the submit callback has already run, so the view model has
                        // prepared the rule before either certification screen is reached. An
                        // existing rule leads to the edit route, otherwise the new route.
                        navController.navigate(NavigationScreen.SpokEditRuleCertification.route)
                    } else {
                        navController.navigate(NavigationScreen.SpokNewRuleCertification.route)
                    }
                },
            )
        },
        navigateUp = true,
    ) {
        Column(
            modifier = Modifier
         ) {
            // The card's currency comes from the destination account, not from the source.
            // Clicking it clears focus before expanding the accounts sheet.
            accountCard(
                account = sourceAccount,
                currency = preferredCurrencyCode,
                accounts = suggestedAccounts,
                balanceError = false,
                label = stringResource(R.string.account_savings_rules_new_form_label_current_account),
                onClick = {
                    focusManager.clearFocus()
                    expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
                },
                balanceType = "ACTUAL_BALANCE_NET",
            )

            // While rules load, only a spinner is shown. Once they have loaded, the grid and the
            // caption appear together.
            HeaderWidget(
                title = stringResource(R.string.account_savings_rules_new_form_label_rule_amount),
                size = WidgetHeaderSize.Large,
                content = {
                    if (rulesLoading) {
                        loadingSpinnerItem()
                    } else {
                        // A null list skips the grid but still shows the caption. Each cell's
                        // radio is checked when its amount is == to the selected one, and
                        // selecting a cell reports that amount upward.
                        ruleAmounts?.let { amounts ->
                            NonLazyVerticalGrid(
                                columns = 2,
                                data = amounts,
                            ) { amount ->
                                ListCellChoiceUDS(
                                    leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                                    cellContent = ListCellChoiceText(
                                        label = RichText(FormattingUtils.formatSigned(amount.ruleAmount, preferredCurrencyCode, true))
                                    ),
                                    checked = amount == selectedRuleAmount,
                                    onCheckedChange = { onSelectRuleAmount(amount) }
                                )
                            }
                        }

                        // This is inside the else branch, so it appears only after rules have
                        // loaded.
                        // Only the caption part of a headline group: the text has no heading.
                        RichTextBlock(
                            text = RichText(
                                stringResource(R.string.account_savings_rules_new_form_text),
                                listOf(
                                    RichTextAttributes.accentColorAttribute()
                                )
                            ),
                            componentStyle = RichTextComponentStyle.HeadlineGroupCaption,
                            textAlign = TextAlign.Start,
                        )
                    }
                },
            )

            // The estimate cell appears only when a rule amount is selected and its estimate is
            // positive. A null selection or a zero estimate hides it, and the amount is formatted
            // in the destination account's currency.
            val estimation = selectedRuleAmount?.estimatedAmount
            if (estimation != null && estimation.isPositive()) {
                ContainedCellUDS(
                    primaryText = stringResource(
                        id = R.string.account_savings_rules_new_form_estimate_android,
                        FormattingUtils.formatSigned(estimation, preferredCurrencyCode, true)
                    ),
                    style = ContainedCellUDSDefaults.infoStyle(),
                )
            }
        }
    }
}

/**
 * Renders the content with fixed data and no-op callbacks, with loading flags off and continue
 * enabled.
 */
@Preview
@Composable
private fun SpokActivationScreenPreview() {
    // Two generated accounts fill the sheet. The first one becomes the selected source, and a
    // third separate account only supplies the currency code.
    val accounts = listOf(newBankAccount(), newBankAccount())
    val sourceAccount = BankAccountWithCurrency.createFromAccount(accounts.first())
    val destinationAccount = newBankAccount()
    // Four amounts fill two rows of the two-column grid. The first is preselected, so one radio
    // shows as checked.
    val ruleAmounts = listOf(
        SpokRuleAmount(BigDecimal.TEN, BigDecimal.valueOf(100)),
        SpokRuleAmount(BigDecimal.valueOf(50), BigDecimal.valueOf(200)),
        SpokRuleAmount(BigDecimal.valueOf(100), BigDecimal.valueOf(300)),
        SpokRuleAmount(BigDecimal.valueOf(150), BigDecimal.valueOf(400)),
    )
    // Wrapped in the design system theme so the design components get their styling in the
    // preview.
    designSystemTheme {
        SpokActivationContent(
            navController = rememberNavController(),
            loading = false,
            rulesLoading = false,
            sourceAccount = sourceAccount,
            preferredCurrencyCode = destinationAccount.accountMainCurrencyCode,
            suggestedAccounts = accounts,
            onAccountSelected = { },
            ruleAmounts = ruleAmounts,
            selectedRuleAmount = ruleAmounts.first(),
            onSelectRuleAmount = { },
            prepareSpokRuleCertificationData = { },
            continueEnabled = true,
        )
    }
}
