/*
 * Drives the third step of the new-appointment flow, where the user picks a date, a time slot and
 * then an advisor. NewAppointmentPage3Screen observes the view model's LiveData and packs the
 * values and forwarding callbacks into DateParams, TimeSlotsParams and AdvisorsParams.
 * AppointmentContent renders one of three things: a loading indicator, an empty state, or the date
 * section, slot list and advisor list. Choosing a slot scrolls the page down to the advisors. The
 * continue button is enabled once an advisor is set. SelectDatePicker opens a DatePicker dialog
 * from a select field, and TimeSlots lays the slots out two per row.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.evnorix.rbcz.composable.feature.appointments.create.NewAppointmentCommonPage
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorix.rbcz.api.model.appointments.Advisor
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId
import java.util.Date
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.select.SelectInputTrailing
import com.garmeren.mobrix.design.input.select.SelectInputWithMessage
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.DateFilter
import com.evnorix.rbcz.composable.common.components.DatePicker
import com.evnorix.rbcz.util.FormattingUtils
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import com.evnorix.rbcz.api.model.appointments.TimeSlot

/**
 * Stateless apart from the scroll state and a remembered offset; every value it shows and every
 * change it requests flows in and out through the three parameter holders, so the caller owns all
 * selection state.
 */
@Composable
internal fun AppointmentContent(
    navController: NavHostController,
    dateParams: DateParams,
    timeSlotsParams: TimeSlotsParams,
    advisorsParams: AdvisorsParams,
) {
    // The same scrollState is passed to NewAppointmentCommonPage, so the animated scroll below
    // moves the page's own scroll container.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Where the advisors list starts, so the page can scroll to it once a slot is picked.
    var listOfAdvisorsYPosition by remember { mutableIntStateOf(0) }

    // Restarts whenever the selected slot changes, and scrolls only when a slot is set, so
    // clearing the selection leaves the page where it is. The animation runs in the remembered
    // scope rather than the effect's scope, so a later key change does not cancel it; only leaving
    // composition does.
    LaunchedEffect(key1 = timeSlotsParams.selectedSlot) {
        if (timeSlotsParams.selectedSlot != null) {
            coroutineScope.launch {
                scrollState.animateScrollTo(listOfAdvisorsYPosition)
            }
        }
    }

    // Page 3 of the flow; the button stays disabled while advisorsParams.advisor is null, so the
    // user cannot reach page 4 without choosing an advisor.
    NewAppointmentCommonPage(
        controller = navController,
        scrollState = scrollState,
        title = stringResource(id = R.string.appointments_new_title),
        page = 3,
        showPageNumber = true,
        stepText = stringResource(id = R.string.appointments_new_appointment_label),
        buttonText = stringResource(R.string.appointments_new_appointment_button_continue),
        buttonState = if (advisorsParams.advisor == null) ButtonState.Disabled else ButtonState.Default,
        onButtonClick = { navController.navigate(NavigationScreen.NewAppointmentPage4.route) },
        leaveMessageTitle = stringResource(R.string.appointments_new_message_leave_title),
        leaveMessageText = stringResource(R.string.appointments_new_message_leave),
    ) {
        // The loading check comes first, so a pending request hides the content even when dates
        // were loaded earlier.
        if (timeSlotsParams.isLoading) {
            SmallLoading(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium))
        } else if (dateParams.availableDates.isNullOrEmpty()) {
            EmptyState(
                text = stringResource(R.string.appointments_new_error_no_slots),
                modifier = Modifier
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.medium)
                    .padding(top = UnifiedDesignSystemTheme.spaces.large),
            )
        } else {
            // The column's height is recorded only while no slot is selected; at that moment the
            // column holds just the date header and slot list, so its height is where the advisor
            // section will begin. For example, if the column is 800 px tall before the selection,
            // the scroll targets 800. Once a slot is chosen the value freezes, so the advisor list
            // growing the column does not move the target.
            Column(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    if (timeSlotsParams.selectedSlot == null) {
                        listOfAdvisorsYPosition = coordinates.size.height
                    }
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HeaderWidget(
                    title = stringResource(R.string.appointments_new_appointment_title_date),
                    size = WidgetHeaderSize.Large,
                ) {
                    DateParamsContent(dateParams = dateParams)
                }
                if (timeSlotsParams.slots != null)
                    TimeSlotList(
                        selected = timeSlotsParams.selectedSlot,
                        slots = timeSlotsParams.slots,
                        onSelect = timeSlotsParams.onSlotSelected,
                    )
                // Advisors appear only when a slot is selected and the advisor list is non-null;
                // either missing hides the whole section.
                if (timeSlotsParams.selectedSlot != null)
                    if (advisorsParams.advisors != null) {
                        Advisors(
                            advisor = advisorsParams.advisor,
                            advisors = advisorsParams.advisors,
                            advisorSelected = advisorsParams.callback,
                        )
                    }
            }
        }
    }

}

