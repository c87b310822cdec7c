/*
 * Builds one fixed, private list of design-system demo displays: a group holding four full-screen
 * entries, then two more full-screen entries and three inline display elements, each pairing a
 * name with composable content from `ComposableSingletons$DemoPageElementKt`. Each display name is
 * rebuilt when the list is initialised, by a private helper that turns an integer key into a char
 * array through a chain of xor steps; the array then becomes an interned String. DemoPageElement
 * only stores a title, an icon resource id and a list of displays.
 */
package com.garmeren.mobrix.design.demo

import androidx.annotation.DrawableRes

open class DemoPageElement(private val title: String, @DrawableRes private val iconRes: Int, private val displays: List<DesignSystemDisplay>)

// Each of the following rebuilds one display name from its key.
private fun groupThirdScreenNameChars(kx: Int): CharArray {
    val buf = CharArray(28)
    buf[13] = (kx xor 18544).toChar()
    buf[23] = (buf[13].code xor 109).toChar()
    buf[15] = (buf[13].code xor 41).toChar()
    buf[25] = (buf[13].code xor 36).toChar()
    /**
     * Xor with 0 copies the value, so buf[16] always equals buf[25].
     */
    buf[16] = (buf[25].code xor 0).toChar()
    buf[3] = (buf[25].code xor 26).toChar()
    buf[24] = (buf[3].code xor 35).toChar()
    buf[11] = (buf[3].code xor 27).toChar()
    buf[27] = (buf[13].code xor 33).toChar()
    buf[26] = (buf[15].code xor 8).toChar()
    buf[5] = (buf[26].code xor 11).toChar()
    /**
     * Like the other slots, this depends only on buf[13], so the whole array is fixed once the
     * seed is fixed.
     */
    buf[18] = (buf[13].code xor 97).toChar()
    buf[22] = (buf[15].code xor 11).toChar()
    buf[7] = (buf[11].code xor 72).toChar()
    buf[4] = (buf[24].code xor 49).toChar()
    buf[8] = (buf[23].code xor 87).toChar()
    buf[2] = (buf[27].code xor 31).toChar()
    buf[17] = (buf[7].code xor 65).toChar()
    buf[10] = (buf[7].code xor 84).toChar()
    buf[0] = (buf[7].code xor 109).toChar()
    buf[9] = (buf[11].code xor 1).toChar()
    buf[14] = (buf[13].code xor 40).toChar()
    buf[6] = (buf[27].code xor 9).toChar()
    buf[21] = (buf[3].code xor 92).toChar()
    buf[19] = (buf[9].code xor 73).toChar()
    buf[12] = (buf[17].code xor 65).toChar()
    buf[20] = (buf[18].code xor 91).toChar()
    /**
     * buf[1] is filled last because it depends on buf[19], which needs buf[9], which in turn needs
     * buf[11].
     */
    buf[1] = (buf[19].code xor 69).toChar()
    return buf
}

/**
 * Returns 7 chars seeded at buf[1]; buf[2] and buf[3] both take buf[1] xor 22, so they always hold
 * the same character.
 */
private fun groupNameChars(kx: Int): CharArray {
    val buf = CharArray(7)
    buf[1] = (kx xor 5220).toChar()
    buf[2] = (buf[1].code xor 22).toChar()
    buf[4] = (buf[2].code xor 18).toChar()
    buf[3] = (buf[1].code xor 22).toChar()
    buf[6] = (buf[3].code xor 22).toChar()
    buf[0] = (buf[6].code xor 40).toChar()
    buf[5] = (buf[3].code xor 20).toChar()
    return buf
}

/**
 * Returns 27 chars seeded at buf[26], the last slot, and filled back toward the front by the
 * dependency chain below.
 */
