/*
 * Builds the styles page of the design demo: a page title, a brush icon and six display elements.
 * Each element pairs a title and a subtitle with a content lambda that is not run until it is
 * invoked. Every title and subtitle comes from passing a seed expression to a private char
 * builder, turning the returned array into a String and interning it. Each builder writes one slot
 * from its seed, then fills the other slots by XORing slots that are already written, so the order
 * of statements inside a builder matters.
 */
package com.garmeren.mobrix.design.demo

import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * The constructor arguments are evaluated once, when the object is first accessed, so
 * createDisplays and the char builders it calls run at that moment.
 */
object DemoPageElementStyles : DemoPageElement(
    title = String(pageTitleChars((0x1e37259c xor 0x38b8fce3) - 9)).intern(),
    icon = UdsIcon.Brush.iconRes,
    displays = createDisplays(),
)

/**
 * The order of this list fixes the order of entries in displays. Each content lambda only captures
 * a build call, so no display is built while this list is created.
 */
private fun createDisplays() = listOf(
    DesignSystemDisplay.DisplayElement(
        title = String(firstTitleChars((0x32405570 xor 0x1928f351) - 31)).intern(),
        subTitle = String(firstSubtitleChars(1819532439 - 479548571 + 58)).intern(),
        content = { DesignSystemDisplay.ColorDisplayElements.build() },
    ),
    DesignSystemDisplay.DisplayElement(
        title = String(secondTitleChars(1670388943 - 1066126689 + 113)).intern(),
        subTitle = String(secondSubtitleChars(1074245841 + 166743939 + 75)).intern(),
        content = { DesignSystemDisplay.TypographyDisplayElements.build() },
    ),
    DesignSystemDisplay.DisplayElement(
        title = String(thirdTitleChars((-69 - 1211881963) xor 0xeceb4350.toInt())).intern(),
        subTitle = String(thirdSubtitleChars((8 - 855938655) xor 0x9e8136aa.toInt())).intern(),
        content = { DesignSystemDisplay.SpacingDisplayElements.build() },
    ),
    DesignSystemDisplay.DisplayElement(
        title = String(fourthTitleChars((0x2a3c5e66 xor 0x7645f356) - 111)).intern(),
        subTitle = String(fourthSubtitleChars(599684213 + 956648393 - 88)).intern(),
        content = { DesignSystemDisplay.InputDisplayElements.build() },
    ),
    DesignSystemDisplay.DisplayElement(
        title = String(fifthTitleChars(2005665319 + 54846272 - 26)).intern(),
        subTitle = String(fifthSubtitleChars((-67 - 347799558) xor 0x83d5b66e.toInt())).intern(),
        content = { DesignSystemDisplay.SegmentedColumnDisplayElements.build() },
    ),
    DesignSystemDisplay.DisplayElement(
        title = String(sixthTitleChars((0x354ab9a8 xor 0x356dacf7) - 7)).intern(),
        subTitle = String(sixthSubtitleChars(1901608921 - 1263866832 - 19)).intern(),
        content = { DesignSystemDisplay.ActionDisplayElements.build() },
    ),
)

// Each function rebuilds a text's characters from a seed through chained XORs.
private fun firstSubtitleChars(i: Int): CharArray {
    // Only the first slot written depends on i. Every later line reads a slot that is already set,
    // so moving a line above the one it reads would make it read the default zero char.
    val it = CharArray(5)
    // toChar keeps only the low 16 bits of the xor result, so the high bits of the negative
    // constant never reach the char.
    it[4]=(0xffff8806.toInt() xor i).toChar()
    it[1]=(it[4].toInt() xor 30).toChar()
    it[0]=(it[4].toInt() xor 2).toChar()
    it[2]=(it[1].toInt() xor 30).toChar()
    // xor 0 copies it[1], so slots 1 and 3 always hold the same char.
    it[3]=(it[1].toInt() xor 0).toChar()

    return it
}