/**
 * The advisors free at the selected slot, one radio row each; tapping a row reports its advisor.
 */
@Composable
private fun Advisors(
    advisor: Advisor?,
    advisors: List<Advisor>,
    advisorSelected: (Advisor) -> Unit,
) {
    // The divider is suppressed here, and rows below draw their own dividers between entries.
    HeaderWidget(
        title = stringResource(R.string.appointments_new_summary_label_banker),
        size = WidgetHeaderSize.Large,
        showDivider = false,
    ) {
        // Each row's radio is checked by comparing with the current advisor using ==, so the
        // selection highlight follows Advisor's equality. The last row gets no divider, and a null
        // name or languages text shows as empty.
        advisors.forEachIndexed { index, item ->
            ListCellUDS(
                label = ListCellUDSLabel.LabelCaption(item.name.orEmpty(), item.languagesString.orEmpty()),
                trailing = ListCellUDSTrailing.Radio(item == advisor),
                showDivider = index != advisors.lastIndex,
                onClick = AdvisorSelectCallback(advisorSelected, item),
            )
        }
    }
}

/**
 * Entry point for the screen; the view model comes from Hilt and holds all the state, so values
 * chosen here survive navigating to later pages and back while that view model lives.
 */
@Composable
fun NewAppointmentPage3Screen(
    navController: NavHostController,
    viewModel: NewAppointmentViewModel = hiltViewModel()
) {
    // submitting starts as false, so the first frame never shows the spinner; the other observed
    // values are null until the view model posts them.
    val submitting by viewModel.submitting.observeAsState(false)

    val selectedDate by viewModel.selectedDate.observeAsState()
    val startDate by viewModel.startDate.observeAsState()
    val endDate by viewModel.endDate.observeAsState()
    val enabledDates by viewModel.dates.observeAsState()

    val selectedTimeSlot by viewModel.selectedTimeSlot.observeAsState()
    val timeSlots by viewModel.timeSlots.observeAsState()

    val selectedAdvisor by viewModel.selectedAdvisor.observeAsState()
    val advisors by viewModel.advisors.observeAsState()

    // These lambdas only forward to view model setters; the new values come back through the
    // observed LiveData above and cause recomposition.
    val onSelectDate: (Date) -> Unit = {
        viewModel.setSelectedDate(it)
    }
    val onSelectTimeSlot: (Int) -> Unit = {
        viewModel.selectTimeSlot(it)
    }
    val onSelectAdvisor: (Advisor) -> Unit = {
        viewModel.setSelectedAdvisor(it)
    }

    // Load the time slots only when none has been picked yet
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so this runs once per view model instance and reads
        // selectedTimeSlot as it stands at launch. When the user comes back to this page with a
        // slot already chosen, no new fetch is started and the earlier slots stay.
        if (selectedTimeSlot == null) viewModel.fetchTimeSlots(PageId.APPOINTMENTS_NEW_TIMESLOT)
    }

    // The view model's submitting flag doubles as the slot list's loading state.
    AppointmentContent(
        navController = navController,
        dateParams = DateParams(
            selectedDate = selectedDate,
            firstDate = startDate,
            lastDate = endDate,
            availableDates = enabledDates,
            onDateSelected = onSelectDate
        ),
        timeSlotsParams = TimeSlotsParams(
            isLoading = submitting,
            selectedSlot = selectedTimeSlot,
            slots = timeSlots,
            onSlotSelected = onSelectTimeSlot
        ),
        advisorsParams = AdvisorsParams(
            advisor = selectedAdvisor,
            advisors = advisors,
            callback = onSelectAdvisor
        )
    )

    // This call sits in the composable body, so it runs again on every recomposition of this
    // function, not only when the page first appears.
    logPageView(PageId.APPOINTMENTS_NEW_TIMESLOT)
}

