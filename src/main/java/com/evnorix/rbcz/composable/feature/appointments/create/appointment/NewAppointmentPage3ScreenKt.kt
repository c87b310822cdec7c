/*
 * Builds Compose previews for the appointment step where the user picks a date, a time slot and an
 * advisor, plus thin composable wrappers and the chip that draws one time slot. The previews
 * create sample TimeSlot and Advisor lists at call time and pass them to AppointmentContent inside
 * designSystemTheme through DateParams, TimeSlotsParams and AdvisorsParams. Every sample label,
 * id, name and flag key is built from int keys by private char-building helpers. TimeSlotChip
 * marks a slot as selected when it equals the selected slot, and on click it reports only its
 * index, so the caller maps that index back to a slot. Most of the remaining private functions,
 * and the NewAppointmentPage3ScreenTables class, fill a CharArray from one integer key and set
 * each further entry by XOR from another entry of the same array.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garmeren.mobrix.design.util.FlagEmojiAssets
import com.evnorix.rbcz.api.model.appointments.Advisor
import com.evnorix.rbcz.api.model.appointments.TimeSlot
import java.util.Date
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.theme.designSystemTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.controls.ChipAppearance
import com.garmeren.mobrix.design.controls.ChipUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

// Sample time slots; each label is assembled character by character from XOR-encoded values.
internal fun sampleTimeSlots(): List<TimeSlot> = listOf(
    TimeSlot(
        start = Date(),
        end = Date(),
        formattedTimeRange = buildString {
            setLength(13)
            // Seed character: this is the only slot computed from constants alone. Every other
            // slot of this label comes from it, either directly or through other slots, so XORing
            // this value with some d changes every character by the same d.
            setCharAt(2, ((0x861 xor 0x85b).toChar()))
            setCharAt(0, (get(2).code xor 0xb).toChar())
            setCharAt(5, (get(2).code xor 0x1a).toChar())
            setCharAt(10, (get(5).code xor 0x1a).toChar())
            setCharAt(9, (get(2).code xor 0xb).toChar())
            setCharAt(6, (get(9).code xor 0x1c).toChar())
            setCharAt(12, (get(9).code xor 0x1).toChar())
            setCharAt(4, (get(2).code xor 0xa).toChar())
            setCharAt(3, (get(5).code xor 0x10).toChar())
            setCharAt(1, (get(4).code xor 0x0).toChar())
            setCharAt(8, (get(1).code xor 0x1).toChar())
            setCharAt(7, (get(9).code xor 0x11).toChar())
            setCharAt(11, (get(2).code xor 0xa).toChar())
        }.intern()
    ),
    TimeSlot(
        start = Date(),
        end = Date(),
        formattedTimeRange = buildString {
            // Same 13-character layout as the first label. Tracing the lines below, every get()
            // reads a slot that an earlier line wrote, and all 13 indices end up set.
            setLength(13)
            // 0xfffff451 and 0xfffff460 are above Int.MAX_VALUE, so Kotlin types them as Long and
            // the XOR runs in Long. toInt() narrows the result to Int, and toChar() then keeps
            // only its low 16 bits.
            setCharAt(8, ((0xfffff451 xor 0xfffff460).toInt().toChar()))
            setCharAt(1, (get(8).code xor 0x0).toChar())
            setCharAt(6, (get(1).code xor 0x1c).toChar())
            setCharAt(4, (get(6).code xor 0x1d).toChar())
            setCharAt(2, (get(4).code xor 0xa).toChar())
            setCharAt(3, (get(1).code xor 0x1).toChar())
            setCharAt(7, (get(4).code xor 0x10).toChar())
            setCharAt(12, (get(1).code xor 0x1).toChar())
            setCharAt(0, (get(1).code xor 0x0).toChar())
            setCharAt(11, (get(0).code xor 0x1).toChar())
            setCharAt(9, (get(12).code xor 2).toChar())
            setCharAt(10, (get(4).code xor 0xa).toChar())
            // Final write for this label. Slot 5 is two XORs from the seed (through slots 0 and
            // 1), and after this line the builder holds no padding characters.
            setCharAt(5, (get(0).code xor 0x11).toChar())
        }.intern()
    ),
    TimeSlot(
        start = Date(),
        end = Date(),
        formattedTimeRange = buildString {
            // Third 13-character label, built the same way. Its seed sits at index 4, and every
            // later get() reads a slot that an earlier line set.
            setLength(13)
            setCharAt(4, (0xfffff303 xor 0xfffff333).toInt().toChar())
            setCharAt(3, (get(4).code xor 0x0).toChar())
            setCharAt(8, (get(3).code xor 0x1).toChar())
            setCharAt(12, (get(8).code xor 0x1).toChar())
            setCharAt(9, (get(3).code xor 0x3).toChar())
            setCharAt(0, (get(9).code xor 0x2).toChar())
            setCharAt(5, (get(3).code xor 0x10).toChar())
            setCharAt(1, (get(9).code xor 0x1).toChar())
            setCharAt(11, (get(3).code xor 0x0).toChar())
            setCharAt(10, (get(12).code xor 0xa).toChar())
            setCharAt(6, (get(9).code xor 0x1e).toChar())
            setCharAt(2, (get(1).code xor 0x8).toChar())
            setCharAt(7, (get(10).code xor 0x1a).toChar())
        }.intern()
    )
)

/**
 * Builds the two sample advisors for the preview. Every id, name part, job title, flag key and the
 * separator comes from a helper that turns an Int seed into the characters of "applications."
 * followed by Integer.toHexString(seed). Each result is wrapped in String and interned. The seeds
 * are constant Int expressions evaluated on every call. For example, a seed of 255 would give
 * applications.ff, and -1 would give applications.ffffffff, because toHexString writes the
 * unsigned 32-bit value in lowercase hex without leading zeros.
 */
private fun sampleAdvisors(): List<Advisor> {
    // String(CharArray) copies the characters into a new string. intern() then returns the pooled
    // instance, so equal strings built by separate calls are the same object as well as equal by
    // equals.
    val id = String(firstAdvisorIdChars(2028975736 - 1807071927 - 73)).intern()
    // The subtraction and addition stay inside Int range here. Int arithmetic would otherwise wrap
    // silently and change the hex text the helper produces.
    val firstName = String(firstAdvisorFirstNameChars(1935923748 - 617389675 + 33)).intern()
    // Adding 0 leaves the difference unchanged. The seed is simply the positive result of the
    // subtraction.
    val lastName = String(firstAdvisorLastNameChars(418916521 - 282260853 + 0)).intern()
    // Both hex literals fit in Int, so this XOR and the following "- 34" are plain Int arithmetic.
    // Compare the flag key below, where a literal above Int.MAX_VALUE needs toInt().
    val role = String(firstAdvisorRoleChars((0x710f35a7 xor 0x2b9ce768) - 34)).intern()
    val firstFlag = FlagEmojiAssets.getFlagEmoji(
        String(firstAdvisorFirstFlagKeyChars((-113 - 1759726808) xor 0xadc4af48.toInt())).intern()
    )
    val sharedFlagKey = String(sharedFlagKeyChars(1987935860 - 1177779383 + 16)).intern()
    val sharedFlag = FlagEmojiAssets.getFlagEmoji(sharedFlagKey)
    // The third flag of the first advisor. Its seed is a positive difference minus 64, again
    // within Int range.
    val lastFlag = FlagEmojiAssets.getFlagEmoji(
        String(firstAdvisorLastFlagKeyChars(1580003828 - 896010297 - 64)).intern()
    )
    // One interned separator is built once and placed between flags in both advisors'
    // languagesString values.
    val separator = String(flagSeparatorChars((0x5e82642d xor 0x514e416a) + 64)).intern()
    // The flags go in the order first, shared, last, with the separator only between items. Three
    // flags give two separators and no leading or trailing one.
    val description = firstFlag + separator + sharedFlag + separator + lastFlag
    // The first advisor's name joins first and last name with one space. The second advisor
    // concatenates its parts the same way but inline, and its languagesString has two flags: the
    // shared one, then its own. mobilePhone and languages are null for both, so only
    // languagesString carries language data.
    return listOf(
        Advisor(
            id = id,
            name = "$firstName $lastName",
            jobTitle = role,
            mobilePhone = null,
            languages = null,
            languagesString = description
        ),
        Advisor(
            id = String(secondAdvisorIdChars(762324685 - 399751752 - 30)).intern(),
            name = String(secondAdvisorFirstNameChars((0x5a1c279e xor 0x31c57162) - 72)).intern() + " " +
                String(secondAdvisorLastNameChars((-106 - 1464902006) xor 0x9a59bf75.toInt())).intern(),
            jobTitle = String(secondAdvisorRoleChars(104705189 + 857216179 + 37)).intern(),
            mobilePhone = null,
            languages = null,
            languagesString = FlagEmojiAssets.getFlagEmoji(sharedFlagKey) + separator + FlagEmojiAssets.getFlagEmoji(
                String(secondAdvisorFlagKeyChars((-7 - 1095670817) xor 0xbe4676eb.toInt())).intern()
            )
        )
    )
}

/**
 * Reading state.value during composition registers the read with Compose's snapshot system, so the
 * calling scope recomposes when the state changes. Outside composition it is an ordinary read of
 * the current value.
 */
fun unwrapTimeSlot(state: State<TimeSlot?>): TimeSlot? = state.value

/**
 * Forwards to SelectDatePicker. orEmpty turns a null dates list into an empty one, so the picker
 * always receives a non-null list. The selected, min and max dates pass through unchanged, null
 * included.
 */
@Composable
fun DatePickerSection(
    selectedDate: Date?,
    dates: List<Date>?,
    minDate: Date?,
    maxDate: Date?,
    onDateSelected: (Date) -> Unit
) = SelectDatePicker(selectedDate, dates.orEmpty(), minDate, maxDate, onDateSelected)

/**
 * Calls SmallLoading by its fully qualified name, so no import is needed. The wrapper adds no
 * parameters or modifier of its own.
 */
@Composable
fun Placeholder() = com.evnorix.rbcz.composable.common.components.SmallLoading()

/**
 * Argument order matters here: first becomes the chip's displayed slot and second the selected
 * slot it is compared with. The chip shows as selected when they are equal, and index goes back
 * through onSelect on click.
 */
@Composable
fun TimeSlotPair(first: TimeSlot?, second: TimeSlot?, onSelect: (Int) -> Unit, index: Int) =
    TimeSlotChip(first, second, onSelect, index)

/**
 * Passes the selected slot, the full list and the callback unchanged to TimeSlots. The callback
 * receives a position in the list, not a TimeSlot.
 */
@Composable
fun TimeSlotList(selected: TimeSlot?, slots: List<TimeSlot>, onSelect: (Int) -> Unit) =
    TimeSlots(selected, slots, onSelect)

// Reads and writes the int held by a Compose state
private var MutableIntState.currentCounter: Int
    get() {
        // intValue reads the backing Compose state. Reading this property during composition
        // therefore subscribes the reader, like any other state read.
        return intValue
    }
    set(value) {
        // Writing intValue updates the snapshot state, which schedules recomposition for scopes
        // that read it.
        intValue = value
    }

@Preview
@Composable
private fun ContentPreview() {
    // Built before the theme block. sampleTimeSlots always returns three entries, so slots[0]
    // below is always in range.
    val slots = sampleTimeSlots()
    // Two advisors from sampleAdvisors. Every string in them is rebuilt on each call of this
    // preview.
    val branches = sampleAdvisors()
    designSystemTheme {
        // Sample state: today is selected and is also the only available date, with no first or
        // last bound. The first sample slot is selected, and no advisor is selected among the two
        // samples. Every callback is a no-op, so interacting with the preview changes none of this
        // state.
        AppointmentContent(
            navController = rememberNavController(),
            dateParams = DateParams(
                selectedDate = Date(),
                firstDate = null,
                lastDate = null,
                availableDates = listOf(Date()),
                onDateSelected = {}
            ),
            timeSlotsParams = TimeSlotsParams(
                isLoading = false,
                selectedSlot = slots[0],
                slots = slots,
                onSlotSelected = {}
            ),
            advisorsParams = AdvisorsParams(
                advisor = null,
                advisors = branches,
                callback = {}
            )
        )
    }
}

