/*
 * Builds the Compose sections of a payment-order detail screen, plus the result screens shown
 * after cancelling an order. PaymentSections draws a domestic order inside one card, followed by
 * an optional conversion section. SepaPaymentSections and fpoPaymentSections draw SEPA and FPO
 * orders by passing their detail responses into shared Fpo section composables. Almost every
 * section gathers rows into a list of SectionListItemData, skipping null values and some blank
 * ones, and calls ListItemSection only when that list has entries. CancelPaymentSuccess and
 * CancelPaymentError choose their strings by order kind, and the sample objects feed the previews.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.common.screen.HeaderItemsTextSubItem
import com.evnorix.rbcz.composable.common.screen.commonAvatarHeaderSectionContent
import com.evnorix.rbcz.composable.common.screen.paymentHeaderItemsContent
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.CreditBank
import com.evnorix.rbcz.data.mch.model.response.Creditor
import com.evnorix.rbcz.data.mch.model.response.CreditorAddress
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.nullIfBlank
import cz.rb.app.smartphonebanking.R
import gnodelntl.ak
import java.math.BigDecimal
import java.util.Date
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.api.getPaymentOrderTypeLabel
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import java.util.ArrayList
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Sample responses returned by getSepaSample and getFpoSample.
private val sepaPaymentOrderDetail = SepaPaymentOrderDetailResponse(
    CreditBank("GB1", "Gringotts bank", CreditorAddress(ak.a(954), "London", "GB")),
    Creditor("Sherlock Holmes", CreditorAddress("Baker Street", "London", "GB")),
    "2016-05-24",
    "2016-05-25",
    "So long and thanks for all the fish",
    "SH1"
)

/**
 * Only the amount and the credit bank are passed here; every other field of the FPO response is
 * left to its constructor.
 */
private val defaultFpoResponse = FpoPaymentOrderDetailResponse(
    BigDecimal(123.45),
    CreditBank("GB1", "Gringotts bank", CreditorAddress(ak.a(954), "London", "GB"))
)

/**
 * Returns the same top-level sample instance on every call rather than building a new one.
 */
fun getSepaSample() = sepaPaymentOrderDetail

/**
 * Like getSepaSample, this hands back the single shared FPO sample.
 */
fun getFpoSample() = defaultFpoResponse

/**
 * Builds a new order on each call, with a fixed amount in CZK and the current time as its Date
 * value. The previews vary type to pick the kind of order shown. status defaults to WAITING, which
 * statusIconRes maps to the in-progress icon.
 */
fun createSamplePaymentOrder(type: String, status: String = "WAITING") = PaymentOrder(
    BigDecimal(123.22),
    "CZK",
    "PartnerAccName",
    "1",
    "2",
    "3",
    Date(),
    status,
    "Payment for perceptual use of all the fishes.",
    "So long and thanks for all the fish.",
    type,
    false,
    PaymentOrder.Debtor("Nikola Šuhaj", "10242044840")
)

/**
 * Previews only the message section, fed a sample order of type DPO.
 */
@Preview
@Composable
private fun PaymentDetailScreenDpoPreview() {
    designSystemTheme {
        PaymentMessageSection(createSamplePaymentOrder("DPO"))
    }
}

/**
 * Same as the DPO preview but with a SIPO order, so the two previews differ only in the type
 * string.
 */
@Preview
@Composable
private fun PaymentDetailScreenSipoPreview() {
    designSystemTheme {
        PaymentMessageSection(createSamplePaymentOrder("SIPO"))
    }
}

// Helpers that read the current value of a collected state.
private fun unwrapBooleanState3(state: State<Boolean?>): Boolean? = state.value

private fun unwrapBooleanState2(state: State<Boolean?>): Boolean? = state.value

private fun unwrapBooleanState(state: State<Boolean?>): Boolean? = state.value

private fun unwrapStringState(state: State<String>): String = state.value

private fun unwrapCountryListState(
    state: State<List<GenericCatalogsBottomSheetItem<Country>>>
): List<GenericCatalogsBottomSheetItem<Country>> = state.value