/**
 * Shows the chosen date in a read-only select field, and tapping the field or its calendar icon
 * opens a picker. The picker is limited to minDate..maxDate and to the dates in availableDays.
 */
@Composable
internal fun SelectDatePicker(
    selectedDate: Date?,
    availableDays: List<Date>,
    minDate: Date?,
    maxDate: Date?,
    onSelect: (Date) -> Unit,
) {
    // The picker's visibility is local UI state, destructured into its value and its setter.
    val (isPickerShown, setShowDatePicker) = remember { mutableStateOf(false) }
    // Remembered so the field and the trailing icon share one stable lambda across recompositions.
    val onOpen = remember(setShowDatePicker) { { setShowDatePicker(true) } }

    // A non-null date is formatted with the medium date format. Without a date, the field shows a
    // string built from fallbackValueChars and interned. The icon's contentDescription is built
    // the same way from trailingActionLabelChars; each helper appends the hex form of its integer
    // argument to a fixed prefix.
    SelectInputWithMessage(
        value = selectedDate?.let(FormattingUtils.getMediumDate()::format)
            ?: String(fallbackValueChars(635522802 + 1115950512 - 6)).intern(),
        label = stringResource(id = R.string.appointments_new_appointment_label_date),
        trailing = SelectInputTrailing.Action(
            painter = painterResource(id = R.drawable.ui_ic_calendar),
            contentDescription = String(trailingActionLabelChars(254891536 + 535129785 + 30)).intern(),
            tint = UnifiedDesignSystemTheme.colors.iconTint(),
            onClick = onOpen,
        ),
        backgroundColor = TextInputBackgroundColor.OnBaseline,
        onClick = onOpen,
    )
    // The DateFilter is created only while the picker is open, and rebuilt on each recomposition
    // from the current bounds and enabled days.
    if (isPickerShown) {
        val dateFilter = DateFilter(
            initialMinDate = minDate,
            initialMaxDate = maxDate,
            initialEnabledDates = availableDays,
        )
        // Both dismissing and choosing a date close the picker; only a choice reports a date to
        // the caller.
        DatePicker(
            selectedDate = selectedDate,
            dateFilter = dateFilter,
            title = stringResource(id = R.string.appointments_new_appointment_title_date),
            onDismiss = remember(setShowDatePicker) { { setShowDatePicker(false) } },
            onDateSelected = remember(onSelect, setShowDatePicker) {
                { date: Date ->
                    onSelect(date)
                    // The caller is notified before the picker closes, so the new date is handed
                    // over before the dialog leaves composition.
                    setShowDatePicker(false)
                }
            },
        )
    }
}

/**
 * Previews the state where a slot is already chosen and no advisors are loaded. In this state the
 * advisor section is hidden and the continue button is disabled.
 */
@Preview
@Composable
private fun SelectedDateContentPreview() {
    // Index 2 is selected below, so sampleTimeSlots must return at least three slots or the
    // preview throws.
    val timeSlots = sampleTimeSlots()

    designSystemTheme {
        AppointmentContent(
            navController = rememberNavController(),
            dateParams = DateParams(
                selectedDate = Date(),
                firstDate = null,
                lastDate = null,
                availableDates = listOf(Date()),
                onDateSelected = {},
            ),
            timeSlotsParams = TimeSlotsParams(
                isLoading = false,
                slots = timeSlots,
                selectedSlot = timeSlots[2],
                onSlotSelected = {},
            ),
            advisorsParams = AdvisorsParams(
                advisor = null,
                advisors = null,
                callback = {},
            ),
        )
    }
}