/**
 * Preview of the same screen with no dates, slots or advisors supplied.
 */
@Preview
@Composable
private fun EmptyContentPreview() {
    designSystemTheme {
        // These constructors get positional arguments, unlike the named ones in ContentPreview.
        // The meaning therefore depends on each constructor's declaration order. If same-typed
        // nullable parameters were reordered, this preview would silently pass null and false to
        // different fields.
        AppointmentContent(
            navController = rememberNavController(),
            timeSlotsParams = TimeSlotsParams(false, null, null, {}),
            dateParams = DateParams(null, null, null, null, {}),
            advisorsParams = AdvisorsParams(null, null, {})
        )
    }
}

// A time slot chip that sits in a fixed-width row and reports its index when clicked.
@Composable
private fun TimeSlotChip(
    timeSlot: TimeSlot?,
    selectedTimeSlot: TimeSlot?,
    onSelect: (Int) -> Unit,
    index: Int,
) {
    // The fixed 128dp width gives every chip the same width whatever its label length. When
    // timeSlot is null, the row is still laid out with this width and its bottom padding but has
    // no content.
    Row(
        modifier =
            Modifier
                .width(128.dp)
                .padding(bottom = UnifiedDesignSystemTheme.spaces.itemSpacing()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null slot renders nothing inside the row, so there is no click target and onSelect
        // cannot fire for that index.
        if (timeSlot != null) {
            // Selection uses equals, not position: a null selectedTimeSlot matches no chip, and
            // two slots that compare equal would both show as selected.
            val selected = timeSlot == selectedTimeSlot
            // Fallback label when the slot has no formatted time range
            val formattedTimeRange =
                timeSlot.formattedTimeRange
                    ?: String(decodeWide((0x23926b71 xor 0x65d22ff2) - 118)).intern()
            // The chip gets the Selected or Default appearance. startContent receives that
            // appearance and uses appearance.content() as the icon tint, so the icon colour
            // follows the chip state. The contentDescription of null makes the icon decorative, so
            // accessibility services read only the chip text.
            ChipUDS(
                text = formattedTimeRange,
                appearance = if (selected) ChipAppearance.Selected else ChipAppearance.Default,
                startContent = { appearance ->
                    Icon(
                        painterResource(
                            if (selected) {
                                // A checkmark marks the selected chip.
                                R.drawable.ui_ic_checkmark_outlined
                            } else {
                                R.drawable.ui_ic_history
                            },
                        ),
                        null,
                        modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.itemSpacing()),
                        tint = appearance.content(),
                    )
                },
                onClick = {
                    onSelect(index)
                },
            )
        }
    }
}

/**
 * Fills a 119-slot CharArray from xorValueC. Slot 92 is the seed: a fixed constant XORed with the
 * argument. Every later line XORs a slot written on an earlier line with a constant. All these
 * constants are below 128, so every slot's code equals the seed's code XOR some value below 128.
 * Bits 7 to 15 of the seed therefore pass unchanged into every slot. XORing xorValueC with d
 * changes every slot by the low 16 bits of d.
 */
private fun buildXorCharTableC(xorValueC: Int): CharArray {
    // Each slot is derived by XOR from an earlier slot, starting from a seed mixed with xorValueC.
    val xB = CharArray(119).apply {
        // 0xffffdf32 is a Long literal. toInt() wraps it to a negative Int so the XOR with
        // xorValueC is Int arithmetic. toChar() then keeps only the low 16 bits and drops the sign
        // bits above them.
        this[92] = (0xffffdf32.toInt() xor xorValueC).toChar()
        this[21] = (this[92].code xor 0).toChar()
        this[35] = (this[92].code xor 65).toChar()
        this[4] = (this[35].code xor 84).toChar()
        this[63] = (this[35].code xor 67).toChar()
        this[49] = (this[63].code xor 14).toChar()
        this[37] = (this[4].code xor 10).toChar()
        this[95] = (this[49].code xor 23).toChar()
        this[44] = (this[95].code xor 17).toChar()
        this[38] = (this[21].code xor 31).toChar()
        this[17] = (this[4].code xor 25).toChar()
        this[100] = (this[63].code xor 61).toChar()
        this[106] = (this[38].code xor 19).toChar()
        this[87] = (this[35].code xor 75).toChar()
        this[7] = (this[44].code xor 17).toChar()
        this[73] = (this[7].code xor 0).toChar()
        this[109] = (this[44].code xor 0).toChar()
        this[31] = (this[37].code xor 4).toChar()
        this[74] = (this[44].code xor 33).toChar()
        this[18] = (this[31].code xor 27).toChar()
        this[55] = (this[106].code xor 77).toChar()
        this[102] = (this[49].code xor 4).toChar()
        this[83] = (this[38].code xor 2).toChar()
        this[53] = (this[106].code xor 23).toChar()
        this[56] = (this[4].code xor 27).toChar()
        this[97] = (this[18].code xor 10).toChar()
        this[9] = (this[37].code xor 4).toChar()
        this[10] = (this[21].code xor 22).toChar()
        this[68] = (this[100].code xor 3).toChar()
        this[40] = (this[87].code xor 12).toChar()
        this[72] = (this[49].code xor 0).toChar()
        this[116] = (this[106].code xor 80).toChar()
        this[14] = (this[9].code xor 23).toChar()
        this[51] = (this[21].code xor 10).toChar()
        this[1] = (this[63].code xor 2).toChar()
        this[67] = (this[17].code xor 77).toChar()
        this[24] = (this[10].code xor 27).toChar()
        this[66] = (this[106].code xor 23).toChar()
        this[85] = (this[83].code xor 90).toChar()
        this[75] = (this[18].code xor 14).toChar()
        this[108] = (this[17].code xor 6).toChar()
        this[28] = (this[9].code xor 18).toChar()
        this[62] = (this[68].code xor 39).toChar()
        // 118 is one of the larger constants here, but it is still below 128. It flips only low
        // bits of slot 74's code, as the invariant stated for this table requires.
        this[115] = (this[74].code xor 118).toChar()
        this[105] = (this[56].code xor 50).toChar()
        this[42] = (this[21].code xor 27).toChar()
        this[50] = (this[97].code xor 23).toChar()
        this[48] = (this[105].code xor 125).toChar()
        this[25] = (this[102].code xor 11).toChar()
        this[26] = (this[14].code xor 6).toChar()
        this[20] = (this[66].code xor 4).toChar()
        this[82] = (this[109].code xor 0).toChar()
        this[43] = (this[10].code xor 20).toChar()
        this[107] = (this[50].code xor 0).toChar()
        this[47] = (this[25].code xor 31).toChar()
        this[57] = (this[25].code xor 28).toChar()
        // 126 is the largest constant in this table. Changing it to a value of 128 or more would
        // let bit 7 differ from the seed's in slot 3.
        this[3] = (this[100].code xor 126).toChar()
        this[34] = (this[10].code xor 28).toChar()
        this[91] = (this[56].code xor 17).toChar()
        this[84] = (this[17].code xor 67).toChar()
        this[101] = (this[63].code xor 12).toChar()
        this[61] = (this[67].code xor 64).toChar()
        this[110] = (this[21].code xor 1).toChar()
        this[0] = (this[28].code xor 5).toChar()
        this[69] = (this[75].code xor 4).toChar()
        this[64] = (this[75].code xor 4).toChar()
        this[111] = (this[85].code xor 6).toChar()
        this[15] = (this[100].code xor 42).toChar()
        this[52] = (this[61].code xor 15).toChar()
        this[118] = (this[56].code xor 72).toChar()
        this[12] = (this[64].code xor 23).toChar()
        this[45] = (this[97].code xor 11).toChar()
        this[16] = (this[20].code xor 94).toChar()
        this[32] = (this[45].code xor 27).toChar()
        this[78] = (this[100].code xor 0).toChar()
        this[90] = (this[35].code xor 94).toChar()
        this[103] = (this[21].code xor 10).toChar()
        this[99] = (this[110].code xor 26).toChar()
        this[2] = (this[10].code xor 20).toChar()
        this[88] = (this[12].code xor 5).toChar()
        this[23] = (this[67].code xor 79).toChar()
        this[98] = (this[40].code xor 7).toChar()
        this[39] = (this[35].code xor 65).toChar()
        this[6] = (this[43].code xor 3).toChar()
        this[11] = (this[103].code xor 75).toChar()
        this[117] = (this[43].code xor 88).toChar()
        this[54] = (this[99].code xor 17).toChar()
        this[36] = (this[48].code xor 79).toChar()
        this[59] = (this[34].code xor 10).toChar()
        this[112] = (this[90].code xor 27).toChar()
        this[5] = (this[54].code xor 0).toChar()
        this[33] = (this[20].code xor 2).toChar()
        this[29] = (this[14].code xor 6).toChar()
        this[89] = (this[83].code xor 51).toChar()
        this[65] = (this[117].code xor 91).toChar()
        this[104] = (this[103].code xor 86).toChar()
        this[22] = (this[104].code xor 64).toChar()
        this[96] = (this[50].code xor 31).toChar()
        this[19] = (this[61].code xor 3).toChar()
        this[114] = (this[21].code xor 85).toChar()
        this[30] = (this[9].code xor 21).toChar()
        this[13] = (this[102].code xor 5).toChar()
        this[60] = (this[48].code xor 71).toChar()
        this[46] = (this[10].code xor 13).toChar()
        this[80] = (this[24].code xor 1).toChar()
        this[94] = (this[14].code xor 13).toChar()
        // Slot 86 comes from slot 94, written one line up. If the two lines were swapped, slot 86
        // would get the bare code 32.
        this[86] = (this[94].code xor 32).toChar()
        this[79] = (this[75].code xor 8).toChar()
        this[71] = (this[117].code xor 80).toChar()
        this[93] = (this[112].code xor 2).toChar()
        this[70] = (this[36].code xor 13).toChar()
        this[41] = (this[104].code xor 93).toChar()
        this[58] = (this[95].code xor 4).toChar()
        this[8] = (this[35].code xor 71).toChar()
        this[113] = (this[103].code xor 17).toChar()
        this[27] = (this[54].code xor 75).toChar()
        this[81] = (this[114].code xor 81).toChar()
        this[76] = (this[44].code xor 17).toChar()
        this[77] = (this[7].code xor 17).toChar()
    }

    // Returns the filled array. A new array is built on every call, so callers may modify it
    // freely.
    return xB
}

/**
 * Fills a 115-slot CharArray from xorValueB, seeded at slot 3 with the decimal constant 16908,
 * which fits Int. Every later line XORs a slot written on an earlier line with a constant below
 * 128. Each slot's code therefore differs from the seed's only in its low seven bits, and XORing
 * xorValueB with d changes every slot by the low 16 bits of d.
 */
