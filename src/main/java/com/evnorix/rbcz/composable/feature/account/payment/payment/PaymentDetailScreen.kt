/*
 * Builds the payment detail screen and the row sections it shows for domestic, SEPA and FPO
 * payment orders. The public PaymentDetailScreen reads the view model's LiveData as Compose state.
 * Depending on two view-model flags, it shows a cancel outcome screen or passes everything to the
 * stateless PaymentDetailScreen overload. That overload chooses SEPA, FPO or domestic handling
 * from the order's isSepa and isFpo flags, in that order of precedence. It then builds the header
 * and the content sections, and most sections omit rows whose source fields are null. Action
 * callbacks go to navigation helpers for the same payment type. The copy-to-clipboard alert is
 * driven by a local visibility flag that the detail screen passes down.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.ListItemType
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.CreditBank
import com.evnorix.rbcz.data.mch.model.response.CreditNonSwiftBank
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.IBANValidator
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.IconButtonRow
import com.evnorix.rbcz.composable.common.components.IconRowButtonItem
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import strings.StringLookup
import java.util.Date
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentCertification
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentOrder
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentOrderDefault
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentWithSource
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentCertification
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentCertificationFromSepa
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentDetail
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentFromOrder
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentWithCreditor
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToSepaPaymentDetail
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToSepaPaymentFromOrder
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToStandingOrderFromOrder
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.api.getPaymentOrderTypeLabel
import com.evnorix.rbcz.composable.common.screen.detailScreen
import androidx.compose.foundation.layout.Box
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults

/** Base payment rows: debit and credit account, payment reason, due date and fee.
 * Nothing is shown when there are no rows. */
@Composable
internal fun FpoBasePaymentInfoSection(
    sourceAccount: BankAccount?,
    iban: String,
    messageForPayee: String?,
    valueDate: String?,
    chargeOption: FpoChargesType?,
) {
    // Keyed on iban, so the formatted string is recomputed only when the credit account changes. A
    // valid IBAN goes through Formatter.chunkAndJoin for display. Any other value, including a
    // domestic number, is shown exactly as received.
    val displayCreditAccount = remember(iban) {
        if (IBANValidator.isValid(iban)) Formatter.chunkAndJoin(iban) else iban
    }

    // A plain list rebuilt on every recomposition. Rows appear in the order they are added: debit
    // account, credit account, payment reason, due date, fee.
    val items = mutableListOf<SectionListItemData>()

    // Debit account; a number without "/" is formatted with the bank code (Constants.DEFAULT_PORT)
    sourceAccount?.let { acc ->
        val accountNumber = if (acc.accountNumber.contains("/")) acc.accountNumber
            else FormattingUtils.joinThreeParts(null, acc.accountNumber, Constants.DEFAULT_PORT)
        // With a friendly name, a custom cell shows the name as the label and the account number
        // as its caption. Without one, a plain titled row shows only the number.
        val accountName = acc.friendlyName
        if (accountName != null) {
            items.add(
                SectionListItemData(type = ListItemType.CustomItem, content = {
                    val listCell = createLabel(
                        text = stringResource(R.string.fpo_payment_detail_label_account_number),
                    )
                    ListCellUDSLocalized(
                        label = listCell,
                        trailing = ListCellUDSTrailing.CaptionLabel(
                            label = accountName,
                            caption = accountNumber
                        ),
                        showDivider = true,
                    )
                })
            )
        } else items.add(
            SectionListItemData(
                titleRes = R.string.fpo_payment_detail_label_account_number,
                secondaryText = accountNumber,
            )
        )
        // This row sits inside sourceAccount?.let, so the credit account appears only when a debit
        // account is passed in, even if iban is non-empty.
        items.add(
            SectionListItemData(
                titleRes = R.string.fpo_payment_detail_label_credit_account_number,
                secondaryText = displayCreditAccount,
            )
        )
    }

    // The payment reason row is added for any non-null message, including an empty one.
    messageForPayee?.let {
        items.add(
            SectionListItemData(
                titleRes = R.string.fpo_payment_detail_label_payment_reason,
                secondaryText = it,
            )
        )
    }

    // The due date arrives as a raw string and is passed through FormattingUtils.normalizeDate
    // before display; a null date skips the row.
    valueDate?.let {
        items.add(
            SectionListItemData(
                titleRes = R.string.fpo_payment_detail_label_due_date,
                secondaryText = FormattingUtils.normalizeDate(it),
            )
        )
    }

    chargeOption?.let {
        // The when covers every FpoChargesType value. Each value shows its localized label
        // followed by its code in parentheses, so SHA becomes the SHA label text followed by "
        // (SHA)".
        val feesValue = when (it) {
            FpoChargesType.BEN -> "${stringResource(R.string.FPO_payment_picker_fees_ben)} (BEN)"
            FpoChargesType.SHA -> "${stringResource(R.string.FPO_payment_picker_fees_sha)} (SHA)"
            FpoChargesType.OUR -> "${stringResource(R.string.FPO_payment_picker_fees_our)} (OUR)"
        }
        items.add(
            SectionListItemData(
                titleRes = R.string.fpo_payment_detail_label_fee,
                secondaryText = feesValue,
            )
        )
    }

    // When every input was null or skipped, no section is emitted at all, so no empty card or
    // divider remains.
    if (items.isEmpty()) return

    ListItemSection(items = items)
}