/**
 * Lays out the slots under a time header, two per row. Each cell reports its index into timeSlots
 * through onSelect rather than the slot itself. An empty list draws only the header.
 */
@Composable
internal fun TimeSlots(
    selectedTimeSlot: TimeSlot?,
    timeSlots: List<TimeSlot>,
    onSelect: (Int) -> Unit) {

    HeaderWidget(
        title = stringResource(R.string.appointments_new_appointment_title_time),
        null,
        size = WidgetHeaderSize.Large,
        showDivider = false
    ) {
        // The loop variable row holds the index of each row's first slot (0, 2, 4, ...), not a row
        // number.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Slots are laid out two per row; the second one may be missing for an odd count.
            for (row in 0 until timeSlots.size step 2) {
                // With five slots, rows start at 0, 2 and 4. The last row passes timeSlots[4] and
                // getOrNull(5), which is null.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                    TimeSlotPair(timeSlots.getOrNull(row), selectedTimeSlot, onSelect, row)
                    // The second cell receives row + 1 as its index, which may point past the list
                    // when that cell's slot is null.
                    TimeSlotPair(timeSlots.getOrNull(row + 1), selectedTimeSlot, onSelect, row + 1)
                }
            }
        }
    }
}

// Builds a one-character table from the given seed.
private fun decodeSingle(seed: Int): CharArray {
    val out = CharArray(1)
    out[0] = (seed xor 0x6C55).toChar()
    return out
}

// Builds a 14-character table, each entry derived from an earlier one.
private fun decodeShort(base: Int): CharArray {
    val tmp = CharArray(14)
    tmp[6] = (base xor 0x3BB5).toChar()
    tmp[1] = (tmp[6].code xor 0xA).toChar()
    tmp[5] = (tmp[1].code xor 0x2B).toChar()
    tmp[11] = (tmp[6].code xor 0x1B).toChar()
    tmp[12] = (tmp[1].code xor 0x4).toChar()
    tmp[10] = (tmp[5].code xor 0x22).toChar()
    tmp[3] = (tmp[6].code xor 0xE).toChar()
    tmp[8] = (tmp[1].code xor 0xA).toChar()
    tmp[4] = (tmp[12].code xor 0x41).toChar()
    tmp[7] = (tmp[8].code xor 0x1C).toChar()
    tmp[13] = (tmp[6].code xor 0x1).toChar()
    tmp[2] = (tmp[10].code xor 0x1C).toChar()
    tmp[0] = (tmp[5].code xor 0x1E).toChar()
    tmp[9] = (tmp[1].code xor 0xD).toChar()
    return tmp
}

