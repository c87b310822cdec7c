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

/** Base payment rows: debit and credit account, payment reason, due date and fee.
 * Nothing is shown when there are no rows. */
@Composable
private fun FpoBasePaymentInfoSection(
    sourceAccount: BankAccount?,
    iban: String,
    messageForPayee: String?,
    valueDate: String?,
    chargeOption: FpoChargesType?,
) {
    // Keyed on iban, so the check and formatting rerun only when the credit account changes. Only
    // a value IBANValidator accepts is chunked; any other value, such as a domestic number or "",
    // is shown as given.
    val displayCreditAccount = remember(iban) {
        if (IBANValidator.isValid(iban)) Formatter.chunkAndJoin(iban) else iban
    }

    // Rebuilt on every recomposition; the order of the adds is the order of the rows on screen.
    val items = mutableListOf<SectionListItemData>()

    // Debit account; a number without "/" is formatted with Constants.BANK_CODE
    sourceAccount?.let { acc ->
        val accountNumber = if (acc.accountNumber.contains("/")) acc.accountNumber
            else FormattingUtils.joinThreeParts(null, acc.accountNumber, Constants.BANK_CODE)
        val accountName = acc.friendlyName
        // With a friendly name, a custom cell shows the name with the number as its caption;
        // without one, a plain row shows only the number.
        if (accountName != null) {
            items.add(
                SectionListItemData(type = ListItemType.CustomItem) {
                    val listCell = createLabel(
                        title = stringResource(R.string.fpo_payment_detail_label_account_number),
                    )
                    ListCellUDSLocalized(
                        label = listCell,
                        trailing = ListCellUDSTrailing.CaptionLabel(
                            title = accountName,
                            caption = accountNumber
                        ),
                        showDivider = true,
                    )
                }
            )
        } else items.add(
            SectionListItemData(
                titleRes = R.string.fpo_payment_detail_label_account_number,
                secondaryText = accountNumber,
            )
        )
        // This row is added only inside sourceAccount?.let, so the credit account appears only
        // when a debit account is known.
        items.add(
            SectionListItemData(
                titleRes = R.string.fpo_payment_detail_label_credit_account_number,
                secondaryText = displayCreditAccount,
            )
        )
    }

    messageForPayee?.let {
        items.add(
            SectionListItemData(
                titleRes = R.string.fpo_payment_detail_label_payment_reason,
                secondaryText = it,
            )
        )
    }

    valueDate?.let {
        items.add(
            SectionListItemData(
                titleRes = R.string.fpo_payment_detail_label_due_date,
                secondaryText = FormattingUtils.normalizeDate(it),
            )
        )
    }

    chargeOption?.let {
        // This when covers every FpoChargesType, so a new charge type will not compile until it
        // gets a label here. The code is appended after the localized text, e.g. "... (SHA)".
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

    // Each row is optional, so with no debit account and no reason, date or fee the whole section
    // is skipped.
    if (items.isEmpty()) return

    ListItemSection(items = items)
}

/**
 * Unpacks the order detail response into the base payment rows.
 */
@Composable
private fun FpoBasePaymentInfoSection(
    paymentDetail: FpoPaymentOrderDetailResponse,
    account: BankAccount?,
) {
    // A credit IBAN is preferred over the plain number. When both are null the empty string is
    // passed on, and the row then shows it unformatted.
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
private fun FpoCreditBankSection(
    creditSwiftBank: CreditBank?,
    creditNonSwiftBank: CreditNonSwiftBank?,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?,
) {
    val items = mutableListOf<SectionListItemData>()
    // The SWIFT branch wins whenever creditSwiftBank is non-null, even if creditNonSwiftBank is
    // also set. A SWIFT bank with all fields null still takes this branch, so the section stays
    // empty and the non-SWIFT bank is never consulted.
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
            // Country codes from both branches go through findCountryNameByCode with the possibly
            // null countries catalog.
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
    // The section title is emitted only together with at least one row.
    if (items.isEmpty()) return
    ListItemSection(
        title = stringResource(R.string.fpo_payment_detail_label_credit_bank),
        items = items,
    )
}

/**
 * Passes both bank variants from the response; the inner overload picks which one to show.
 */
@Composable
private fun FpoCreditBankSection(
    paymentDetail: FpoPaymentOrderDetailResponse,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?,
) {
    FpoCreditBankSection(
        creditSwiftBank = paymentDetail.creditSwiftBank,
        creditNonSwiftBank = paymentDetail.creditNonSwiftBank,
        countries = countries,
    )
}
