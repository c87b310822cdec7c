/*
 * Renders the detail screen for one standing order in Jetpack Compose. The public overload with a
 * view model reads the order and loading flag from LiveData, builds the cancel and edit callbacks,
 * and hands them to the stateless overload. The stateless overload passes the order into the
 * shared detailScreen layout: a header with amount, frequency and action buttons, and a card of
 * labelled sections. Both callbacks write to the shared AccountPaymentsScreenData object before
 * navigating, so the destination screen finds its input there. Each section adds rows only for the
 * order fields that are non-null.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder

import android.content.Context

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.getExtendedFrequencyText
import com.evnorix.rbcz.api.getStandingOrderStatusLabel
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import com.evnorix.rbcz.composable.common.components.IconButtonRow
import com.evnorix.rbcz.composable.common.components.IconRowButtonItem
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.composable.common.screen.commonAvatarHeaderSectionContent
import com.evnorix.rbcz.composable.common.screen.detailScreen
import com.evnorix.rbcz.composable.common.screen.HeaderItemsTextSubItem
import com.evnorix.rbcz.composable.common.screen.paymentHeaderItemsContent
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToStandingOrderDetail
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.util.FormattingUtils

import cz.rb.app.smartphonebanking.R

/**
 * Stateful entry point. It recomposes whenever standingOrderLiveData or loading emits. Until the
 * first emission the order is null, and loading is taken as false.
 */
@Composable
fun StandingOrderDetailScreen(
    navController: NavHostController,
    model: StandingOrderDetailViewModel = hiltViewModel(),
) {
    // Read as a plain property rather than observed; both the cancel and edit callbacks do nothing
    // while it is null.
    val bankAccount = model.bankAccount
    val standingOrder by model.standingOrderLiveData.observeAsState()
    val loading by model.loading.observeAsState(false)
    StandingOrderDetailScreen(
        navController = navController,
        order = standingOrder,
        loading = loading,
        onCancel = {
            if (standingOrder != null && bankAccount != null) {
                // The cancellation input goes into shared screen data instead of the route.
                // standingOrder is a delegated property, so the null check above does not
                // smart-cast it, hence the `!!`. returnScreen tells the certification flow to come
                // back to the standing order list.
                AccountPaymentsScreenData.cancelStandingOrderCertification =
                    AccountPaymentsScreenData.CancelStandingOrderCertificationData(
                        standingOrder = standingOrder!!,
                        activeAccount = bankAccount,
                        returnScreen = NavigationScreen.StandingOrderList
                    )
                // Navigation happens only after the shared data has been assigned, so the
                // destination reads the current order and account rather than stale values.
                navController.navigate(NavigationScreen.StandingOrderCancelCertification.route)
            }
        },
        onEdit = {
            standingOrder?.let { order ->
                if (bankAccount != null) {
                    // The flag is set on the shared screen data just before the edit navigation
                    // helper runs; the cancel path does not touch it.
                    AccountPaymentsScreenData.firstFlag = true
                    navigateToStandingOrderDetail(navController, order, bankAccount)
                }
            }
        }
    )
}

/**
 * Stateless overload that takes state and callbacks as parameters. context defaults to
 * LocalContext.current and is used only for the frequency text. While order is null, both header
 * and content render nothing, so only detailScreen's title and loading state appear.
 */
@Composable
fun StandingOrderDetailScreen(
    context: Context = LocalContext.current,
    navController: NavHostController,
    order: StandingOrder?,
    loading: Boolean,
    onCancel: () -> Unit,
    onEdit: () -> Unit,
) {
    detailScreen(
        loading = loading,
        navController = navController,
        title = stringResource(R.string.standing_orders_detail_title),
        header = {
            order?.apply { StandingOrderHeaderSection(context, this, onCancel, onEdit) }
        },
        content = {
            order?.apply { StandingOrderSections(order = this) }
        }
    )
}
@Composable
private fun StandingOrderHeaderSection(
    context: Context,
    order: StandingOrder,
    onCancel: () -> Unit,
    onEdit: () -> Unit,
) {
    // Header sub-lines are the formatted account number, then the next payment date. Each appears
    // only when non-null, so an order with neither gets an empty list.
    val subItems = mutableListOf<HeaderItemsTextSubItem>().apply {
        order.formattedAccountNumber?.apply { add(HeaderItemsTextSubItem(this)) }
        order.nextPaymentDate?.apply { add(HeaderItemsTextSubItem(FormattingUtils.dateFormat.format(this))) }
    }
    // Uses the payer message as the header title, falling back to a placeholder string. It is then
    // upper-cased with the current Compose locale.
    val paymentName = order.messageForPayer ?: stringResource(R.string.standing_orders_name_placeholder)
    commonAvatarHeaderSectionContent(
        icon = R.drawable.ui_ic_retry_2,
        headerContent = {
            paymentHeaderItemsContent(
                title = paymentName.toUpperCase(Locale.current),
                amountContent = {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Shows the amount with its currency, centred across the full width below
                        // the title.
                        FractionStyledAmount(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = UnifiedDesignSystemTheme.spaces.small()),
                            amount = order.amount,
                            currency = order.currencyId,
                            textAlign = TextAlign.Center
                        )
                        // The frequency text comes from an extension that needs a Context. A null
                        // result becomes an empty string, so the pill is still drawn.
                        PillIcon(
                            text = order.getExtendedFrequencyText(context) ?: "",
                            icon = R.drawable.ui_ic_retry_2,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(vertical = UnifiedDesignSystemTheme.spaces.medium()),
                            size = PillSize.Large
                        )
                    }
                },
                subItems = subItems
            )
        },
        summarySectionContent = {
            IconButtonRow(
                modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.extraLarge(), bottom = UnifiedDesignSystemTheme.spaces.large()),
                items = listOf(
                    IconRowButtonItem(
                        label = stringResource(R.string.payment_templates_button_edit),
                        onClick = onEdit,
                        iconRes = R.drawable.ui_ic_edit
                    ),
                    IconRowButtonItem(
                        label = stringResource(R.string.payment_detail_button_cancel),
                        onClick = onCancel,
                        iconRes = R.drawable.ui_ic_trash,
                        colors = IconButtonUDSDefaults.colors()
                    )
                )
            )
        }
    )
}