// Header icon for the payment order's status.
@DrawableRes
internal fun statusIconRes(paymentOrder: PaymentOrder) = when (paymentOrder.status) {
    "TO_SIGN" -> R.drawable.ui_ic_payment_signed_1
    "DONE" -> R.drawable.ui_ic_arrows_diag_outlined
    "WAITING" -> R.drawable.ui_ic_in_progress
    "FAILED" -> R.drawable.ui_ic_rejected
    else -> R.drawable.ui_ic_arrows_diag_outlined
}

/**
 * Collects the header's sub-lines before composing anything. It holds at most one of the account
 * or phone number, then the formatted date, so an order with an account, a phone number and a date
 * yields two lines: account, then date. The title is the payment name upper-cased with the current
 * locale, and every action callback goes to PaymentButtonsSection unchanged.
 */
@Composable
internal fun PaymentHeaderSection(
    @DrawableRes paymentIcon: Int,
    paymentOrder: PaymentOrder,
    account: BankAccountWithCurrency?,
    paymentName: String?,
    paymentAccount: String?,
    paymentDate: Date?,
    onPaymentCancel: () -> Unit,
    onPaymentSign: () -> Unit,
    onCreateStandingOrder: () -> Unit,
    onCreateTemplate: () -> Unit,
    onEdit: () -> Unit,
    onRepeat: () -> Unit,
    onBankAccountCopied: () -> Unit
) {
    // Rebuilt on every recomposition; the order of the add calls below is the order the sub-lines
    // are shown.
    val headerItemsList = mutableListOf<HeaderItemsTextSubItem>()
    // A non-blank account is shown. The phone number is a fallback used only when the account is null or blank, because
    // add() returns true and so the elvis branch is otherwise never reached.
    paymentAccount?.nullIfBlank()
        ?.let { headerItemsList.add(HeaderItemsTextSubItem(it)) }
        ?: run { paymentOrder.creditPhoneNumber?.let { headerItemsList.add(HeaderItemsTextSubItem(it)) } }
    // A null date adds no line; otherwise the date is formatted with FormattingUtils.dateFormat.
    paymentDate?.let {
        val formattedDate = FormattingUtils.dateFormat.format(it)
        headerItemsList.add(HeaderItemsTextSubItem(formattedDate))
    }

    // The avatar header takes three slots: the status icon, the title with amount and sub-lines,
    // and the action buttons as its summary.
    commonAvatarHeaderSectionContent(
        icon = paymentIcon,
        headerContent =
        {
            paymentHeaderItemsContent(
                title = paymentName?.toUpperCase(Locale.current),
                amountContent = { PaymentHeaderSectionLambda(paymentOrder)() },
                subItems = headerItemsList,
                onBankAccountCopied = onBankAccountCopied
            )
        },
        summarySectionContent =
        {
            PaymentButtonsSection(
                paymentOrder = paymentOrder,
                account = account,
                onPaymentCancel = onPaymentCancel,
                onPaymentSign = onPaymentSign,
                onCreateStandingOrder = onCreateStandingOrder,
                onCreateTemplate = onCreateTemplate,
                onEdit = onEdit,
                onRepeat = onRepeat
            )
        }
    )
}

/**
 * The payer's message comes first, then the payee's message. Each is added only when it is
 * non-null and not blank, so an order with both missing or blank draws no section at all.
 */
@Composable
private fun PaymentMessageSection(paymentOrder: PaymentOrder) {
    val sectionData =
        mutableListOf<SectionListItemData>().apply {
            paymentOrder.messageForPayer?.run {
                takeIf { it.isNotBlank() }?.let {
                    add(
                        SectionListItemData(
                            titleRes = R.string.payment_detail_label_message_for_me,
                            secondaryText = it
                        )
                    )
                }
            }
            paymentOrder.messageForPayee?.run {
                takeIf { it.isNotBlank() }?.let {
                    add(
                        SectionListItemData(
                            titleRes = R.string.payment_detail_label_message_for_payee,
                            secondaryText = it
                        )
                    )
                }
            }
        }

    // Called without useWidget, unlike the rows that sit inside the PaymentSections card.
    if (sectionData.isNotEmpty())
        ListItemSection(
            items = sectionData,
        )
}

/**
 * The type row always comes first. SEPA orders show the raw order.type under the SEPA label, while
 * other orders show the localized label from getPaymentOrderTypeLabel. After that, SEPA orders get
 * only a status row. Other orders get express payment, status and authorization, in that order.
 */
