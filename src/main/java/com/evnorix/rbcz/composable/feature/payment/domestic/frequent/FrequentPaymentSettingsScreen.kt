/*
 * Shows a form for a frequent domestic payment with a name, a frequency picked from a bottom
 * sheet, a start date and an optional end date, and lets the user continue only when the input is
 * valid. Each edit goes to the view model at once for checking, and the screen reads values and
 * errors back from its LiveData, except the name, which is also kept locally. On continue, the
 * name, dates and frequency code are saved to the view model before the caller's onContinue runs.
 * The helpers below draw the shared text field and a date field that opens a calendar dialog.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic.frequent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch
import java.util.Date
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.window.Dialog
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.input.TextInputUDS
import com.evnorix.rbcz.composable.common.components.DatePickerWidget

/**
 * Displays given labels and sheet data unchanged. The end date row appears only when
 * endDateFieldLabel is non-null, and unlimitedLabel is used only in that row.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun FrequentPaymentSettingsScreen(
    navController: NavHostController,
    viewModel: FrequentPaymentSettingsViewModel = hiltViewModel(),
    title: String,
    header: String,
    nameFieldLabel: String,
    frequencyFieldLabel: String,
    frequencyDialogData: FrequencyDialogData,
    startDateFieldLabel: String,
    endDateFieldLabel: String? = null,
    unlimitedLabel: String,
    buttonText: String,
    onContinue: () -> Unit,
) {
    // Until the LiveData emits, the initial value false is used, so the scaffold shows no loading
    // state on first composition.
    val isLoading by viewModel.loading.observeAsState(false)
    val frequentPaymentTO = viewModel.paymentData
    // Seeded once from paymentData.branchCode. Because remember has no key, later changes to
    // paymentData do not reset what the user has typed.
    var messageForMe by remember { mutableStateOf(frequentPaymentTO.branchCode) }
    val errorMessageForMe by viewModel.errorMessageForMe.observeAsState()
    // This holds the frequency code. It is compared with each sheet item's label and passed to
    // savePaymentData, while the label below is only what the field displays.
    val selectedFrequencyCodeStr by viewModel.inputValueLiveData().observeAsState()
    val selectedFrequencyLabel by viewModel.formattedValueLiveData().observeAsState()
    val startDate by viewModel.startDate.observeAsState()
    val startDateStr by viewModel.startDateStr.observeAsState()
    val errorStartDate by viewModel.startErrorLiveData().observeAsState()
    val endDate by viewModel.endDate.observeAsState()
    val endDateStr by viewModel.endDateStr.observeAsState()
    val errorEndDate by viewModel.endErrorLiveData().observeAsState()
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    // Starts hidden. The same state drives the scaffold's sheet, the frequency field that opens it
    // and the arrow that shows whether it is open.
    val sheetState = rememberBottomSheetStateUDS(
        initialValue = SheetValue.Hidden,
    )
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // Clears focus first so no field keeps the keyboard open, then saves. A null name or frequency
    // code is saved as an empty string, and the dates are saved as they are, so endDate may be
    // null.
    val prepareToLeaveScreen = {
        focusManager.clearFocus()
        viewModel.savePaymentData(
            messageForMe?:String(),
            startDate,
            endDate,
            selectedFrequencyCodeStr.orEmpty()
        )
    }

    // Updates local state and validates on every keystroke, so errorMessageForMe changes as the
    // user types.
    val onMessageForMeChanged = { value: String ->
        messageForMe = value
        viewModel.validateMeInput(value)
    }

    // Passes the picked date on its own rather than the observed startDate, because the observed
    // value is not updated until the next recomposition. Validating with it would check the old
    // start date.
    val onStartDateSelected: (date: Date) -> Unit = { date ->
        viewModel.updateStartDate(date)
        // checkEndDate compares (start, end) and sets the start date's error.
        viewModel.checkEndDate(date, endDate)
    }

    // Uses the picked date for the same reason, paired with the start date seen in this
    // composition.
    val onEndDateSelected: (date: Date) -> Unit = { date ->
        viewModel.updateEndDate(date)
        // checkStartDate compares (start, end) and sets the end date's error.
        viewModel.checkStartDate(startDate, date)
    }

    // Ignores its argument and clears the end date. It then re-runs the check with a null end, so
    // an end-date error left from a previous pick can be cleared.
    val onUnlimitedButtonClicked: (date: Date?) -> Unit = { _ ->
        viewModel.updateEndDate(null)
        viewModel.checkStartDate(startDate, null)
    }

    // If frequencyDialogData.items is null, the sheet shows no cells, only the spacer. A null
    // close text or title becomes an empty string.
    val sheetConfig = bottomSheetConfig(
        content = {
            frequencyDialogData.items?.forEach { item ->
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(item.value),
                    trailing = if (selectedFrequencyCodeStr != item.label) ListCellUDSTrailing.None
                    else ListCellUDSTrailing.Icon(
                        painter = painterResource(id = R.drawable.ui_ic_checkmark_outlined),
                        contentDescription = String(encodedIconDescription(727510783 + 1250127462 - 81)),
                        tint = UnifiedDesignSystemTheme.colors.iconAccent
                    ),
                    onListCellClick = {
                        coroutineScope.launch {
                            // The new code is stored only after hide returns inside the coroutine,
                            // so the sheet closes before the field's text changes.
                            bottomSheetScaffoldState.bottomSheetState.hide()
                            viewModel.setInputValue(item.label)
                        }
                    }
                )
            }
            Box(
                modifier = Modifier
                    .height(UnifiedDesignSystemTheme.spaces.large)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {}
        },
        footer = {
            buttonUDSAnimated(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.medium),
                text = frequencyDialogData.closeText ?: String(),
                style = ButtonStyle.Outlined,
                onClick = {
                    coroutineScope.launch {
                        // Closes the sheet without touching the selection.
                        bottomSheetScaffoldState.bottomSheetState.hide()
                    }
                }
            )
        },
        header = {
            BottomSheetHeaderWithBackground(
                title = BarTitle.TextBarTitle(frequencyDialogData.title ?: String())
            )
        },
        scaffoldState = bottomSheetScaffoldState,
    )

    // The main button is enabled only when the name is non-blank, a frequency code is set, there
    // is no name error, a start date exists, and there are no start or end date errors. For
    // example, name "Rent" with a frequency picked but no start date stays Disabled. A null end
    // date, meaning unlimited, still allows continuing.
    RbScaffold(
        modifier = Modifier,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = title,
        footer = {
            ScaffoldMainButton(
                text = buttonText,
                buttonState = if (!messageForMe.isNullOrBlank() &&
                    !selectedFrequencyCodeStr.isNullOrBlank() &&
                    errorMessageForMe.isNullOrBlank() &&
                    startDate != null &&
                    errorStartDate.isNullOrBlank() &&
                    errorEndDate.isNullOrBlank()
                ) ButtonState.Default else ButtonState.Disabled,
                onClick = {
                    prepareToLeaveScreen.invoke()
                    onContinue.invoke()
                }
            )
        },
        loading = isLoading!!,
        bottomSheetConfig = sheetConfig,
        content = { _ ->
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(UnifiedDesignSystemTheme.colors.backgroundSecondary)
                    .verticalScroll(rememberScrollState())
            ) {
                // This inner Column only repeats the outer background around the card.
                Column(
                    modifier = Modifier.background(UnifiedDesignSystemTheme.colors.backgroundSecondary)
                ) {
                    PaymentCard(
                        title = header,
                        headerSize = WidgetHeaderSize.Large
                    ) {
                        // Places the fields 20dp apart inside the card.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(20.dp)
                        ) {
                            // Name
                            RbTextField(
                                value = messageForMe,
                                onValueChange = onMessageForMeChanged,
                                label = nameFieldLabel,
                                error = errorMessageForMe,
                                maxLines = 2,
                                onActionDone = {
                                    focusManager.clearFocus()
                                }
                            )
                            // Frequency
                            RbTextField(
                                value = selectedFrequencyLabel,
                                label = frequencyFieldLabel,
                                onClick = {
                                    coroutineScope.launch {
                                        // Opens the sheet to its partially expanded state, not
                                        // fully expanded.
                                        bottomSheetScaffoldState.bottomSheetState.partialExpand()
                                    }
                                },
                                readOnly = true,
                                trailingIcon = {
                                    val rotation = if (bottomSheetScaffoldState.bottomSheetState.currentValue != SheetValue.Hidden) -90f else 90f
                                    Box(
                                        modifier = Modifier.graphicsLayer {
                                            // The angle is -90 while the sheet is in any state
                                            // other than Hidden and 90 while it is hidden, so the
                                            // arrow flips by half a turn when the sheet opens or
                                            // closes.
                                            rotationZ = rotation
                                        } ) {
                                        // The arrow is decorative, so it has no content
                                        // description.
                                        Icon(
                                            imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                                            contentDescription = null
                                        )
                                    }
                                }
                            )
                            // Start Date
                            DatePickerTextField(
                                value = startDateStr,
                                initialDate = startDate,
                                label = startDateFieldLabel,
                                error = errorStartDate,
                                onDateSelected = onStartDateSelected,
                                onUnlimitedClicked = { }
                            )
                            // End Date
                            endDateFieldLabel?.let {
                                // The calendar opens on the end date if one is set, otherwise on
                                // the start date. If neither is set, DatePickerTextField falls
                                // back to today.
                                DatePickerTextField(
                                    value = endDateStr,
                                    initialDate = endDate ?: startDate,
                                    label = endDateFieldLabel,
                                    error = errorEndDate,
                                    showButtonUnlimited = true,
                                    unlimitedButtonText = unlimitedLabel,
                                    onUnlimitedClicked = onUnlimitedButtonClicked,
                                    onDateSelected = onEndDateSelected,
                                )
                            }
                        }
                    }
                }
            }
        },
    )
}

// Builds the checkmark icon's content description from its encoded form.
private fun encodedIconDescription(seed: Int): CharArray {
    // All 24 slots are written exactly once below.
    val cs = CharArray(24)
    // Reads a slot that must already be written, so the order of the assignments matters. Reading
    // an unwritten slot would return the zero char.
    fun mix(from: Int, key: Int) = (cs[from].code xor key).toChar()
    // This is the only slot that uses the seed, and toChar keeps the low 16 bits of the result.
    // Every other slot is derived from it through chains of mix, so a different seed changes every
    // char.
    cs[17] = (0x5d6d xor seed).toChar()
    cs[3] = mix(17, 0x1c)
    cs[19] = mix(3, 6)
    cs[18] = mix(3, 0x3a)
    cs[13] = mix(17, 0xc)
    cs[0] = mix(13, 6)
    cs[21] = mix(18, 0x3a)
    cs[20] = mix(21, 0xd)
    cs[15] = mix(18, 0x31)
    cs[11] = mix(0, 0x16)
    // A key of 0 copies the source char unchanged. The same holds for slot 14 from slot 1.
    cs[4] = mix(19, 0)
    cs[7] = mix(4, 7)
    cs[6] = mix(20, 0xd)
    cs[16] = mix(17, 0x1a)
    cs[23] = mix(3, 0xe)
    cs[8] = mix(15, 0x31)
    cs[1] = mix(17, 0x1c)
    cs[10] = mix(4, 0x11)
    cs[14] = mix(1, 0)
    cs[2] = mix(3, 9)
    cs[12] = mix(14, 0x14)
    cs[5] = mix(21, 0x11)
    cs[22] = mix(10, 0x11)
    cs[9] = mix(2, 0xa)
    // Returns the raw array, which the caller wraps in a String.
    return cs
}

/**
 * A text field of the form: an error under it, Done closes the keyboard; a read-only field with
 * [onClick] reacts to a tap anywhere on it (it opens a picker).
 */