/**
 * The card lists its sections in a fixed order: messages, debit account, dates, payment symbols,
 * then status overview.
 */
@Composable
private fun StandingOrderSections(order: StandingOrder) {
    PaymentCard(
        content = {
            PaymentMessageSection(order)
            StandingOrderAccountSection(order)
            PaymentDateSection(order)
            PaymentSymbolSection(order)
            StandingOrderOverviewSection(order)
        }
    )
}
/**
 * Shows the message for the payer and the message for the payee. The section is omitted entirely
 * when both are null.
 */
@Composable
private fun PaymentMessageSection(order: StandingOrder) {
    val listItems = mutableListOf<SectionListItemData>()
    order.messageForPayer?.apply { listItems.add(SectionListItemData(titleRes = R.string.payment_detail_label_message_for_me, secondaryText = this)) }
    order.messageForPayee?.apply { listItems.add(SectionListItemData(titleRes = R.string.payment_detail_label_message_for_payee, secondaryText = this)) }
    if (listItems.isNotEmpty()) {
        ListItemSection(items = listItems)
    }
}
/**
 * The account name row is optional, but the account number row is always added with
 * formattedDebitAccountNumber, so this section always renders.
 */
@Composable
private fun StandingOrderAccountSection(order: StandingOrder) {
    val listItems = mutableListOf<SectionListItemData>()
    order.debitAccountName?.apply { listItems.add(SectionListItemData(titleRes = R.string.transaction_detail_account_name, secondaryText = this)) }
    listItems.add(SectionListItemData(titleRes = R.string.account_detail_label_account_number, secondaryText = order.formattedDebitAccountNumber))
    if (listItems.isNotEmpty()) {
        ListItemSection(items = listItems)
    }
}

/**
 * The first and next payment dates appear only when set. All dates use the shared
 * FormattingUtils.dateFormat.
 */
@Composable
private fun PaymentDateSection(order: StandingOrder) {
    val listItems = mutableListOf<SectionListItemData>()
    order.startDate?.apply { listItems.add(SectionListItemData(titleRes = R.string.standing_orders_detail_first_payment_date, secondaryText = FormattingUtils.dateFormat.format(this))) }
    order.nextPaymentDate?.apply { listItems.add(SectionListItemData(titleRes = R.string.standing_orders_detail_next_payment_date, secondaryText = FormattingUtils.dateFormat.format(this))) }
    // The end date row is always present. A null endDate shows the "unlimited" validity label
    // instead of a date.
    listItems.add(SectionListItemData(titleRes = R.string.standing_orders_detail_end_date, secondaryText = order.endDate?.let { FormattingUtils.dateFormat.format(it) } ?: stringResource(R.string.standing_orders_new_label_valid_to_unlimited)))
    if (listItems.isNotEmpty()) {
        ListItemSection(items = listItems)
    }
}

/**
 * Adds the variable, constant and specific symbols in that order, each only if present. With none
 * set, the section is skipped.
 */
@Composable
private fun PaymentSymbolSection(order: StandingOrder) {
    val listItems = mutableListOf<SectionListItemData>()
    order.variableSymbol?.apply { listItems.add(SectionListItemData(titleRes = R.string.transaction_detail_variable_symbol, secondaryText = this)) }
    order.constantSymbol?.apply { listItems.add(SectionListItemData(titleRes = R.string.transaction_detail_constant_symbol, secondaryText= this)) }
    order.specificSymbol?.apply { listItems.add(SectionListItemData(titleRes = R.string.transaction_detail_specific_symbol, secondaryText = this)) }
    if (listItems.isNotEmpty()) {
        ListItemSection(items = listItems)
    }
}

/**
 * Last section in the card. The status label resource comes from getStandingOrderStatusLabel, and
 * validDuringLife is shown as a yes or no string.
 */
@Composable
private fun StandingOrderOverviewSection(order: StandingOrder) {
    val listItems = mutableListOf<SectionListItemData>()
    listItems.add(SectionListItemData(titleRes = R.string.standing_orders_detail_status, secondaryText = stringResource(id = order.getStandingOrderStatusLabel())))
    listItems.add(SectionListItemData(titleRes = R.string.standing_orders_detail_lifetime_validity, secondaryText = stringResource(id = if (order.validDuringLife) R.string.value_yes else R.string.value_no)))
    if (listItems.isNotEmpty()) {
        // No divider is drawn after the final row, because nothing follows this section inside the
        // card.
        ListItemSection(items = listItems, showDividerAfterLastItem = false)
    }
}