@Composable
private fun PaymentOverviewSection(
    order: PaymentOrder,
    authInfo: String?,
    paymentStatus: String?
) {
    val items = mutableListOf<SectionListItemData>()

    items.add(
        SectionListItemData(
            titleRes = if (order.isSepa()) {
                R.string.sepa_payment_detail_label_payment_type
            } else {
                R.string.payment_detail_label_payment_type
            },
            secondaryText = if (order.isSepa()) order.type else stringResource(order.getPaymentOrderTypeLabel())
        )
    )

    if (order.isSepa()) {
        paymentStatus?.let {
            items.add(
                SectionListItemData(
                    titleRes = R.string.sepa_payment_detail_label_status,
                    secondaryText = it
                )
            )
        }

    } else {
        // The express row is added for every non-SEPA order and shows Yes or No from
        // order.expressPayment.
        items.add(
            SectionListItemData(
                titleRes = R.string.payment_detail_label_express_payment,
                secondaryText = if (order.expressPayment)
                    stringResource(R.string.value_yes)
                else
                    stringResource(R.string.value_no)
            )
        )

        // A null status is skipped; an empty status string is still shown as a row.
        paymentStatus?.let {
            items.add(
                SectionListItemData(
                    titleRes = R.string.payment_detail_label_status,
                    secondaryText = it
                )
            )
        }

        // Unlike status, authorization is also skipped when it is blank.
        authInfo?.takeIf { it.isNotBlank() }?.let {
            items.add(
                SectionListItemData(
                    titleRes = R.string.payment_detail_label_authorization,
                    secondaryText = it
                )
            )
        }
    }

    if (items.isNotEmpty()) {
        // Drawn inside the card of PaymentSections, so without a card of its own.
        ListItemSection(
            useWidget = false,
            items = items
        )
    }
}

/**
 * Places amount, account, dates, symbols and overview in that order inside one card. The inner
 * sections pass useWidget = false so they share this card instead of drawing their own. The
 * conversion section follows outside the card.
 */
@Composable
internal fun PaymentSections(
    order: PaymentOrder,
    account: BankAccount?,
    authInfo: String?,
    paymentStatus: String?,
    response: PaymentConversionInfoResponse?,
    onBankAccountCopied: () -> Unit
) {
    WidgetUDSCard {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PaymentAmountSection(
                order = order
            )

            // The account row appears only when an account is passed.
            account?.let {
                PaymentAccountSection(
                    account = it,
                    paymentOrder = order,
                    onBankAccountCopied = onBankAccountCopied
                )
            }

            PaymentDateSection(
                order = order
            )

            PaymentSymbolSection(
                order = order
            )

            PaymentOverviewSection(
                order = order,
                authInfo = authInfo,
                paymentStatus = paymentStatus
            )
        }
    }

    // Drawn below the card and only when a conversion response exists.
    response?.let {
        PaymentConversionSection(
            response = it
        )
    }

}

/**
 * Adds the variable, constant and specific symbols, in that order, each only when non-null. Unlike
 * the message rows, blank strings are not filtered here.
 */
@Composable
private fun PaymentSymbolSection(order: PaymentOrder) {
    val items = mutableListOf<SectionListItemData>()

    order.variableSymbol?.let {
        items.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_variable_symbol,
                secondaryText = it
            )
        )
    }

    order.constantSymbol?.let {
        items.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_constant_symbol,
                secondaryText = it
            )
        )
    }

    order.specificSymbol?.let {
        items.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_specific_symbol,
                secondaryText = it
            )
        )
    }

    if (items.isNotEmpty()) {
        ListItemSection(
            useWidget = false,
            items = items
        )
    }
}

/**
 * Reuses the FPO base-info section for a SEPA order. A null creditAccountNumber becomes an empty
 * string through orEmpty, and the charge option is passed as FpoChargesType.SHA.
 */
@Composable
private fun SepaBasePaymentInfoSection(
    response: SepaPaymentOrderDetailResponse,
    account: BankAccount?,
) {
    FpoBasePaymentInfoSection(
        sourceAccount = account,
        iban = response.creditAccountNumber.orEmpty(),
        messageForPayee = response.messageForPayee,
        valueDate = response.valueDate,
        chargeOption = FpoChargesType.SHA
    )
}

