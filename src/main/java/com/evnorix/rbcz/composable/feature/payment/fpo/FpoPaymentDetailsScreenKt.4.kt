package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.rememberBottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.rememberSheetStateUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.PrimaryButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.navigateBack
import com.evnorix.rbcz.composable.common.dialog.confirmDialog
import com.evnorix.rbcz.composable.common.dialog.countries.CountryPickerScreenData
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentLayout
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import com.evnorix.rbcz.util.nullIfBlank
import com.evnorix.rbcz.utils.collapseBottomSheet

import cz.rb.app.smartphonebanking.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PaymentScreenContent(
    navController: NavHostController,
    formHeader: String,
    isTemplateMode: Boolean,
    paymentData: PaymentData,
    dueDateParams: DueDateParams,
    swiftValidityParams: SwiftValidityParams? = null,
    selectedBankCodeFormatTab: FpoBankCodeFormatType,
    onBankCodeFormatChanged: (FpoBankCodeFormatType) -> Unit,
    onUpdatePaymentData: (PaymentData) -> Unit,
    onCheckTemplateDataChanged: (PaymentData, String?) -> Unit,
    onResetDataAfterReturn: () -> Unit,
) {
    // Fields held with plain remember are rebuilt from paymentData when the state is recreated.
    // The rememberSaveable ones below survive that.
    var recipientName by remember { mutableStateOf(paymentData.payeeAccount) }
    var recipientStreet by remember { mutableStateOf(paymentData.payeeBank) }
    var recipientCity by remember { mutableStateOf(paymentData.payeeName) }
    var recipientCountry by remember { mutableStateOf(paymentData.country) }
    var bankName by rememberSaveable { mutableStateOf(paymentData.countryName) }
    var bankCountry by rememberSaveable { mutableStateOf(paymentData.secondaryCountry) }
    var bankAddress by rememberSaveable { mutableStateOf(paymentData.purposeCode) }
    var chargesType by rememberSaveable { mutableStateOf(paymentData.chargesType) }
    var messageForPayee by remember { mutableStateOf(paymentData.sortCode) }
    var messageForPayer by remember { mutableStateOf(paymentData.branchCode) }
    var swift by rememberSaveable { mutableStateOf(paymentData.notes) }
    // The switch starts from FpoPaymentScreenData.fieldsValid, which prepareToLeaveScreen sets
    // from isOtherDataOpen. This reopens the section after a trip to the picker.
    var isOtherDataOpen by rememberSaveable { mutableStateOf(FpoPaymentScreenData.fieldsValid) }

    // isSepa picks the page id, hides the bank code section and moves street and city into the
    // optional section.
    val isSepa = paymentData.branchName == String(i(181449993 - -819632509 + 68)).intern()
    // A detected BIC hides the tab selector and the bank name, address and swift fields.
    val isBicDetected = paymentData.isCancelled

    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    val tabs = arrayOf(
        FpoBankCodeFormatType.Swift,
        FpoBankCodeFormatType.NonSwift,
    )
    // The sheet starts hidden and holds only the charges type selector.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldStateUDS(
        bottomSheetState = rememberSheetStateUDS(SheetValue.Hidden),
    )
    var showChargesTypeBottomSheet by remember { mutableStateOf(false) }

    // Picking a charges type stores it and collapses the sheet in the same step.
    val onChargesTypeSelected: (FpoChargesType) -> Unit = {
        chargesType = it
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }

    var showLosingDataWarningDialog by remember { mutableStateOf(false) }

    // This writes back into the same paymentData instance before handing it on. Recipient and
    // message fields turn blank into null, while bank name, address and swift are stored
    // unchanged. The tab and switch state go to FpoPaymentScreenData so they outlive leaving the
    // screen.
    val prepareToLeaveScreen = {
        focusManager.clearFocus()
        paymentData.startDate = dueDateParams.initialDate
        paymentData.payeeAccount = recipientName?.nullIfBlank()
        paymentData.payeeBank = recipientStreet?.nullIfBlank()
        paymentData.payeeName = recipientCity?.nullIfBlank()
        paymentData.country = recipientCountry
        paymentData.countryName = bankName
        paymentData.secondaryCountry = bankCountry
        paymentData.purposeCode = bankAddress
        paymentData.chargesType = chargesType
        paymentData.notes = swift
        paymentData.sortCode = messageForPayee?.nullIfBlank()
        paymentData.branchCode = messageForPayer?.nullIfBlank()

        onUpdatePaymentData(paymentData)

        FpoPaymentScreenData.selectedTab = selectedBankCodeFormatTab
        FpoPaymentScreenData.fieldsValid = isOtherDataOpen
    }

    // The lambda reads the delegated states when it is called, so it always sees current values.
    // Only these six fields go into the template change check, and the second argument is always
    // null.
    val checkTemplateDataChanged = remember(onCheckTemplateDataChanged) {{
        val dataChanged = PaymentData()
        dataChanged.payeeAccount = recipientName
        dataChanged.payeeBank = recipientStreet
        dataChanged.payeeName = recipientCity
        dataChanged.country = recipientCountry
        dataChanged.sortCode = messageForPayee
        dataChanged.branchCode = messageForPayer

        onCheckTemplateDataChanged(dataChanged, null)
    }}

    val scrollState = rememberScrollState()

    // The scroll offset and form data are saved before navigating, and restored in the
    // LaunchedEffect once a country comes back. countryTarget decides which country receives the
    // result.
    val navigateToCountryPicker = { query: String, currentCountry: Country?, countryType: FpoPaymentScreenData.CountrySelectionTargetType ->
        FpoPaymentScreenData.scrollPosition = scrollState.value
        prepareToLeaveScreen()
        CountryPickerScreenData.setPendingQuery(query)
        CountryPickerScreenData.setSelectedCountry(currentCountry)
        FpoPaymentScreenData.countryTarget = countryType

        navController.navigateTo(NavigationScreen.CountryPicker)
    }

    val onOpenOtherData = { isOpen: Boolean -> isOtherDataOpen = isOpen }

    // Prefills the payer message and applies the country chosen in the country picker after returning.
    LaunchedEffect(String(n(1871726738 - 457183629 - 44)).intern()) {
        // The payer message is prefilled only while blank, so typed or restored text is never
        // overwritten. The date comes from the device clock in the default locale at the moment
        // the effect runs.
        if (messageForPayer.isNullOrBlank()) {
            val today = SimpleDateFormat(
                String(datePatternChars((0x765e7292 xor 0x59d478a5) + 31)).intern(),
                Locale.getDefault(),
            ).format(Date())
            messageForPayer = String(messagePrefixChars((-102 - 596294102) xor 0xb85b86f4.toInt())).intern() + today
        }

        // The effect returns here unless the picker yields a country, so the scroll restore,
        // country update and template check run only after coming back from the country picker.
        val pendingCountry = CountryPickerScreenData.consumePendingCountry() ?: return@LaunchedEffect
        // This scrolls back to the offset saved in navigateToCountryPicker.
        scrollState.animateScrollTo(FpoPaymentScreenData.scrollPosition)

        // Any target other than Recipient updates the bank country.
        when (FpoPaymentScreenData.countryTarget) {
            FpoPaymentScreenData.CountrySelectionTargetType.Recipient -> recipientCountry = pendingCountry
            else -> bankCountry = pendingCountry
        }
        checkTemplateDataChanged()
        onResetDataAfterReturn()
    }

    // Keyed on swiftValid, so this runs again each time the validity result changes. When it is
    // true, the Swift tab is left for NonSwift, because isSwiftValid never passes while swiftValid
    // is true.
    LaunchedEffect(swiftValidityParams?.swiftValid) {
        if (swiftValidityParams?.swiftValid == true) {
            // This guard skips the callback when NonSwift is already selected.
            if (selectedBankCodeFormatTab != FpoBankCodeFormatType.NonSwift) {
                onBankCodeFormatChanged(FpoBankCodeFormatType.NonSwift)
            }
        }
    }

    val bottomSheetConfig = rememberBottomSheetConfig(
        {
            PaymentScreenContentChargesType(chargesType, onChargesTypeSelected)
        },
        {},
        {},
        bottomSheetScaffoldState,
    )
    val pageId = if (isSepa) PageId.APP_ACCOUNTS_FPO_SEPA_NEWPAYMENT2 else PageId.APP_ACCOUNTS_FPO_NEWPAYMENT2

    RbScaffold(
        modifier = Modifier,
        showTitleTypeBar = true,
        isLoading = false,
        navController = navController,
        onBackClick = { showLosingDataWarningDialog = true },
        title = formHeader,
        actionButtons = {
            val isCommonPartValid = {
                dueDateParams.initialDate != null &&
                    !recipientName.isNullOrBlank() &&
                    recipientCountry != null &&
                    !messageForPayee.isNullOrBlank() &&
                    !messageForPayer.isNullOrBlank()
            }
            val isExtendedPartValid = {
                recipientCountry != null && !recipientStreet.isNullOrBlank() && chargesType != null
            }
            val isSwiftValid = {
                !swift.isNullOrBlank() && swiftValidityParams?.swiftValid != true
            }
            val isFormValid = {
                when {
                    // The branch order matters. SEPA is checked first, so it ignores BIC detection
                    // and the tab. A detected BIC needs no bank code fields. Only the NonSwift tab
                    // requires bank name, country and address.
                    isSepa -> isCommonPartValid()
                    isBicDetected -> isCommonPartValid() && isExtendedPartValid()
                    selectedBankCodeFormatTab == FpoBankCodeFormatType.Swift ->
                        isCommonPartValid() && isExtendedPartValid() && isSwiftValid()
                    else -> isCommonPartValid() && isExtendedPartValid() &&
                        !bankName.isNullOrBlank() && bankCountry != null && !bankAddress.isNullOrBlank()
                }
            }

            PrimaryButton(
                text = stringResource(
                    if (isTemplateMode) R.string.payment_templates_button_save else R.string.payment_button_next
                ),
                buttonState = if (swiftValidityParams?.isLoading != true && isFormValid()) {
                    // The button is enabled only when validity is not loading and the form is
                    // valid. Null swiftValidityParams counts as not loading.
                    ButtonState.Default
                } else {
                    ButtonState.Disabled
                },
                onClick = {
                    prepareToLeaveScreen()
                    if (isTemplateMode) {
                        // In template mode, saving returns to the previous screen. Otherwise the
                        // click only hands the data to onUpdatePaymentData.
                        navController.navigateBack()
                    }
                },
            )
        },
        bottomSheetConfig = bottomSheetConfig,
        pageId = pageId,
        content = { _ ->
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(UnifiedDesignSystemTheme.colors.background)
                    .verticalScroll(scrollState)
            ) {
                // Street and city are built once so they can be shown in the mandatory section for
                // non-SEPA or in the optional section for SEPA. The isSepa checks keep them from
                // appearing twice.
                val streetComponent: @Composable () -> Unit = {
                    OutlinedTextField(
                        value = recipientStreet.orEmpty(),
                        onValueChange = {
                            recipientStreet = it
                            checkTemplateDataChanged()
                        },
                    )
                }
                val cityComponent: @Composable () -> Unit = {
                    OutlinedTextField(
                        value = recipientCity.orEmpty(),
                        onValueChange = {
                            recipientCity = it
                            checkTemplateDataChanged()
                        },
                    )
                }
                val messageForPayeeComponent: @Composable () -> Unit = {
                    OutlinedTextField(
                        value = messageForPayee.orEmpty(),
                        onValueChange = {
                            messageForPayee = it
                            checkTemplateDataChanged()
                        },
                    )
                }
                val beneficiaryCountryLabel = stringResource(R.string.FPO_payment_form_label_beneficiary_country)

                PaymentLayout(
                    title = stringResource(R.string.FPO_payment_form_label_mandatory_details),
                    headerSize = WidgetHeaderSize.Large,
                ) {
                    OutlinedTextField(
                        value = recipientName.orEmpty(),
                        onValueChange = {
                            recipientName = it
                            checkTemplateDataChanged()
                        },
                    )
                    TextButton(
                        onClick = {
                            navigateToCountryPicker(
                                beneficiaryCountryLabel,
                                recipientCountry,
                                FpoPaymentScreenData.CountrySelectionTargetType.Recipient,
                            )
                        },
                    ) {
                        Text(beneficiaryCountryLabel)
                    }
                    if (!isSepa) {
                        streetComponent()
                        cityComponent()
                    }
                    if (!isSepa && !isBicDetected) {
                        Row {
                            // The order of tabs sets the order of the radio buttons.
                            tabs.forEach { tab ->
                                RadioButton(
                                    selected = tab == selectedBankCodeFormatTab,
                                    onClick = { onBankCodeFormatChanged(tab) },
                                )
                            }
                        }
                        if (selectedBankCodeFormatTab == FpoBankCodeFormatType.Swift) {
                            // Edits to swift, bank name and bank address do not trigger
                            // checkTemplateDataChanged.
                            OutlinedTextField(
                                value = swift.orEmpty(),
                                onValueChange = { swift = it },
                            )
                        } else {
                            OutlinedTextField(
                                value = bankName.orEmpty(),
                                onValueChange = { bankName = it },
                            )
                            OutlinedTextField(
                                value = bankAddress.orEmpty(),
                                onValueChange = { bankAddress = it },
                            )
                        }
                    }
                    TextButton(
                        onClick = {
                            focusManager.clearFocus()
                            showChargesTypeBottomSheet = true
                        },
                    ) {
                        Text(chargesType.toString())
                    }
                    messageForPayeeComponent()
                }

                PaymentLayout {
                    Switch(
                        checked = isOtherDataOpen,
                        onCheckedChange = {
                            focusManager.clearFocus()
                            onOpenOtherData(it)
                        },
                    )
                    if (isOtherDataOpen) {
                        if (isSepa) {
                            streetComponent()
                            cityComponent()
                        }
                        OutlinedTextField(
                            value = messageForPayer.orEmpty(),
                            onValueChange = {
                                messageForPayer = it
                                checkTemplateDataChanged()
                            },
                        )
                    }
                }
            }
        },
    )

    // Confirming goes back without prepareToLeaveScreen, so the edits on this screen are not
    // written to paymentData.
    if (showLosingDataWarningDialog) {
        val title = stringResource(R.string.FPO_payment_form_return_warning_heading)
        val description = stringResource(R.string.FPO_payment_form_return_warning_text)
        val cancelButtonText = stringResource(R.string.FPO_payment_form_return_warning_button_no)
        val confirmButtonText = stringResource(R.string.FPO_payment_form_return_warning_button_yes)

        confirmDialog(
            title = title,
            description = description,
            cancelButtonText = cancelButtonText,
            confirmButtonText = confirmButtonText,
            onDismissAction = { showLosingDataWarningDialog = false },
            onConfirmAction = {
                showLosingDataWarningDialog = false
                navController.navigateBack()
            },
        )
    }
}