/**
 * Convenience overload that takes a full FPO detail response and passes its fields to the
 * row-building overload above.
 */
@Composable
internal fun FpoBasePaymentInfoSection(
    paymentDetail: FpoPaymentOrderDetailResponse,
    account: BankAccount?,
) {
    // Prefers the IBAN form of the credit account and falls back to the plain number. When both
    // are null an empty string is passed, so the credit row still appears (given a debit account)
    // with an empty value.
    val creditAccount = paymentDetail.creditAccountNumberIBAN
        ?: paymentDetail.creditAccountNumber
        ?: ""
    FpoBasePaymentInfoSection(
        sourceAccount = account,
        iban = creditAccount,
        messageForPayee = paymentDetail.messageForPayee,
        valueDate = paymentDetail.valueDate,
        chargeOption = paymentDetail.chargeOption,
    )
}

/** Credit bank details section for FPO payments.
 * Rows come from the SWIFT bank when present, otherwise from the non-SWIFT bank:
 *   - creditSwiftBank non-null: bank code, name, country, street, city
 *   - creditNonSwiftBank non-null: bank code, name, country, address line
 * Nothing is shown when there are no rows. */
@Composable
internal fun FpoCreditBankSection(
    creditSwiftBank: CreditBank?,
    creditNonSwiftBank: CreditNonSwiftBank?,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?,
) {
    val items = mutableListOf<SectionListItemData>()
    // The SWIFT bank wins whenever it is non-null, and the non-SWIFT bank is ignored even if it is
    // also present. When both are null, no branch matches, items stays empty and the section is
    // skipped.
    when {
        creditSwiftBank != null -> {
            creditSwiftBank.bankCode?.let {
                items.add(SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_credit_bank_code,
                    secondaryText = it,
                ))
            }
            creditSwiftBank.name?.let {
                items.add(SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_credit_bank_name,
                    secondaryText = it,
                ))
            }
            // Country arrives as a code and is shown as a catalog name through
            // findCountryNameByCode. The raw code is shown while countries is null or has no
            // match.
            creditSwiftBank.address?.country?.let {
                items.add(SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_credit_bank_country,
                    secondaryText = findCountryNameByCode(countries, it),
                ))
            }
            creditSwiftBank.address?.street?.let {
                items.add(SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_creditor_street,
                    secondaryText = it,
                ))
            }
            creditSwiftBank.address?.city?.let {
                items.add(SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_credit_bank_city,
                    secondaryText = it,
                ))
            }
        }
        // The non-SWIFT bank gives a single address line instead of street and city, so it yields
        // at most four rows against five for the SWIFT bank.
        creditNonSwiftBank != null -> {
            creditNonSwiftBank.bankCode?.let {
                items.add(SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_credit_bank_code,
                    secondaryText = it,
                ))
            }
            creditNonSwiftBank.name?.let {
                items.add(SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_credit_bank_name,
                    secondaryText = it,
                ))
            }
            creditNonSwiftBank.country?.let {
                items.add(SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_credit_bank_country,
                    secondaryText = findCountryNameByCode(countries, it),
                ))
            }
            creditNonSwiftBank.addressLine?.let {
                items.add(SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_credit_bank_address,
                    secondaryText = it,
                ))
            }
        }
    }
    // The header is drawn only together with rows, so a bank with all fields null leaves no empty
    // header behind.
    if (items.isEmpty()) return
    ListItemSection(
        headerTitleText = stringResource(R.string.fpo_payment_detail_label_credit_bank),
        items = items,
    )
}