/**
 * The SEPA credit bank is passed as the SWIFT bank, with no non-SWIFT bank.
 */
@Composable
private fun SepaCreditBankSection(
    response: SepaPaymentOrderDetailResponse,
    countriesCatalog: List<GenericCatalogsBottomSheetItem<Country>>?
) {
    FpoCreditBankSection(
        creditSwiftBank = response.creditBank,
        creditNonSwiftBank = null,
        countries = countriesCatalog
    )
}

/**
 * Shows the SEPA creditor with the same field list and country lookup as an FPO creditor.
 */
@Composable
private fun SepaCreditorSection(
    response: SepaPaymentOrderDetailResponse,
    countriesCatalog: List<GenericCatalogsBottomSheetItem<Country>>?
) {
    fpoCreditorFields(
        countries = countriesCatalog,
        creditor = response.creditor,
        address = response.creditorAddress
    )
}

/**
 * Uses sepaPreviewOrderDetail with a null conversion, so no conversion section is drawn, and an
 * empty country list for the lookup.
 */
@Preview
@Composable
private fun SepaPaymentDetailScreenPreview() {
    designSystemTheme {
        SepaPaymentSections(
            paymentOrder = createSamplePaymentOrder("SEPA"),
            account = BankAccount("", "1234"),
            paymentDetail = sepaPreviewOrderDetail,
            paymentStatus = "CONFIRMED",
            conversionInfo = null,
            countries = emptyList()
        )
    }
}

/**
 * Order of sections: base info, creditor, credit bank, overview, then conversion if present. No
 * card wraps them, unlike PaymentSections.
 */
@Composable
internal fun SepaPaymentSections(
    paymentOrder: PaymentOrder,
    account: BankAccount?,
    paymentDetail: SepaPaymentOrderDetailResponse,
    paymentStatus: String,
    conversionInfo: PaymentConversionInfoResponse?,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?
) {
    SepaBasePaymentInfoSection(paymentDetail, account)
    SepaCreditorSection(paymentDetail, countries)
    SepaCreditBankSection(paymentDetail, countries)
    SepaPaymentOverviewSection(paymentDetail, paymentOrder, paymentStatus)
    // The null check on conversionInfo lets the same value be passed on as non-null.
    conversionInfo?.apply {
        PaymentConversionSection(conversionInfo)
    }
}

/**
 * Feeds the SEPA payer reference into the shared FPO overview rows.
 */
@Composable
private fun SepaPaymentOverviewSection(
    paymentDetail: SepaPaymentOrderDetailResponse,
    paymentOrder: PaymentOrder,
    paymentStatus: String,
) {
    fpoPaymentOverviewSection(
        paymentOrder,
        paymentStatus,
        paymentDetail.payerReference
    )
}

/**
 * A null order falls back to the generic cancel strings. isSepa is checked before isFpo, so an
 * order for which both return true gets the SEPA strings.
 */
@Composable
fun CancelPaymentSuccess(
    navController: NavHostController,
    isDarkMode: Boolean,
    paymentOrder: PaymentOrder?,
    onMainButtonClicked: () -> Unit
) {
    DoneScreen(
        isDarkMode = isDarkMode,
        title = stringResource(
            if (paymentOrder?.isSepa() == true) {
                R.string.sepa_payments_waiting_cancel_payment_title
            } else if (paymentOrder?.isFpo() == true) {
                R.string.fpo_payments_waiting_cancel_payment_title
            } else {
                R.string.payments_waiting_cancel_payment_title
            }
        ),
        text = stringResource(
            if (paymentOrder?.isSepa() == true) {
                R.string.sepa_payments_waiting_cancel_result_OK
            } else if (paymentOrder?.isFpo() == true) {
                R.string.fpo_payments_waiting_cancel_result_OK
            } else {
                R.string.payments_waiting_cancel_result_OK
            }
        ),
        navController = navController,
        mainButtonText = stringResource(R.string.certification_button_close),
        onMainButtonClicked = onMainButtonClicked
    )
}