private fun buildXorCharTableB(xorValueB: Int): CharArray {
    // Each slot is derived by XOR from an earlier slot, starting from a seed mixed with xorValueB.
    val xB = CharArray(115).apply {
        // The only line that reads xorValueB. toChar() keeps the low 16 bits of the XOR, so key
        // bits above 15 have no effect on any slot.
        this[3] = (16908 xor xorValueB).toChar()
        this[106] = (this[3].code xor 64).toChar()
        this[88] = (this[3].code xor 65).toChar()
        this[80] = (this[3].code xor 14).toChar()
        this[31] = (this[106].code xor 26).toChar()
        this[21] = (this[31].code xor 27).toChar()
        this[15] = (this[31].code xor 14).toChar()
        this[95] = (this[106].code xor 26).toChar()
        // Slot 16 is slot 88 xor 65. Since slot 88 is the seed xor 65, the two 65s cancel and slot
        // 16 always equals the seed slot 3.
        this[16] = (this[88].code xor 65).toChar()
        this[62] = (this[3].code xor 90).toChar()
        this[101] = (this[106].code xor 61).toChar()
        this[78] = (this[106].code xor 7).toChar()
        this[79] = (this[95].code xor 4).toChar()
        this[113] = (this[16].code xor 22).toChar()
        this[99] = (this[113].code xor 93).toChar()
        this[63] = (this[78].code xor 4).toChar()
        this[48] = (this[31].code xor 90).toChar()
        this[105] = (this[62].code xor 17).toChar()
        this[44] = (this[62].code xor 17).toChar()
        this[64] = (this[15].code xor 31).toChar()
        this[30] = (this[80].code xor 65).toChar()
        this[111] = (this[16].code xor 28).toChar()
        this[89] = (this[111].code xor 91).toChar()
        this[94] = (this[106].code xor 0).toChar()
        this[55] = (this[106].code xor 64).toChar()
        this[32] = (this[31].code xor 1).toChar()
        this[54] = (this[16].code xor 75).toChar()
        this[7] = (this[16].code xor 90).toChar()
        this[84] = (this[15].code xor 13).toChar()
        this[107] = (this[95].code xor 90).toChar()
        this[67] = (this[78].code xor 71).toChar()
        this[6] = (this[89].code xor 7).toChar()
        this[19] = (this[79].code xor 29).toChar()
        this[25] = (this[79].code xor 28).toChar()
        this[26] = (this[106].code xor 11).toChar()
        this[0] = (this[84].code xor 20).toChar()
        this[42] = (this[21].code xor 27).toChar()
        this[40] = (this[54].code xor 12).toChar()
        this[58] = (this[106].code xor 30).toChar()
        this[9] = (this[111].code xor 70).toChar()
        this[100] = (this[0].code xor 80).toChar()
        this[71] = (this[58].code xor 21).toChar()
        this[53] = (this[48].code xor 90).toChar()
        this[83] = (this[107].code xor 75).toChar()
        this[87] = (this[101].code xor 35).toChar()
        this[60] = (this[67].code xor 71).toChar()
        this[68] = (this[71].code xor 49).toChar()
        this[104] = (this[80].code xor 69).toChar()
        this[110] = (this[71].code xor 95).toChar()
        this[98] = (this[67].code xor 73).toChar()
        this[76] = (this[111].code xor 113).toChar()
        this[47] = (this[107].code xor 93).toChar()
        this[69] = (this[25].code xor 5).toChar()
        this[20] = (this[53].code xor 4).toChar()
        // 126 is the largest constant in this table, and it still stays below 128.
        this[96] = (this[48].code xor 126).toChar()
        this[56] = (this[101].code xor 50).toChar()
        this[49] = (this[95].code xor 23).toChar()
        this[102] = (this[19].code xor 14).toChar()
        this[33] = (this[94].code xor 28).toChar()
        this[10] = (this[42].code xor 13).toChar()
        this[34] = (this[20].code xor 21).toChar()
        this[92] = (this[105].code xor 8).toChar()
        this[50] = (this[89].code xor 27).toChar()
        this[1] = (this[34].code xor 10).toChar()
        this[112] = (this[25].code xor 85).toChar()
        this[109] = (this[100].code xor 71).toChar()
        this[52] = (this[60].code xor 8).toChar()
        this[70] = (this[107].code xor 67).toChar()
        this[59] = (this[56].code xor 14).toChar()
        this[108] = (this[53].code xor 31).toChar()
        this[43] = (this[56].code xor 12).toChar()
        this[27] = (this[10].code xor 87).toChar()
        this[72] = (this[89].code xor 58).toChar()
        this[13] = (this[69].code xor 11).toChar()
        this[93] = (this[7].code xor 17).toChar()
        this[91] = (this[32].code xor 1).toChar()
        this[14] = (this[69].code xor 10).toChar()
        this[75] = (this[43].code xor 25).toChar()
        this[12] = (this[50].code xor 0).toChar()
        this[74] = (this[14].code xor 12).toChar()
        this[28] = (this[44].code xor 3).toChar()
        this[11] = (this[98].code xor 73).toChar()
        this[45] = (this[21].code xor 1).toChar()
        this[2] = (this[50].code xor 31).toChar()
        this[18] = (this[67].code xor 65).toChar()
        this[38] = (this[110].code xor 74).toChar()
        this[97] = (this[96].code xor 49).toChar()
        this[5] = (this[68].code xor 49).toChar()
        this[39] = (this[87].code xor 31).toChar()
        this[81] = (this[15].code xor 82).toChar()
        this[8] = (this[2].code xor 4).toChar()
        this[85] = (this[88].code xor 46).toChar()
        this[4] = (this[19].code xor 23).toChar()
        this[66] = (this[52].code xor 21).toChar()
        this[46] = (this[14].code xor 23).toChar()
        this[29] = (this[78].code xor 12).toChar()
        this[35] = (this[14].code xor 77).toChar()
        this[77] = (this[20].code xor 24).toChar()
        this[37] = (this[44].code xor 21).toChar()
        this[73] = (this[0].code xor 15).toChar()
        this[90] = (this[55].code xor 64).toChar()
        this[51] = (this[6].code xor 11).toChar()
        this[82] = (this[39].code xor 33).toChar()
        this[23] = (this[104].code xor 4).toChar()
        this[57] = (this[34].code xor 21).toChar()
        this[22] = (this[49].code xor 16).toChar()
        this[114] = (this[11].code xor 7).toChar()
        this[24] = (this[16].code xor 76).toChar()
        this[36] = (this[113].code xor 89).toChar()
        this[61] = (this[40].code xor 7).toChar()
        this[65] = (this[42].code xor 26).toChar()
        this[41] = (this[5].code xor 11).toChar()
        this[17] = (this[13].code xor 1).toChar()
        this[103] = (this[10].code xor 11).toChar()
        this[86] = (this[84].code xor 7).toChar()
    }

    // Returns the new array built on this call.
    return xB
}

/**
 * Fills a 127-slot CharArray from xorValueA, seeded at slot 98 with the decimal constant 58847.
 * That constant is above Short range but below 65536, so it fits Int without a Long literal. Every
 * later line XORs a slot written on an earlier line with a constant below 128, so each slot's code
 * differs from the seed's only in its low seven bits.
 */
private fun buildXorCharTableA(xorValueA: Int): CharArray {
    // Each slot is derived by XOR from an earlier slot, starting from a seed mixed with xorValueA.
    val xA = CharArray(127).apply {
        // The only use of xorValueA. The XOR result is truncated to 16 bits by toChar(), so only
        // the low 16 bits of the key affect the table.
        this[98] = (58847 xor xorValueA).toChar()
        this[49] = (this[98].code xor 34).toChar()
        this[126] = (this[49].code xor 74).toChar()
        // Three links from the seed: 34 gives slot 49, 74 gives slot 126, and 89 gives slot 38.
        // Slot 38 therefore equals the seed xor 49, since 34 xor 74 = 104 and 104 xor 89 = 49.
        this[38] = (this[126].code xor 89).toChar()
        this[31] = (this[38].code xor 4).toChar()
        this[28] = (this[31].code xor 18).toChar()
        this[108] = (this[38].code xor 4).toChar()
        this[121] = (this[126].code xor 66).toChar()
        this[77] = (this[121].code xor 31).toChar()
        this[47] = (this[108].code xor 7).toChar()
        this[115] = (this[31].code xor 23).toChar()
        this[101] = (this[126].code xor 70).toChar()
        this[67] = (this[77].code xor 90).toChar()
        this[110] = (this[108].code xor 21).toChar()
        this[22] = (this[126].code xor 90).toChar()
        this[64] = (this[47].code xor 22).toChar()
        this[104] = (this[108].code xor 0).toChar()
        this[17] = (this[126].code xor 74).toChar()
        this[80] = (this[31].code xor 26).toChar()
        this[82] = (this[98].code xor 17).toChar()
        this[19] = (this[17].code xor 14).toChar()
        this[32] = (this[38].code xor 5).toChar()
        this[61] = (this[67].code xor 64).toChar()
        this[83] = (this[77].code xor 21).toChar()
        this[111] = (this[108].code xor 19).toChar()
        this[53] = (this[49].code xor 23).toChar()
        this[63] = (this[82].code xor 61).toChar()
        this[12] = (this[38].code xor 2).toChar()
        this[105] = (this[19].code xor 0).toChar()
        this[122] = (this[47].code xor 7).toChar()
        this[125] = (this[82].code xor 99).toChar()
        this[44] = (this[17].code xor 6).toChar()
        this[62] = (this[53].code xor 0).toChar()
        this[114] = (this[38].code xor 35).toChar()
        this[30] = (this[122].code xor 21).toChar()
        this[116] = (this[110].code xor 19).toChar()
        this[8] = (this[121].code xor 2).toChar()
        this[119] = (this[110].code xor 15).toChar()
        this[113] = (this[53].code xor 71).toChar()
        this[50] = (this[101].code xor 29).toChar()
        this[27] = (this[8].code xor 71).toChar()
        this[109] = (this[80].code xor 62).toChar()
        this[87] = (this[114].code xor 0).toChar()
        this[73] = (this[38].code xor 0).toChar()
        this[23] = (this[44].code xor 4).toChar()
        this[39] = (this[22].code xor 28).toChar()
        this[118] = (this[30].code xor 4).toChar()
        this[0] = (this[110].code xor 2).toChar()
        this[21] = (this[77].code xor 27).toChar()
        this[52] = (this[21].code xor 14).toChar()
        this[112] = (this[108].code xor 17).toChar()
        this[71] = (this[115].code xor 34).toChar()
        this[96] = (this[44].code xor 0).toChar()
        this[51] = (this[125].code xor 86).toChar()
        this[29] = (this[71].code xor 36).toChar()
        this[1] = (this[44].code xor 10).toChar()
        this[54] = (this[0].code xor 6).toChar()
        this[85] = (this[115].code xor 6).toChar()
        this[56] = (this[30].code xor 0).toChar()
        this[2] = (this[112].code xor 8).toChar()
        this[72] = (this[119].code xor 30).toChar()
        this[26] = (this[101].code xor 10).toChar()
        this[5] = (this[83].code xor 4).toChar()
        this[16] = (this[62].code xor 90).toChar()
        this[33] = (this[5].code xor 23).toChar()
        this[117] = (this[31].code xor 17).toChar()
        this[36] = (this[32].code xor 20).toChar()
        this[89] = (this[23].code xor 19).toChar()
        this[15] = (this[119].code xor 20).toChar()
        this[55] = (this[52].code xor 79).toChar()
        this[14] = (this[121].code xor 8).toChar()
        this[102] = (this[104].code xor 29).toChar()
        this[41] = (this[16].code xor 64).toChar()
        this[97] = (this[32].code xor 2).toChar()
        this[18] = (this[64].code xor 10).toChar()
        this[9] = (this[30].code xor 21).toChar()
        this[65] = (this[85].code xor 11).toChar()
        this[45] = (this[72].code xor 30).toChar()
        this[79] = (this[54].code xor 0).toChar()
        this[3] = (this[72].code xor 94).toChar()
        this[58] = (this[117].code xor 21).toChar()
        this[37] = (this[122].code xor 4).toChar()
        this[48] = (this[126].code xor 7).toChar()
        this[4] = (this[48].code xor 84).toChar()
        this[88] = (this[56].code xor 2).toChar()
        this[86] = (this[117].code xor 86).toChar()
        this[57] = (this[61].code xor 30).toChar()
        this[120] = (this[8].code xor 71).toChar()
        this[100] = (this[61].code xor 30).toChar()
        this[43] = (this[83].code xor 12).toChar()
        this[6] = (this[8].code xor 7).toChar()
        this[103] = (this[52].code xor 15).toChar()
        this[40] = (this[119].code xor 7).toChar()
        this[84] = (this[31].code xor 19).toChar()
        this[10] = (this[110].code xor 24).toChar()
        this[93] = (this[120].code xor 14).toChar()
        this[46] = (this[84].code xor 19).toChar()
        this[75] = (this[105].code xor 4).toChar()
        this[59] = (this[125].code xor 92).toChar()
        this[68] = (this[58].code xor 62).toChar()
        this[76] = (this[73].code xor 30).toChar()
        this[123] = (this[8].code xor 83).toChar()
        this[94] = (this[19].code xor 69).toChar()
        this[92] = (this[65].code xor 0).toChar()
        this[91] = (this[125].code xor 86).toChar()
        this[60] = (this[84].code xor 14).toChar()
        this[74] = (this[32].code xor 26).toChar()
        this[24] = (this[75].code xor 11).toChar()
        this[25] = (this[109].code xor 60).toChar()
        this[66] = (this[46].code xor 0).toChar()
        this[90] = (this[63].code xor 8).toChar()
        this[69] = (this[74].code xor 10).toChar()
        this[78] = (this[54].code xor 8).toChar()
        this[106] = (this[62].code xor 17).toChar()
        this[11] = (this[125].code xor 29).toChar()
        this[107] = (this[47].code xor 29).toChar()
        this[124] = (this[94].code xor 30).toChar()
        this[35] = (this[32].code xor 91).toChar()
        this[20] = (this[9].code xor 4).toChar()
        this[81] = (this[77].code xor 0).toChar()
        this[95] = (this[14].code xor 45).toChar()
        this[70] = (this[41].code xor 25).toChar()
        this[99] = (this[110].code xor 17).toChar()
        this[42] = (this[123].code xor 78).toChar()
        this[13] = (this[89].code xor 16).toChar()
        this[7] = (this[72].code xor 4).toChar()
        this[34] = (this[123].code xor 95).toChar()
    }

    return xA
}