/**
 * Convenience overload that unpacks both bank variants from an FPO detail response for the
 * overload above.
 */
@Composable
internal fun FpoCreditBankSection(
    paymentDetail: FpoPaymentOrderDetailResponse,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?,
) {
    FpoCreditBankSection(
        creditSwiftBank = paymentDetail.creditSwiftBank,
        creditNonSwiftBank = paymentDetail.creditNonSwiftBank,
        countries = countries,
    )
}

/**
 * Shows the debit account's friendly name, its number with clearing code, and the creditor phone
 * number. Tapping the number row copies it and then calls onBankAccountCopied, which the caller
 * uses to show the copied alert.
 */
@Composable
internal fun PaymentAccountSection(
    account: BankAccount,
    paymentOrder: PaymentOrder,
    onBankAccountCopied: () -> Unit,
) {
    val clipboardManager = LocalClipboardManager.current
    val listItems =
        buildList {
            account.friendlyName?.let { friendlyName ->
                add(
                    SectionListItemData(
                        titleRes = R.string.payment_detail_label_account,
                        secondaryText = friendlyName,
                    )
                )
            }
            // The non-null accountNumber only decides whether the row exists. The shown value is
            // built from formattedAccountNumber instead.
            account.accountNumber?.let { _ ->
                // Clearing code used when the account has none
                val code = account.bankClearingCode ?: 5500
                // For example, a formattedAccountNumber of 123456789 with no clearing code shows
                // as 123456789/5500. The copied text joins the same two parts with a separator
                // taken from StringLookup instead of this literal slash.
                val description = account.formattedAccountNumber + "/$code"
                add(
                    SectionListItemData(
                        titleRes = R.string.payment_detail_label_account_number,
                        secondaryText = description,
                        onClick = {
                            clipboardManager.setText(
                                AnnotatedString(
                                    account.formattedAccountNumber + StringLookup.get(372) + code
                                )
                            )
                            onBankAccountCopied()
                        }
                    )
                )
            }
            // The phone number comes from the payment order, not from the account. It gets a row
            // only when creditPhoneNumber is set.
            paymentOrder.creditPhoneNumber?.let { phoneNumber ->
                add(
                    SectionListItemData(
                        titleRes = R.string.payment_detail_label_phone,
                        secondaryText = phoneNumber,
                    )
                )
            }
        }
    // With no name, number or phone, the section is left out entirely.
    if (listItems.isNotEmpty()) {
        ListItemSection(
            items = listItems,
        )
    }
}

/**
 * Builds the action button row from the order's own permission checks. Buttons appear in a fixed
 * order: standing order, template, sign, edit, repeat, cancel. Each button only calls its
 * callback; the caller decides where to navigate.
 */
