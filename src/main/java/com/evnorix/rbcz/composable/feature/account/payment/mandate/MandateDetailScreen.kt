/*
 * Renders the detail screen for one payment mandate, using the mandate and account held in the
 * shared AccountPaymentsScreenData. The navigation entry point reads that selection and builds
 * cancel and edit actions that write further shared state before they navigate. It then passes
 * everything to a stateless overload, which gives detailScreen a header lambda and a content
 * lambda. The header shows the amount, the frequency and the action buttons. The content stacks
 * the account, date, symbol and overview sections inside one PaymentCard, so mandateDetail must be
 * set before this screen is composed.
 */
package com.evnorix.rbcz.composable.feature.account.payment.mandate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.getMandateFrequencyLabel
import com.evnorix.rbcz.api.getMandateStatusLabel
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import com.evnorix.rbcz.composable.common.components.IconButtonRow
import com.evnorix.rbcz.composable.common.components.IconRowButtonItem
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.screen.HeaderItemsTextSubItem
import com.evnorix.rbcz.composable.common.screen.commonAvatarHeaderSectionContent
import com.evnorix.rbcz.composable.common.screen.detailScreen
import com.evnorix.rbcz.composable.common.screen.paymentHeaderItemsContent
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToMandatePaymentDetail
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MandateResponse
import com.evnorix.rbcz.util.FormattingUtils

/**
 * Navigation entry point; mandateDetail must be non-null when this composes, because the
 * force-unwraps below throw otherwise.
 */
@Composable
fun MandateDetailScreen(navController: NavHostController) {
    // Both values are read once, so the callbacks below capture the same account and mandate that
    // the screen displays.
    val account = AccountPaymentsScreenData.mandateDetail!!.accountWithCurrency
    val mandate = AccountPaymentsScreenData.mandateDetail!!.mandate

    // onCancel stores the account, the mandate and MandateList as the return screen in
    // cancelMandateCertification before it navigates, so the certification screen can read them.
    // onEdit sets firstFlag before it opens the mandate payment detail.
    MandateDetailScreen(
        navController = navController,
        account = account,
        mandate = mandate,
        onCancel = {
            AccountPaymentsScreenData.cancelMandateCertification =
                AccountPaymentsScreenData.CancelMandateCertificationData(
                    account,
                    mandate,
                    NavigationScreen.MandateList
                )
            navController.navigateTo(NavigationScreen.MandateCancelCertification.route)
        },
        onEdit = {
            AccountPaymentsScreenData.firstFlag = true
            navigateToMandatePaymentDetail(navController, mandate, account)
        }
    )
}

/**
 * Stateless overload that takes its data and actions as parameters instead of reading the shared
 * screen data.
 */
@Composable
fun MandateDetailScreen(
    navController: NavHostController,
    account: BankAccountWithCurrency,
    mandate: MandateResponse,
    onCancel: () -> Unit,
    onEdit: () -> Unit
) {
    // pageId identifies this screen to detailScreen; the title comes from resources, and header
    // and content are deferred to the private composables below.
    detailScreen(
        navController = navController,
        title = stringResource(R.string.mandates_detail_title),
        header = { MandateHeaderSection(mandate, onCancel, onEdit) },
        content = { MandateOrderSections(account, mandate) },
        pageId = PageId.APP_MANDATES_COLLECTION_MANDATES_DETAIL
    )
}

@Composable
private fun MandateHeaderSection(mandate: MandateResponse, onCancel: () -> Unit, onEdit: () -> Unit) {
    // The header shows a single sub-line, the formatted credit account.
    val subItems = mutableListOf(HeaderItemsTextSubItem(mandate.formattedCreditAccount))
    // A missing description gives an empty title; the title is upper-cased with the current
    // locale.
    val paymentName = mandate.description ?: ""
    commonAvatarHeaderSectionContent(
        icon = R.drawable.ui_ic_retry_2,
        headerContent = {
            paymentHeaderItemsContent(
                title = paymentName.toUpperCase(Locale.current),
                amountContent = {
                    Column(
                        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The amount row appears only when maxAmount is present, formatted with
                        // the mandate's currency code; with a null maxAmount the column may hold
                        // only the frequency pill or nothing.
                        mandate.maxAmount?.let {
                            FractionStyledAmount(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = UnifiedDesignSystemTheme.spaces.amountTop),
                                amount = it,
                                currency = mandate.currencyCode,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The label is passed to stringResource. A null label leaves
                        // out the frequency pill.
                        mandate.getMandateFrequencyLabel()?.let {
                            PillIcon(
                                text = stringResource(it),
                                icon = R.drawable.ui_ic_retry_2,
                                modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.pillVertical),
                                size = PillSize.Large
                            )
                        }
                    }
                },
                subItems = subItems
            )
        },
        summarySectionContent = {
            IconButtonRow(
                items = buildList {
                    // The cancel action is always added, so one-shot mandates show a single Cancel
                    // button and recurring ones show Edit, then Cancel.
                    add(
                        IconRowButtonItem(
                            label = stringResource(R.string.mandates_button_cancel),
                            colors = IconButtonUDSDefaults.colors(),
                            iconRes = R.drawable.ui_ic_trash,
                            onClick = onCancel
                        )
                    )
                    // Recurring mandates can also be edited; that action is shown first
                    if (!mandate.isOneshot) {
                        // Index 0 places the edit item ahead of the cancel item that is already in
                        // the list.
                        add(
                            0,
                            IconRowButtonItem(
                                label = stringResource(R.string.mandates_button_edit),
                                iconRes = R.drawable.ui_ic_edit,
                                onClick = onEdit
                            )
                        )
                    }
                },
                modifier = Modifier.padding(
                    top = UnifiedDesignSystemTheme.spaces.actionsTop,
                    bottom = UnifiedDesignSystemTheme.spaces.actionsBottom
                )
            )
        }
    )
}