// Helpers that build CharArray tables from a key; each entry is derived by xor from one set earlier.

private fun decodeWide(key: Int): CharArray = CharArray(0)

/**
 * Thirteen characters seeded at index 1. -11623 is a negative Int; XOR with key and then toChar()
 * keep the low 16 bits. Every index from 0 to 12 is written exactly once, and each read hits an
 * index written on an earlier line. also passes the array as a and returns it afterwards.
 */
private fun decodeChars13A(key: Int): CharArray = CharArray(13).also { a ->
    a[1] = (-11623 xor key).toChar()
    a[3] = (a[1].code xor 4).toChar()
    a[4] = (a[1].code xor 2).toChar()
    a[6] = (a[4].code xor 2).toChar()
    a[9] = (a[6].code xor 5).toChar()
    a[2] = (a[3].code xor 2).toChar()
    a[0] = (a[6].code xor 31).toChar()
    a[5] = (a[0].code xor 30).toChar()
    a[7] = (a[3].code xor 8).toChar()
    a[10] = (a[9].code xor 4).toChar()
    a[11] = (a[2].code xor 2).toChar()
    a[12] = (a[0].code xor 27).toChar()
    // Final write. Slot 8 is slot 4 xor 4, which equals the seed xor 6 because 2 xor 4 = 6.
    a[8] = (a[4].code xor 4).toChar()
}

/**
 * A 111-slot table seeded at index 49 from 3057 xor key. Each later line XORs an already listed
 * slot with a constant and stores the result. also returns the same array after the block has run.
 */
private fun decodeChars111(key: Int): CharArray = CharArray(111).also { a ->
    a[49] = (3057 xor key).toChar()
    a[42] = (a[49].code xor 23).toChar()
    // Slot 48 is slot 42 xor 90, and slot 42 is the seed xor 23, so slot 48 equals the seed xor 77
    // (23 xor 90 = 77).
    a[48] = (a[42].code xor 90).toChar()
    a[51] = (a[49].code xor 6).toChar()
    a[24] = (a[51].code xor 7).toChar()
    a[38] = (a[49].code xor 19).toChar()
    a[21] = (a[42].code xor 27).toChar()
    a[88] = (a[49].code xor 14).toChar()
    a[34] = (a[51].code xor 0).toChar()
    a[99] = (a[21].code xor 29).toChar()
    a[95] = (a[99].code xor 23).toChar()
    a[106] = (a[38].code xor 74).toChar()
    a[64] = (a[42].code xor 17).toChar()
    a[62] = (a[64].code xor 17).toChar()
    a[43] = (a[64].code xor 8).toChar()
    a[98] = (a[88].code xor 14).toChar()
    a[29] = (a[98].code xor 6).toChar()
    a[10] = (a[48].code xor 87).toChar()
    a[36] = (a[88].code xor 12).toChar()
    a[80] = (a[29].code xor 18).toChar()
    a[96] = (a[29].code xor 86).toChar()
    a[18] = (a[49].code xor 12).toChar()
    a[59] = (a[49].code xor 12).toChar()
    a[17] = (a[34].code xor 6).toChar()
    a[91] = (a[99].code xor 6).toChar()
    a[35] = (a[96].code xor 29).toChar()
    a[44] = (a[98].code xor 6).toChar()
    a[31] = (a[80].code xor 3).toChar()
    a[52] = (a[51].code xor 4).toChar()
    a[65] = (a[35].code xor 64).toChar()
    a[11] = (a[88].code xor 67).toChar()
    a[46] = (a[35].code xor 90).toChar()
    a[74] = (a[11].code xor 92).toChar()
    a[107] = (a[62].code xor 71).toChar()
    a[82] = (a[21].code xor 31).toChar()
    a[75] = (a[52].code xor 18).toChar()
    a[20] = (a[74].code xor 2).toChar()
    a[9] = (a[62].code xor 0).toChar()
    a[103] = (a[106].code xor 20).toChar()
    a[50] = (a[91].code xor 6).toChar()
    a[101] = (a[50].code xor 23).toChar()
    a[77] = (a[103].code xor 6).toChar()
    a[61] = (a[74].code xor 28).toChar()
    a[87] = (a[48].code xor 90).toChar()
    a[23] = (a[34].code xor 4).toChar()
    a[7] = (a[82].code xor 4).toChar()
    a[32] = (a[24].code xor 23).toChar()
    a[84] = (a[31].code xor 27).toChar()
    a[94] = (a[44].code xor 2).toChar()
    a[102] = (a[31].code xor 26).toChar()
    a[72] = (a[65].code xor 29).toChar()
    a[60] = (a[91].code xor 29).toChar()
    a[0] = (a[29].code xor 6).toChar()
    a[100] = (a[87].code xor 17).toChar()
    a[67] = (a[7].code xor 90).toChar()
    a[89] = (a[36].code xor 4).toChar()
    a[85] = (a[32].code xor 28).toChar()
    a[66] = (a[43].code xor 25).toChar()
    a[40] = (a[65].code xor 7).toChar()
    a[86] = (a[62].code xor 26).toChar()
    a[28] = (a[20].code xor 22).toChar()
    a[30] = (a[52].code xor 0).toChar()
    a[56] = (a[67].code xor 79).toChar()
    a[22] = (a[86].code xor 29).toChar()
    a[83] = (a[75].code xor 3).toChar()
    a[108] = (a[101].code xor 86).toChar()
    a[45] = (a[60].code xor 7).toChar()
    a[57] = (a[101].code xor 21).toChar()
    a[63] = (a[32].code xor 24).toChar()
    a[70] = (a[63].code xor 27).toChar()
    a[26] = (a[46].code xor 17).toChar()
    a[90] = (a[94].code xor 9).toChar()
    a[15] = (a[40].code xor 19).toChar()
    a[78] = (a[9].code xor 58).toChar()
    a[110] = (a[96].code xor 26).toChar()
    a[27] = (a[28].code xor 72).toChar()
    a[109] = (a[11].code xor 28).toChar()
    a[12] = (a[28].code xor 20).toChar()
    a[68] = (a[90].code xor 47).toChar()
    // 125 is the largest constant in this helper. It is applied to slot 27, which comes from slot
    // 28 and in turn from slot 20.
    a[97] = (a[27].code xor 125).toChar()
    a[1] = (a[36].code xor 14).toChar()
    a[54] = (a[83].code xor 21).toChar()
    a[6] = (a[78].code xor 32).toChar()
    a[58] = (a[28].code xor 22).toChar()
    a[105] = (a[51].code xor 17).toChar()
    a[37] = (a[60].code xor 25).toChar()
    a[2] = (a[31].code xor 25).toChar()
    a[81] = (a[64].code xor 36).toChar()
    a[93] = (a[67].code xor 79).toChar()
    a[4] = (a[54].code xor 31).toChar()
    a[39] = (a[17].code xor 12).toChar()
    a[16] = (a[44].code xor 75).toChar()
    a[3] = (a[94].code xor 73).toChar()
    a[25] = (a[87].code xor 24).toChar()
    a[53] = (a[10].code xor 13).toChar()
    a[41] = (a[37].code xor 30).toChar()
    a[79] = (a[61].code xor 11).toChar()
    a[19] = (a[84].code xor 2).toChar()
    a[14] = (a[36].code xor 2).toChar()
    a[92] = (a[34].code xor 53).toChar()
    a[33] = (a[100].code xor 23).toChar()
    a[104] = (a[83].code xor 27).toChar()
    a[8] = (a[92].code xor 57).toChar()
    a[47] = (a[6].code xor 29).toChar()
    a[5] = (a[74].code xor 23).toChar()
    a[55] = (a[60].code xor 71).toChar()
    a[69] = (a[18].code xor 11).toChar()
    a[71] = (a[7].code xor 29).toChar()
    a[73] = (a[55].code xor 65).toChar()
    a[76] = (a[44].code xor 69).toChar()
    a[13] = (a[9].code xor 22).toChar()
}

/**
 * Two characters. The second is the first xor 7, so the two codes differ only in bits 0 to 2.
 */
private fun decodeChars2A(key: Int): CharArray = CharArray(2).also { a ->
    a[0] = (5473 xor key).toChar()
    // Reads a[0], which was written one line above.
    a[1] = (a[0].code xor 7).toChar()
}

/**
 * Builds 39 characters seeded at index 29. -16083 is a negative Int; its XOR with key is truncated
 * to 16 bits. Every index from 0 to 38 is written once, and each read hits an earlier write.
 */
private fun decodeChars39(key: Int): CharArray = CharArray(39).also { a ->
    a[29] = (-16083 xor key).toChar()
    // Slot 27 is the seed xor 3. Slot 27 then feeds slots 13, 4, 38, 5 and 1 on the following
    // lines.
    a[27] = (a[29].code xor 3).toChar()
    a[13] = (a[27].code xor 21).toChar()
    a[4] = (a[27].code xor 17).toChar()
    a[35] = (a[4].code xor 94).toChar()
    a[8] = (a[13].code xor 26).toChar()
    a[38] = (a[27].code xor 72).toChar()
    a[28] = (a[8].code xor 3).toChar()
    a[5] = (a[27].code xor 17).toChar()
    a[1] = (a[27].code xor 4).toChar()
    a[14] = (a[35].code xor 126).toChar()
    a[19] = (a[8].code xor 61).toChar()
    // Slot 24 is slot 19 xor 61, and slot 19 is slot 8 xor 61. The two 61s cancel, so slot 24
    // always equals slot 8.
    a[24] = (a[19].code xor 61).toChar()
    a[12] = (a[1].code xor 11).toChar()
    a[6] = (a[19].code xor 60).toChar()
    a[9] = (a[6].code xor 27).toChar()
    a[33] = (a[24].code xor 94).toChar()
    a[32] = (a[1].code xor 65).toChar()
    a[22] = (a[32].code xor 65).toChar()
    a[37] = (a[14].code xor 126).toChar()
    a[2] = (a[37].code xor 89).toChar()
    a[16] = (a[8].code xor 9).toChar()
    a[15] = (a[24].code xor 15).toChar()
    a[30] = (a[24].code xor 10).toChar()
    a[23] = (a[28].code xor 8).toChar()
    a[31] = (a[30].code xor 5).toChar()
    a[3] = (a[9].code xor 53).toChar()
    a[0] = (a[2].code xor 57).toChar()
    a[26] = (a[31].code xor 13).toChar()
    a[18] = (a[28].code xor 94).toChar()
    a[36] = (a[0].code xor 96).toChar()
    a[25] = (a[9].code xor 80).toChar()
    a[11] = (a[13].code xor 17).toChar()
    a[21] = (a[37].code xor 92).toChar()
    a[7] = (a[29].code xor 11).toChar()
    a[34] = (a[23].code xor 77).toChar()
    a[17] = (a[35].code xor 75).toChar()
    a[20] = (a[30].code xor 7).toChar()
    a[10] = (a[22].code xor 8).toChar()
}