@Composable
internal fun PaymentButtonsSection(
    paymentOrder: PaymentOrder,
    account: BankAccountWithCurrency?,
    onPaymentCancel: () -> Unit,
    onPaymentSign: () -> Unit,
    onCreateStandingOrder: () -> Unit,
    onCreateTemplate: () -> Unit,
    onEdit: () -> Unit,
    onRepeat: () -> Unit,
) {
    val buttonItems =
        buildList {
            account?.let {
                // A standing order needs a known account, because the saving-account flag feeds
                // canCreateStandingOrder. It is also offered only for domestic orders, since SEPA
                // and FPO are excluded here.
                if (paymentOrder.canCreateStandingOrder(it.isSavingAccount()) && !paymentOrder.isSepa && !paymentOrder.isFpo) {
                    add(
                        IconRowButtonItem(
                            label = stringResource(R.string.payment_detail_button_standing_order),
                            iconRes = R.drawable.ui_ic_payment_auto,
                            onClick = { onCreateStandingOrder() },
                        )
                    )
                }
            }
            if (paymentOrder.canCreateTemplate()) {
                add(
                    IconRowButtonItem(
                        label = stringResource(R.string.payment_detail_button_create_template),
                        iconRes = R.drawable.ui_ic_doc_new,
                        onClick = { onCreateTemplate() },
                    )
                )
            }
            if (paymentOrder.canSignOrder() ) {
                add(
                    IconRowButtonItem(
                        label = stringResource(R.string.payment_detail_button_sign),
                        iconRes = R.drawable.ui_ic_doc_sign_visa,
                        onClick = { onPaymentSign() },
                    )
                )
            }
            if (paymentOrder.canEdit()) {
                add(
                    IconRowButtonItem(
                        label = stringResource(R.string.sepa_payment_detail_button_edit),
                        iconRes = R.drawable.ui_ic_edit,
                        onClick = { onEdit() },
                    )
                )
            }
            if (paymentOrder.canRepeat()) {
                add(
                    IconRowButtonItem(
                        label = stringResource(R.string.payment_detail_button_repeat),
                        iconRes = R.drawable.ui_ic_refresh_repeat,
                        onClick = { onRepeat() },
                    )
                )
            }
            // Cancel is the only button drawn in the danger color, which marks it as destructive.
            if (paymentOrder.canCancelOrder()) {
                add(
                    IconRowButtonItem(
                        label = stringResource(R.string.payment_detail_button_cancel),
                        colors = IconButtonUDSDefaults.colors(contentColor = UnifiedDesignSystemTheme.colors.danger),
                        iconRes = R.drawable.ui_ic_trash,
                        onClick = { onPaymentCancel() },
                    )
                )
            }
        }
    // When no action applies, a full-width spacer of emptyButtonRowHeight takes the row's place,
    // so the layout below keeps its vertical offset.
    if (buttonItems.isNotEmpty()) {
        IconButtonRow(
            modifier =
                Modifier
                    .padding(
                        top = UnifiedDesignSystemTheme.spaces.buttonRowTop,
                        bottom = UnifiedDesignSystemTheme.spaces.buttonRowBottom,
                    ),
            items = buttonItems,
        )
    } else {
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(UnifiedDesignSystemTheme.spaces.emptyButtonRowHeight)
        )
    }
}

/**
 * Lists the conversion details for a payment paid from a different currency. Each row needs both
 * its amount and its currency, and a row missing either is dropped.
 */