/**
 * Builds the 3-character prefix placed before the date in the default payer message.
 */
private fun messagePrefixChars(i: Int): CharArray {
    val cs = CharArray(3)
    cs[1] = (0xffffc302.toInt() xor i).toChar()
    cs[2] = (cs[1].code xor 0x77).toChar()
    cs[0] = (cs[2].code xor 0).toChar()
    return cs
}

/**
 * Builds the 12-character pattern passed to SimpleDateFormat for the payer message date.
 */
private fun datePatternChars(i: Int): CharArray {
    val cs = CharArray(12)
    cs[9] = (0xa1e xor i).toChar()
    cs[6] = (cs[9].code xor 0x2c).toChar()
    cs[2] = (cs[6].code xor 0x1d).toChar()
    cs[1] = (cs[9].code xor 0x31).toChar()
    cs[8] = (cs[2].code xor 0x31).toChar()
    cs[5] = (cs[8].code xor 5).toChar()
    cs[10] = (cs[8].code xor 0x25).toChar()
    cs[11] = (cs[2].code xor 0x14).toChar()
    cs[4] = (cs[9].code xor 5).toChar()
    cs[3] = (cs[10].code xor 0x14).toChar()
    cs[0] = (cs[3].code xor 0).toChar()
    cs[7] = (cs[2].code xor 0x1d).toChar()
    return cs
}