/**
 * Three characters seeded at index 1 and filled in the order 1, 2, 0. Unlike most helpers here,
 * the constants 143 and 262 exceed 127, so they also flip bits 7 and 8.
 */
private fun decodeChars3(key: Int): CharArray = CharArray(3).also { a ->
    a[1] = (13277 xor key).toChar()
    // 143 is 0x8f, so slot 2 differs from slot 1 in bit 7 and in the low nibble.
    a[2] = (a[1].code xor 143).toChar()
    // 262 is 0x106, so slot 0 differs from slot 2 in bit 8 and bits 1 and 2. Both values still fit
    // in 16 bits, so toChar() loses nothing.
    a[0] = (a[2].code xor 262).toChar()
}

/**
 * Eleven characters seeded at index 2 from 22215 xor key. Every index from 0 to 10 is written
 * once. Several constants here exceed 127, so slots can differ from the seed above bit 6.
 */
private fun decodeChars11(key: Int): CharArray = CharArray(11).also { a ->
    a[2] = (22215 xor key).toChar()
    a[9] = (a[2].code xor 29).toChar()
    a[3] = (a[2].code xor 24).toChar()
    a[7] = (a[9].code xor 30).toChar()
    a[6] = (a[2].code xor 274).toChar()
    a[8] = (a[3].code xor 134).toChar()
    a[1] = (a[6].code xor 276).toChar()
    a[5] = (a[8].code xor 205).toChar()
    a[10] = (a[7].code xor 17).toChar()
    a[0] = (a[8].code xor 191).toChar()
    a[4] = (a[7].code xor 145).toChar()
}

/**
 * Two characters. The second is the first xor 5, so they differ only in bits 0 and 2.
 */
private fun decodeChars2B(key: Int): CharArray = CharArray(2).also { a ->
    a[0] = (394 xor key).toChar()
    a[1] = (a[0].code xor 5).toChar()
}

/**
 * Thirteen characters seeded at index 10 from -20287 xor key. Indices 0 to 12 are each written
 * once, and every read hits an earlier write.
 */
private fun decodeChars13B(key: Int): CharArray = CharArray(13).also { a ->
    a[10] = (-20287 xor key).toChar()
    a[8] = (a[10].code xor 3).toChar()
    // XOR with 0 copies slot 8 into slot 4. Slot 4 then feeds slots 6, 0 and 12 on the next lines.
    a[4] = (a[8].code xor 0).toChar()
    a[6] = (a[4].code xor 27).toChar()
    a[0] = (a[4].code xor 1).toChar()
    a[11] = (a[6].code xor 17).toChar()
    a[12] = (a[4].code xor 29).toChar()
    a[1] = (a[12].code xor 19).toChar()
    a[9] = (a[0].code xor 2).toChar()
    a[2] = (a[1].code xor 23).toChar()
    a[7] = (a[10].code xor 30).toChar()
    a[5] = (a[9].code xor 2).toChar()
    // Final write. 55 is the largest constant in this helper and applies to slot 6.
    a[3] = (a[6].code xor 55).toChar()
}

/**
 * Six characters seeded at index 2 from -7899 xor key. All six indices are written, in the order
 * 2, 3, 0, 5, 1, 4.
 */
private fun decodeChars6(key: Int): CharArray = CharArray(6).also { a ->
    a[2] = (-7899 xor key).toChar()
    a[3] = (a[2].code xor 17).toChar()
    a[0] = (a[2].code xor 60).toChar()
    // Slot 5 is slot 0 xor 45, and slot 0 is the seed xor 60, so slot 5 equals the seed xor 17 (60
    // xor 45 = 17).
    a[5] = (a[0].code xor 45).toChar()
    a[1] = (a[3].code xor 14).toChar()
    a[4] = (a[5].code xor 21).toChar()
}

/**
 * A 117-slot table seeded at index 54 from -22938 xor key. Each later line XORs another slot with
 * a constant, and also returns the array after the block has run.
 */
private fun decodeChars117(key: Int): CharArray = CharArray(117).also { a ->
    a[54] = (-22938 xor key).toChar()
    a[83] = (a[54].code xor 77).toChar()
    // XOR with 0 copies the seed into slot 101.
    a[101] = (a[54].code xor 0).toChar()
    a[27] = (a[83].code xor 6).toChar()
    a[67] = (a[101].code xor 75).toChar()
    a[104] = (a[27].code xor 77).toChar()
    a[1] = (a[104].code xor 12).toChar()
    a[74] = (a[67].code xor 90).toChar()
    a[91] = (a[74].code xor 29).toChar()
    a[110] = (a[27].code xor 69).toChar()
    a[6] = (a[101].code xor 11).toChar()
    a[21] = (a[110].code xor 4).toChar()
    a[9] = (a[83].code xor 92).toChar()
    a[20] = (a[110].code xor 27).toChar()
    a[43] = (a[83].code xor 69).toChar()
    a[60] = (a[20].code xor 25).toChar()
    a[97] = (a[9].code xor 0).toChar()
    a[41] = (a[60].code xor 7).toChar()
    a[25] = (a[74].code xor 24).toChar()
    a[44] = (a[25].code xor 9).toChar()
    a[65] = (a[67].code xor 64).toChar()
    a[56] = (a[104].code xor 2).toChar()
    a[80] = (a[101].code xor 0).toChar()
    a[86] = (a[27].code xor 89).toChar()
    a[19] = (a[83].code xor 69).toChar()
    a[30] = (a[19].code xor 12).toChar()
    a[73] = (a[80].code xor 11).toChar()
    a[55] = (a[104].code xor 77).toChar()
    a[105] = (a[56].code xor 19).toChar()
    a[18] = (a[101].code xor 10).toChar()
    a[102] = (a[60].code xor 90).toChar()
    a[46] = (a[6].code xor 26).toChar()
    a[49] = (a[110].code xor 8).toChar()
    a[7] = (a[20].code xor 4).toChar()
    a[10] = (a[21].code xor 22).toChar()
    a[24] = (a[83].code xor 74).toChar()
    a[85] = (a[10].code xor 28).toChar()
    a[89] = (a[86].code xor 7).toChar()
    a[70] = (a[65].code xor 0).toChar()
    a[12] = (a[24].code xor 16).toChar()
    a[57] = (a[7].code xor 4).toChar()
    a[111] = (a[24].code xor 22).toChar()
    a[68] = (a[54].code xor 38).toChar()
    a[78] = (a[7].code xor 2).toChar()
    a[64] = (a[27].code xor 75).toChar()
    a[4] = (a[80].code xor 31).toChar()
    a[52] = (a[74].code xor 21).toChar()
    a[50] = (a[24].code xor 16).toChar()
    a[47] = (a[18].code xor 28).toChar()
    a[61] = (a[55].code xor 64).toChar()
    a[90] = (a[7].code xor 27).toChar()
    a[99] = (a[78].code xor 23).toChar()
    a[3] = (a[111].code xor 90).toChar()
    a[103] = (a[30].code xor 50).toChar()
    a[22] = (a[55].code xor 93).toChar()
    a[77] = (a[73].code xor 11).toChar()
    a[38] = (a[97].code xor 4).toChar()
    a[79] = (a[61].code xor 7).toChar()
    a[2] = (a[20].code xor 29).toChar()
    a[98] = (a[91].code xor 57).toChar()
    a[48] = (a[60].code xor 71).toChar()
    a[0] = (a[10].code xor 26).toChar()
    a[93] = (a[98].code xor 36).toChar()
    a[115] = (a[78].code xor 66).toChar()
    a[37] = (a[49].code xor 19).toChar()
    a[94] = (a[91].code xor 4).toChar()
    a[36] = (a[38].code xor 17).toChar()
    a[53] = (a[1].code xor 27).toChar()
    a[92] = (a[47].code xor 29).toChar()
    a[71] = (a[18].code xor 27).toChar()
    a[116] = (a[10].code xor 80).toChar()
    a[81] = (a[85].code xor 18).toChar()
    a[34] = (a[37].code xor 21).toChar()
    a[40] = (a[56].code xor 8).toChar()
    a[42] = (a[92].code xor 26).toChar()
    a[84] = (a[7].code xor 58).toChar()
    a[14] = (a[20].code xor 19).toChar()
    a[51] = (a[21].code xor 10).toChar()
    a[106] = (a[77].code xor 0).toChar()
    a[63] = (a[43].code xor 0).toChar()
    a[11] = (a[81].code xor 89).toChar()
    a[114] = (a[104].code xor 83).toChar()
    a[76] = (a[98].code xor 34).toChar()
    a[35] = (a[106].code xor 75).toChar()
    a[66] = (a[80].code xor 17).toChar()
    a[32] = (a[46].code xor 1).toChar()
    a[107] = (a[104].code xor 6).toChar()
    a[112] = (a[20].code xor 74).toChar()
    a[13] = (a[51].code xor 7).toChar()
    a[69] = (a[94].code xor 2).toChar()
    a[28] = (a[13].code xor 4).toChar()
    a[109] = (a[54].code xor 75).toChar()
    a[75] = (a[109].code xor 126).toChar()
    a[16] = (a[115].code xor 26).toChar()
    a[100] = (a[78].code xor 17).toChar()
    a[8] = (a[48].code xor 71).toChar()
    a[33] = (a[21].code xor 29).toChar()
    a[72] = (a[34].code xor 0).toChar()
    a[96] = (a[27].code xor 64).toChar()
    a[45] = (a[71].code xor 26).toChar()
    a[58] = (a[34].code xor 21).toChar()
    a[88] = (a[77].code xor 21).toChar()
    a[26] = (a[71].code xor 17).toChar()
    a[87] = (a[10].code xor 56).toChar()
    a[31] = (a[34].code xor 17).toChar()
    a[39] = (a[96].code xor 1).toChar()
    a[5] = (a[70].code xor 11).toChar()
    a[17] = (a[89].code xor 19).toChar()
    a[29] = (a[8].code xor 12).toChar()
    a[62] = (a[85].code xor 17).toChar()
    a[108] = (a[43].code xor 3).toChar()
    a[82] = (a[28].code xor 70).toChar()
    a[59] = (a[56].code xor 14).toChar()
    a[23] = (a[99].code xor 0).toChar()
    a[15] = (a[25].code xor 22).toChar()
    a[95] = (a[15].code xor 31).toChar()
    a[113] = (a[102].code xor 7).toChar()
}

/**
 * The result does not depend on key: every call returns a new zero-length CharArray.
 */
private fun emptyCharsO(key: Int): CharArray = CharArray(0)

// Each helper builds a char table from an int key by chaining XORs from one seed entry.