@Composable
internal fun PaymentConversionSection(
    response: PaymentConversionInfoResponse
) {
    val items = buildList {
        // The rate row needs all four parts of usedRate. For example, left 1 EUR and right 25.3
        // CZK give the text "1 EUR = 25.3 CZK".
        if (response.usedRate?.leftValue != null && response.usedRate?.leftCurrency != null
            && response.usedRate?.rightValue != null && response.usedRate?.rightCurrency != null
        ) {
            add(
                SectionListItemData(
                    titleRes = R.string.conversion_info_label_rate,
                    secondaryText = "${response.usedRate?.leftValue} ${response.usedRate?.leftCurrency} = ${response.usedRate?.rightValue} ${response.usedRate?.rightCurrency}"
                )
            )
        }

        if (response.debitAmount != null && response.debitCurrencyId != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.conversion_info_label_debit_amount,
                    secondaryText = FormattingUtils.formatWithSuffix(response.debitAmount, response.debitCurrencyId)
                )
            )
        }

        if (response.currencyXchangeCost != null && response.currencyXchangeCostCurrencyId != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.conversion_info_label_conversion_costs,
                    secondaryText = FormattingUtils.formatWithSuffix(response.currencyXchangeCost, response.currencyXchangeCostCurrencyId)
                )
            )
        }
        if (response.chargeSum != null && response.chargeCurrencyId != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.conversion_info_label_transaction_fee,
                    secondaryText = FormattingUtils.formatWithSuffix(response.chargeSum, response.chargeCurrencyId)
                )
            )
        }
        if (response.amount != null && response.currencyId != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.conversion_info_label_debit_sum,
                    secondaryText = FormattingUtils.formatWithSuffix(response.amount, response.currencyId)
                )
            )
        }
    }

    // Unlike the other sections, this one is emitted even when items is empty, so the header and
    // bottom spacing still show.
    ListItemSection(
        headerTitleText = stringResource(R.string.conversion_info_header),
        items = items,
        paddingBottom = UnifiedDesignSystemTheme.spaces.sectionSpacing
    )
}

/**
 * Shows the creation and due dates of a domestic order with the shared FormattingUtils.dateFormat.
 * Each row appears only when its date is set.
 */
@Composable
internal fun PaymentDateSection(
    order: PaymentOrder
) {
    val items = buildList {
        order.createDate?.let {
            add(
                SectionListItemData(
                    titleRes = R.string.payment_detail_label_created,
                    secondaryText = FormattingUtils.dateFormat.format(it)
                )
            )
        }
        order.dueDate?.let {
            add(
                SectionListItemData(
                    titleRes = R.string.payment_detail_label_due_date,
                    secondaryText = FormattingUtils.dateFormat.format(it)
                )
            )
        }
    }
    if (items.isNotEmpty()) {
        // The top padding separates this section from the block above. When both dates are null,
        // neither the section nor the padding is drawn.
        ListItemSection(Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing), items = items)
    }
}

/**
 * Stateful entry point that collects view-model state and wires navigation for each action. The
 * rendering itself is done by the stateless overload below.
 */
