package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import java.math.BigDecimal

// Public entry points to the private state readers and writers of the debit card step 6 screen.
fun readBankAccount(state: State<BankAccount>): BankAccount = bankAccountValue(state)

/**
 * Same signature as readLabel but routed through a different reader; choose between them by
 * reader, not by type.
 */
fun readText(state: State<String>): String = readStringState(state)

fun readBranch(state: State<Branch?>): Branch? = branchValue(state)

fun readCountryMap(state: State<Map<String, Country>>): Map<String, Country> = countriesByCodeValue(state)

fun readInsuranceModels(state: State<List<DebitCardInsuranceModel>>): List<DebitCardInsuranceModel> = insurancesValue(state)

fun readStringMap(state: State<Map<String, String>>): Map<String, String> = consentsValue(state)

/**
 * readFlag, readOptionalFlag and readSecondaryFlag share this signature but each uses its own
 * reader.
 */
fun readFlag(state: State<Boolean?>): Boolean? = booleanValue2(state)

fun readLabel(state: State<String>): String = readTextState(state)

fun readFlagState(state: MutableState<Boolean>): Boolean = isConsentChecked(state)

fun writeFlagState(state: MutableState<Boolean>, value: Boolean) {
    setConsentChecked(state, value)
}

fun readCardType(state: State<PossibleDebitCardTypeModel?>): PossibleDebitCardTypeModel? = possibleCardTypeValue(state)

fun readInsuranceModel(state: MutableState<DebitCardInsuranceModel?>): DebitCardInsuranceModel? = getInsurance(state)

fun writeInsuranceModel(state: MutableState<DebitCardInsuranceModel?>, value: DebitCardInsuranceModel?) {
    setInsurance(state, value)
}

/**
 * Shares its signature with readFee; each delegates to a different reader, so the two are not
 * interchangeable.
 */
fun readAmount(state: State<BigDecimal?>): BigDecimal? = firstDecimalValue(state)

fun readFee(state: State<BigDecimal?>): BigDecimal? = secondDecimalValue(state)

fun readOptionalFlag(state: State<Boolean?>): Boolean? = enabledValue(state)

fun readSecondaryFlag(state: State<Boolean?>): Boolean? = checkedValue(state)

fun readDeliveryType(state: State<DebitCardDeliveryType>): DebitCardDeliveryType = deliveryTypeValue(state)

/**
 * Return type is nullable although the state's type is not, so callers must handle null.
 */
fun readPinDeliveryType(state: State<DebitCardPinDeliveryType>): DebitCardPinDeliveryType? = pinDeliveryTypeValue(state)

fun readAddress(state: State<ClientDetail.Address?>): ClientDetail.Address? = addressValue(state)
