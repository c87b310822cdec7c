package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garmeren.mobrix.design.util.FlagEmojiAssets
import com.evnorix.rbcz.api.model.appointments.Advisor
import com.evnorix.rbcz.api.model.appointments.TimeSlot
import java.util.Date

// Sample time slots; each label is assembled character by character from XOR-encoded values.
private fun sampleTimeSlots(): List<TimeSlot> = listOf(
    TimeSlot(
        startTime = Date(),
        endTime = Date(),
        label = buildString {
            setLength(13)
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
        startTime = Date(),
        endTime = Date(),
        label = buildString {
            setLength(13)
            // These hex literals exceed the Int range, so Kotlin types them as Long. The xor runs
            // on Long, and toInt() narrows the result before toChar().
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
            setCharAt(5, (get(0).code xor 0x11).toChar())
        }.intern()
    ),
    TimeSlot(
        startTime = Date(),
        endTime = Date(),
        label = buildString {
            setLength(13)
            // Here too the Long xor must go through toInt() first, because there is no direct
            // Long-to-Char conversion in this chain.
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
 * Both advisors get a null profileImageUrl, so anything rendering them must handle a missing
 * image.
 */
private fun sampleAdvisors(): List<Advisor> {
    val id = String(firstAdvisorIdChars(2028975736 - 1807071927 - 73)).intern()
    val firstName = String(firstAdvisorFirstNameChars(1935923748 - 617389675 + 33)).intern()
    val lastName = String(firstAdvisorLastNameChars(418916521 - 282260853 + 0)).intern()
    val role = String(firstAdvisorRoleChars((0x710f35a7 xor 0x2b9ce768) - 34)).intern()
    val firstFlag = FlagEmojiAssets.getFlagEmoji(
        String(firstAdvisorFirstFlagKeyChars((-113 - 1759726808) xor 0xadc4af48.toInt())).intern()
    )
    // The shared key is kept in a variable because the second advisor reuses it, so both
    // descriptions begin with the same flag.
    val sharedFlagKey = String(sharedFlagKeyChars(1987935860 - 1177779383 + 16)).intern()
    val sharedFlag = FlagEmojiAssets.getFlagEmoji(sharedFlagKey)
    val lastFlag = FlagEmojiAssets.getFlagEmoji(
        String(firstAdvisorLastFlagKeyChars(1580003828 - 896010297 - 64)).intern()
    )
    val separator = String(flagSeparatorChars((0x5e82642d xor 0x514e416a) + 64)).intern()
    // The description is three flags joined by one separator string. The second advisor's
    // description has two flags joined by the same separator.
    val description = firstFlag + separator + sharedFlag + separator + lastFlag
    return listOf(
        Advisor(
            id = id,
            firstName = firstName,
            lastName = lastName,
            role = role,
            profileImageUrl = null,
            description = description
        ),
        Advisor(
            id = String(secondAdvisorIdChars(762324685 - 399751752 - 30)).intern(),
            firstName = String(secondAdvisorFirstNameChars((0x5a1c279e xor 0x31c57162) - 72)).intern(),
            lastName = String(secondAdvisorLastNameChars((-106 - 1464902006) xor 0x9a59bf75.toInt())).intern(),
            role = String(secondAdvisorRoleChars(104705189 + 857216179 + 37)).intern(),
            profileImageUrl = null,
            description = FlagEmojiAssets.getFlagEmoji(sharedFlagKey) + separator + FlagEmojiAssets.getFlagEmoji(
                String(secondAdvisorFlagKeyChars((-7 - 1095670817) xor 0xbe4676eb.toInt())).intern()
            )
        )
    )
}

fun unwrapTimeSlot(state: State<TimeSlot?>): TimeSlot? = getSelectedTimeSlot(state)

@Composable
fun DatePickerSection(
    selectedDate: Date?,
    dates: List<Date>,
    minDate: Date,
    maxDate: Date,
    onDateSelected: (Date) -> Unit
) = DatePickerSectionContent(selectedDate, dates, minDate, maxDate, onDateSelected)

@Composable
fun Placeholder() = PlaceholderContent()

@Composable
fun TimeSlotPair(first: TimeSlot, second: TimeSlot, onSelect: (Int) -> Unit, index: Int) =
    timeSlotChip(first, second, onSelect, index)

@Composable
fun TimeSlotList(selected: TimeSlot?, slots: List<TimeSlot>, onSelect: (Int) -> Unit) =
    TimeSlots(selected, slots, onSelect)