@Composable
fun PaymentDetailScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PaymentDetailViewModel = hiltViewModel()
) {
    // observeAsState with no initial value yields null until each LiveData emits. The defaults
    // below keep loading true and the flags false until then.
    val paymentOrder by viewModel.paymentOrder.observeAsState()
    val sepaPaymentDetail by viewModel.sepaPaymentOrderDetail.observeAsState()
    val fpoPaymentDetail by viewModel.fpoPaymentOrderDetail.observeAsState()
    // bankAccount and navigationScreen are read directly rather than observed, so changes to them
    // after composition do not trigger recomposition.
    val activeAccount = viewModel.bankAccount
    val historyText by viewModel.historyText.observeAsState()
    val conversionInfo by viewModel.conversionInfo.observeAsState()
    val statusLabel by viewModel.statusLabel.observeAsState()
    val countries by viewModel.countries.observeAsState()
    val loading by viewModel.loading.observeAsState(true)
    val actionsVisible by viewModel.actionsVisible.observeAsState(false)
    val editable by viewModel.editable.observeAsState(false)
    val cancelError by viewModel.cancelError.observeAsState(false)
    val returnScreen = viewModel.navigationScreen
    // Remembered locally, so the copied alert's visibility lasts across recompositions but not
    // after this screen leaves composition.
    val alertBoxVisible = remember { mutableStateOf(false) }

    // Once the view model raises the flag, reset it and open the cancel certification
    if (cancelError == true) {
        // The effect is keyed on the flag, and the flag is cleared first so a later recomposition
        // cannot start the navigation again. When the order or account is still null, the flag is
        // cleared and no navigation happens.
        LaunchedEffect(cancelError) {
            viewModel.cancelError.value = false
            val currentOrder = paymentOrder
            if (currentOrder != null && activeAccount != null) {
                val cancelCertificationData = AccountPaymentsScreenData.CancelPaymentCertificationData(
                    currentOrder,
                    activeAccount,
                    sepaPaymentDetail,
                    fpoPaymentDetail,
                    returnScreen,
                )
                // The certification data goes into a shared holder object before navigating,
                // because the route carries no arguments. This assignment must happen before
                // navigate so the target screen can read it.
                AccountPaymentsScreenData.cancelPaymentCertification = cancelCertificationData
                navController.navigate(NavigationScreen.PaymentCancelCertification.route)
            }
        }
    }

    // actionsVisible is checked before editable, so when both are true the CancelPaymentSuccess
    // branch is shown. Both outcome screens return by popping back to returnScreen's route without
    // popping that route itself.
    if (actionsVisible == true) {
        CancelPaymentSuccess(navController, isDarkMode, paymentOrder) {
            navController.popBackStack(returnScreen.route, false, false)
        }
    } else if (editable == true) {
        CancelPaymentError(navController, isDarkMode, paymentOrder) {
            navController.popBackStack(returnScreen.route, false, false)
        }
    } else {
        PaymentDetailScreen(
            navController = navController,
            loading = loading ?: true,
            order = paymentOrder,
            sepaPaymentDetail = sepaPaymentDetail,
            fpoPaymentDetail = fpoPaymentDetail,
            account = activeAccount,
            authInfo = historyText.orEmpty(),
            conversionInfo = conversionInfo,
            paymentStatus = statusLabel.orEmpty(),
            countries = countries,
            onPaymentCancel = viewModel::cancelPayment,
            onPaymentSign = {
                val order = paymentOrder
                if (order != null && activeAccount != null) {
                    // Each action picks its destination by type, checking SEPA before FPO. SEPA
                    // and FPO also need their loaded detail response, so a tap before it arrives
                    // does nothing. Signing a SEPA order goes through the FPO certification helper
                    // made for SEPA sources.
                    if (order.isSepa) {
                        sepaPaymentDetail?.let { sepaPaymentOrderDetail ->
                            navigateToFpoPaymentCertificationFromSepa(
                                navController,
                                activeAccount,
                                order,
                                sepaPaymentOrderDetail
                            )
                        }
                    } else if (order.isFpo) {
                        fpoPaymentDetail?.let { fpoPaymentDetailResponse ->
                            navigateToFpoPaymentCertification(navController, activeAccount, order, fpoPaymentDetailResponse)
                        }
                    } else {
                        navigateToDomesticPaymentCertification(navController, activeAccount, order)
                    }
                }
            },
            onCreateStandingOrder = {
                val order = paymentOrder
                if (order != null && activeAccount != null) {
                    navigateToStandingOrderFromOrder(navController, activeAccount, order)
                }
            },
            onRepeat = {
                val order = paymentOrder
                if (order != null && activeAccount != null) {
                    // Only the repeat path resets PaymentScreenData before opening a new payment
                    // form. The template path below uses the same SEPA helper without this reset.
                    PaymentScreenData.reset(navController)
                    if (order.isSepa) {
                        sepaPaymentDetail?.let { sepaPaymentOrderDetail ->
                            navigateToSepaPaymentFromOrder(
                                navController,
                                order,
                                sepaPaymentOrderDetail,
                                activeAccount
                            )
                        }
                    } else if (order.isFpo) {
                        fpoPaymentDetail?.let { fpoPaymentDetailResponse ->
                            navigateToFpoPaymentWithCreditor(navController, activeAccount, order, fpoPaymentDetailResponse)
                        }
                    } else {
                        navigateToDomesticPaymentOrder(navController, activeAccount, order)
                    }
                }
            },
            onCreateTemplate = {
                val order = paymentOrder
                if (order != null && activeAccount != null) {
                    if (order.isSepa) {
                        sepaPaymentDetail?.let { sepaPaymentOrderDetail ->
                            navigateToSepaPaymentFromOrder(navController, order, sepaPaymentOrderDetail, activeAccount)
                        }
                    } else if (order.isFpo) {
                        fpoPaymentDetail?.let { fpoPaymentDetailResponse ->
                            navigateToFpoPaymentFromOrder(navController, order, fpoPaymentDetailResponse, activeAccount)
                        }
                    } else {
                        navigateToDomesticPaymentWithSource(navController, order, activeAccount)
                    }
                }
            },
            onEdit = {
                val order = paymentOrder
                if (order != null && activeAccount != null) {
                    if (order.isSepa) {
                        sepaPaymentDetail?.let { sepaPaymentOrderDetail ->
                            navigateToSepaPaymentDetail(navController, activeAccount, order, sepaPaymentOrderDetail)
                        }
                    } else if (order.isFpo) {
                        fpoPaymentDetail?.let { fpoPaymentDetailResponse ->
                            navigateToFpoPaymentDetail(navController, activeAccount, order, fpoPaymentDetailResponse)
                        }
                    } else {
                        navigateToDomesticPaymentOrderDefault(navController, activeAccount, order)
                    }
                }
            },
            alertBoxVisible = alertBoxVisible.value,
            onBankAccountCopied = { alertBoxVisible.value = true },
            onAlertBoxDisappear = { alertBoxVisible.value = false }
        )
    }
}

