/*
 * Renders two list sections of four detail rows each, whose literal texts are rebuilt during
 * composition by private XOR helpers instead of being stored as string literals. Every literal
 * headline and supporting text comes from calling one helper with its own integer key, wrapping
 * the returned CharArray in a String and interning it. Each helper fills one seed slot from the
 * key and then fills the rest by XORing slots it has already filled, so the statements inside a
 * helper must keep their written order. The third row of each section takes its headline from a
 * string resource instead.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.ListItemType
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import cz.rb.app.smartphonebanking.R

@Composable
internal fun DetailScreenSectionsContent() {
    // Only the first section receives a modifier, which adds the theme's section spacing above it;
    // the second section passes no modifier.
    ListItemSection(
        modifier = Modifier.padding(
            top = UnifiedDesignSystemTheme.spaces.sectionSpacing
        ),
        items = listOf(
            SectionListItemData(
                headline = String(firstSectionFirstHeadlineChars(0x10531568)).intern(),
                supportingText = String(firstSectionFirstTextChars(0x6ec93196)).intern(),
            ),
            SectionListItemData(
                headline = String(firstSectionSecondHeadlineChars(0x0eb179b6)).intern(),
                supportingText = String(firstSectionSecondTextChars(0x24f734c4)).intern(),
                isSwitchCheckedState = false,
            ),
            SectionListItemData(
                headlineResId = R.string.payment_detail_label_message_for_me,
                supportingText = String(firstSectionThirdTextChars(0x175bafae)).intern(),
            ),
            SectionListItemData(
                iconResId = R.drawable.ui_ic_logo_symbol_black,
                headline = String(firstSectionFourthHeadlineChars(0x6098b025)).intern(),
                supportingText = String(firstSectionFourthTextChars(0x291143d3)).intern(),
                type = ListItemType.IconLabelValue,
            ),
        )
    )
    // This section has the same four-row layout as the first, but every helper and key differs, so
    // changing a text in one section does not affect the other.
    ListItemSection(
        items = listOf(
            SectionListItemData(
                headline = String(secondSectionFirstHeadlineChars(0x58b1120a)).intern(),
                supportingText = String(secondSectionFirstTextChars(0x266f434c)).intern(),
            ),
            SectionListItemData(
                headline = String(secondSectionSecondHeadlineChars(0x143ef37d)).intern(),
                supportingText = String(secondSectionSecondTextChars(0x047f5d81)).intern(),
                isSwitchCheckedState = false,
            ),
            SectionListItemData(
                headlineResId = R.string.payment_detail_label_message_for_me,
                supportingText = String(secondSectionThirdTextChars(0x0f4b212c)).intern(),
            ),
            SectionListItemData(
                iconResId = R.drawable.ui_ic_logo_symbol_black,
                headline = String(secondSectionFourthHeadlineChars(0x54abe0ed)).intern(),
                supportingText = String(secondSectionFourthTextChars(0x09a5abf7)).intern(),
                type = ListItemType.IconLabelValue,
            ),
        )
    )
}

// Each helper below rebuilds one display string from the given key by chained XOR.

private fun secondSectionThirdTextChars(key: Int): CharArray {
    val chars = CharArray(9)
    // Only this seed line reads the key. toChar keeps the low 16 bits of the Int, so 0x12345, for
    // example, would become the char 0x2345, and every later slot derives from this seed.
    chars[2] = (0x2140 xor key).toChar()
    chars[6] = (chars[2].code xor 0x5f).toChar()
    chars[3] = (chars[2].code xor 0x19).toChar()
    chars[0] = (chars[6].code xor 0x45).toChar()
    chars[4] = (chars[0].code xor 0x13).toChar()
    chars[1] = (chars[3].code xor 0x14).toChar()
    chars[8] = (chars[1].code xor 0x50).toChar()
    chars[5] = (chars[0].code xor 0x56).toChar()
    chars[7] = (chars[2].code xor 0x5e).toChar()
    return chars
}

/**
 * Builds an 11-char array seeded in slot 4; every other slot traces back to that seed through a
 * chain of XORs.
 */