private fun groupFirstScreenNameChars(kx: Int): CharArray {
    val buf = CharArray(27)
    buf[26] = (kx xor 27766).toChar()
    buf[24] = (buf[26].code xor 5).toChar()
    buf[3] = (buf[24].code xor 26).toChar()
    buf[25] = (buf[24].code xor 5).toChar()
    buf[17] = (buf[3].code xor 95).toChar()
    buf[16] = (buf[25].code xor 13).toChar()
    buf[12] = (buf[25].code xor 33).toChar()
    buf[19] = (buf[12].code xor 58).toChar()
    buf[8] = (buf[26].code xor 27).toChar()
    buf[6] = (buf[17].code xor 73).toChar()
    buf[13] = (buf[25].code xor 9).toChar()
    buf[18] = (buf[12].code xor 109).toChar()
    buf[20] = (buf[12].code xor 98).toChar()
    buf[1] = (buf[25].code xor 9).toChar()
    buf[0] = (buf[17].code xor 97).toChar()
    buf[2] = (buf[1].code xor 22).toChar()
    buf[21] = (buf[3].code xor 28).toChar()
    buf[10] = (buf[8].code xor 24).toChar()
    buf[15] = (buf[1].code xor 12).toChar()
    buf[5] = (buf[25].code xor 11).toChar()
    buf[14] = (buf[3].code xor 23).toChar()
    buf[9] = (buf[2].code xor 92).toChar()
    buf[22] = (buf[6].code xor 69).toChar()
    // Xor with 0 makes buf[7] a copy of buf[18], and buf[11] below likewise copies buf[22].
    buf[7] = (buf[18].code xor 0).toChar()
    buf[23] = (buf[14].code xor 52).toChar()
    buf[4] = (buf[22].code xor 65).toChar()
    buf[11] = (buf[22].code xor 0).toChar()
    return buf
}

/**
 * Returns 5 chars seeded at buf[2]; every other slot is one xor away from the seed, except buf[1],
 * which goes through buf[4].
 */
private fun firstElementNameChars(kx: Int): CharArray {
    val buf = CharArray(5)
    buf[2] = (kx xor 10309).toChar()
    buf[4] = (buf[2].code xor 1).toChar()
    buf[1] = (buf[4].code xor 18).toChar()
    buf[0] = (buf[2].code xor 49).toChar()
    buf[3] = (buf[2].code xor 22).toChar()
    return buf
}

/**
 * Returns 14 chars seeded at buf[1]. buf[5] and buf[9] both take buf[13] xor 23, and buf[4] copies
 * buf[11], so those pairs always match.
 */
private fun firstScreenNameChars(kx: Int): CharArray {
    val buf = CharArray(14)
    buf[1] = (kx xor 8957).toChar()
    buf[11] = (buf[1].code xor 22).toChar()
    buf[3] = (buf[1].code xor 28).toChar()
    buf[13] = (buf[3].code xor 28).toChar()
    buf[9] = (buf[13].code xor 23).toChar()
    buf[7] = (buf[9].code xor 69).toChar()
    buf[5] = (buf[13].code xor 23).toChar()
    buf[6] = (buf[9].code xor 1).toChar()
    buf[2] = (buf[11].code xor 5).toChar()
    buf[12] = (buf[6].code xor 1).toChar()
    buf[10] = (buf[5].code xor 4).toChar()
    buf[0] = (buf[11].code xor 38).toChar()
    buf[8] = (buf[10].code xor 41).toChar()
    buf[4] = (buf[11].code xor 0).toChar()
    return buf
}

/**
 * Returns 29 chars. The key constant is negative, so the xor sets the upper 16 bits of the Int,
 * and toChar drops them again; only the low 16 bits of kx matter for the seed in buf[5].
 */
private fun groupFourthScreenNameChars(kx: Int): CharArray {
    val buf = CharArray(29)
    buf[5] = (kx xor -29730).toChar()
    buf[26] = (buf[5].code xor 14).toChar()
    buf[3] = (buf[5].code xor 20).toChar()
    buf[17] = (buf[3].code xor 18).toChar()
    buf[18] = (buf[17].code xor 77).toChar()
    buf[13] = (buf[3].code xor 62).toChar()
    buf[7] = (buf[13].code xor 109).toChar()
    buf[11] = (buf[3].code xor 27).toChar()
    buf[19] = (buf[5].code xor 71).toChar()
    buf[2] = (buf[17].code xor 18).toChar()
    buf[16] = (buf[3].code xor 26).toChar()
    buf[25] = (buf[18].code xor 124).toChar()
    buf[4] = (buf[2].code xor 18).toChar()
    buf[23] = (buf[2].code xor 27).toChar()
    // buf[0] copies buf[13] through xor with 0.
    buf[0] = (buf[13].code xor 0).toChar()
    buf[1] = (buf[23].code xor 13).toChar()
    buf[20] = (buf[0].code xor 58).toChar()
    buf[14] = (buf[3].code xor 22).toChar()
    buf[12] = (buf[16].code xor 73).toChar()
    buf[10] = (buf[19].code xor 84).toChar()
    buf[24] = (buf[18].code xor 12).toChar()
    buf[6] = (buf[7].code xor 69).toChar()
    buf[21] = (buf[2].code xor 26).toChar()
    buf[9] = (buf[12].code xor 73).toChar()
    buf[28] = (buf[1].code xor 9).toChar()
    // buf[27] and buf[28] both take buf[1] xor 9, so the array ends with two equal characters.
    buf[27] = (buf[1].code xor 9).toChar()
    buf[8] = (buf[2].code xor 4).toChar()
    buf[22] = (buf[5].code xor 19).toChar()
    buf[15] = (buf[4].code xor 5).toChar()
    return buf
}