// Builds a 124-character table, each entry derived from an earlier one.
private fun decodeLong(key: Int): CharArray {
    val tmp = CharArray(124)
    tmp[76] = (key xor 0x68B8).toChar()
    tmp[27] = (tmp[76].code xor 0x5D).toChar()
    tmp[111] = (tmp[76].code xor 0x10).toChar()
    tmp[70] = (tmp[27].code xor 0x43).toChar()
    tmp[23] = (tmp[70].code xor 0xC).toChar()
    tmp[59] = (tmp[23].code xor 0xE).toChar()
    tmp[103] = (tmp[23].code xor 0xF).toChar()
    tmp[91] = (tmp[27].code xor 0x60).toChar()
    tmp[97] = (tmp[91].code xor 0x21).toChar()
    tmp[84] = (tmp[59].code xor 0x2).toChar()
    tmp[116] = (tmp[23].code xor 0x4F).toChar()
    tmp[44] = (tmp[23].code xor 0x4).toChar()
    tmp[12] = (tmp[23].code xor 0x13).toChar()
    tmp[29] = (tmp[103].code xor 0xB).toChar()
    tmp[100] = (tmp[70].code xor 0x19).toChar()
    tmp[55] = (tmp[44].code xor 0x4B).toChar()
    tmp[80] = (tmp[103].code xor 0x0).toChar()
    tmp[10] = (tmp[55].code xor 0x57).toChar()
    tmp[122] = (tmp[116].code xor 0x16).toChar()
    tmp[120] = (tmp[12].code xor 0x40).toChar()
    tmp[51] = (tmp[23].code xor 0x4).toChar()
    tmp[1] = (tmp[12].code xor 0x1D).toChar()
    tmp[4] = (tmp[84].code xor 0x17).toChar()
    tmp[90] = (tmp[59].code xor 0x47).toChar()
    tmp[6] = (tmp[44].code xor 0xB).toChar()
    tmp[7] = (tmp[6].code xor 0x1A).toChar()
    tmp[83] = (tmp[27].code xor 0x57).toChar()
    tmp[79] = (tmp[84].code xor 0xC).toChar()
    tmp[39] = (tmp[12].code xor 0x1D).toChar()
    tmp[22] = (tmp[12].code xor 0x1).toChar()
    tmp[68] = (tmp[44].code xor 0x31).toChar()
    tmp[95] = (tmp[76].code xor 0x3).toChar()
    tmp[9] = (tmp[83].code xor 0xD).toChar()
    tmp[92] = (tmp[39].code xor 0xA).toChar()
    tmp[35] = (tmp[1].code xor 0x41).toChar()
    tmp[2] = (tmp[68].code xor 0x39).toChar()
    tmp[41] = (tmp[51].code xor 0xB).toChar()
    tmp[5] = (tmp[44].code xor 0x0).toChar()
    tmp[57] = (tmp[92].code xor 0x15).toChar()
    tmp[50] = (tmp[27].code xor 0x5C).toChar()
    tmp[87] = (tmp[100].code xor 0x7).toChar()
    tmp[47] = (tmp[4].code xor 0x9).toChar()
    tmp[14] = (tmp[76].code xor 0x10).toChar()
    tmp[86] = (tmp[57].code xor 0x5).toChar()
    tmp[88] = (tmp[90].code xor 0x16).toChar()
    tmp[43] = (tmp[5].code xor 0x8).toChar()
    tmp[15] = (tmp[12].code xor 0x8).toChar()
    tmp[16] = (tmp[39].code xor 0x41).toChar()
    tmp[99] = (tmp[68].code xor 0x3A).toChar()
    tmp[121] = (tmp[9].code xor 0x43).toChar()
    tmp[52] = (tmp[15].code xor 0x1B).toChar()
    tmp[123] = (tmp[47].code xor 0x5A).toChar()
    tmp[115] = (tmp[70].code xor 0x3).toChar()
    tmp[54] = (tmp[100].code xor 0x11).toChar()
    tmp[113] = (tmp[115].code xor 0xB).toChar()
    tmp[45] = (tmp[29].code xor 0xB).toChar()
    tmp[20] = (tmp[52].code xor 0x11).toChar()
    tmp[60] = (tmp[41].code xor 0x7).toChar()
    tmp[81] = (tmp[29].code xor 0xA).toChar()
    tmp[3] = (tmp[79].code xor 0x4F).toChar()
    tmp[25] = (tmp[44].code xor 0x9).toChar()
    tmp[28] = (tmp[83].code xor 0x1F).toChar()
    tmp[117] = (tmp[103].code xor 0x5).toChar()
    tmp[94] = (tmp[70].code xor 0x2C).toChar()
    tmp[30] = (tmp[23].code xor 0x0).toChar()
    tmp[82] = (tmp[52].code xor 0xF).toChar()
    tmp[62] = (tmp[88].code xor 0x4A).toChar()
    tmp[75] = (tmp[94].code xor 0x35).toChar()
    tmp[112] = (tmp[7].code xor 0x6).toChar()
    tmp[56] = (tmp[51].code xor 0x4).toChar()
    tmp[66] = (tmp[97].code xor 0x1B).toChar()
    tmp[78] = (tmp[90].code xor 0x14).toChar()
    tmp[77] = (tmp[92].code xor 0x4B).toChar()
    tmp[98] = (tmp[52].code xor 0x8).toChar()
    tmp[69] = (tmp[95].code xor 0x19).toChar()
    tmp[67] = (tmp[20].code xor 0x5E).toChar()
    tmp[36] = (tmp[41].code xor 0xF).toChar()
    tmp[110] = (tmp[22].code xor 0x20).toChar()
    tmp[109] = (tmp[39].code xor 0x5C).toChar()
    tmp[104] = (tmp[94].code xor 0x35).toChar()
    tmp[53] = (tmp[100].code xor 0x0).toChar()
    tmp[49] = (tmp[56].code xor 0x2).toChar()
    tmp[58] = (tmp[59].code xor 0x1F).toChar()
    tmp[33] = (tmp[28].code xor 0x14).toChar()
    tmp[72] = (tmp[94].code xor 0x12).toChar()
    tmp[106] = (tmp[123].code xor 0x48).toChar()
    tmp[17] = (tmp[95].code xor 0x13).toChar()
    tmp[74] = (tmp[84].code xor 0x2).toChar()
    tmp[21] = (tmp[74].code xor 0x0).toChar()
    tmp[101] = (tmp[6].code xor 0x3).toChar()
    tmp[24] = (tmp[27].code xor 0x4C).toChar()
    tmp[108] = (tmp[50].code xor 0x17).toChar()
    tmp[118] = (tmp[25].code xor 0x18).toChar()
    tmp[64] = (tmp[87].code xor 0x16).toChar()
    tmp[37] = (tmp[16].code xor 0x5E).toChar()
    tmp[31] = (tmp[59].code xor 0x1B).toChar()
    tmp[114] = (tmp[76].code xor 0x16).toChar()
    tmp[96] = (tmp[101].code xor 0x1D).toChar()
    tmp[102] = (tmp[118].code xor 0x11).toChar()
    tmp[8] = (tmp[47].code xor 0x1A).toChar()
    tmp[73] = (tmp[3].code xor 0x42).toChar()
    tmp[38] = (tmp[12].code xor 0x2).toChar()
    tmp[19] = (tmp[33].code xor 0x1F).toChar()
    tmp[61] = (tmp[67].code xor 0x40).toChar()
    tmp[63] = (tmp[10].code xor 0x14).toChar()
    tmp[40] = (tmp[70].code xor 0x4).toChar()
    tmp[93] = (tmp[55].code xor 0x59).toChar()
    tmp[32] = (tmp[24].code xor 0x17).toChar()
    tmp[65] = (tmp[29].code xor 0xB).toChar()
    tmp[0] = (tmp[118].code xor 0x17).toChar()
    tmp[105] = (tmp[113].code xor 0x35).toChar()
    tmp[13] = (tmp[40].code xor 0xB).toChar()
    tmp[71] = (tmp[76].code xor 0x16).toChar()
    tmp[48] = (tmp[74].code xor 0x41).toChar()
    tmp[42] = (tmp[95].code xor 0x4).toChar()
    tmp[46] = (tmp[116].code xor 0x5A).toChar()
    tmp[89] = (tmp[113].code xor 0x45).toChar()
    tmp[107] = (tmp[106].code xor 0x6).toChar()
    tmp[34] = (tmp[83].code xor 0x1C).toChar()
    tmp[18] = (tmp[87].code xor 0x1C).toChar()
    tmp[11] = (tmp[87].code xor 0x5D).toChar()
    tmp[119] = (tmp[11].code xor 0x14).toChar()
    tmp[85] = (tmp[6].code xor 0x1).toChar()
    tmp[26] = (tmp[34].code xor 0x0).toChar()
    return tmp
}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun fallbackValueChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun trailingActionLabelChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
