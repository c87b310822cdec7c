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

// Sample responses returned by getSepaSample and getFpoSample.
private val sepaPaymentOrderDetail = SepaPaymentOrderDetailResponse(
    CreditBank("GB1", "Gringotts bank", CreditorAddress(ak.a(954), "London", "GB")),
    Creditor("Sherlock Holmes", CreditorAddress("Baker Street", "London", "GB")),
    "2016-05-24",
    "2016-05-25",
    "So long and thanks for all the fish",
    "SH1"
)

private val defaultFpoResponse = FpoPaymentOrderDetailResponse(
    BigDecimal(123.45),
    CreditBank("GB1", "Gringotts bank", CreditorAddress(ak.a(954), "London", "GB"))
)

fun getSepaSample() = sepaPaymentOrderDetail

fun getFpoSample() = defaultFpoResponse

/**
 * The default status "WAITING" gives the in-progress header icon. Callers vary the type to preview
 * type-specific layouts.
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

@Preview
@Composable
private fun PaymentDetailScreenDpoPreview() {
    designSystemTheme {
        // Previews only the message section, using a DPO order with both messages filled.
        PaymentMessageSection(createSamplePaymentOrder("DPO"))
    }
}

@Preview
@Composable
private fun PaymentDetailScreenSipoPreview() {
    designSystemTheme {
        // Same as the DPO preview but with type "SIPO", to compare how the messages render for
        // that type.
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
private fun statusIconRes(paymentOrder: PaymentOrder) = when (paymentOrder.status) {
    "TO_SIGN" -> R.drawable.ui_ic_payment_signed_1
    "DONE" -> R.drawable.ui_ic_arrows_diag_outlined
    "WAITING" -> R.drawable.ui_ic_in_progress
    "FAILED" -> R.drawable.ui_ic_rejected
    else -> R.drawable.ui_ic_arrows_diag_outlined
}

@Composable
private fun PaymentHeaderSection(
    @DrawableRes paymentIcon: Int,
    paymentOrder: PaymentOrder,
    account: BankAccountWithCurrency,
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
    // Sub-items appear in insertion order: the account or phone line first, then the date.
    val headerItemsList = mutableListOf<HeaderItemsTextSubItem>()
    // A non-blank account is shown and can be collapsed only for orders that are neither FPO nor
    // SEPA. The phone number is a fallback used only when the account is null or blank, because
    // add() returns true and so the elvis branch is otherwise never reached.
    paymentAccount?.nullIfBlank()
        ?.let { headerItemsList.add(HeaderItemsTextSubItem(it, isCollapsable = !paymentOrder.isFpo && !paymentOrder.isSepa)) }
        ?: run { paymentOrder.creditPhoneNumber?.let { headerItemsList.add(HeaderItemsTextSubItem(it)) } }
    // A null date adds no line rather than an empty one.
    paymentDate?.let {
        val formattedDate = FormattingUtils.getDateFormat().format(it)
        headerItemsList.add(HeaderItemsTextSubItem(formattedDate))
    }

    // The summary section receives every action callback, and the header receives only the copy
    // callback.
    commonAvatarHeaderSectionContent(
        icon = paymentIcon,
        headerContent =
        {
            paymentHeaderItemsContent(
                title = paymentName?.toUpperCase(Locale.current),
                subContent = { paymentHeaderSubContent(paymentOrder) },
                subItems = headerItemsList,
                onBankAccountCopied = onBankAccountCopied
            )
        },
        summarySectionContent =
        {
            paymentOrderSummarySection(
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

@Composable
private fun PaymentMessageSection(paymentOrder: PaymentOrder) {
    // Each entry is added only if its message has text, so the list holds zero, one or two items.
    val sectionData =
        mutableListOf<SectionListItemData>().apply {
            // Null or blank messages are skipped. The payer's message always comes before the
            // payee's.
            paymentOrder.messageForPayer?.run {
                takeIf { it.isNotBlank() }?.let {
                    add(
                        SectionListItemData(
                            textStringRes = R.string.payment_detail_label_message_for_me,
                            textSubString = it
                        )
                    )
                }
            }
            paymentOrder.messageForPayee?.run {
                takeIf { it.isNotBlank() }?.let {
                    add(
                        SectionListItemData(
                            textStringRes = R.string.payment_detail_label_message_for_payee,
                            textSubString = it
                        )
                    )
                }
            }
        }

    // The whole section is left out when neither message has visible text, so no empty section
    // header is drawn.
    if (sectionData.isNotEmpty())
        ListItemSection(
            showDivider = false,
            sectionListItemsData = sectionData,
            isLastSection = true
        )
}