private fun firstTitleChars(i: Int): CharArray {
    // Slot 10 comes from the seed and the other slots follow in dependency order. For example,
    // slot 12 reads slot 0, which reads slot 2, which is written earlier.
    val it = CharArray(13)
    it[10]=(0xffffa676.toInt() xor i).toChar()
    it[3]=(it[10].toInt() xor 27).toChar()
    it[2]=(it[10].toInt() xor 24).toChar()
    it[11]=(it[2].toInt() xor 24).toChar()
    it[4]=(it[11].toInt() xor 6).toChar()
    it[1]=(it[4].toInt() xor 29).toChar()
    it[0]=(it[2].toInt() xor 47).toChar()
    it[12]=(it[0].toInt() xor 38).toChar()
    it[8]=(it[11].toInt() xor 24).toChar()
    it[7]=(it[4].toInt() xor 19).toChar()
    it[6]=(it[7].toInt() xor 49).toChar()
    it[5]=(it[10].toInt() xor 84).toChar()
    it[9]=(it[6].toInt() xor 53).toChar()

    return it
}

private fun sixthSubtitleChars(i: Int): CharArray {
    val it = CharArray(5)
    // This constant already fits in an Int, so it needs no toInt. toChar still truncates the
    // result to 16 bits.
    it[4]=(0x2bc6 xor i).toChar()
    it[1]=(it[4].toInt() xor 30).toChar()
    it[3]=(it[1].toInt() xor 0).toChar()
    it[0]=(it[4].toInt() xor 1).toChar()
    // xor is its own inverse (5 xor 1 is 4, and 4 xor 1 is 5), so slot 2 always equals slot 4.
    it[2]=(it[0].toInt() xor 1).toChar()

    return it
}

private fun thirdSubtitleChars(i: Int): CharArray {
    val it = CharArray(5)
    it[3]=(0x5f2d xor i).toChar()
    it[1]=(it[3].toInt() xor 0).toChar()
    it[4]=(it[1].toInt() xor 30).toChar()
    it[0]=(it[4].toInt() xor 1).toChar()
    // Slot 4 is slot 3 xor 30 through the copy in slot 1, so slots 2 and 4 are always equal.
    it[2]=(it[3].toInt() xor 30).toChar()

    return it
}

private fun fourthTitleChars(i: Int): CharArray {
    val it = CharArray(7)
    // Every other slot derives from slot 1, directly or through slots 6 and 5.
    it[1]=(0xffffacb1.toInt() xor i).toChar()
    it[6]=(it[1].toInt() xor 23).toChar()
    it[0]=(it[1].toInt() xor 35).toChar()
    it[5]=(it[6].toInt() xor 9).toChar()
    it[4]=(it[5].toInt() xor 7).toChar()
    it[2]=(it[6].toInt() xor 6).toChar()
    it[3]=(it[1].toInt() xor 19).toChar()

    return it
}

private fun thirdTitleChars(i: Int): CharArray {
    val it = CharArray(13)
    // Slot 3 is the hub: most slots read it directly, and the rest read slots derived from it.
    it[6]=(0x66a0 xor i).toChar()
    it[3]=(it[6].toInt() xor 68).toChar()
    it[5]=(it[3].toInt() xor 22).toChar()
    it[12]=(it[3].toInt() xor 23).toChar()
    it[7]=(it[5].toInt() xor 32).toChar()
    it[0]=(it[3].toInt() xor 38).toChar()
    it[10]=(it[3].toInt() xor 13).toChar()
    it[1]=(it[12].toInt() xor 28).toChar()
    it[8]=(it[0].toInt() xor 35).toChar()
    it[2]=(it[3].toInt() xor 22).toChar()
    it[11]=(it[3].toInt() xor 17).toChar()
    it[9]=(it[0].toInt() xor 38).toChar()
    it[4]=(it[11].toInt() xor 16).toChar()

    return it
}