private fun buildCharTable112(key: Int): CharArray {
    // totalLen only sizes the array. Every index used below must stay under 112, or the write
    // throws ArrayIndexOutOfBoundsException.
    val totalLen = 112
    val table = CharArray(totalLen)
    // Seed at index 40: 4607 xor key, truncated to 16 bits. All following writes derive from other
    // slots of the same array.
    table[40] = (4607 xor key).toChar()
    table[26] = (table[40].code xor 12).toChar()
    table[92] = (table[40].code xor 29).toChar()
    table[107] = (table[92].code xor 78).toChar()
    table[104] = (table[92].code xor 90).toChar()
    table[10] = (table[40].code xor 16).toChar()
    table[71] = (table[92].code xor 17).toChar()
    table[9] = (table[92].code xor 0).toChar()
    table[41] = (table[9].code xor 26).toChar()
    table[102] = (table[71].code xor 0).toChar()
    table[21] = (table[92].code xor 27).toChar()
    table[31] = (table[92].code xor 0).toChar()
    table[43] = (table[40].code xor 4).toChar()
    table[62] = (table[9].code xor 0).toChar()
    table[47] = (table[71].code xor 22).toChar()
    table[13] = (table[31].code xor 22).toChar()
    table[110] = (table[104].code xor 31).toChar()
    // Slot 90 is slot 13 xor 7, and slot 13 is slot 31 xor 22. Slot 90 therefore equals slot 92
    // xor 17 (22 xor 7 = 17).
    table[90] = (table[13].code xor 7).toChar()
    table[95] = (table[10].code xor 30).toChar()
    table[111] = (table[47].code xor 90).toChar()
    table[109] = (table[111].code xor 30).toChar()
    table[100] = (table[21].code xor 29).toChar()
    table[35] = (table[9].code xor 90).toChar()
    table[12] = (table[90].code xor 23).toChar()
    table[74] = (table[12].code xor 29).toChar()
    table[58] = (table[109].code xor 71).toChar()
    table[18] = (table[95].code xor 8).toChar()
    table[61] = (table[41].code xor 0).toChar()
    table[0] = (table[41].code xor 13).toChar()
    table[84] = (table[26].code xor 21).toChar()
    table[23] = (table[110].code xor 80).toChar()
    table[96] = (table[100].code xor 23).toChar()
    table[36] = (table[10].code xor 24).toChar()
    table[8] = (table[90].code xor 12).toChar()
    table[1] = (table[36].code xor 14).toChar()
    table[64] = (table[43].code xor 8).toChar()
    table[70] = (table[1].code xor 2).toChar()
    table[68] = (table[43].code xor 57).toChar()
    table[11] = (table[84].code xor 94).toChar()
    table[69] = (table[62].code xor 29).toChar()
    table[2] = (table[47].code xor 30).toChar()
    table[52] = (table[9].code xor 21).toChar()
    // Slot 88 is slot 52 xor 21, and slot 52 is slot 9 xor 21. The constants cancel, so slot 88
    // equals slot 9.
    table[88] = (table[52].code xor 21).toChar()
    table[97] = (table[84].code xor 67).toChar()
    table[32] = (table[90].code xor 16).toChar()
    table[49] = (table[84].code xor 19).toChar()
    table[78] = (table[71].code xor 77).toChar()
    table[63] = (table[2].code xor 0).toChar()
    table[57] = (table[70].code xor 29).toChar()
    table[94] = (table[12].code xor 19).toChar()
    table[3] = (table[71].code xor 75).toChar()
    table[59] = (table[18].code xor 0).toChar()
    table[82] = (table[96].code xor 36).toChar()
    table[81] = (table[92].code xor 3).toChar()
    table[56] = (table[18].code xor 14).toChar()
    table[38] = (table[3].code xor 94).toChar()
    table[89] = (table[11].code xor 67).toChar()
    table[91] = (table[41].code xor 0).toChar()
    table[45] = (table[61].code xor 0).toChar()
    table[16] = (table[10].code xor 87).toChar()
    table[19] = (table[70].code xor 0).toChar()
    table[25] = (table[97].code xor 95).toChar()
    table[22] = (table[90].code xor 22).toChar()
    table[17] = (table[45].code xor 13).toChar()
    table[65] = (table[82].code xor 47).toChar()
    table[72] = (table[41].code xor 61).toChar()
    table[60] = (table[102].code xor 12).toChar()
    table[98] = (table[81].code xor 36).toChar()
    table[15] = (table[49].code xor 25).toChar()
    table[29] = (table[62].code xor 17).toChar()
    table[51] = (table[2].code xor 8).toChar()
    table[27] = (table[31].code xor 90).toChar()
    table[101] = (table[94].code xor 4).toChar()
    table[20] = (table[3].code xor 94).toChar()
    table[105] = (table[51].code xor 14).toChar()
    table[33] = (table[12].code xor 0).toChar()
    table[34] = (table[18].code xor 10).toChar()
    table[48] = (table[110].code xor 31).toChar()
    table[5] = (table[34].code xor 0).toChar()
    table[73] = (table[97].code xor 95).toChar()
    table[86] = (table[78].code xor 65).toChar()
    table[30] = (table[84].code xor 17).toChar()
    table[55] = (table[69].code xor 71).toChar()
    table[99] = (table[3].code xor 77).toChar()
    table[75] = (table[34].code xor 17).toChar()
    table[76] = (table[90].code xor 22).toChar()
    table[93] = (table[90].code xor 53).toChar()
    table[108] = (table[49].code xor 81).toChar()
    table[106] = (table[27].code xor 90).toChar()
    table[67] = (table[107].code xor 20).toChar()
    table[66] = (table[91].code xor 26).toChar()
    table[79] = (table[22].code xor 61).toChar()
    table[24] = (table[15].code xor 24).toChar()
    table[6] = (table[3].code xor 64).toChar()
    table[44] = (table[6].code xor 11).toChar()
    table[87] = (table[29].code xor 11).toChar()
    table[53] = (table[3].code xor 90).toChar()
    table[14] = (table[23].code xor 2).toChar()
    table[46] = (table[105].code xor 31).toChar()
    table[103] = (table[12].code xor 28).toChar()
    table[7] = (table[10].code xor 13).toChar()
    table[85] = (table[101].code xor 10).toChar()
    table[83] = (table[51].code xor 21).toChar()
    table[42] = (table[79].code xor 58).toChar()
    table[39] = (table[46].code xor 27).toChar()
    table[4] = (table[61].code xor 20).toChar()
    table[77] = (table[83].code xor 80).toChar()
    table[80] = (table[101].code xor 0).toChar()
    table[50] = (table[94].code xor 19).toChar()
    table[54] = (table[79].code xor 43).toChar()
    table[28] = (table[90].code xor 3).toChar()
    table[37] = (table[106].code xor 4).toChar()
    return table
}

/**
 * Thirteen characters seeded at index 1 from 49481 xor key. Every index from 0 to 12 is assigned
 * once, and each read hits a slot set above.
 */
private fun buildCharTable13(key: Int): CharArray {
    val totalLen = 13
    val table = CharArray(totalLen)
    table[1] = (49481 xor key).toChar()
    table[12] = (table[1].code xor 5).toChar()
    // Slot 3 is slot 12 xor 1, and slot 12 is the seed xor 5, so slot 3 equals the seed xor 4.
    table[3] = (table[12].code xor 1).toChar()
    table[2] = (table[3].code xor 2).toChar()
    table[6] = (table[3].code xor 0).toChar()
    table[0] = (table[1].code xor 31).toChar()
    table[5] = (table[0].code xor 27).toChar()
    table[11] = (table[6].code xor 8).toChar()
    table[8] = (table[0].code xor 30).toChar()
    table[4] = (table[2].code xor 4).toChar()
    table[10] = (table[3].code xor 7).toChar()
    table[7] = (table[10].code xor 4).toChar()
    table[9] = (table[8].code xor 2).toChar()
    // Returns the filled array.
    return table
}

/**
 * Twelve characters seeded at index 8 from 50313 xor key. Indices 0 to 11 are each written once.
 */
private fun buildCharTable12(key: Int): CharArray {
    val totalLen = 12
    val table = CharArray(totalLen)
    table[8] = (50313 xor key).toChar()
    table[2] = (table[8].code xor 11).toChar()
    table[5] = (table[8].code xor 15).toChar()
    table[10] = (table[8].code xor 15).toChar()
    table[7] = (table[5].code xor 4).toChar()
    table[6] = (table[5].code xor 13).toChar()
    table[3] = (table[8].code xor 0).toChar()
    table[1] = (table[5].code xor 17).toChar()
    // 47 is the largest constant here. It is applied to slot 6, which is the seed xor 2 because 15
    // xor 13 = 2.
    table[4] = (table[6].code xor 47).toChar()
    table[11] = (table[7].code xor 23).toChar()
    table[0] = (table[3].code xor 1).toChar()
    table[9] = (table[3].code xor 10).toChar()
    // Returns the array built on this call.
    return table
}

/**
 * A 110-slot table seeded at index 29 from 2282 xor key. Each later line reads another slot of the
 * same array and XORs it with a constant.
 */
private fun buildCharTable110(key: Int): CharArray {
    val totalLen = 110
    val table = CharArray(totalLen)
    table[29] = (2282 xor key).toChar()
    table[99] = (table[29].code xor 0).toChar()
    table[95] = (table[29].code xor 86).toChar()
    // Slot 40 is slot 95 xor 90, and slot 95 is the seed xor 86, so slot 40 equals the seed xor 12
    // (86 xor 90 = 12).
    table[40] = (table[95].code xor 90).toChar()
    table[70] = (table[95].code xor 93).toChar()
    table[79] = (table[99].code xor 18).toChar()
    table[66] = (table[40].code xor 29).toChar()
    table[84] = (table[79].code xor 30).toChar()
    table[44] = (table[29].code xor 0).toChar()
    table[18] = (table[44].code xor 10).toChar()
    table[89] = (table[70].code xor 0).toChar()
    table[25] = (table[44].code xor 9).toChar()
    table[77] = (table[44].code xor 43).toChar()
    table[74] = (table[99].code xor 17).toChar()
    table[46] = (table[84].code xor 29).toChar()
    table[109] = (table[66].code xor 93).toChar()
    table[101] = (table[40].code xor 7).toChar()
    table[49] = (table[29].code xor 6).toChar()
    table[54] = (table[49].code xor 6).toChar()
    // 96 is applied to slot 77, which is the seed xor 43. Slot 48 therefore equals the seed xor
    // 75.
    table[48] = (table[77].code xor 96).toChar()
    table[104] = (table[29].code xor 17).toChar()
    table[45] = (table[49].code xor 13).toChar()
    table[4] = (table[99].code xor 31).toChar()
    table[22] = (table[74].code xor 7).toChar()
    table[1] = (table[49].code xor 12).toChar()
    table[81] = (table[40].code xor 25).toChar()
    table[86] = (table[49].code xor 23).toChar()
    table[33] = (table[84].code xor 27).toChar()
    table[35] = (table[1].code xor 65).toChar()
    table[87] = (table[35].code xor 67).toChar()
    table[71] = (table[1].code xor 27).toChar()
    table[61] = (table[18].code xor 1).toChar()
    table[5] = (table[84].code xor 12).toChar()
    table[3] = (table[61].code xor 64).toChar()
    table[58] = (table[104].code xor 4).toChar()
    table[37] = (table[54].code xor 21).toChar()
    table[50] = (table[77].code xor 60).toChar()
    table[53] = (table[35].code xor 90).toChar()
    table[94] = (table[45].code xor 11).toChar()
    table[82] = (table[99].code xor 21).toChar()
    table[105] = (table[48].code xor 20).toChar()
    table[106] = (table[105].code xor 11).toChar()
    table[69] = (table[53].code xor 27).toChar()
    table[100] = (table[29].code xor 0).toChar()
    table[14] = (table[35].code xor 77).toChar()
    table[21] = (table[58].code xor 31).toChar()
    table[30] = (table[54].code xor 4).toChar()
    table[52] = (table[70].code xor 15).toChar()
    table[11] = (table[53].code xor 90).toChar()
    table[59] = (table[50].code xor 29).toChar()
    table[64] = (table[69].code xor 10).toChar()
    table[75] = (table[45].code xor 78).toChar()
    table[55] = (table[61].code xor 64).toChar()
    table[43] = (table[54].code xor 8).toChar()
    table[90] = (table[1].code xor 27).toChar()
    table[88] = (table[4].code xor 31).toChar()
    table[76] = (table[59].code xor 71).toChar()
    table[31] = (table[49].code xor 23).toChar()
    table[28] = (table[48].code xor 72).toChar()
    table[36] = (table[74].code xor 21).toChar()
    table[19] = (table[87].code xor 0).toChar()
    table[2] = (table[28].code xor 11).toChar()
    table[91] = (table[21].code xor 63).toChar()
    table[96] = (table[105].code xor 105).toChar()
    table[41] = (table[109].code xor 71).toChar()
    table[80] = (table[87].code xor 44).toChar()
    table[7] = (table[29].code xor 17).toChar()
    table[56] = (table[18].code xor 14).toChar()
    table[108] = (table[59].code xor 90).toChar()
    table[6] = (table[70].code xor 0).toChar()
    table[107] = (table[55].code xor 26).toChar()
    table[34] = (table[94].code xor 0).toChar()
    table[67] = (table[53].code xor 90).toChar()
    table[10] = (table[108].code xor 76).toChar()
    table[65] = (table[59].code xor 1).toChar()
    table[51] = (table[69].code xor 10).toChar()
    table[103] = (table[3].code xor 69).toChar()
    table[102] = (table[45].code xor 64).toChar()
    table[9] = (table[41].code xor 26).toChar()
    table[15] = (table[84].code xor 19).toChar()
    table[17] = (table[103].code xor 8).toChar()
    table[98] = (table[33].code xor 0).toChar()
    table[68] = (table[104].code xor 55).toChar()
    table[23] = (table[100].code xor 4).toChar()
    table[13] = (table[18].code xor 13).toChar()
    table[62] = (table[104].code xor 0).toChar()
    table[27] = (table[53].code xor 90).toChar()
    table[8] = (table[49].code xor 10).toChar()
    table[63] = (table[14].code xor 14).toChar()
    table[12] = (table[2].code xor 31).toChar()
    table[20] = (table[76].code xor 88).toChar()
    table[32] = (table[63].code xor 24).toChar()
    table[83] = (table[25].code xor 3).toChar()
    table[73] = (table[11].code xor 64).toChar()
    table[78] = (table[50].code xor 23).toChar()
    table[60] = (table[68].code xor 42).toChar()
    table[16] = (table[98].code xor 92).toChar()
    table[42] = (table[105].code xor 78).toChar()
    table[97] = (table[43].code xor 14).toChar()
    table[72] = (table[70].code xor 11).toChar()
    table[38] = (table[60].code xor 25).toChar()
    table[85] = (table[38].code xor 30).toChar()
    table[24] = (table[89].code xor 12).toChar()
    table[93] = (table[95].code xor 84).toChar()
    table[0] = (table[85].code xor 13).toChar()
    table[47] = (table[85].code xor 29).toChar()
    table[39] = (table[94].code xor 10).toChar()
    table[57] = (table[4].code xor 10).toChar()
    table[26] = (table[47].code xor 22).toChar()
    table[92] = (table[59].code xor 14).toChar()
    return table
}