private fun secondSectionSecondHeadlineChars(key: Int): CharArray {
    val chars = CharArray(11)
    // The negative constant makes the XOR result negative for a non-negative key such as the one
    // passed here. toChar still keeps only the low 16 bits, so -1, for example, would become
    // 0xFFFF.
    chars[4] = (-0xca3 xor key).toChar()
    chars[10] = (chars[4].code xor 0x12).toChar()
    chars[5] = (chars[4].code xor 0x4c).toChar()
    chars[2] = (chars[10].code xor 0x4a).toChar()
    chars[0] = (chars[4].code xor 0x74).toChar()
    chars[9] = (chars[10].code xor 0x5e).toChar()
    chars[7] = (chars[2].code xor 0x1a).toChar()
    chars[6] = (chars[9].code xor 0xd).toChar()
    chars[8] = (chars[4].code xor 0x45).toChar()
    chars[3] = (chars[7].code xor 0x16).toChar()
    chars[1] = (chars[3].code xor 0x11).toChar()
    return chars
}

/**
 * Nine slots seeded in slot 8. Slots 6, 2, 4 and 0 derive from it directly, and the rest derive
 * through those intermediate slots.
 */
private fun secondSectionSecondTextChars(key: Int): CharArray {
    val chars = CharArray(9)
    chars[8] = (0x5db2 xor key).toChar()
    chars[6] = (chars[8].code xor 2).toChar()
    chars[2] = (chars[8].code xor 0x5f).toChar()
    chars[1] = (chars[2].code xor 0xd).toChar()
    chars[4] = (chars[8].code xor 0x56).toChar()
    chars[0] = (chars[8].code xor 0x45).toChar()
    chars[3] = (chars[1].code xor 0x14).toChar()
    chars[5] = (chars[3].code xor 0x55).toChar()
    chars[7] = (chars[6].code xor 3).toChar()
    return chars
}

/**
 * Five slots seeded in slot 0. A change to the length or the indices must stay consistent, since
 * writing past index 4 throws ArrayIndexOutOfBoundsException.
 */
private fun firstSectionFirstTextChars(key: Int): CharArray {
    val chars = CharArray(5)
    chars[0] = (0x31e0 xor key).toChar()
    chars[4] = (chars[0].code xor 0x13).toChar()
    chars[2] = (chars[4].code xor 0x9).toChar()
    chars[1] = (chars[2].code xor 0xd).toChar()
    chars[3] = (chars[4].code xor 0x10).toChar()
    return chars
}

/**
 * Nine slots seeded in slot 4, with slot 8 acting as a second hub that slots 1, 7 and 2 read
 * directly.
 */
private fun firstSectionSecondTextChars(key: Int): CharArray {
    val chars = CharArray(9)
    chars[4] = (0x34a1 xor key).toChar()
    chars[0] = (chars[4].code xor 0x13).toChar()
    chars[8] = (chars[4].code xor 0x56).toChar()
    chars[1] = (chars[8].code xor 0x52).toChar()
    chars[7] = (chars[8].code xor 0x1).toChar()
    chars[2] = (chars[8].code xor 0x5f).toChar()
    chars[6] = (chars[4].code xor 0x54).toChar()
    chars[5] = (chars[2].code xor 0x4c).toChar()
    chars[3] = (chars[1].code xor 0x14).toChar()
    return chars
}

/**
 * Ten slots seeded in slot 4, with most slots read straight from the seed.
 */
private fun firstSectionFirstHeadlineChars(key: Int): CharArray {
    val chars = CharArray(10)
    chars[4] = (0x1548 xor key).toChar()
    chars[3] = (chars[4].code xor 0x54).toChar()
    chars[7] = (chars[4].code xor 0x42).toChar()
    chars[6] = (chars[4].code xor 0x41).toChar()
    chars[2] = (chars[4].code xor 0x58).toChar()
    chars[9] = (chars[2].code xor 0x14).toChar()
    // XOR with zero copies slot 9 unchanged, so slots 5 and 9 always hold the same char.
    chars[5] = (chars[9].code xor 0).toChar()
    chars[0] = (chars[2].code xor 0x2c).toChar()
    chars[1] = (chars[4].code xor 0x45).toChar()
    chars[8] = (chars[5].code xor 0x9).toChar()
    return chars
}