private fun fifthTitleChars(i: Int): CharArray {
    val it = CharArray(9)
    // The seed only sets slot 5. Slot 6, built from it, feeds most of the remaining slots.
    it[5]=(0xffffe939.toInt() xor i).toChar()
    it[6]=(it[5].toInt() xor 29).toChar()
    it[3]=(it[6].toInt() xor 31).toChar()
    it[4]=(it[6].toInt() xor 8).toChar()
    it[1]=(it[6].toInt() xor 5).toChar()
    it[8]=(it[4].toInt() xor 15).toChar()
    it[2]=(it[8].toInt() xor 11).toChar()
    it[7]=(it[2].toInt() xor 10).toChar()
    it[0]=(it[4].toInt() xor 36).toChar()

    return it
}

private fun secondTitleChars(i: Int): CharArray {
    val it = CharArray(10)
    // Slot 2 seeds the chain, and slot 1 feeds the slots written after it.
    it[2]=(0x4faf xor i).toChar()
    it[8]=(it[2].toInt() xor 24).toChar()
    it[1]=(it[2].toInt() xor 9).toChar()
    it[6]=(it[1].toInt() xor 24).toChar()
    it[3]=(it[1].toInt() xor 22).toChar()
    it[5]=(it[3].toInt() xor 29).toChar()
    it[9]=(it[5].toInt() xor 11).toChar()
    it[4]=(it[9].toInt() xor 30).toChar()
    it[7]=(it[5].toInt() xor 2).toChar()
    it[0]=(it[1].toInt() xor 45).toChar()

    return it
}

private fun pageTitleChars(i: Int): CharArray {
    val it = CharArray(6)
    // Each line reads the slot written just above it, except slot 0, which reads slot 4.
    it[5]=(0xffffd905.toInt() xor i).toChar()
    it[2]=(it[5].toInt() xor 10).toChar()
    it[4]=(it[2].toInt() xor 28).toChar()
    it[3]=(it[4].toInt() xor 9).toChar()
    it[1]=(it[3].toInt() xor 24).toChar()
    it[0]=(it[4].toInt() xor 54).toChar()

    return it
}

private fun fourthSubtitleChars(i: Int): CharArray {
    val it = CharArray(5)
    it[0]=(0xffffbfd7.toInt() xor i).toChar()
    // Slots 2 and 4 are both slot 0 xor 1, so they are always equal.
    it[2]=(it[0].toInt() xor 1).toChar()
    it[4]=(it[0].toInt() xor 1).toChar()
    it[1]=(it[0].toInt() xor 31).toChar()
    it[3]=(it[4].toInt() xor 30).toChar()

    return it
}

private fun secondSubtitleChars(i: Int): CharArray {
    val it = CharArray(5)
    // Slots 2 and 4 are both slot 0 xor 1, so they always match.
    it[1]=(0xb1 xor i).toChar()
    it[0]=(it[1].toInt() xor 31).toChar()
    it[2]=(it[0].toInt() xor 1).toChar()
    it[3]=(it[0].toInt() xor 31).toChar()
    it[4]=(it[0].toInt() xor 1).toChar()

    return it
}

private fun fifthSubtitleChars(i: Int): CharArray {
    val it = CharArray(5)
    it[4]=(0x49e9 xor i).toChar()
    it[1]=(it[4].toInt() xor 30).toChar()
    // Applying xor 30 twice returns slot 4, so slot 2 equals slot 4 and slot 3 equals slot 1.
    it[2]=(it[1].toInt() xor 30).toChar()
    it[0]=(it[4].toInt() xor 1).toChar()
    it[3]=(it[4].toInt() xor 30).toChar()

    return it
}

private fun sixthTitleChars(i: Int): CharArray {
    val it = CharArray(8)
    // Slot 4 seeds the chain, and slot 5 feeds slots 7, 6, 1 and 0.
    it[4]=(0x1534 xor i).toChar()
    it[5]=(it[4].toInt() xor 5).toChar()
    it[3]=(it[4].toInt() xor 30).toChar()
    it[7]=(it[5].toInt() xor 12).toChar()
    it[6]=(it[5].toInt() xor 7).toChar()
    it[1]=(it[7].toInt() xor 4).toChar()
    it[2]=(it[3].toInt() xor 27).toChar()
    it[0]=(it[5].toInt() xor 33).toChar()

    return it
}