// Private helpers that build lookup tables of characters from an integer key.
// Not named NewAppointmentPage3ScreenKt: that is the JVM file class of NewAppointmentPage3Screen.kt.
class NewAppointmentPage3ScreenTables {

    /**
     * Fills 122 characters, seeded at index 96 from i xor 19552. Each later line XORs a slot of
     * the same array with a constant. Being private, it can be called only from inside this class.
     */
    private fun decodeLargeTable(i: Int): CharArray {
        val chars = CharArray(122)
        chars[96] = (i xor 19552).toChar()
        chars[11] = (chars[96].code xor 71).toChar()
        // Slot 68 is slot 11 xor 107, and slot 11 is the seed xor 71, so slot 68 equals the seed
        // xor 44 (71 xor 107 = 44).
        chars[68] = (chars[11].code xor 107).toChar()
        chars[13] = (chars[96].code xor 11).toChar()
        chars[99] = (chars[96].code xor 4).toChar()
        chars[90] = (chars[99].code xor 8).toChar()
        chars[114] = (chars[96].code xor 71).toChar()
        chars[24] = (chars[68].code xor 39).toChar()
        chars[106] = (chars[13].code xor 7).toChar()
        chars[18] = (chars[106].code xor 10).toChar()
        chars[110] = (chars[90].code xor 23).toChar()
        chars[80] = (chars[90].code xor 53).toChar()
        chars[70] = (chars[90].code xor 21).toChar()
        chars[65] = (chars[96].code xor 7).toChar()
        chars[81] = (chars[18].code xor 29).toChar()
        chars[38] = (chars[96].code xor 25).toChar()
        chars[34] = (chars[106].code xor 0).toChar()
        chars[74] = (chars[68].code xor 42).toChar()
        chars[109] = (chars[18].code xor 12).toChar()
        chars[47] = (chars[65].code xor 29).toChar()
        chars[113] = (chars[38].code xor 30).toChar()
        chars[112] = (chars[113].code xor 11).toChar()
        chars[103] = (chars[109].code xor 51).toChar()
        chars[53] = (chars[47].code xor 7).toChar()
        chars[95] = (chars[81].code xor 29).toChar()
        chars[61] = (chars[24].code xor 12).toChar()
        chars[60] = (chars[110].code xor 27).toChar()
        chars[0] = (chars[106].code xor 6).toChar()
        chars[43] = (chars[112].code xor 8).toChar()
        // Slot 84 is slot 11 xor 71, and slot 11 is the seed xor 71. The constants cancel, so slot
        // 84 equals the seed.
        chars[84] = (chars[11].code xor 71).toChar()
        chars[28] = (chars[84].code xor 15).toChar()
        chars[2] = (chars[47].code xor 30).toChar()
        chars[31] = (chars[80].code xor 36).toChar()
        chars[58] = (chars[68].code xor 53).toChar()
        chars[12] = (chars[2].code xor 31).toChar()
        chars[37] = (chars[68].code xor 53).toChar()
        chars[78] = (chars[106].code xor 11).toChar()
        chars[101] = (chars[12].code xor 28).toChar()
        chars[16] = (chars[12].code xor 92).toChar()
        chars[79] = (chars[103].code xor 36).toChar()
        chars[93] = (chars[28].code xor 22).toChar()
        chars[118] = (chars[110].code xor 70).toChar()
        chars[3] = (chars[112].code xor 75).toChar()
        chars[104] = (chars[106].code xor 4).toChar()
        chars[87] = (chars[11].code xor 14).toChar()
        chars[63] = (chars[28].code xor 11).toChar()
        chars[10] = (chars[118].code xor 77).toChar()
        chars[32] = (chars[53].code xor 1).toChar()
        chars[105] = (chars[106].code xor 2).toChar()
        chars[88] = (chars[47].code xor 91).toChar()
        chars[69] = (chars[58].code xor 29).toChar()
        chars[91] = (chars[69].code xor 26).toChar()
        chars[30] = (chars[61].code xor 15).toChar()
        chars[64] = (chars[30].code xor 4).toChar()
        chars[45] = (chars[64].code xor 11).toChar()
        chars[76] = (chars[105].code xor 19).toChar()
        chars[46] = (chars[43].code xor 25).toChar()
        chars[73] = (chars[34].code xor 38).toChar()
        chars[50] = (chars[58].code xor 2).toChar()
        chars[117] = (chars[18].code xor 85).toChar()
        chars[26] = (chars[117].code xor 95).toChar()
        chars[33] = (chars[65].code xor 28).toChar()
        chars[15] = (chars[47].code xor 9).toChar()
        chars[40] = (chars[58].code xor 25).toChar()
        chars[92] = (chars[73].code xor 2).toChar()
        chars[108] = (chars[113].code xor 61).toChar()
        chars[8] = (chars[114].code xor 71).toChar()
        chars[48] = (chars[30].code xor 79).toChar()
        chars[97] = (chars[101].code xor 0).toChar()
        chars[44] = (chars[26].code xor 0).toChar()
        chars[5] = (chars[112].code xor 0).toChar()
        chars[111] = (chars[64].code xor 0).toChar()
        chars[54] = (chars[79].code xor 17).toChar()
        chars[21] = (chars[108].code xor 60).toChar()
        chars[22] = (chars[101].code xor 29).toChar()
        chars[62] = (chars[61].code xor 26).toChar()
        chars[94] = (chars[62].code xor 4).toChar()
        chars[119] = (chars[43].code xor 94).toChar()
        chars[23] = (chars[65].code xor 15).toChar()
        chars[36] = (chars[61].code xor 15).toChar()
        chars[116] = (chars[48].code xor 90).toChar()
        chars[75] = (chars[106].code xor 11).toChar()
        chars[52] = (chars[18].code xor 14).toChar()
        chars[25] = (chars[79].code xor 24).toChar()
        chars[86] = (chars[3].code xor 89).toChar()
        chars[98] = (chars[28].code xor 18).toChar()
        chars[121] = (chars[87].code xor 9).toChar()
        chars[39] = (chars[91].code xor 24).toChar()
        chars[14] = (chars[70].code xor 19).toChar()
        chars[9] = (chars[111].code xor 17).toChar()
        chars[1] = (chars[43].code xor 2).toChar()
        chars[56] = (chars[24].code xor 3).toChar()
        chars[89] = (chars[109].code xor 45).toChar()
        chars[7] = (chars[56].code xor 21).toChar()
        chars[83] = (chars[111].code xor 19).toChar()
        chars[17] = (chars[86].code xor 20).toChar()
        chars[49] = (chars[34].code xor 6).toChar()
        chars[77] = (chars[2].code xor 8).toChar()
        chars[57] = (chars[77].code xor 21).toChar()
        chars[41] = (chars[118].code xor 90).toChar()
        chars[19] = (chars[52].code xor 12).toChar()
        chars[20] = (chars[0].code xor 19).toChar()
        chars[66] = (chars[84].code xor 29).toChar()
        chars[55] = (chars[2].code xor 67).toChar()
        chars[115] = (chars[99].code xor 6).toChar()
        chars[6] = (chars[89].code xor 32).toChar()
        chars[35] = (chars[64].code xor 75).toChar()
        chars[51] = (chars[61].code xor 11).toChar()
        chars[82] = (chars[64].code xor 0).toChar()
        chars[85] = (chars[80].code xor 53).toChar()
        chars[71] = (chars[96].code xor 29).toChar()
        chars[4] = (chars[25].code xor 22).toChar()
        chars[107] = (chars[6].code xor 93).toChar()
        chars[100] = (chars[68].code xor 32).toChar()
        chars[120] = (chars[32].code xor 65).toChar()
        chars[67] = (chars[61].code xor 64).toChar()
        chars[27] = (chars[32].code xor 91).toChar()
        chars[29] = (chars[100].code xor 0).toChar()
        chars[59] = (chars[46].code xor 27).toChar()
        chars[72] = (chars[38].code xor 9).toChar()
        chars[42] = (chars[50].code xor 6).toChar()
        chars[102] = (chars[88].code xor 92).toChar()
        // Returns the array built on this call.
        return chars
    }