@Composable
private fun MandateOrderSections(account: BankAccountWithCurrency, mandate: MandateResponse) {
    // The sections render in this order: account, dates, symbols, overview, and the overview
    // section relies on being last.
    PaymentCard {
        // The receiver is the inner BankAccount, which only the account section uses.
        with(account.account) {
            // Account section
            MandateAccountSection(this)
            MandateDateSection(mandate)
            MandateSymbolSection(mandate)
            MandateOverviewSection(mandate)
        }
    }
}

@Composable
private fun MandateAccountSection(account: BankAccount) {
    // The friendly name row is optional, but the account number row is always added, so this
    // section always has at least one row.
    val items = buildList {
        account.friendlyName?.let {
            add(
                SectionListItemData(
                    titleRes = R.string.mandates_detail_label_account, secondaryText = it
                )
            )
        }
        add(
            SectionListItemData(
                titleRes = R.string.mandates_detail_label_account_number,
                secondaryText = account.getFormattedAccountNumberWithBankCode()
            )
        )
    }
    if (items.isNotEmpty()) {
        ListItemSection(
            items = items
        )
    }
}

@Composable
private fun MandateDateSection(mandate: MandateResponse) {
    // The valid-from date is always shown and formatted with the shared date format.
    val items = buildList {
        add(
            SectionListItemData(
                titleRes = R.string.mandates_detail_label_valid_from,
                secondaryText = FormattingUtils.dateFormat.format(mandate.validFrom)
            )
        )
        // Only recurring mandates get a valid-to row; a null validTo shows the localized
        // "unlimited" text instead of a date.
        if (!mandate.isOneshot) {
            add(
                SectionListItemData(
                    titleRes = R.string.mandates_detail_label_valid_to,
                    secondaryText = mandate.validTo?.let { FormattingUtils.dateFormat.format(it) }
                        ?: stringResource(R.string.mandates_label_valid_to_unlimited)
                )
            )
        }
    }
    if (items.isNotEmpty()) {
        ListItemSection(
            items = items
        )
    }
}

@Composable
private fun MandateOverviewSection(mandate: MandateResponse) {
    // getMandateStatusLabel returns a string resource id that is resolved here, so the status row
    // is always present.
    val items = buildList {
        add(
            SectionListItemData(
                titleRes = R.string.mandates_detail_label_status,
                secondaryText = stringResource(mandate.getMandateStatusLabel())
            )
        )
        add(
            SectionListItemData(
                titleRes = R.string.standing_orders_detail_lifetime_validity,
                secondaryText = if (mandate.validDuringLifeOnly == true) {
                    // validDuringLifeOnly is compared with true, so both null and false display
                    // "No".
                    stringResource(R.string.value_yes)
                }
                else stringResource(R.string.value_no)
            )
        )
    }
    if (items.isNotEmpty()) {
        // No divider follows the last row, because this is the final section in the card.
        ListItemSection(
            items = items,
            showDividerAfterLastItem = false
        )
    }
}

@Composable
private fun MandateSymbolSection(mandate: MandateResponse) {
    // Each symbol is added only if it is non-null; when both are null the list is empty and the
    // whole section is skipped.
    val items = buildList {
        mandate.variableSymbol?.let {
            add(
                SectionListItemData(
                    titleRes = R.string.transaction_detail_variable_symbol, secondaryText = it
                )
            )
        }
        mandate.specificSymbol?.let {
            add(
                SectionListItemData(
                    titleRes = R.string.transaction_detail_specific_symbol, secondaryText = it
                )
            )
        }
    }
    if (items.isNotEmpty()) {
        ListItemSection(
            items = items
        )
    }
}