/**
 * Returns 5 chars seeded at buf[1], with each other slot a single xor of that seed; the negative
 * constant affects only the discarded high bits.
 */
private fun secondElementNameChars(kx: Int): CharArray {
    val buf = CharArray(5)
    buf[1] = (kx xor -28551).toChar()
    buf[2] = (buf[1].code xor 6).toChar()
    buf[0] = (buf[1].code xor 49).toChar()
    buf[4] = (buf[1].code xor 19).toChar()
    buf[3] = (buf[1].code xor 4).toChar()
    return buf
}

/**
 * Returns 16 chars seeded at buf[1]. buf[8] is filled last, from buf[13], which is itself one xor
 * from the seed.
 */
private fun thirdElementNameChars(kx: Int): CharArray {
    val buf = CharArray(16)
    buf[1] = (kx xor 11905).toChar()
    buf[14] = (buf[1].code xor 5).toChar()
    buf[3] = (buf[14].code xor 29).toChar()
    buf[6] = (buf[1].code xor 29).toChar()
    buf[5] = (buf[1].code xor 28).toChar()
    buf[13] = (buf[1].code xor 13).toChar()
    buf[9] = (buf[6].code xor 83).toChar()
    buf[4] = (buf[9].code xor 69).toChar()
    buf[11] = (buf[3].code xor 2).toChar()
    buf[10] = (buf[6].code xor 32).toChar()
    buf[0] = (buf[11].code xor 33).toChar()
    buf[12] = (buf[4].code xor 4).toChar()
    buf[7] = (buf[10].code xor 50).toChar()
    buf[15] = (buf[14].code xor 24).toChar()
    buf[2] = (buf[9].code xor 73).toChar()
    buf[8] = (buf[13].code xor 15).toChar()
    return buf
}

/**
 * Returns 28 chars seeded at buf[21]. buf[15] and buf[25] both take buf[21] xor 29, and buf[6] and
 * buf[13] both take buf[17] xor 73, so each pair matches.
 */
private fun groupSecondScreenNameChars(kx: Int): CharArray {
    val buf = CharArray(28)
    buf[21] = (kx xor -17564).toChar()
    buf[15] = (buf[21].code xor 29).toChar()
    buf[17] = (buf[21].code xor 88).toChar()
    buf[25] = (buf[21].code xor 29).toChar()
    buf[11] = (buf[21].code xor 84).toChar()
    buf[4] = (buf[25].code xor 8).toChar()
    buf[1] = (buf[11].code xor 69).toChar()
    buf[6] = (buf[17].code xor 73).toChar()
    // Xor with 0 makes buf[20] equal buf[15].
    buf[20] = (buf[15].code xor 0).toChar()
    buf[13] = (buf[17].code xor 73).toChar()
    buf[12] = (buf[15].code xor 36).toChar()
    buf[3] = (buf[13].code xor 22).toChar()
    buf[9] = (buf[4].code xor 78).toChar()
    buf[10] = (buf[25].code xor 6).toChar()
    buf[27] = (buf[10].code xor 3).toChar()
    buf[23] = (buf[27].code xor 76).toChar()
    buf[22] = (buf[10].code xor 7).toChar()
    buf[16] = (buf[27].code xor 13).toChar()
    buf[26] = (buf[25].code xor 5).toChar()
    buf[8] = (buf[9].code xor 88).toChar()
    buf[7] = (buf[20].code xor 73).toChar()
    buf[2] = (buf[21].code xor 7).toChar()
    buf[19] = (buf[10].code xor 24).toChar()
    buf[14] = (buf[27].code xor 8).toChar()
    buf[0] = (buf[15].code xor 36).toChar()
    buf[18] = (buf[13].code xor 69).toChar()
    buf[5] = (buf[22].code xor 15).toChar()
    buf[24] = (buf[1].code xor 53).toChar()
    return buf
}

/**
 * Returns 25 chars seeded at buf[0]. Several slots repeat one expression: buf[6] and buf[11] both
 * take buf[0] xor 38, buf[1] and buf[13] both take buf[0] xor 48, buf[10] and buf[2] both take
 * buf[0] xor 35, and buf[20] and buf[16] both take buf[4] xor 13.
 */
