/*
 * Renders the field column of a foreign payment form: beneficiary name and country, then street,
 * city and a fee row for non-SEPA payments only, then the payee message and the due date, and
 * finally a bank block shown only when no BIC was detected. All input values live in MutableState
 * objects owned by the caller, and each edit handler writes back into them, so whatever reads them
 * recomposes. Country selection and the fee choice are opened through callbacks and the shared
 * bottom sheet state, not inline. The bank code field drives SwiftValidityParams: losing focus
 * runs a check, while typing or switching tabs resets it, and three flags read back from it pick
 * the field's state and message.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.input.select.SelectInputWithMessage
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.GreySpacer
import com.garmeren.mobrix.design.input.select.SelectInputTrailing
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentDateInput
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData
import com.evnorix.rbcz.composable.utils.UpperCaseInputFilter
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds every value and callback the form needs, so the composable body reads the current state
 * each time it runs, and writes made in the handlers go straight to the caller's states.
 */
internal class PaymentScreenColumnContent(
    private val checkTemplateDataChanged: () -> Unit,
    private val navigateToCountryPicker: (
        String,
        Country?,
        FpoPaymentScreenData.CountrySelectionTargetType
    ) -> Unit,
    private val countryComponentLabel: String,
    private val isSepa: Boolean,
    private val streetComponent: @Composable () -> Unit,
    private val cityComponent: @Composable () -> Unit,
    private val messageForPayeeComponent: @Composable () -> Unit,
    private val dueDateParams: DueDateParams,
    private val isBicDetected: Boolean,
    private val selectedBankCodeFormatTab: FpoBankCodeFormatType,
    private val tabs: Array<FpoBankCodeFormatType>,
    private val swiftValidityParams: SwiftValidityParams?,
    private val bankName: MutableState<String?>,
    private val bankCountry: MutableState<Country?>,
    private val bankAddress: MutableState<String?>,
    private val recipientName: MutableState<String?>,
    private val recipientCountry: MutableState<Country?>,
    private val focusManager: FocusManager,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showChargesTypeBottomSheet: MutableState<Boolean>,
    private val chargesType: MutableState<FpoChargesType?>,
    private val onBankCodeFormatChanged: (FpoBankCodeFormatType) -> Unit,
    private val swift: MutableState<String?>
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        val uds = UnifiedDesignSystemTheme

        // The name is stored exactly as typed; unlike the bank name and address below, the handler
        // applies no take() cap of its own and passes maxLength 70 to the component.
        TextInputUDS(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.FPO_payment_form_label_beneficiary_name),
            value = recipientName.value.orEmpty(),
            onValueChange = {
                checkTemplateDataChanged()
                recipientName.value = it
            },
            singleLine = false,
            maxLength = 70
        )

        // Shows empty text until a country is chosen; the picker gets the current selection and
        // the Recipient target, which tells this request apart from the bank-country picker below.
        SelectInputWithMessage(
            value = recipientCountry.value?.localizedName.orEmpty(),
            label = countryComponentLabel,
            trailing = SelectInputTrailing.Picker,
            backgroundColor = TextInputBackgroundColor.OnBaseline,
            onClick = {
                navigateToCountryPicker(
                    countryComponentLabel,
                    recipientCountry.value,
                    FpoPaymentScreenData.CountrySelectionTargetType.Recipient
                )
            }
        )

        if (!isSepa) {
            streetComponent()
            cityComponent()
        }

        messageForPayeeComponent()

        // Passes the due date, its display title, the error description and the max date straight
        // through from dueDateParams; the editable flag is the negation of dueDateParams.enabled.
        paymentDateInput(
            label = stringResource(id = R.string.FPO_payment_form_label_due_date),
            date = dueDateParams.initialDate,
            dateStr = dueDateParams.title,
            onDateSelected = dueDateParams.onDateSelected,
            error = dueDateParams.description,
            editable = !dueDateParams.enabled,
            maxDate = dueDateParams.maxDate
        )

        if (!isSepa) {
            // Shared by the trailing icon and the whole cell, so both open the same sheet;
            // clearFocus(true) forces any focused input to give up focus before the sheet opens.
            val openChargesTypeSheet: () -> Unit = {
                focusManager.clearFocus(true)
                coroutineScope.launch {
                    // Repeated taps while the sheet is already visible do nothing; the flag is set
                    // before expand() so the sheet knows to show the charges content when it
                    // opens.
                    if (!bottomSheetScaffoldState.bottomSheetState.isVisible) {
                        showChargesTypeBottomSheet.value = true
                        bottomSheetScaffoldState.expand()
                    }
                }
            }

            // The caption joins the localized fee label with a short suffix built at call time by
            // one of the helper builders below, each given a key computed from the arithmetic
            // expression beside it.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.CaptionLabel(
                    label = stringResource(id = R.string.fpo_payment_detail_label_fee),
                    caption = when (chargesType.value) {
                        // A null chargesType falls into the else branch, so the OUR label is shown
                        // until a type has been picked.
                        FpoChargesType.BEN -> stringResource(id = R.string.FPO_payment_picker_fees_ben) +
                            String(benFeeSuffix(1413938493 + 627943886 + 124)).intern()
                        FpoChargesType.SHA -> stringResource(id = R.string.FPO_payment_picker_fees_sha) +
                            String(shaFeeSuffix((97 - 1407637718) xor 0x88c03387.toInt())).intern()
                        else -> stringResource(id = R.string.FPO_payment_picker_fees_our) +
                            String(ourFeeSuffix((-101 - 1442118111) xor 0x84602fbd.toInt())).intern()
                    }
                ),
                trailing = ListCellUDSTrailing.IconAction(
                    icon = painterResource(R.drawable.ui_ic_go_right),
                    contentDescription = String(iconDescription(496460518 + 705890279 - 112)).intern(),
                    iconTint = uds.colors.iconTint,
                    onClick = openChargesTypeSheet
                ),
                onListCellClick = openChargesTypeSheet
            )
        }

        // The whole bank block, with the format tabs, bank code and the NonSwift extra fields,
        // appears only while no BIC was detected.
        if (!isBicDetected) {
            GreySpacer(height = uds.spaces.spacerHeight)
            ListSubHeaderUDS(
                title = stringResource(id = R.string.FPO_payment_form_label_bank),
                size = ListSubHeaderSize.Medium
            )

            // Tapping a tab reports the new format, clears the typed code and resets validation,
            // so a code entered under one format never carries over to the other; selectedTab
            // comes from indexOf and would be -1 if the selected format is missing from tabs.
            SegmentedTabUDS(
                tabs = tabs.map { tab ->
                    TabUDS(
                        onClick = {
                            onBankCodeFormatChanged(tab)
                            swift.value = null
                            swiftValidityParams?.resetValidation()
                        }, label = stringResource(id = tab.title)
                    )
                },
                scrollable = false,
                modifier = Modifier.fillMaxWidth().padding(bottom = uds.spaces.contentSpacing()),
                selectedTab = tabs.indexOf(selectedBankCodeFormatTab)
            )

            // Typing stores at most 11 characters and resets validation, so a check runs only when
            // the field loses focus; UpperCaseInputFilter is applied to the input.
            TextInputUDS(
                modifier = Modifier.fillMaxWidth().onFocusChanged { focusState ->
                    if (!focusState.isFocused) {
                        // Runs whenever a focus event reports the field as unfocused, sending the
                        // current code, or an empty string while it is null.
                        swiftValidityParams?.validate(swift.value.orEmpty())
                    }
                },
                label = stringResource(id = R.string.FPO_payment_form_label_bank_code),
                value = swift.value.orEmpty(),
                inputFilters = listOf(UpperCaseInputFilter()),
                state = when {
                    // The branches are checked in order, so the first true flag wins: if isLoading
                    // and isInvalid are both true, the field shows Loading; with null params every
                    // branch is false and the state is Default.
                    swiftValidityParams?.isLoading == true -> {
                        TextInputState.Loading
                    }

                    swiftValidityParams?.isInvalid == true -> {
                        TextInputState.Danger
                    }

                    swiftValidityParams?.isValid == true -> {
                        TextInputState.Success
                    }

                    else -> {
                        TextInputState.Default
                    }
                },
                message = if (swiftValidityParams?.isInvalid == true) {
                    // The error message takes precedence; otherwise the info hint appears only on
                    // the Swift tab, and the NonSwift tab shows no message.
                    TextInputMessage.ErrorMessage(stringResource(id = R.string.FPO_payment_validation_invalid_SWIFT), null)
                } else if (selectedBankCodeFormatTab == FpoBankCodeFormatType.Swift) {
                    TextInputMessage.InfoMessage(stringResource(id = R.string.FPO_payment_form_label_bank_code_swift_info))
                } else {
                    null
                },
                onValueChange = {
                    swift.value = it.take(11)
                    swiftValidityParams?.resetValidation()
                },
                singleLine = true,
                maxLength = 11
            )

            // Bank name, country and address are asked for only in NonSwift mode, where no SWIFT
            // code identifies the bank.
            if (selectedBankCodeFormatTab == FpoBankCodeFormatType.NonSwift) {
                // The handler truncates to 35 characters itself and also passes maxLength 35 to
                // the component.
                TextInputUDS(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(id = R.string.FPO_payment_form_label_bank_name),
                    value = bankName.value.orEmpty(),
                    onValueChange = {
                        checkTemplateDataChanged()
                        bankName.value = it.take(35)
                    },
                    singleLine = false,
                    maxLength = 35
                )

                // This picker reuses countryComponentLabel as its title, while its field label is
                // the bank-country string; the Bank target sends the choice to the bank country
                // rather than the recipient.
                SelectInputWithMessage(
                    value = bankCountry.value?.localizedName.orEmpty(),
                    label = stringResource(id = R.string.FPO_payment_form_label_bank_country),
                    trailing = SelectInputTrailing.Picker,
                    backgroundColor = TextInputBackgroundColor.OnBaseline,
                    onClick = {
                        navigateToCountryPicker(
                            countryComponentLabel,
                            bankCountry.value,
                            FpoPaymentScreenData.CountrySelectionTargetType.Bank
                        )
                    }
                )

                TextInputUDS(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(id = R.string.FPO_payment_form_label_bank_address),
                    value = bankAddress.value.orEmpty(),
                    onValueChange = {
                        checkTemplateDataChanged()
                        bankAddress.value = it.take(35)
                    },
                    singleLine = false,
                    maxLength = 35
                )
            }
        }
    }

    // The following builders derive encoded texts from the given key.
    private fun shaFeeSuffix(key: Int): CharArray {
        val cs = CharArray(6)
        // Only this slot comes from the key; the mask keeps the low 16 bits, so any Int key gives
        // a valid Char, and the other five slots are fixed XOR offsets from cs[5].
        cs[5] = Char((0x1425 xor key) and 0xFFFF)
        cs[2] = Char(cs[5].code xor 0x7a)
        cs[1] = Char(cs[5].code xor 1)
        cs[0] = Char(cs[5].code xor 9)
        cs[4] = Char(cs[5].code xor 0x68)
        cs[3] = Char(cs[5].code xor 0x61)
        return cs
    }

    private fun iconDescription(key: Int): CharArray {
        val cs = CharArray(11)
        // Slots are filled in a chain, each from one already set, so the order matters: cs[9]
        // needs cs[4] and cs[2] needs cs[9]; XOR with 0 makes cs[2] equal cs[9].
        cs[0] = Char((0x6a32 xor key) and 0xFFFF)
        cs[4] = Char(cs[0].code xor 0x2c)
        cs[8] = Char(cs[0].code xor 8)
        cs[9] = Char(cs[4].code xor 0x26)
        cs[3] = Char(cs[4].code xor 0x2d)
        cs[7] = Char(cs[8].code xor 0x15)
        cs[10] = Char(cs[0].code xor 0x1c)
        cs[6] = Char(cs[7].code xor 0x13)
        cs[2] = Char(cs[9].code xor 0)
        cs[5] = Char(cs[9].code xor 0xd)
        cs[1] = Char(cs[5].code xor 0x18)
        return cs
    }

    private fun benFeeSuffix(key: Int): CharArray {
        val cs = CharArray(6)
        // The six-slot chain starts from the last slot here; cs[3] and cs[1] come from cs[4],
        // which comes from cs[0].
        cs[5] = Char((0xffffa7ae.toInt() xor key) and 0xFFFF)
        cs[0] = Char(cs[5].code xor 9)
        cs[4] = Char(cs[0].code xor 0x6e)
        cs[2] = Char(cs[0].code xor 0x62)
        cs[3] = Char(cs[4].code xor 0xb)
        cs[1] = Char(cs[4].code xor 0x66)
        return cs
    }

    private fun ourFeeSuffix(key: Int): CharArray {
        val cs = CharArray(6)
        // The chain starts from cs[0], and cs[5] and cs[3] come from cs[2], so cs[2] must be set
        // before them.
        cs[0] = Char((0x2a21 xor key) and 0xFFFF)
        cs[4] = Char(cs[0].code xor 0x72)
        cs[1] = Char(cs[4].code xor 0x7a)
        cs[2] = Char(cs[0].code xor 0x6f)
        cs[5] = Char(cs[2].code xor 0x66)
        cs[3] = Char(cs[2].code xor 0x1a)
        return cs
    }
}

// The BIC check's states as this form reads them from the screen's validity flags: a check is
// running, the code was rejected, the bank was found.
private val SwiftValidityParams.isLoading: Boolean get() = bicValid
/**
 * Returns the swiftValid flag; when it is true the field shows Danger and the invalid-SWIFT error,
 * unless the loading flag takes the state first.
 */
private val SwiftValidityParams.isInvalid: Boolean get() = swiftValid
/**
 * Returns the ibanValid flag, which yields Success only when neither of the two flags above is
 * true.
 */
private val SwiftValidityParams.isValid: Boolean get() = ibanValid

/** Checks the code the user entered. */
private fun SwiftValidityParams.validate(code: String) = onValidityChanged(code, false)

/** Drops the last result: an empty code is checked without showing an error. */
private fun SwiftValidityParams.resetValidation() = onValidityChanged("", true)