/**
 * Fifteen slots seeded in slot 8; this and the first section's fourth headline produce the longest
 * texts.
 */
private fun secondSectionFourthHeadlineChars(key: Int): CharArray {
    val chars = CharArray(15)
    chars[8] = (-0x1f78 xor key).toChar()
    chars[12] = (chars[8].code xor 0x6).toChar()
    chars[5] = (chars[12].code xor 0xf).toChar()
    chars[11] = (chars[5].code xor 0x5).toChar()
    chars[7] = (chars[8].code xor 0x7).toChar()
    chars[9] = (chars[8].code xor 0x9).toChar()
    chars[10] = (chars[5].code xor 0x4c).toChar()
    chars[3] = (chars[7].code xor 0x16).toChar()
    chars[14] = (chars[11].code xor 0x7).toChar()
    chars[13] = (chars[3].code xor 0x1b).toChar()
    chars[2] = (chars[11].code xor 0x1a).toChar()
    // XOR with zero makes slot 4 an exact copy of slot 10.
    chars[4] = (chars[10].code xor 0).toChar()
    chars[6] = (chars[8].code xor 0x4).toChar()
    chars[1] = (chars[4].code xor 0x41).toChar()
    chars[0] = (chars[12].code xor 0x2f).toChar()
    return chars
}

/**
 * Nine slots seeded in slot 8, with slots 2 and 0 feeding most of the others.
 */
private fun firstSectionFourthTextChars(key: Int): CharArray {
    val chars = CharArray(9)
    chars[8] = (0x43b6 xor key).toChar()
    chars[5] = (chars[8].code xor 0x4).toChar()
    chars[2] = (chars[8].code xor 0x16).toChar()
    chars[0] = (chars[2].code xor 0x1f).toChar()
    chars[3] = (chars[2].code xor 0x7).toChar()
    chars[4] = (chars[3].code xor 0x22).toChar()
    chars[7] = (chars[0].code xor 0x19).toChar()
    chars[1] = (chars[0].code xor 0xd).toChar()
    chars[6] = (chars[1].code xor 0xd).toChar()
    return chars
}

/**
 * Nine slots seeded in slot 8 from a negative constant, which toChar masks to 16 bits like the
 * other negative seeds.
 */
private fun firstSectionThirdTextChars(key: Int): CharArray {
    val chars = CharArray(9)
    chars[8] = (-0x5061 xor key).toChar()
    chars[4] = (chars[8].code xor 0x54).toChar()
    chars[5] = (chars[8].code xor 0x11).toChar()
    chars[0] = (chars[8].code xor 0x47).toChar()
    chars[6] = (chars[0].code xor 0x45).toChar()
    chars[2] = (chars[8].code xor 0x5d).toChar()
    chars[1] = (chars[5].code xor 0x41).toChar()
    chars[3] = (chars[0].code xor 0x3).toChar()
    chars[7] = (chars[4].code xor 0x57).toChar()
    return chars
}

/**
 * Fifteen slots seeded in slot 7, built through a long chain in which several slots depend on
 * slots derived only a step earlier.
 */