    /**
     * Fills 129 characters, seeded at index 92 from i xor -19690. The negative constant only
     * matters through its low 16 bits once toChar() truncates the result.
     */
    private fun decodeWideTable(i: Int): CharArray {
        val chars = CharArray(129)
        chars[92] = (i xor -19690).toChar()
        chars[81] = (chars[92].code xor 10).toChar()
        // Slot 23 is slot 81 xor 14, and slot 81 is the seed xor 10, so slot 23 equals the seed
        // xor 4.
        chars[23] = (chars[81].code xor 14).toChar()
        chars[128] = (chars[92].code xor 76).toChar()
        chars[114] = (chars[92].code xor 86).toChar()
        chars[52] = (chars[23].code xor 0).toChar()
        chars[21] = (chars[114].code xor 92).toChar()
        chars[28] = (chars[92].code xor 3).toChar()
        chars[19] = (chars[128].code xor 68).toChar()
        chars[101] = (chars[128].code xor 89).toChar()
        chars[27] = (chars[23].code xor 79).toChar()
        chars[67] = (chars[23].code xor 79).toChar()
        chars[86] = (chars[27].code xor 90).toChar()
        chars[8] = (chars[28].code xor 15).toChar()
        chars[20] = (chars[101].code xor 0).toChar()
        chars[9] = (chars[27].code xor 90).toChar()
        chars[123] = (chars[86].code xor 0).toChar()
        chars[33] = (chars[8].code xor 27).toChar()
        chars[58] = (chars[27].code xor 94).toChar()
        chars[4] = (chars[86].code xor 14).toChar()
        chars[74] = (chars[92].code xor 0).toChar()
        chars[53] = (chars[4].code xor 14).toChar()
        chars[76] = (chars[74].code xor 33).toChar()
        chars[64] = (chars[92].code xor 0).toChar()
        chars[34] = (chars[114].code xor 86).toChar()
        chars[100] = (chars[52].code xor 17).toChar()
        chars[107] = (chars[86].code xor 17).toChar()
        chars[43] = (chars[107].code xor 8).toChar()
        chars[82] = (chars[128].code xor 71).toChar()
        chars[48] = (chars[4].code xor 84).toChar()
        chars[120] = (chars[114].code xor 93).toChar()
        chars[125] = (chars[86].code xor 64).toChar()
        chars[11] = (chars[23].code xor 79).toChar()
        chars[95] = (chars[107].code xor 77).toChar()
        chars[57] = (chars[114].code xor 67).toChar()
        chars[90] = (chars[20].code xor 6).toChar()
        chars[115] = (chars[28].code xor 53).toChar()
        chars[51] = (chars[86].code xor 17).toChar()
        chars[84] = (chars[125].code xor 81).toChar()
        chars[54] = (chars[19].code xor 8).toChar()
        chars[38] = (chars[54].code xor 21).toChar()
        chars[97] = (chars[82].code xor 11).toChar()
        chars[103] = (chars[81].code xor 6).toChar()
        chars[106] = (chars[97].code xor 8).toChar()
        chars[96] = (chars[64].code xor 43).toChar()
        chars[41] = (chars[27].code xor 64).toChar()
        chars[65] = (chars[34].code xor 11).toChar()
        chars[78] = (chars[9].code xor 0).toChar()
        chars[55] = (chars[103].code xor 71).toChar()
        chars[18] = (chars[103].code xor 6).toChar()
        chars[117] = (chars[74].code xor 23).toChar()
        chars[127] = (chars[92].code xor 87).toChar()
        chars[40] = (chars[38].code xor 25).toChar()
        chars[31] = (chars[18].code xor 27).toChar()
        chars[83] = (chars[28].code xor 18).toChar()
        chars[113] = (chars[28].code xor 3).toChar()
        chars[70] = (chars[33].code xor 30).toChar()
        chars[22] = (chars[54].code xor 22).toChar()
        chars[98] = (chars[53].code xor 3).toChar()
        chars[50] = (chars[38].code xor 2).toChar()
        chars[61] = (chars[31].code xor 26).toChar()
        // 105 is the largest constant here. It is applied to slot 95, which comes from slot 107
        // and slot 86 before it.
        chars[99] = (chars[95].code xor 105).toChar()
        chars[47] = (chars[8].code xor 26).toChar()
        chars[118] = (chars[50].code xor 23).toChar()
        chars[39] = (chars[50].code xor 29).toChar()
        chars[73] = (chars[20].code xor 4).toChar()
        chars[56] = (chars[50].code xor 19).toChar()
        chars[13] = (chars[57].code xor 18).toChar()
        chars[93] = (chars[117].code xor 5).toChar()
        chars[72] = (chars[22].code xor 16).toChar()
        chars[124] = (chars[103].code xor 83).toChar()
        chars[62] = (chars[96].code xor 58).toChar()
        chars[116] = (chars[70].code xor 15).toChar()
        chars[119] = (chars[65].code xor 11).toChar()
        chars[102] = (chars[19].code xor 2).toChar()
        chars[71] = (chars[86].code xor 17).toChar()
        chars[59] = (chars[21].code xor 0).toChar()
        chars[45] = (chars[95].code xor 70).toChar()
        chars[44] = (chars[4].code xor 31).toChar()
        chars[25] = (chars[100].code xor 28).toChar()
        chars[88] = (chars[50].code xor 0).toChar()
        chars[89] = (chars[95].code xor 77).toChar()
        chars[35] = (chars[33].code xor 92).toChar()
        chars[32] = (chars[47].code xor 6).toChar()
        chars[109] = (chars[70].code xor 24).toChar()
        chars[121] = (chars[93].code xor 89).toChar()
        chars[77] = (chars[74].code xor 4).toChar()
        chars[105] = (chars[101].code xor 4).toChar()
        chars[68] = (chars[113].code xor 54).toChar()
        chars[87] = (chars[97].code xor 53).toChar()
        chars[75] = (chars[96].code xor 42).toChar()
        chars[46] = (chars[54].code xor 17).toChar()
        chars[10] = (chars[102].code xor 22).toChar()
        chars[0] = (chars[54].code xor 6).toChar()
        chars[36] = (chars[19].code xor 12).toChar()
        chars[12] = (chars[20].code xor 2).toChar()
        chars[85] = (chars[51].code xor 11).toChar()
        chars[110] = (chars[119].code xor 53).toChar()
        chars[63] = (chars[56].code xor 12).toChar()
        chars[66] = (chars[50].code xor 6).toChar()
        chars[104] = (chars[31].code xor 26).toChar()
        chars[7] = (chars[18].code xor 27).toChar()
        chars[37] = (chars[120].code xor 30).toChar()
        chars[14] = (chars[59].code xor 12).toChar()
        chars[3] = (chars[119].code xor 75).toChar()
        chars[30] = (chars[48].code xor 79).toChar()
        chars[79] = (chars[100].code xor 21).toChar()
        chars[16] = (chars[35].code xor 0).toChar()
        chars[15] = (chars[99].code xor 59).toChar()
        chars[94] = (chars[38].code xor 80).toChar()
        chars[26] = (chars[40].code xor 12).toChar()
        chars[122] = (chars[121].code xor 69).toChar()
        chars[108] = (chars[26].code xor 11).toChar()
        chars[42] = (chars[22].code xor 7).toChar()
        chars[5] = (chars[122].code xor 14).toChar()
        chars[29] = (chars[33].code xor 23).toChar()
        chars[24] = (chars[11].code xor 76).toChar()
        chars[112] = (chars[24].code xor 5).toChar()
        chars[60] = (chars[100].code xor 25).toChar()
        chars[1] = (chars[32].code xor 26).toChar()
        chars[6] = (chars[30].code xor 15).toChar()
        chars[2] = (chars[72].code xor 14).toChar()
        chars[126] = (chars[86].code xor 66).toChar()
        chars[17] = (chars[58].code xor 19).toChar()
        chars[49] = (chars[10].code xor 26).toChar()
        chars[111] = (chars[109].code xor 21).toChar()
        chars[80] = (chars[74].code xor 38).toChar()
        chars[69] = (chars[90].code xor 19).toChar()
        chars[91] = (chars[17].code xor 10).toChar()
        // Returns the filled array.
        return chars
    }

    /**
     * Fills 64 characters, seeded at index 39 from i xor 13023. Every index from 0 to 63 is
     * written exactly once, and each read hits a slot written on an earlier line.
     */
    private fun decodeMediumTable(i: Int): CharArray {
        val chars = CharArray(64)
        chars[39] = (i xor 13023).toChar()
        chars[52] = (chars[39].code xor 69).toChar()
        chars[14] = (chars[52].code xor 10).toChar()
        // 115 is the largest constant in this method. It is applied directly to the seed.
        chars[54] = (chars[39].code xor 115).toChar()
        chars[41] = (chars[52].code xor 10).toChar()
        chars[51] = (chars[39].code xor 68).toChar()
        chars[0] = (chars[41].code xor 33).toChar()
        chars[30] = (chars[39].code xor 86).toChar()
        chars[37] = (chars[51].code xor 13).toChar()
        chars[60] = (chars[41].code xor 24).toChar()
        chars[57] = (chars[0].code xor 60).toChar()
        chars[43] = (chars[51].code xor 5).toChar()
        chars[31] = (chars[52].code xor 12).toChar()
        chars[55] = (chars[54].code xor 39).toChar()
        chars[36] = (chars[51].code xor 18).toChar()
        chars[11] = (chars[52].code xor 9).toChar()
        chars[48] = (chars[0].code xor 57).toChar()
        chars[63] = (chars[39].code xor 82).toChar()
        chars[38] = (chars[52].code xor 4).toChar()
        chars[24] = (chars[14].code xor 14).toChar()
        chars[9] = (chars[41].code xor 11).toChar()
        chars[21] = (chars[43].code xor 19).toChar()
        chars[1] = (chars[57].code xor 29).toChar()
        chars[49] = (chars[52].code xor 40).toChar()
        chars[45] = (chars[36].code xor 32).toChar()
        chars[61] = (chars[57].code xor 28).toChar()
        chars[46] = (chars[1].code xor 6).toChar()
        chars[27] = (chars[36].code xor 6).toChar()
        chars[59] = (chars[27].code xor 63).toChar()
        chars[28] = (chars[54].code xor 33).toChar()
        chars[3] = (chars[60].code xor 33).toChar()
        chars[35] = (chars[43].code xor 65).toChar()
        chars[26] = (chars[0].code xor 110).toChar()
        chars[22] = (chars[1].code xor 79).toChar()
        chars[32] = (chars[37].code xor 13).toChar()
        chars[13] = (chars[9].code xor 16).toChar()
        chars[44] = (chars[39].code xor 76).toChar()
        chars[23] = (chars[9].code xor 19).toChar()
        chars[12] = (chars[26].code xor 115).toChar()
        chars[42] = (chars[57].code xor 17).toChar()
        chars[58] = (chars[48].code xor 18).toChar()
        chars[10] = (chars[54].code xor 54).toChar()
        chars[19] = (chars[28].code xor 28).toChar()
        chars[34] = (chars[42].code xor 7).toChar()
        chars[62] = (chars[22].code xor 69).toChar()
        chars[5] = (chars[62].code xor 0).toChar()
        chars[47] = (chars[23].code xor 18).toChar()
        chars[4] = (chars[48].code xor 30).toChar()
        chars[16] = (chars[26].code xor 69).toChar()
        chars[17] = (chars[47].code xor 42).toChar()
        chars[25] = (chars[13].code xor 7).toChar()
        chars[56] = (chars[54].code xor 60).toChar()
        chars[20] = (chars[55].code xor 17).toChar()
        chars[50] = (chars[28].code xor 29).toChar()
        chars[29] = (chars[10].code xor 10).toChar()
        chars[7] = (chars[1].code xor 34).toChar()
        chars[6] = (chars[24].code xor 22).toChar()
        chars[2] = (chars[25].code xor 83).toChar()
        chars[8] = (chars[5].code xor 10).toChar()
        chars[40] = (chars[12].code xor 31).toChar()
        chars[53] = (chars[41].code xor 3).toChar()
        chars[18] = (chars[14].code xor 24).toChar()
        chars[15] = (chars[61].code xor 28).toChar()
        chars[33] = (chars[62].code xor 0).toChar()
        // Returns the array built on this call.
        return chars
    }

    private fun decodeCharOne(i: Int): CharArray {
        // A single character: i xor -1207, truncated to its low 16 bits.
        return charArrayOf((i xor -1207).toChar())
    }

    private fun decodePairA(i: Int): CharArray {
        val chars = CharArray(2)
        // -5842 xor i, truncated to 16 bits, gives the first character.
        chars[0] = (i xor -5842).toChar()
        // 20 is binary 10100, so the second character differs from the first only in bits 2 and 4.
        chars[1] = (chars[0].code xor 20).toChar()
        return chars
    }

    private fun decodeCharTwo(i: Int): CharArray {
        // A single character from i xor 9639. Any bits of i above bit 15 are dropped by toChar().
        return charArrayOf((i xor 9639).toChar())
    }

    private fun decodePairB(i: Int): CharArray {
        val chars = CharArray(2)
        // 7612 xor i gives the first character.
        chars[0] = (i xor 7612).toChar()
        // 25 is binary 11001, so the second character differs from the first in bits 0, 3 and 4.
        chars[1] = (chars[0].code xor 25).toChar()
        return chars
    }

}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun firstAdvisorFirstFlagKeyChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun firstAdvisorFirstNameChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun firstAdvisorIdChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun firstAdvisorLastFlagKeyChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun firstAdvisorLastNameChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun firstAdvisorRoleChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun flagSeparatorChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun secondAdvisorFirstNameChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun secondAdvisorFlagKeyChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun secondAdvisorIdChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun secondAdvisorLastNameChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun secondAdvisorRoleChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun sharedFlagKeyChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