/**
 * Stateless renderer. It draws nothing while order is null, whatever the value of loading.
 * Otherwise it builds the title, header and body for the order's type, with the copied alert drawn
 * after the detail screen.
 */
@Composable
internal fun PaymentDetailScreen(
    navController: NavHostController,
    loading: Boolean,
    order: PaymentOrder?,
    sepaPaymentDetail: SepaPaymentOrderDetailResponse?,
    fpoPaymentDetail: FpoPaymentOrderDetailResponse?,
    account: BankAccountWithCurrency?,
    authInfo: String,
    conversionInfo: PaymentConversionInfoResponse?,
    paymentStatus: String,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?,
    onPaymentCancel: () -> Unit,
    onPaymentSign: () -> Unit,
    onCreateStandingOrder: () -> Unit,
    onCreateTemplate: () -> Unit,
    onEdit: () -> Unit,
    onRepeat: () -> Unit,
    alertBoxVisible: Boolean,
    onBankAccountCopied: () -> Unit,
    onAlertBoxDisappear: () -> Unit
) {
        // The creditor account shown in the header. SEPA numbers always go through
        // Formatter.chunkAndJoin. FPO numbers are chunked only when they pass IBAN validation and
        // are otherwise shown raw. Domestic orders get null here and use the order's own formatted
        // number.
        val formattedIBAN: String? = remember(
            sepaPaymentDetail?.creditAccountNumber,
            fpoPaymentDetail?.creditAccountNumberIBAN,
            fpoPaymentDetail?.creditAccountNumber
        ) {
            when {
                order?.isSepa == true ->
                    Formatter.chunkAndJoin(sepaPaymentDetail?.creditAccountNumber)

                order?.isFpo == true -> {
                    val creditNumber = fpoPaymentDetail?.creditAccountNumberIBAN
                        ?: fpoPaymentDetail?.creditAccountNumber
                    if (IBANValidator.isValid(creditNumber.orEmpty())) {
                        Formatter.chunkAndJoin(creditNumber)
                    } else creditNumber
                }

                else -> null
            }
        }

        // The order is required for the title and every section, so until the view model provides
        // it nothing below is composed.
        if (order != null) {
            detailScreen(
                loading = loading,
                navController = navController,
                title = if (order.isSepa) stringResource(id = R.string.sepa_payment_detail_label_payment_detail) else
                if (order.isFpo) stringResource(id = R.string.fpo_payment_detail_label_payment_detail) else
                    stringResource(
                        id = R.string.payment_detail_label_payment_detail
                    ),
                header = {
                    val iconRes = statusIconRes(order)
                    val symbolText = when {
                        // The header name is the payee message for SEPA and FPO. For domestic
                        // orders it is the payer message, or the localized order type label when
                        // that is null.
                        order.isSepa -> sepaPaymentDetail?.messageForPayee
                        order.isFpo -> fpoPaymentDetail?.messageForPayee
                        else -> order.messageForPayer ?: stringResource(order.getPaymentOrderTypeLabel())
                    }
                    val accountNumber =when {
                        order.isSepa -> formattedIBAN
                        order.isFpo -> formattedIBAN
                        else -> order.formattedAccountNumber
                    }
                    val dueDate = when {
                        // SEPA and FPO headers show the value date, while domestic headers show
                        // the due date.
                        order.isSepa -> order.valueDate
                        order.isFpo -> order.valueDate
                        else -> order.dueDate
                    }

                    PaymentHeaderSection(
                        paymentIcon = iconRes,
                        paymentOrder = order,
                        account = account,
                        paymentName = symbolText,
                        paymentAccount = accountNumber,
                        paymentDate = dueDate,
                        onPaymentCancel = onPaymentCancel,
                        onPaymentSign = onPaymentSign,
                        onCreateStandingOrder = onCreateStandingOrder,
                        onCreateTemplate = onCreateTemplate,
                        onEdit = onEdit,
                        onRepeat = onRepeat,
                        onBankAccountCopied = onBankAccountCopied
                    )
                },
                content = {
                    when {
                        // The SEPA and FPO bodies depend on their detail response and stay empty
                        // until it loads. Domestic orders need only the order itself.
                        order.isSepa -> {
                            sepaPaymentDetail?.let {
                                SepaPaymentSections(
                                    order,
                                    account?.account,
                                    it,
                                    paymentStatus,
                                    conversionInfo,
                                countries
                                )
                            }
                        }
                        order.isFpo -> {
                            fpoPaymentDetail?.let {
                                fpoPaymentSections(
                                    order,
                                    account?.account,
                                    it,
                                    paymentStatus,
                                    conversionInfo,
                                    countries
                                )
                            }
                        }

                        else -> {
                            // Only the domestic sections get authInfo (the view model's history
                            // text) and the copy callback.
                            PaymentSections(
                                order,
                                account?.account,
                                authInfo,
                                paymentStatus,
                                conversionInfo,
                                onBankAccountCopied
                            )
                        }
                    }
                },
            )
            // The alert that the account number was copied, over the detail.
            Box {
                // Placed after detailScreen so the alert draws over the detail content. It stays
                // visible until its trailing icon clears the flag.
                AlertBoxUDS(
                    stringResource(R.string.alert_copied_to_clipboard),
                    AlertUDSDefaults.infoStyle(),
                    trailingType = AlertTrailingType.Icon,
                    visible = alertBoxVisible,
                    onTrailingClick = onAlertBoxDisappear
                )
            }
        }
}

/**
 * Returns the display name of the country with the given [code] from [countries],
 * or the code itself when no list is given or no name is found.
 */
fun findCountryNameByCode(countries: List<GenericCatalogsBottomSheetItem<Country>>?, code: String): String =
    countries?.firstOrNull { it.data.code == code }?.title ?: code
