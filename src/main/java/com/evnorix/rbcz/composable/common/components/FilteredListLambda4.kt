/*
 * Renders one lazy list item by building four strings at runtime and passing them to
 * showHeaderSection, along with fixed boolean flags and three singleton instances. Three private
 * helpers each build a char array from a single integer argument. A fourth helper, emptyChars,
 * ignores its argument. renderItem wraps each array in a String and interns it before the call.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object FilteredListLambda4 {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // The argument is a constant expression. decodeShortChars uses it only once, to seed its
        // first character.
        val firstText = (String(decodeShortChars(1560362309 - 866841238 + 17)) as java.lang.String).intern()
        val secondText = (String(decodeOtherChars(499964453 - 147475775 - 10)) as java.lang.String).intern()
        val emptyText = (String(emptyChars(1946800108 - -167600366 - 79)) as java.lang.String).intern()
        // Kotlin's infix xor binds more loosely than arithmetic, so -93 - 423263584 is computed
        // first and then xored with the hex constant.
        val labelText = (String(decodeSmallChars(-93 - 423263584 xor 0xc84fa817.toInt())) as java.lang.String).intern()
        // The arguments are positional, so their order must match showHeaderSection's parameter
        // list exactly. Swapping two booleans would still compile.
        showHeaderSection(
            firstText,
            secondText,
            emptyText,
            false,
            false,
            true,
            FilteredListLambda4Part1.instance,
            FilteredListLambda4Part2.instance,
            true,
            labelText,
            false,
            FilteredListLambda4Part3.instance
        )
    }

    /**
     * Returns a zero-length array whatever i is, so emptyText is a zero-length string.
     */
    private fun emptyChars(i: Int): CharArray {
        return CharArray(0)
    }

    /**
     * Only slot 11 depends on i. Each later slot is an already-filled slot xored with a small
     * constant, so the assignment order matters: reading a slot before it is written would yield
     * code 0. For example, if slot 11 held 0x41, slot 6 would become 0x41 xor 6 = 0x47.
     */
    private fun decodeShortChars(i: Int): CharArray {
        val cArr = CharArray(15)
        // toChar() keeps only the low 16 bits of the Int, so bits of i above bit 15 have no effect
        // on the result.
        val tmp2 = 0x4aa8 xor i
        cArr[11] = tmp2.toChar()
        val tmp3 = cArr[11].code xor 6
        cArr[6] = tmp3.toChar()
        val tmp5 = cArr[11].code xor 0xd
        cArr[4] = tmp5.toChar()
        val tmp6 = cArr[4].code xor 0x15
        cArr[9] = tmp6.toChar()
        val tmp8 = cArr[4].code xor 1
        cArr[5] = tmp8.toChar()
        val tmp10 = cArr[9].code xor 0x50
        cArr[8] = tmp10.toChar()
        val tmp12 = cArr[8].code xor 0x70
        cArr[0] = tmp12.toChar()
        val tmp14 = cArr[8].code xor 0x4c
        cArr[3] = tmp14.toChar()
        val tmp16 = cArr[3].code xor 0x1f
        cArr[2] = tmp16.toChar()
        val tmp17 = cArr[11].code xor 0xa
        cArr[13] = tmp17.toChar()
        val tmp20 = cArr[6].code xor 0x17
        cArr[12] = tmp20.toChar()
        val tmp22 = cArr[9].code xor 0x1f
        cArr[10] = tmp22.toChar()
        val tmp24 = cArr[9].code xor 9
        cArr[14] = tmp24.toChar()
        val tmp26 = cArr[2].code xor 0x1c
        cArr[1] = tmp26.toChar()
        // Xoring with 0x89 flips bit 7, so a source code below 0x80 gives a result of at least
        // 0x80.
        val tmp27 = cArr[5].code xor 0x89
        cArr[7] = tmp27.toChar()
        return cArr
    }

    /**
     * Uses the same chained-xor scheme as decodeShortChars over 10 slots, seeded at slot 8 from
     * 0x2a2c xor i.
     */
    private fun decodeSmallChars(i: Int): CharArray {
        val cArr = CharArray(10)
        val tmp2 = 0x2a2c xor i
        cArr[8] = tmp2.toChar()
        val tmp3 = cArr[8].code xor 0xc
        cArr[9] = tmp3.toChar()
        cArr[2] = (cArr[9].code xor 4).toChar()
        val tmp5 = cArr[8].code xor 0x1d
        cArr[7] = tmp5.toChar()
        val tmp6 = cArr[7].code xor 0x11
        cArr[6] = tmp6.toChar()
        val tmp7 = cArr[6].code xor 0xd
        cArr[4] = tmp7.toChar()
        val tmp8 = cArr[2].code xor 0x1d
        cArr[1] = tmp8.toChar()
        val tmp9 = cArr[4].code xor 0xd
        cArr[3] = tmp9.toChar()
        cArr[0] = (cArr[4].code xor 0x3c).toChar()
        val tmp12 = cArr[7].code xor 0x45
        cArr[5] = tmp12.toChar()
        return cArr
    }

    /**
     * Uses the same scheme over 33 slots, seeded at slot 26. 0xffff8cfc.toInt() is negative, but
     * toChar() drops its high bits. Constants above 0xff, such as 0x168, also change bits 8 and
     * higher of the source code.
     */
    private fun decodeOtherChars(i: Int): CharArray {
        val cArr = CharArray(33)
        val tmp2 = 0xffff8cfc.toInt() xor i
        cArr[26] = tmp2.toChar()
        val tmp5 = cArr[26].code xor 0x50
        cArr[12] = tmp5.toChar()
        val tmp7 = cArr[12].code xor 0x15
        cArr[19] = tmp7.toChar()
        val tmp9 = cArr[19].code xor 0x168
        cArr[27] = tmp9.toChar()
        val tmp12 = cArr[26].code xor 0xcd
        cArr[14] = tmp12.toChar()
        val tmp14 = cArr[12].code xor 0x1d
        cArr[17] = tmp14.toChar()
        val tmp16 = cArr[14].code xor 0x1e1
        cArr[0] = tmp16.toChar()
        val tmp17 = cArr[17].code xor 2
        cArr[4] = tmp17.toChar()
        val tmp20 = cArr[27].code xor 0x17e
        cArr[2] = tmp20.toChar()
        val tmp23 = cArr[26].code xor 0x42
        cArr[24] = tmp23.toChar()
        val tmp25 = cArr[27].code xor 0x16e
        cArr[18] = tmp25.toChar()
        val tmp28 = cArr[19].code xor 0x11
        cArr[30] = tmp28.toChar()
        val tmp30 = cArr[14].code xor 0x1e0
        cArr[7] = tmp30.toChar()
        val tmp32 = cArr[2].code xor 6
        cArr[9] = tmp32.toChar()
        val tmp35 = cArr[2].code xor 0x9e
        cArr[1] = tmp35.toChar()
        // Xoring with 0 copies slot 26 into slot 11 unchanged.
        val tmp36 = cArr[26].code xor 0
        cArr[11] = tmp36.toChar()
        val tmp38 = cArr[4].code xor 0x43
        cArr[20] = tmp38.toChar()
        val tmp41 = cArr[27].code xor 0x17e
        cArr[29] = tmp41.toChar()
        val tmp43 = cArr[18].code xor 6
        cArr[16] = tmp43.toChar()
        val tmp45 = cArr[29].code xor 0x19
        cArr[15] = tmp45.toChar()
        val tmp47 = cArr[17].code xor 2
        cArr[25] = tmp47.toChar()
        val tmp50 = cArr[1].code xor 0xcd
        cArr[21] = tmp50.toChar()
        val tmp51 = cArr[15].code xor 0xf
        cArr[23] = tmp51.toChar()
        val tmp54 = cArr[23].code xor 0x13c
        cArr[13] = tmp54.toChar()
        val tmp57 = cArr[9].code xor 0x55
        cArr[5] = tmp57.toChar()
        val tmp58 = cArr[26].code xor 0x4c
        cArr[3] = tmp58.toChar()
        val tmp59 = cArr[15].code xor 0x1e
        cArr[8] = tmp59.toChar()
        val tmp60 = cArr[15].code xor 0xb
        cArr[32] = tmp60.toChar()
        val tmp62 = cArr[7].code xor 0x163
        cArr[22] = tmp62.toChar()
        val tmp65 = cArr[25].code xor 0x8e
        cArr[28] = tmp65.toChar()
        val tmp67 = cArr[3].code xor 0x96
        cArr[6] = tmp67.toChar()
        val tmp69 = cArr[8].code xor 0x58
        cArr[10] = tmp69.toChar()
        val tmp71 = cArr[11].code xor 0x4b
        cArr[31] = tmp71.toChar()
        return cArr
    }
}