/**
 * Mirrors CancelPaymentSuccess with the same string selection, but uses the failure texts and
 * DoneScreenType.Danger.
 */
@Composable
fun CancelPaymentError(
    navController: NavHostController,
    isDarkMode: Boolean,
    paymentOrder: PaymentOrder?,
    onMainButtonClicked: () -> Unit
) {
    DoneScreen(
        type = DoneScreenType.Danger,
        isDarkMode = isDarkMode,
        title = stringResource(
            if (paymentOrder?.isSepa() == true) {
                R.string.sepa_payments_waiting_cancel_payment_title
            } else if (paymentOrder?.isFpo() == true) {
                R.string.fpo_payments_waiting_cancel_payment_title
            } else {
                R.string.payments_waiting_cancel_payment_title
            }
        ),
        text = stringResource(
            if (paymentOrder?.isSepa() == true) {
                R.string.sepa_payments_waiting_cancel_result_NOK
            } else if (paymentOrder?.isFpo() == true) {
                R.string.fpo_payments_waiting_cancel_result_NOK
            } else {
                R.string.payments_waiting_cancel_result_NOK
            }
        ),
        navController = navController,
        mainButtonText = stringResource(R.string.certification_button_close),
        onMainButtonClicked = onMainButtonClicked
    )
}

// Sample data for the previews
// (SEPA always charges SHA, so the detail carries no charge option.)
private val sepaPreviewOrderDetail =
    SepaPaymentOrderDetailResponse(
        CreditBank(),
        null,
        "2025-02-12",
        "2025-02-13",
        "REF:1122031548",
        "REF:1122031548"
    )

private val fpoPreviewResponse =
    FpoPaymentOrderDetailResponse(BigDecimal("99.88"), CreditBank())

/**
 * Pulls the creditor and its address out of the FPO response for fpoCreditorFields.
 */
@Composable
private fun fpoCreditorSection(
    paymentDetail: FpoPaymentOrderDetailResponse,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?,
) = fpoCreditorFields(countries, paymentDetail.creditor, paymentDetail.creditorAddress)

/**
 * Rows come in the order name, country, street, city, under a beneficiary header. The country row
 * shows the name that findCountryNameByCode returns for the address code and the catalog.
 */
@Composable
private fun fpoCreditorFields(
    countries: List<GenericCatalogsBottomSheetItem<Country>>?,
    creditor: Creditor?,
    address: CreditorAddress?,
) {
    // A copyable row puts its value on the clipboard when tapped.
    val clipboardManager = LocalClipboardManager.current
    // Returns a fresh click handler for each value, capturing the clipboard manager read from the
    // composition.
    val copy: (String) -> () -> Unit = { value -> { clipboardManager.setText(AnnotatedString(value)) } }
    val items = ArrayList<SectionListItemData>()
    creditor?.name?.let {
        items += SectionListItemData(
            titleRes = R.string.fpo_payment_detail_label_creditor_name,
            secondaryText = it,
            onClick = copy(it)
        )
    }
    // The country name is looked up twice: once for the displayed text and once for the copied
    // value.
    address?.country?.let {
        items += SectionListItemData(
            titleRes = R.string.fpo_payment_detail_label_creditor_country,
            secondaryText = findCountryNameByCode(countries, it),
            onClick = copy(findCountryNameByCode(countries, it))
        )
    }
    // A lone "." stands for an empty address field and is not shown
    address?.street
        ?.takeIf { it.isNotBlank() && it != "." }
        ?.let {
            items += SectionListItemData(
                titleRes = R.string.fpo_payment_detail_label_creditor_street,
                secondaryText = it,
                onClick = copy(it)
            )
        }
    // The city row gets no onClick, so tapping it copies nothing.
    address?.city
        ?.takeIf { it.isNotBlank() && it != "." }
        ?.let { items += SectionListItemData(titleRes = R.string.fpo_payment_detail_label_creditor_city, secondaryText = it) }
    // With no creditor name and no usable address fields, the section and its header are not
    // drawn.
    if (items.isNotEmpty()) {
        ListItemSection(
            headerTitleText = stringResource(R.string.fpo_payment_detail_label_beneficiary),
            items = items,
        )
    }
}