@Composable
private fun RbTextField(
    value: String?,
    label: String,
    onValueChange: (String) -> Unit = {},
    error: String? = null,
    maxLines: Int = 1,
    readOnly: Boolean = false,
    onClick: (() -> Unit)? = null,
    onActionDone: (() -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The Box stacks the optional icon and the tap overlay on top of the input.
    Box {
        // The error message and the Danger state use the same non-blank test, so a blank error
        // string looks the same as no error. Done always shows as the IME action, even when
        // onActionDone is null.
        TextInputUDS(
            value = value.orEmpty(),
            onValueChange = onValueChange,
            label = label,
            modifier = Modifier.fillMaxWidth(),
            message = error?.takeIf { it.isNotBlank() }?.let { TextInputMessage.ErrorMessage(it, null) },
            state = if (error.isNullOrBlank()) TextInputState.Default else TextInputState.Danger,
            readOnly = readOnly,
            singleLine = maxLines == 1,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onActionDone?.invoke() }),
        )
        // Drawn over the input's top-end corner with medium padding, not inside the input's own
        // layout.
        trailingIcon?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(UnifiedDesignSystemTheme.spaces.medium),
            ) { it() }
        }
        // Added last, so it covers both the input and the icon and takes every tap on the field,
        // including taps on the icon. Without onClick, the input receives touches normally.
        onClick?.let { Box(modifier = Modifier.matchParentSize().clickable(onClick = it)) }
    }
}