private fun firstSectionFourthHeadlineChars(key: Int): CharArray {
    val chars = CharArray(15)
    chars[7] = (-0x4fb9 xor key).toChar()
    chars[10] = (chars[7].code xor 0x42).toChar()
    chars[11] = (chars[10].code xor 0x49).toChar()
    chars[14] = (chars[7].code xor 0xc).toChar()
    chars[5] = (chars[14].code xor 0x2).toChar()
    chars[12] = (chars[5].code xor 0xf).toChar()
    chars[1] = (chars[12].code xor 0x2).toChar()
    chars[13] = (chars[11].code xor 0x6).toChar()
    chars[2] = (chars[1].code xor 0x12).toChar()
    chars[8] = (chars[2].code xor 0x16).toChar()
    chars[4] = (chars[8].code xor 0x45).toChar()
    chars[0] = (chars[10].code xor 0x6c).toChar()
    // Slot 9 copies slot 5 through XOR with zero.
    chars[9] = (chars[5].code xor 0).toChar()
    chars[6] = (chars[4].code xor 0x41).toChar()
    chars[3] = (chars[5].code xor 0x18).toChar()
    return chars
}

/**
 * Eleven slots seeded in slot 5. Slot 0 is a hub that slots 2, 7 and 1 read directly.
 */
private fun firstSectionSecondHeadlineChars(key: Int): CharArray {
    val chars = CharArray(11)
    chars[5] = (0x79da xor key).toChar()
    chars[4] = (chars[5].code xor 0x4c).toChar()
    chars[0] = (chars[5].code xor 0x38).toChar()
    chars[3] = (chars[4].code xor 0x54).toChar()
    chars[9] = (chars[4].code xor 0x4c).toChar()
    chars[2] = (chars[0].code xor 0x2c).toChar()
    chars[7] = (chars[0].code xor 0x36).toChar()
    chars[1] = (chars[0].code xor 0x31).toChar()
    chars[8] = (chars[9].code xor 0x9).toChar()
    chars[10] = (chars[5].code xor 0x5e).toChar()
    chars[6] = (chars[8].code xor 0x4).toChar()
    return chars
}

/**
 * Ten slots seeded in slot 3, with slot 7 feeding three later slots.
 */
private fun secondSectionFirstHeadlineChars(key: Int): CharArray {
    val chars = CharArray(10)
    chars[3] = (0x127e xor key).toChar()
    chars[6] = (chars[3].code xor 0x15).toChar()
    chars[1] = (chars[3].code xor 0x11).toChar()
    chars[7] = (chars[1].code xor 0x7).toChar()
    chars[4] = (chars[7].code xor 0x42).toChar()
    // Slots 9 and 5 apply the same XOR to slot 7, so they always end up equal.
    chars[9] = (chars[7].code xor 0xe).toChar()
    chars[5] = (chars[7].code xor 0xe).toChar()
    chars[0] = (chars[3].code xor 0x20).toChar()
    chars[2] = (chars[9].code xor 0x14).toChar()
    chars[8] = (chars[0].code xor 0x31).toChar()
    return chars
}

/**
 * Five slots seeded in slot 4, the same length as the first section's first supporting text.
 */
private fun secondSectionFirstTextChars(key: Int): CharArray {
    val chars = CharArray(5)
    chars[4] = (0x4329 xor key).toChar()
    chars[1] = (chars[4].code xor 0x4).toChar()
    chars[0] = (chars[1].code xor 0x17).toChar()
    chars[3] = (chars[1].code xor 0x14).toChar()
    chars[2] = (chars[0].code xor 0x1a).toChar()
    return chars
}

/**
 * Nine slots seeded in slot 0 from a negative constant masked by toChar.
 */
private fun secondSectionFourthTextChars(key: Int): CharArray {
    val chars = CharArray(9)
    chars[0] = (-0x5465 xor key).toChar()
    // XOR with zero makes slot 6 equal to slot 0. Slots 1 and 5 then apply the same XOR to slot 6,
    // so those two also match.
    chars[6] = (chars[0].code xor 0).toChar()
    chars[1] = (chars[6].code xor 0xd).toChar()
    chars[3] = (chars[6].code xor 0x18).toChar()
    chars[5] = (chars[6].code xor 0xd).toChar()
    chars[2] = (chars[5].code xor 0x12).toChar()
    chars[7] = (chars[2].code xor 0x6).toChar()
    chars[4] = (chars[6].code xor 0x3a).toChar()
    chars[8] = (chars[3].code xor 0x11).toChar()
    return chars
}