/**
 * Rows come in the order payer reference, created date, status, payment type. Only the type row is
 * added unconditionally; the others each depend on their value being non-null.
 */
@Composable
private fun fpoPaymentOverviewSection(
    order: PaymentOrder,
    paymentStatus: String?,
    payerReference: String?,
) {
    val rows = ArrayList<SectionListItemData>()
    payerReference?.let {
        rows += SectionListItemData(
            titleRes = R.string.fpo_payment_detail_label_payment_reference,
            secondaryText = it
        )
    }
    // The creation date is formatted with FormattingUtils.getMediumDate rather than the dateFormat
    // used in the header.
    order.createDate?.let {
        rows += SectionListItemData(
            titleRes = R.string.fpo_payment_detail_label_created,
            secondaryText = FormattingUtils.getMediumDate().format(it)
        )
    }
    paymentStatus?.let { rows += SectionListItemData(titleRes = R.string.fpo_payment_detail_label_status, secondaryText = it) }
    rows += SectionListItemData(
        titleRes = R.string.fpo_payment_detail_label_payment_type,
        secondaryText = stringResource(order.getPaymentOrderTypeLabel()),
    )
    if (rows.isNotEmpty()) {
        ListItemSection(items = rows)
    }
}

/**
 * Adapts an FPO response to the shared overview by taking its payerReference.
 */
@Composable
private fun fpoPaymentOverviewHeader(
    response: FpoPaymentOrderDetailResponse,
    order: PaymentOrder,
    paymentStatus: String?
) = fpoPaymentOverviewSection(order, paymentStatus, response.payerReference)

/**
 * Same section order as SepaPaymentSections, but each section reads the FPO response directly. The
 * conversion section is drawn last and only when given.
 */
@Composable
internal fun fpoPaymentSections(
    order: PaymentOrder,
    account: BankAccount?,
    paymentDetail: FpoPaymentOrderDetailResponse,
    paymentStatus: String?,
    conversionInfo: PaymentConversionInfoResponse?,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?,
) {
    FpoBasePaymentInfoSection(paymentDetail, account)
    fpoCreditorSection(paymentDetail, countries)
    FpoCreditBankSection(paymentDetail, countries)
    fpoPaymentOverviewHeader(paymentDetail, order, paymentStatus)
    conversionInfo?.let { PaymentConversionSection(it) }
}

/**
 * Renders the whole PaymentDetailScreen for an FPO order with no SEPA detail, using
 * defaultFpoResponse and no-op callbacks. Its status is PENDING, which matches none of
 * statusIconRes's named cases, so that function would return its else icon.
 */
@Preview
@Composable
private fun fpoPaymentDetailScreenPreview() {
    // The preview account is wrapped with CZK through BankAccountWithCurrency.create before it is
    // passed as the screen's account.
    val previewCurrency = BankAccountWithCurrency.create(BankAccount("", "12345"), "CZK")
    designSystemTheme {
        PaymentDetailScreen(
            navController = rememberNavController(),
            loading = false,
            order = createSamplePaymentOrder("FPO", status = "PENDING"),
            sepaPaymentDetail = null,
            fpoPaymentDetail = defaultFpoResponse,
            account = previewCurrency,
            authInfo = "ID REF",
            conversionInfo = null,
            paymentStatus = "PENDING",
            countries = emptyList(),
            onPaymentCancel = { },
            onPaymentSign = { },
            onCreateStandingOrder = { },
            onCreateTemplate = { },
            onEdit = { },
            onRepeat = { },
            alertBoxVisible = false,
            onBankAccountCopied = { },
            onAlertBoxDisappear = { },
        )
    }
}

/**
 * The first row of the payment card: the amount of the order with its currency. Nothing is
 * drawn when the order carries no amount.
 */
@Composable
private fun PaymentAmountSection(order: PaymentOrder) {
    // The amount is formatted by FormattingUtils.formatWithSuffix together with order.currencyId,
    // so the row shows the value with its currency.
    val amount = order.displayedAmount ?: return
    ListItemSection(
        useWidget = false,
        items = listOf(
            SectionListItemData(
                titleRes = R.string.payment_detail_label_amount,
                secondaryText = FormattingUtils.formatWithSuffix(amount, order.currencyId)
            )
        )
    )
}
