/*
 * Maps withdrawal responses from the network layer into app models, adding formatted text for
 * account numbers, dates and amounts along the way. Each converter is a stand-alone extension
 * function with no shared state. The detail and list converters take an already-resolved branch
 * from the caller, while the other converters work only on their receiver.
 */
package com.evnorix.rbcz.api.model.appointments

import com.evnorix.rbcz.composable.feature.appointments.create.formatNominalsResponses
import com.evnorix.rbcz.data.aws.model.response.WithdrawalAccountNumberResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalAvailableDatesResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalBranchCurrenciesResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalDetailResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalListItemResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalNominalValuesForCurrencyResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.util.FormattingUtils

internal fun WithdrawalAvailableDatesResponse.convertToWithdrawalAvailableDates(): WithdrawalAvailableDatesModel =
    WithdrawalAvailableDatesModel(
        openingTime = openingTime,
        availableDates = availableDates,
    )

/**
 * Null cancel fields stay null and are not replaced with defaults, while the withdrawal date is
 * always formatted twice, once with each of two date formats.
 */
internal fun WithdrawalDetailResponse.convertToWithdrawalDetail(branch: Branch?): WithdrawalDetailModel {
    return WithdrawalDetailModel(
        withdrawalId = withdrawalId,
        branch = branch,
        accountNumber = accountNumber.getFormattedAccountNumber(),
        accountNumberCurrency = accountNumber?.currencyCode,
        accountFriendlyName = friendlyName,
        cancelPossibilityStatus = cancelPossibilityStatus?.let { CancelPossibilityStatus.valueOf(it) },
        lastPossibleCancelDateText = lastCancelTime?.let(FormattingUtils.getMonthYearFormat()::format),
        lastPossibleCancelTimeText = lastCancelTime?.let(FormattingUtils.getRangeDateFormat()::format),
        nominalValuesText = formatNominalsResponses(currency, nominals),
        approxTotalValue = amount,
        currency = currency,
        approxTotalValueText = FormattingUtils.formatSignedWithUnit(
            number = amount,
            unit = currency,
        ),
        monthText = withdrawalDate
            .let(FormattingUtils.getMonthYearFormat()::format),
        timeText = withdrawalDate
            .let(FormattingUtils.getRangeDateFormat()::format),
    )
}

/**
 * Returns null for a null response; otherwise it joins the optional first part, the second part
 * and the bank code with two single-character separators.
 */
private fun WithdrawalAccountNumberResponse?.getFormattedAccountNumber(): String? = this?.let {
    // An empty or null first part drops both the part and its separator, so the result starts
    // directly with the second part.
    val firstPart =
        if (numberPart1 != null && numberPart1.isNotEmpty()) {
            "$numberPart1${String(charArrayOf((0x46f2 xor 0x46df).toChar())).intern()}"
        } else {
            ""
        }
    val secondPart = numberPart2
    val bankCode = bankCode
    "$firstPart$secondPart${String(charArrayOf((0x3c41 xor 0x3c6e).toChar())).intern()}$bankCode"
}

/**
 * The list item keeps the raw date beside the two formatted strings built from it.
 */
internal fun WithdrawalListItemResponse.convertToWithdrawalListItem(branch: Branch?): WithdrawalAppointmentListItem.WithdrawalModel =
    WithdrawalAppointmentListItem.WithdrawalModel(
        id = withdrawalId,
        branch = branch,
        date = date,
        currency = currency,
        amount = amount,
        formattedDate = date.let(FormattingUtils.getMonthYearFormat()::format),
        formattedTime = date.let(FormattingUtils.getRangeDateFormat()::format),
    )

/**
 * Builds a map from currency code to its nominal models, each with a starting quantity of 0. A
 * null currency list gives an empty map.
 */
internal fun WithdrawalNominalValuesForCurrencyResponse.convertToWithdrawalNominalValues(): Map<String, List<NominalQuantityModel>> =
    buildMap {
        // Currencies whose nominals are null are skipped. A null code becomes an empty key, and a
        // repeated code replaces the earlier entry.
        currencies?.forEach { nominalCurrency ->
            nominalCurrency.nominals?.let { nominals ->
                put(
                    key = nominalCurrency.currencyCode.orEmpty(),
                    value = nominals.map { nominal ->
                        NominalQuantityModel(
                            0L,
                            nominal = NominalModel(
                                id = nominal.id,
                                value = nominal.value,
                                type = nominal.type,
                                valueText = FormattingUtils.formatSignedWithUnit(
                                    number = nominal.value,
                                    unit = nominalCurrency.currencyCode.orEmpty(),
                                ),
                            )
                        )
                    },
                )
            }
        }
    }

/**
 * Returns an empty list when the response has no supported currencies.
 */
internal fun WithdrawalBranchCurrenciesResponse.convertToWithdrawalSupportedBranchCurrencies(
    language: String,
): List<CodeListItem> = supportedCurrencies
    ?.map { currency ->
        val chars = CharArray(2)
        // Builds the two-character language code that the label choice below compares against.
        chars[0] = (0x465b xor 0x4638).toChar()
        chars[1] = (chars[0].code xor 0x10).toChar()
        CodeListItem(
            code = currency.currency.orEmpty(),
            label = if (language == String(chars).intern()) {
                currency.texts?.cs
            } else {
                currency.texts?.en
            },
        )
    }
    .orEmpty()

/**
 * Delegates to Account.transformAccountsToBankAccounts and copies its result into a List.
 */
internal fun Array<Account>.convertToBankAccounts(): List<BankAccount> = Account.transformAccountsToBankAccounts(this).toList()
