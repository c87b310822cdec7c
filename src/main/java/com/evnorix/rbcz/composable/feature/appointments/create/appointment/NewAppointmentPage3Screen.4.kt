package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.api.model.appointments.TimeSlot
import cz.rb.app.smartphonebanking.R

/**
 * Each slot is reported to onSelect by its index in timeSlots, not by its position inside a row.
 */
@Composable
private fun TimeSlots(
    selectedTimeSlot: TimeSlot?,
    timeSlots: List<TimeSlot>,
    onSelect: (Int) -> Unit) {

    HeaderWidget(
        title = stringResource(R.string.appointments_new_appointment_title_time),
        null,
        widgetHeaderSize = WidgetHeaderSize.Large,
        showDivider = false
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Slots are laid out two per row; the second one may be missing for an odd count.
            for (row in 0 until timeSlots.size step 2) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                    // getOrNull keeps the last row in bounds. For 5 slots the final row is row 4
                    // and getOrNull(5) yields null.
                    TimeSlotPair(timeSlots.getOrNull(row), selectedTimeSlot, onSelect, row)
                    // The index row + 1 is passed even when no slot exists there, so it can equal
                    // timeSlots.size.
                    TimeSlotPair(timeSlots.getOrNull(row + 1), selectedTimeSlot, onSelect, row + 1)
                }
            }
        }
    }
}

// Builds a one-character table from the given seed.
private fun decodeSingle(seed: Int): CharArray {
    // Exactly one entry, derived only from the seed.
    val out = CharArray(1)
    // toChar keeps only the low 16 bits of the Int. For example, seed 0x1_0000 gives 0x1_6C55,
    // which becomes char 0x6C55.
    out[0] = (seed xor 0x6C55).toChar()
    return out
}

// Builds a 14-character table, each entry derived from an earlier one.
private fun decodeShort(base: Int): CharArray {
    // Only tmp[6] depends on base. Every other entry is an XOR of an entry assigned before it, so
    // moving a line above the one it reads from would read an unset char.
    val tmp = CharArray(14)
    // Only the low 16 bits of base reach the table. The later XOR constants fit in 16 bits, so no
    // entry is truncated again.
    tmp[6] = (base xor 0x3BB5).toChar()
    // Chained XORs compose. tmp[1] equals base xor 0x3BB5 xor 0xA, and tmp[8] then cancels the 0xA
    // back to tmp[6].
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
    // tmp[76] is the only entry taken from key. Each later line reads an entry set on an earlier
    // line, so the order of assignments must be kept.
    val tmp = CharArray(124)
    // toChar truncates key to its low 16 bits. Two keys that differ only above bit 15 give the
    // same table.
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
    // An XOR with 0x0 copies its source. tmp[80], tmp[5], tmp[30], tmp[53], tmp[21] and tmp[26]
    // equal the entries they read.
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
    // The array is built fresh on every call, so callers can change it without affecting other
    // calls.
    return tmp
}