private fun secondScreenNameChars(kx: Int): CharArray {
    val buf = CharArray(25)
    buf[0] = (kx xor 6711).toChar()
    buf[23] = (buf[0].code xor 44).toChar()
    buf[10] = (buf[0].code xor 35).toChar()
    buf[6] = (buf[0].code xor 38).toChar()
    buf[1] = (buf[0].code xor 48).toChar()
    buf[4] = (buf[10].code xor 5).toChar()
    buf[11] = (buf[0].code xor 38).toChar()
    buf[21] = (buf[10].code xor 2).toChar()
    buf[2] = (buf[0].code xor 35).toChar()
    buf[20] = (buf[4].code xor 13).toChar()
    buf[8] = (buf[6].code xor 44).toChar()
    buf[16] = (buf[4].code xor 13).toChar()
    buf[3] = (buf[8].code xor 38).toChar()
    buf[7] = (buf[23].code xor 78).toChar()
    buf[19] = (buf[6].code xor 68).toChar()
    buf[18] = (buf[16].code xor 1).toChar()
    buf[22] = (buf[16].code xor 6).toChar()
    buf[15] = (buf[18].code xor 31).toChar()
    buf[5] = (buf[18].code xor 13).toChar()
    buf[9] = (buf[0].code xor 39).toChar()
    buf[24] = (buf[8].code xor 59).toChar()
    buf[13] = (buf[0].code xor 48).toChar()
    buf[12] = (buf[20].code xor 12).toChar()
    buf[17] = (buf[21].code xor 23).toChar()
    buf[14] = (buf[1].code xor 82).toChar()
    // Because each helper builds a fresh array, a String built from it shares no state with later
    // calls.
    return buf
}

/**
 * Top-level private val, so the whole list, including all ten helper calls, is built once when the
 * file's facade class is first initialised. Each key is a constant Int expression: Int arithmetic
 * wraps on overflow, and hex literals too large for Int are Long and need toInt(), which keeps the
 * low 32 bits. intern() returns the JVM pool instance, so equal names share one String object. The
 * group and the first two following entries use FullScreenDisplayElement, and the last three use
 * DisplayElement. Every entry passes null as its second argument and takes its content from a
 * demoLambda field of `ComposableSingletons$DemoPageElementKt`.
 */
private val demoDisplays = listOf<DesignSystemDisplay>(
    DesignSystemDisplay.Group(
        String(groupNameChars((-2 - 32892838) xor 0xeedd0c59.toInt())).intern(),
        listOf(
            DesignSystemDisplay.FullScreenDisplayElement(
                String(groupFirstScreenNameChars(686432417 - 124695720 + 33)).intern(),
                null,
                content = `ComposableSingletons$DemoPageElementKt`.demoLambda7,
            ),
            DesignSystemDisplay.FullScreenDisplayElement(
                String(groupSecondScreenNameChars((0x3889dc6f xor 0x23b36705) - 90)).intern(),
                null,
                content = `ComposableSingletons$DemoPageElementKt`.demoLambda8,
            ),
            DesignSystemDisplay.FullScreenDisplayElement(
                String(groupThirdScreenNameChars(575849362 + 1416332432 + 27)).intern(),
                null,
                content = `ComposableSingletons$DemoPageElementKt`.demoLambda9,
            ),
            DesignSystemDisplay.FullScreenDisplayElement(
                String(groupFourthScreenNameChars(752061805 - 319422787 - 113)).intern(),
                null,
                content = `ComposableSingletons$DemoPageElementKt`.demoLambda4,
            ),
        ),
    ),
    DesignSystemDisplay.FullScreenDisplayElement(
        String(firstScreenNameChars((-79 - 851120445) xor 0xb1d7ccfb.toInt())).intern(),
        null,
        content = `ComposableSingletons$DemoPageElementKt`.demoLambda11,
    ),
    DesignSystemDisplay.FullScreenDisplayElement(
        String(secondScreenNameChars((45 - 547510034) xor 0xcc79b36e.toInt())).intern(),
        null,
        content = `ComposableSingletons$DemoPageElementKt`.demoLambda12,
    ),
    DesignSystemDisplay.DisplayElement(
        String(firstElementNameChars((0x68713c10 xor 0x3a4d1bcb) + 92)).intern(),
        null,
        content = `ComposableSingletons$DemoPageElementKt`.demoLambda13,
    ),
    DesignSystemDisplay.DisplayElement(
        String(secondElementNameChars(95655525 + 526514493 + 118)).intern(),
        null,
        content = `ComposableSingletons$DemoPageElementKt`.demoLambda14,
    ),
    DesignSystemDisplay.DisplayElement(
        String(thirdElementNameChars(408224759 + 1516972856 - 64)).intern(),
        null,
        content = `ComposableSingletons$DemoPageElementKt`.demoLambda15,
    ),
)