/**
 * A read-only date field: a tap opens a calendar starting on [initialDate] (today without one); a
 * picked day is reported through [onDateSelected]. With [showButtonUnlimited] the calendar offers
 * a button that reports "no date" through [onUnlimitedClicked].
 */
@Composable
private fun DatePickerTextField(
    value: String?,
    initialDate: Date?,
    label: String,
    error: String?,
    onDateSelected: (Date) -> Unit,
    onUnlimitedClicked: (Date?) -> Unit,
    showButtonUnlimited: Boolean = false,
    unlimitedButtonText: String? = null,
) {
    // Each date field keeps its own flag, so opening one field's calendar does not affect the
    // other.
    var pickerVisible by remember { mutableStateOf(false) }
    RbTextField(
        value = value,
        label = label,
        error = error,
        readOnly = true,
        onClick = { pickerVisible = true },
    )
    // Dismissing the dialog by tapping outside it or pressing back only hides it, and reports no
    // date.
    if (pickerVisible) {
        Dialog(onDismissRequest = { pickerVisible = false }) {
            Column(
                modifier = Modifier
                    .background(UnifiedDesignSystemTheme.colors.background)
                    .padding(UnifiedDesignSystemTheme.spaces.medium),
            ) {
                // The dialog is closed before the date is reported, so the callback runs with the
                // picker already hidden.
                DatePickerWidget(date = initialDate ?: Date()) { date ->
                    pickerVisible = false
                    onDateSelected(date)
                }
                // Needs both the flag and non-null text, so the start date field, which passes
                // neither, never shows this button.
                if (showButtonUnlimited && unlimitedButtonText != null) {
                    buttonUDSAnimated(
                        modifier = Modifier.fillMaxWidth(),
                        text = unlimitedButtonText,
                        style = ButtonStyle.Outlined,
                        onClick = {
                            pickerVisible = false
                            onUnlimitedClicked(null)
                        },
                    )
                }
            }
        }
    }
}
